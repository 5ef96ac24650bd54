/*
 * Outcome of a game: winner stays null while play goes on, and the winning row is set only when
 * five in a row decide it. Each Winner carries a key-like text string.
 */
package ru.quarador.renju.core;

public class GameResult {
    private Winner winner;
    private Row winnigRow;

    public Winner getWinner() {
        return winner;
    }

    public void setWinner(Winner winner) {
        this.winner = winner;
    }

    public Row getWinnigRow() {
        return winnigRow;
    }

    public void setWinnigRow(Row winnigRow) {
        this.winnigRow = winnigRow;
    }

    public enum Winner {
        BLACK("result.black.wins"),
        DRAW("result.draw"),
        WHITE("result.white.wins");

        private final String text;

        Winner(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }
    }
}
