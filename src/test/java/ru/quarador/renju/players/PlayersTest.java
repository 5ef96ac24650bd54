/*
 * Plays SimplePlayer against RandomPlayer from both seats and checks that a result is reached,
 * then sets up positions with scripted players and asks SimplePlayer for a move directly.
 */
package ru.quarador.renju.players;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import ru.quarador.renju.core.CellType;
import ru.quarador.renju.core.Game;
import ru.quarador.renju.core.Move;
import ru.quarador.renju.core.ScriptedPlayer;

public class PlayersTest {
    @Test
    public void randomAndSimplePlayEachOtherToAResult() {
        Game game = new Game(new SimplePlayer(), new RandomPlayer());
        game.run();
        assertNotNull(game.getResult().getWinner());
        // SimplePlayer, moving first as black, opens at (7, 7).
        assertEquals("(7, 7)", game.getHistory().get(0).toString());

        game = new Game(new RandomPlayer(), new SimplePlayer());
        game.run();
        assertNotNull(game.getResult().getWinner());
    }

    private static void assertEndsFourOnRowFive(Move move) {
        assertTrue(move.toString(), (move.getX() == 4 || move.getX() == 9) && move.getY() == 5);
    }

    @Test
    public void simplePlayerCompletesItsFourElseBlocksTheOpponentsFour() {
        int[] blackFour = { 5, 5, 6, 5, 7, 5, 8, 5 };
        // Both sides have an open four, on y = 5 and y = 9; asked as black, SimplePlayer must take
        // (4, 5) or (9, 5) to complete its own.
        Game game = new Game(new ScriptedPlayer(blackFour), new ScriptedPlayer(5, 9, 6, 9, 7, 9, 8, 9));
        game.run();
        assertEndsFourOnRowFive(new SimplePlayer().doMove(game, CellType.BLACK));

        // White's stones are far apart, so as white SimplePlayer must block black's four at one of
        // its ends.
        game = new Game(new ScriptedPlayer(blackFour), new ScriptedPlayer(0, 14, 14, 0, 14, 14));
        game.run();
        assertEndsFourOnRowFive(new SimplePlayer().doMove(game, CellType.WHITE));
    }
}
