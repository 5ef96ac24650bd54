/*
 * Builds the five-cell windows used to scan the board.
 */
package ru.quarador.renju.core;

import java.util.ArrayList;
import java.util.List;

import ru.quarador.renju.config.ConfigConsts;

public final class RowUtil {
    private RowUtil() {}

    /**
     * Lists the windows that start at (x,y) in each of four directions and stay on the board. For
     * (12,2): 12+5=17>15 rules out RIGHT and DOWN_RIGHT, DOWN fits since 2+5=7, and UP_RIGHT needs
     * y>=4 and fails.
     */
    public static List<Row> shortList(int x, int y) {
        List<Row> rows = new ArrayList<>();

        if (x + ConfigConsts.ROW_SIZE <= ConfigConsts.GAME_SIZE) {
            rows.add(new Row(x, y, Row.Direction.RIGHT));
        }

        if (y + ConfigConsts.ROW_SIZE <= ConfigConsts.GAME_SIZE) {
            rows.add(new Row(x, y, Row.Direction.DOWN));
        }

        if (x + ConfigConsts.ROW_SIZE <= ConfigConsts.GAME_SIZE && y + ConfigConsts.ROW_SIZE <= ConfigConsts.GAME_SIZE) {
            rows.add(new Row(x, y, Row.Direction.DOWN_RIGHT));
        }

        if (x + ConfigConsts.ROW_SIZE <= ConfigConsts.GAME_SIZE && y >= ConfigConsts.ROW_SIZE - 1) {
            rows.add(new Row(x, y, Row.Direction.UP_RIGHT));
        }

        return rows;
    }

    /**
     * Lists every window that contains (x,y), as offsets i from the cell within the clamped range.
     * For RIGHT at x=7: min=max(0,3)-7=-4 and max=min(10,7)-7=0, so five windows start at x=3..7;
     * at x=0 only the start 0 remains.
     */
    public static List<Row> longList(int x, int y) {
        List<Row> rows = new ArrayList<>();

        int min = Math.max(0, x - ConfigConsts.ROW_SIZE + 1) - x;
        int max = Math.min(10, x) - x;

        for (int i = min; i <= max; ++i) {
            rows.add(new Row(x + i, y, Row.Direction.RIGHT));
        }

        min = Math.max(0, y - ConfigConsts.ROW_SIZE + 1) - y;
        max = Math.min(10, y) - y;

        for (int i = min; i <= max; ++i) {
            rows.add(new Row(x, y + i, Row.Direction.DOWN));
        }

        min = Math.max(Math.max(0, x - ConfigConsts.ROW_SIZE + 1) - x, Math.max(0, y - ConfigConsts.ROW_SIZE + 1) - y);
        max = Math.min(Math.min(10, x) - x, Math.min(10, y) - y);

        for (int i = min; i <= max; ++i) {
            rows.add(new Row(x + i, y + i, Row.Direction.DOWN_RIGHT));
        }

        min = Math.max(Math.max(0, x - ConfigConsts.ROW_SIZE + 1) - x, y - Math.min(14, y + ConfigConsts.ROW_SIZE - 1));
        max = Math.min(Math.min(10, x) - x, y - Math.max(4, y));

        for (int i = min; i <= max; ++i) {
            rows.add(new Row(x + i, y - i, Row.Direction.UP_RIGHT));
        }

        return rows;
    }
}
