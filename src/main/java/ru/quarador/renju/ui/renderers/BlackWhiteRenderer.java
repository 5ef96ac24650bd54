/*
 * Draws the board as lines through the cell centres on an orange ground, stones as black or white
 * discs and the winning row as a red band. GameRenderer's paintCell calls paintBlack or
 * paintWhite, and both use the private disc painter.
 */
package ru.quarador.renju.ui.renderers;

import java.awt.Color;
import java.awt.Graphics;

import ru.quarador.renju.core.Game;
import ru.quarador.renju.core.Row;

public class BlackWhiteRenderer extends GameRenderer {
    private static final float COEF = 0.7F;

    public BlackWhiteRenderer(int cellSize) {
        super("Classic Black and White", cellSize);
    }

    @Override
    public void paintField(Graphics g) {
        int cell = getCellSize();
        int size = Game.SIZE * cell;
        // Lines run through the cell centres, half a cell in from each edge; with 40-pixel cells
        // the first lies at 20 and the last at size minus 20.
        int half = cell / 2;
        g.setColor(Color.ORANGE);
        g.fillRect(0, 0, size, size);
        g.setColor(Color.BLACK);
        for (int i = 0; i < Game.SIZE; i++) {
            g.drawLine(i * cell + half, half, i * cell + half, size - half);
        }
        for (int i = 0; i < Game.SIZE; i++) {
            g.drawLine(half, i * cell + half, size - half, i * cell + half);
        }
    }

    @Override
    public void paintRow(Graphics g, Row row) {
        if (row != null) {
            int cell = getCellSize();
            int dx = row.getDirection().getDx();
            int dy = row.getDirection().getDy();
            int x1 = row.getX() * cell + cell / 2;
            int y1 = row.getY() * cell + cell / 2;
            // The end point lies four cells along the direction from the start, at the centre of
            // the fifth stone.
            int x2 = x1 + cell * 4 * dx;
            int y2 = y1 + cell * 4 * dy;
            g.setColor(Color.RED);
            int width = 4;
            // The corners form a band that reaches width pixels to each side of the line and past
            // each end; for dx 1, dy 0 it is the rectangle from (x1-4, y1-4) to (x2+4, y2+4).
            int[] x = {x1 + width * (dy - dx), x2 + width * (dy + dx), x2 - width * (dy - dx), x1 - width * (dy + dx)};
            int[] y = {y1 - width * (dx + dy), y2 - width * (dx - dy), y2 + width * (dx + dy), y1 + width * (dx - dy)};
            g.fillPolygon(x, y, x.length);
        }
    }

    @Override
    protected void paintBlack(Graphics g, int i, int j) {
        paintCell(g, i, j, Color.BLACK);
    }

    @Override
    protected void paintWhite(Graphics g, int i, int j) {
        paintCell(g, i, j, Color.WHITE);
    }

    private void paintCell(Graphics g, int i, int j, Color color) {
        int cell = getCellSize();
        // The disc is COEF of a cell wide and is offset by half of the rest, which centres it; a
        // 40-pixel cell gives a disc of about 28 pixels, inset about 6.
        int x = i * cell + (int) ((1 - COEF) * cell / 2);
        int y = j * cell + (int) ((1 - COEF) * cell / 2);
        int size = (int) (COEF * cell);
        g.setColor(color);
        g.fillOval(x, y, size, size);
    }
}
