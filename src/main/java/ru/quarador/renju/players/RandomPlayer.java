/*
 * Picks a uniformly random free cell.
 */
package ru.quarador.renju.players;

import java.util.Random;

import ru.quarador.renju.core.CellType;
import ru.quarador.renju.core.Game;
import ru.quarador.renju.core.Move;
import ru.quarador.renju.core.Player;

public class RandomPlayer implements Player {
    private static final Random RANDOM = new Random();

    @Override
    public String toString() {
        return "Random";
    }

    @Override
    public Move doMove(Game game, CellType type) {
        // Each accepted move fills one cell, so this counts the free cells. The index then counts
        // down over free cells, scanning by x then y: with three free cells and index 1, the
        // second free cell found is returned.
        int freeCells = Game.SIZE * Game.SIZE - game.getMoveCount();
        int index = RANDOM.nextInt(freeCells);

        for (int x = 0; x < Game.SIZE; ++x) {
            for (int y = 0; y < Game.SIZE; ++y) {
                if (game.isFreeCell(x, y)) {
                    if (index == 0) {
                        return new Move(x, y);
                    }

                    --index;
                }
            }
        }

        return null;
    }
}
