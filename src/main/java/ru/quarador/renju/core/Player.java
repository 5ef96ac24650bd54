package ru.quarador.renju.core;

/**
 * May block; Game asks again for a null move unless it has been stopped.
 */
public interface Player {
    Move doMove(Game game, CellType type);
}
