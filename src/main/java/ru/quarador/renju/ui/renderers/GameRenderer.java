/*
 * Base for the board renderers: holds a display name and the cell size in pixels, and maps a cell
 * type to paintBlack or paintWhite, leaving the field, stone and winning-row drawing to
 * subclasses.
 */
package ru.quarador.renju.ui.renderers;

import java.awt.Graphics;

import ru.quarador.renju.core.CellType;
import ru.quarador.renju.core.Row;

public abstract class GameRenderer {
    private final String name;
    private final int cellSize;

    public GameRenderer(String name, int cellSize) {
        this.name = name;
        this.cellSize = cellSize;
    }

    @Override
    public String toString() {
        return name;
    }

    public abstract void paintField(Graphics g);

    /**
     * Only BLACK and WHITE are drawn; any other type paints nothing and leaves the field as it was
     * drawn.
     */
    public void paintCell(Graphics g, int i, int j, CellType type) {
        if (type == CellType.BLACK) {
            paintBlack(g, i, j);
        } else if (type == CellType.WHITE) {
            paintWhite(g, i, j);
        }
    }

    public abstract void paintRow(Graphics g, Row row);

    protected int getCellSize() {
        return cellSize;
    }

    protected abstract void paintBlack(Graphics g, int i, int j);

    protected abstract void paintWhite(Graphics g, int i, int j);
}
