/*
 * Shared settings and the fixed lists of players and renderers a game can use. GAME_SIZE is the
 * board side, ROW_SIZE the number of stones in a line that wins, and CELL_SIZE is handed to each
 * renderer.
 */
package ru.quarador.renju.config;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import ru.quarador.renju.core.Player;
import ru.quarador.renju.players.HumanPlayer;
import ru.quarador.renju.players.RandomPlayer;
import ru.quarador.renju.players.SimplePlayer;
import ru.quarador.renju.ui.renderers.BlackWhiteRenderer;
import ru.quarador.renju.ui.renderers.GameRenderer;
import ru.quarador.renju.ui.renderers.NoughtsCrossesRenderer;

public final class ConfigConsts {
    private ConfigConsts() {}

    public static final int GAME_SIZE = 15;
    public static final int ROW_SIZE = 5;
    public static final int CELL_SIZE = 40;
    /**
     * Each list holds one instance per kind, so one HumanPlayer may serve both sides or several
     * games; it keeps pending moves per game.
     */
    public static final List<Player> PLAYERS = Collections.unmodifiableList(Arrays.asList(new HumanPlayer(), new RandomPlayer(), new SimplePlayer()));
    public static final List<GameRenderer> RENDERERS = Collections.unmodifiableList(Arrays.asList(new BlackWhiteRenderer(CELL_SIZE), new NoughtsCrossesRenderer(CELL_SIZE)));
}
