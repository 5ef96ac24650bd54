/*
 * Checks RowUtil.longList for every cell against a brute-force list. For each direction and each
 * position k from 0 to 4 that the cell could hold, the origin is stepped back k cells, and the row
 * is kept when both its ends lie on the board.
 */
package ru.quarador.renju.core;

import static org.junit.Assert.assertEquals;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;

public class RowUtilTest {
    private static boolean onBoard(int x, int y) {
        return x >= 0 && x < Game.SIZE && y >= 0 && y < Game.SIZE;
    }

    @Test
    public void longListHoldsEveryRowThroughTheCellOnTheBoardOnce() {
        for (int x = 0; x < Game.SIZE; x++) {
            for (int y = 0; y < Game.SIZE; y++) {
                Set<String> expected = new TreeSet<>();
                for (Row.Direction d : Row.Direction.values()) {
                    for (int k = 0; k < 5; k++) {
                        int ox = x - d.getDx() * k;
                        int oy = y - d.getDy() * k;
                        if (onBoard(ox, oy) && onBoard(ox + 4 * d.getDx(), oy + 4 * d.getDy())) {
                            expected.add(ox + "," + oy + "," + d);
                        }
                    }
                }
                List<Row> rows = RowUtil.longList(x, y);
                Set<String> actual = new TreeSet<>();
                for (Row row : rows) {
                    actual.add(row.getX() + "," + row.getY() + "," + row.getDirection());
                }
                assertEquals("cell " + x + "," + y, expected, actual);
                // The set merges repeats, so this size check fails if longList returns a row
                // twice; a corner such as (0, 0) expects three rows, since UP_RIGHT from it leaves
                // the board.
                assertEquals(expected.size(), rows.size());
            }
        }
    }
}
