/*
 * Holds one game's choices, the black and white players, the renderer and the move delay, as plain
 * mutable fields with getters and setters. No setter checks its value, so the players and renderer
 * stay null and the delay stays 0 until set.
 */
package ru.quarador.renju.config;

import ru.quarador.renju.core.Player;
import ru.quarador.renju.ui.renderers.GameRenderer;

/**
 * Settings picked in the config panel for one game.
 */
public class Config {
    private Player blackPlayer;
    private Player whitePlayer;
    private GameRenderer renderer;
    private long moveDelay;

    public Player getBlackPlayer() {
        return blackPlayer;
    }

    public void setBlackPlayer(Player blackPlayer) {
        this.blackPlayer = blackPlayer;
    }

    public Player getWhitePlayer() {
        return whitePlayer;
    }

    public void setWhitePlayer(Player whitePlayer) {
        this.whitePlayer = whitePlayer;
    }

    public GameRenderer getRenderer() {
        return renderer;
    }

    public void setRenderer(GameRenderer renderer) {
        this.renderer = renderer;
    }

    public long getMoveDelay() {
        return moveDelay;
    }

    public void setMoveDelay(long moveDelay) {
        this.moveDelay = moveDelay;
    }
}
