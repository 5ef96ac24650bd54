/*
 * A human player whose moves come from another thread: doMove blocks the game thread until setMove
 * posts a move for that game.
 */
package ru.quarador.renju.players;

import java.util.Map;
import java.util.WeakHashMap;

import ru.quarador.renju.core.CellType;
import ru.quarador.renju.core.Game;
import ru.quarador.renju.core.Move;
import ru.quarador.renju.core.Player;

public class HumanPlayer implements Player {
    private Map<Game, Move> moves = new WeakHashMap<>();

    @Override
    public String toString() {
        return "Human";
    }

    /**
     * Returns null if woken with no stored move for this game; it waits again while the stored
     * cell is occupied, so a stale move is never returned.
     */
    @Override
    public synchronized Move doMove(Game game, CellType type) {
        Move move;

        do {
            try {
                wait();
            } catch (InterruptedException e) {
                System.err.println(e);
            }

            move = moves.get(game);

            if (move == null) {
                return null;
            }
        } while (!game.isFreeCell(move.getX(), move.getY()));

        return new Move(move.getX(), move.getY());
    }

    /**
     * notifyAll wakes every game waiting on this instance; each one looks only at its own entry.
     */
    public synchronized void setMove(Game game, Move move) {
        this.moves.put(game, move);
        this.notifyAll();
    }
}
