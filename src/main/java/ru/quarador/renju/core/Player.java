package ru.quarador.renju.core;

/**
 * May block; returning null is not handled by Game except after stop.
 */
public interface Player {
    Move doMove(Game game, CellType type);
}
