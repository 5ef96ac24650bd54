/*
 * Draws the board as a grid of cells on light grey, black stones as red crosses, white stones as
 * blue rings and the winning row as a cyan band. Each stone first fills its cell white inside the
 * grid lines, then draws its mark.
 */
package ru.quarador.renju.ui.renderers;

import java.awt.Color;
import java.awt.Graphics;

import ru.quarador.renju.core.Game;
import ru.quarador.renju.core.Row;

public class NoughtsCrossesRenderer extends GameRenderer {
    private static final float COEF = 0.7F;
    private static final int LINE_WIDTH = 3;

    public NoughtsCrossesRenderer(int cellSize) {
        super("Noughts and Crosses", cellSize);
    }

    @Override
    public void paintField(Graphics g) {
        int cell = getCellSize();
        int size = Game.SIZE * cell;
        g.setColor(Color.LIGHT_GRAY);
        g.fillRect(0, 0, size, size);
        g.setColor(Color.BLACK);
        // Starting at 1 draws only the inner boundaries between cells, so the outer edge is just
        // the edge of the fill.
        for (int i = 1; i < Game.SIZE; i++) {
            g.drawLine(i * cell, 0, i * cell, size);
        }
        for (int i = 1; i < Game.SIZE; i++) {
            g.drawLine(0, i * cell, size, i * cell);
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
            int x2 = x1 + cell * 4 * dx;
            int y2 = y1 + cell * 4 * dy;
            g.setColor(Color.CYAN);
            int width = 4;
            int[] x = {x1 + width * (dy - dx), x2 + width * (dy + dx), x2 - width * (dy - dx), x1 - width * (dy + dx)};
            int[] y = {y1 - width * (dx + dy), y2 - width * (dx - dy), y2 + width * (dx + dy), y1 + width * (dx - dy)};
            g.fillPolygon(x, y, x.length);
        }
    }

    @Override
    protected void paintBlack(Graphics g, int i, int j) {
        int cell = getCellSize();
        int x = i * cell;
        int y = j * cell;
        g.setColor(Color.WHITE);
        // The one-pixel inset and width of cell - 1 leave the grid lines on every side of the cell
        // uncovered.
        g.fillRect(x + 1, y + 1, cell - 1, cell - 1);
        // gap insets the cross by half of the remaining space, so the cross spans COEF of the cell
        // and is centred.
        int gap = (int) ((1 - COEF) * cell / 2);
        int x1 = x + gap;
        int y1 = y + gap;
        int x2 = x + cell - gap;
        int y2 = y + cell - gap;
        g.setColor(Color.RED);
        // For k = 0 the strokes are the two diagonals; higher k add strokes shifted to either side
        // of each one, so with LINE_WIDTH 3 each arm is about five pixels thick.
        for (int k = 0; k < LINE_WIDTH; k++) {
            g.drawLine(x1 + k, y1, x2, y2 - k);
            g.drawLine(x1, y1 + k, x2 - k, y2);
            g.drawLine(x2 - k, y1, x1, y2 - k);
            g.drawLine(x2, y1 + k, x1 + k, y2);
        }
    }

    @Override
    protected void paintWhite(Graphics g, int i, int j) {
        int cell = getCellSize();
        int x = i * cell;
        int y = j * cell;
        g.setColor(Color.WHITE);
        g.fillRect(x + 1, y + 1, cell - 1, cell - 1);
        x += (int) ((1 - COEF) * cell / 2);
        y += (int) ((1 - COEF) * cell / 2);
        int size = (int) (COEF * cell);
        g.setColor(Color.BLUE);
        g.fillOval(x, y, size, size);
        // A white disc 3 pixels inside the blue one leaves a blue ring 3 pixels thick.
        g.setColor(Color.WHITE);
        g.fillOval(x + 3, y + 3, size - 6, size - 6);
    }
}
