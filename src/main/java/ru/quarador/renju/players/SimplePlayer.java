package ru.quarador.renju.players;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import ru.quarador.renju.config.ConfigConsts;
import ru.quarador.renju.core.CellType;
import ru.quarador.renju.core.Game;
import ru.quarador.renju.core.Move;
import ru.quarador.renju.core.Player;
import ru.quarador.renju.core.Row;
import ru.quarador.renju.core.RowUtil;

// Очень простой ИИ, определяющий вес возможного хода
// по количеству заполненных ячеек в каждой из возможных
// пятёрок, проходящих через эту ячейку.
// Пятёрка с шарами обоих цветов не учитывается.
// Анализирует лучшие ходы и выбирает случайный из равнозначных.
public class SimplePlayer implements Player {
    // { Индекс - кол-во шаров в пятёрке, значение - вес } (наши)
    private static final int[] SAME_WEIGHTS = { 0, 3, 30, 300, 3000 };
    // { Индекс - кол-во шаров в пятёрке, значение - вес } (не наши)
    private static final int[] OTHER_WEIGHTS = { 0, 1, 10, 100, 1000 };

    @Override
    public String toString() {
        return "Simple";
    }

    @Override
    public Move doMove(Game game, CellType type) {
        // Opens in the centre of the 15 by 15 board.
        if (game.getMoveCount() == 0) {
            // Первый ход
            return new Move(7, 7);
        }

        // Starts below zero so the first free cell always sets the best weight.
        int best = -1;
        List<Move> moves = new ArrayList<>();

        for (int x = 0; x < ConfigConsts.GAME_SIZE; ++x) {
            for (int y = 0; y < ConfigConsts.GAME_SIZE; ++y) {
                if (game.isFreeCell(x, y)) {
                    int weight = getWeight(game, x, y, type);
                    if (weight > best) {
                        best = weight;
                        moves.clear();
                        moves.add(new Move(x, y));
                    } else if (weight == best) {
                        moves.add(new Move(x, y));
                    }
                }
            }
        }

        // Ties break randomly; an empty list would throw, which needs a full board.
        Collections.shuffle(moves);
        return moves.get(0);
    }

    private int getWeight(Game game, int x, int y, CellType type) {
        int result = 0;

        for (Row row : RowUtil.longList(x, y)) {
            result += getRowWeight(game, row, type);
        }

        return result;
    }

    /**
     * Our lines outweigh the opponent's by three to one, so building is preferred to blocking.
     * Mixed lines score zero.
     */
    private int getRowWeight(Game game, Row row, CellType type) {
        int sameCount = 0;
        int otherCount = 0;

        for (Iterator<CellType> iterator = game.rowIterator(row); iterator.hasNext();) {
            CellType cellType = iterator.next();

            if (cellType == type) {
                if (otherCount != 0) {
                    return 0;
                }

                ++sameCount;
            } else if (cellType != null) {
                if (sameCount != 0) {
                    return 0;
                }

                ++otherCount;
            }
        }

        if (sameCount > 0) {
            // Indexes stop at 4, since a full five would already have ended the game.
            return SAME_WEIGHTS[sameCount];
        } else {
            return OTHER_WEIGHTS[otherCount];
        }
    }
}
