/*
 * Runs one game on its own thread: run() asks the black and white players for moves in turn,
 * places legal stones on a 15 by 15 grid, records them in history and notifies observers after
 * each one. After each placed stone every five-cell window on the board is rescanned. A full
 * window of one colour wins, and a board where no window can still be filled by one colour is a
 * draw. Choosing an occupied cell ends the game at once with the opponent as winner. stop() and
 * setDelay() are meant to be called from other threads while run() is looping.
 */
package ru.quarador.renju.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Observable;

import ru.quarador.renju.config.ConfigConsts;
import ru.quarador.renju.core.GameResult.Winner;

public class Game extends Observable implements Runnable {
    public static final int SIZE = 15;

    private final Player[] players = new Player[2];
    /**
     * Indexed as cells[x][y]; null marks a free cell.
     */
    private CellType[][] cells = new CellType[SIZE][SIZE];
    private int moveCount;
    private GameResult result = new GameResult();
    private long delay;
    private boolean stop;
    /**
     * Only accepted moves, in play order; getHistory hands out this list itself.
     */
    private List<Move> history = new ArrayList<>(SIZE * SIZE);

    public Game(Player black, Player white) {
        this.players[0] = black;
        this.players[1] = white;
    }

    public CellType getCell(int x, int y) {
        return cells[x][y];
    }

    public boolean isFreeCell(int x, int y) {
        return cells[x][y] == null;
    }

    public int getMoveCount() {
        return moveCount;
    }

    public GameResult getResult() {
        return result;
    }

    public void setDelay(long delay) {
        this.delay = delay;
    }

    public void stop() {
        stop = true;
    }

    public List<Move> getHistory() {
        return history;
    }

    public Iterator<CellType> rowIterator(Row row) {
        return new RowIterator(row);
    }

    @Override
    public void run() {
        GameStatus status = GameStatus.POSSIBLE;
        while (status == GameStatus.POSSIBLE) {
            // Parity picks both the player and the colour, since CellType.values() is BLACK then
            // WHITE: moveCount 3 gives index 1, so white moves.
            int index = moveCount % 2;
            Player player = players[index];
            CellType type = CellType.values()[index];
            Move move = player.doMove(this, type);

            // The stop flag is read only after doMove returns, so a player blocked waiting for
            // input holds the thread until it is woken.
            if (stop) {
                break;
            }

            // A human woken without a move for this game is asked again.
            if (move == null) {
                continue;
            }

            // An occupied cell ends the game with the other colour winning and no winning row set.
            if (isFreeCell(move.getX(), move.getY())) {
                cells[move.getX()][move.getY()] = type;
                history.add(move);
                moveCount++;
                status = checkStatus();
                // Observers are told after checkStatus, so the result is already filled in when
                // they read it.
                setChanged();
                notifyObservers();

                // The pause follows each accepted move; an interrupt only cuts it short and play
                // goes on.
                if (delay > 0) {
                    try {
                        Thread.sleep(delay);
                    } catch (InterruptedException e) {
                        // Игра продолжается
                        System.err.println("Thread was interrupted");
                    }
                }
            } else {
                if (type == CellType.BLACK) {
                    result.setWinner(Winner.WHITE);
                } else if (type == CellType.WHITE) {
                    result.setWinner(Winner.BLACK);
                }

                setChanged();
                notifyObservers();
                break;
            }
        }
    }

    private GameStatus checkStatus() {
        // A full board is a draw without scanning any window.
        if (moveCount == SIZE * SIZE) {
            result.setWinner(Winner.DRAW);
            return GameStatus.FINISHED;
        } else {
            GameStatus result = GameStatus.IMPOSSIBLE;

            // Every cell is tried as a window start; shortList drops windows that would run off
            // the board.
            for (int i = 0; i < SIZE; ++i) {
                for (int j = 0; j < SIZE; ++j) {
                    GameStatus status = checkRows(i, j);

                    if (status == GameStatus.POSSIBLE) {
                        result = GameStatus.POSSIBLE;
                    } else if (status == GameStatus.FINISHED) {
                        return GameStatus.FINISHED;
                    }
                }
            }

            // No window open to one colour alone means neither side can still make five, so the
            // game is drawn early.
            if (result == GameStatus.IMPOSSIBLE) {
                this.result.setWinner(Winner.DRAW);
                return GameStatus.FINISHED;
            } else {
                return GameStatus.POSSIBLE;
            }
        }
    }

    /**
     * Merges the windows that start at (x,y): FINISHED beats POSSIBLE, which beats IMPOSSIBLE.
     */
    private GameStatus checkRows(int x, int y) {
        GameStatus result = GameStatus.IMPOSSIBLE;
        List<Row> rows = RowUtil.shortList(x, y);

        for (Row row : rows) {
            GameStatus status = checkRow(row);

            if (status == GameStatus.FINISHED) {
                return GameStatus.FINISHED;
            } else if (status == GameStatus.POSSIBLE) {
                result = GameStatus.POSSIBLE;
            }
        }

        return result;
    }

    /**
     * A window holding both colours is dead; ROW_SIZE stones of one colour finish the game and
     * store the winner and row in the result. For example BLACK, BLACK, null, BLACK, BLACK is
     * still POSSIBLE.
     */
    private GameStatus checkRow(Row row) {
        Iterator<CellType> iterator = rowIterator(row);
        int blackCount = 0;
        int whiteCount = 0;

        while (iterator.hasNext()) {
            CellType type = iterator.next();

            if (type == CellType.BLACK) {
                ++blackCount;
                if (whiteCount != 0) {
                    return GameStatus.IMPOSSIBLE;
                }
            } else if (type == CellType.WHITE) {
                ++whiteCount;
                if (blackCount != 0) {
                    return GameStatus.IMPOSSIBLE;
                }
            }
        }

        if (blackCount == ConfigConsts.ROW_SIZE) {
            result.setWinner(Winner.BLACK);
            result.setWinnigRow(row);
            return GameStatus.FINISHED;
        } else if (whiteCount == ConfigConsts.ROW_SIZE) {
            result.setWinner(Winner.WHITE);
            result.setWinnigRow(row);
            return GameStatus.FINISHED;
        } else if (blackCount == 0 || whiteCount == 0) {
            return GameStatus.POSSIBLE;
        } else {
            return GameStatus.IMPOSSIBLE;
        }
    }

    private enum GameStatus {
        POSSIBLE, IMPOSSIBLE, FINISHED;
    }

    /**
     * Yields exactly ROW_SIZE cells from the row's start, stepping by its direction each time;
     * there is no bounds check, so the caller must pass a row that fits on the board.
     */
    private final class RowIterator implements Iterator<CellType> {
        private final Row row;
        private int index;

        private RowIterator(Row row) {
            this.row = row;
        }

        @Override
        public boolean hasNext() {
            return index < ConfigConsts.ROW_SIZE;
        }

        @Override
        public CellType next() {
            int x = row.getX() + row.getDirection().getDx() * index;
            int y = row.getY() + row.getDirection().getDy() * index;
            ++index;
            return cells[x][y];
        }

        @Override
        public void remove() {
            // Ignored
        }
    }
}
