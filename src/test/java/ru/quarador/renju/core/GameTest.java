/*
 * Plays whole games between scripted players and checks the result's winner, the winning row's
 * origin and direction, and the move count. Black takes the first turn, so a five for black needs
 * four white moves and a five for white needs five black ones. When a script runs out, its player
 * stops the game, which leaves the winner null.
 */
package ru.quarador.renju.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

import ru.quarador.renju.core.GameResult.Winner;

public class GameTest {
    // Four stones apart from every row below, for the side that does not make five.
    private static final int[] SCATTERED = { 7, 7, 7, 9, 9, 7, 9, 9, 5, 7 };

    /**
     * Runs the game to its end before returning, so the result and move count can be read straight
     * after.
     */
    private static Game play(int[] black, int[] white) {
        Game game = new Game(new ScriptedPlayer(black), new ScriptedPlayer(white));
        game.run();
        return game;
    }

    /**
     * Lists the five cells as x, y pairs from the origin; five(10, 3, RIGHT) gives 10, 3, 11, 3,
     * ... 14, 3.
     */
    private static int[] five(int x, int y, Row.Direction direction) {
        int[] cells = new int[10];
        for (int i = 0; i < 5; i++) {
            cells[2 * i] = x + direction.getDx() * i;
            cells[2 * i + 1] = y + direction.getDy() * i;
        }
        return cells;
    }

    private static void assertWin(Game game, Winner winner, int x, int y, Row.Direction direction) {
        assertEquals(winner, game.getResult().getWinner());
        Row row = game.getResult().getWinnigRow();
        assertEquals(Arrays.asList(x, y, direction), Arrays.asList(row.getX(), row.getY(), row.getDirection()));
    }

    @Test
    public void fiveInEachDirectionWinsUpToTheEdges() {
        assertWin(play(five(10, 3, Row.Direction.RIGHT), Arrays.copyOf(SCATTERED, 8)), Winner.BLACK, 10, 3, Row.Direction.RIGHT);
        assertWin(play(five(0, 10, Row.Direction.DOWN), Arrays.copyOf(SCATTERED, 8)), Winner.BLACK, 0, 10, Row.Direction.DOWN);
        assertWin(play(five(10, 10, Row.Direction.DOWN_RIGHT), Arrays.copyOf(SCATTERED, 8)), Winner.BLACK, 10, 10,
                Row.Direction.DOWN_RIGHT);
        assertWin(play(SCATTERED, five(0, 4, Row.Direction.UP_RIGHT)), Winner.WHITE, 0, 4, Row.Direction.UP_RIGHT);
    }

    @Test
    public void mixedLineAndFourStonesDoNotWin() {
        // Black: four from (0, 0) broken by white at (4, 0), then (5, 0) and (6, 0); white: four on y = 2.
        Game game = play(new int[] { 0, 0, 1, 0, 2, 0, 3, 0, 5, 0, 6, 0 }, new int[] { 4, 0, 0, 2, 1, 2, 2, 2, 3, 2 });
        assertNull(game.getResult().getWinner());
        // Eleven moves, six black and five white; white's sixth turn finds its script empty and
        // stops the game.
        assertEquals(11, game.getMoveCount());
    }

    @Test
    public void moveOntoATakenCellLosesTheGame() {
        // White's move onto black's (0, 0) hands black the win, with no winning row.
        Game game = play(new int[] { 0, 0 }, new int[] { 0, 0 });
        assertEquals(Winner.BLACK, game.getResult().getWinner());
        assertNull(game.getResult().getWinnigRow());

        game = play(new int[] { 0, 0, 1, 1 }, new int[] { 1, 1 });
        assertEquals(Winner.WHITE, game.getResult().getWinner());
    }

    /**
     * Stones of a board with no five, white where (x / 4 + y) is odd; the last black stone, when
     * asked, is (4, 1), which leaves the white four from (0, 1) open until the board is full.
     */
    private static int[] drawnBoard(int colour, boolean fourOpenToTheEnd) {
        // The pattern gives black (colour 0) 113 cells and white 112 on the 15 × 15 board, black
        // having one more because it moves first.
        int[] cells = new int[2 * (113 - colour)];
        int index = 0;
        for (int x = 0; x < Game.SIZE; x++) {
            for (int y = 0; y < Game.SIZE; y++) {
                if ((x / 4 + y) % 2 == colour && !(fourOpenToTheEnd && x == 4 && y == 1)) {
                    cells[index++] = x;
                    cells[index++] = y;
                }
            }
        }
        if (fourOpenToTheEnd) {
            cells[index++] = 4;
            cells[index] = 1;
        }
        return cells;
    }

    @Test
    public void noLineLeftOrAFullBoardIsADraw() {
        Game game = play(drawnBoard(0, false), drawnBoard(1, false));
        assertEquals(Winner.DRAW, game.getResult().getWinner());
        assertNull(game.getResult().getWinnigRow());
        assertTrue(game.getMoveCount() < Game.SIZE * Game.SIZE);

        // White's four on y = 1 can still become five at (4, 1) until black's last move fills it,
        // so the game only ends when the board is full.
        game = play(drawnBoard(0, true), drawnBoard(1, false));
        assertEquals(Winner.DRAW, game.getResult().getWinner());
        assertEquals(Game.SIZE * Game.SIZE, game.getMoveCount());
    }
}
