package ru.quarador.renju.core;

/**
 * Five cells in a line, from the origin cell (x, y) along the direction.
 */
public class Row {
    private final int x;
    private final int y;
    private final Direction direction;

    /**
     * No bounds are checked here; rows from RowUtil keep both the origin and the fifth cell (x +
     * 4·dx, y + 4·dy) on the board.
     */
    public Row(int x, int y, Direction direction) {
        this.x = x;
        this.y = y;
        this.direction = direction;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public Direction getDirection() {
        return direction;
    }

    /**
     * Steps from one cell of a row to the next; y grows downward, so UP_RIGHT goes toward
     * smaller y.
     */
    public enum Direction {
        RIGHT(1, 0),
        DOWN(0, 1),
        DOWN_RIGHT(1, 1),
        /**
         * The four directions only point forward, so each line of five has exactly one origin and
         * direction.
         */
        UP_RIGHT(1, -1);

        private final int dx;
        private final int dy;

        Direction(int dx, int dy) {
            this.dx = dx;
            this.dy = dy;
        }

        public int getDx() {
            return dx;
        }

        public int getDy() {
            return dy;
        }
    }
}
