/*
 * The two stone colours; a free cell is null, not a third constant.
 */
package ru.quarador.renju.core;

public enum CellType {
    BLACK, WHITE;
}
