package ru.quarador.renju.core;

/**
 * A board cell chosen by a player: x is the column and y the row, both from 0.
 */
public class Move {
    private final int x;
    private final int y;

    public Move(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    @Override
    public String toString() {
        // The move log and the tests expect exactly this "(x, y)" text, e.g. "(7, 7)".
        return "(" + x + ", " + y + ")";
    }
}
