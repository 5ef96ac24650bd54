package ru.quarador.renju.core;

/**
 * Test player that answers the given cells, as x, y pairs, in turn; once they run out it stops the
 * game.
 */
public class ScriptedPlayer implements Player {
    private final int[] cells;
    private int index;

    public ScriptedPlayer(int... cells) {
        this.cells = cells;
    }

    @Override
    public Move doMove(Game game, CellType type) {
        // Stopping the game and returning null ends play with no winner set, which the tests use
        // to halt at a chosen point.
        if (index >= cells.length) {
            game.stop();
            return null;
        }
        index += 2;
        return new Move(cells[index - 2], cells[index - 1]);
    }
}
