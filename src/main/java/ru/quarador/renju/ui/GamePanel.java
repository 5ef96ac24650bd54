/*
 * Draws the current game's board with the selected renderer and turns mouse clicks into moves for
 * the human player. ConfigPanel hands in each new game and renderer. The panel observes the game,
 * repaints on every notification and shows a dialog naming the winner once the result has one.
 * Clicks reach the HumanPlayer taken from the first entry of the player list.
 */
package ru.quarador.renju.ui;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.Serializable;
import java.util.Observable;
import java.util.Observer;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import ru.quarador.renju.config.ConfigConsts;
import ru.quarador.renju.core.Game;
import ru.quarador.renju.core.GameResult;
import ru.quarador.renju.core.Move;
import ru.quarador.renju.core.Player;
import ru.quarador.renju.players.HumanPlayer;
import ru.quarador.renju.ui.renderers.GameRenderer;

public class GamePanel extends JPanel implements Observer {
    private static final long serialVersionUID = 2445252144552020296L;
    private static final int HUMAN_PLAYER_INDEX = 0;
    private final ResourceBundle bundle;
    private Game game;
    private GameRenderer renderer = ConfigConsts.RENDERERS.get(0);
    private HumanListener mouseListener;

    public GamePanel(ResourceBundle bundle) {
        this.bundle = bundle;
        int size = 600;
        setPreferredSize(new Dimension(size, size));
        Player player = ConfigConsts.PLAYERS.get(HUMAN_PLAYER_INDEX);
        // The constructor needs a HumanPlayer at that index; any other player stops construction
        // with the localized error.human message.
        if (player instanceof HumanPlayer) {
            mouseListener = new HumanListener((HumanPlayer) player);
            addMouseListener(mouseListener);
        } else {
            throw new IllegalStateException(bundle.getString("error.human"));
        }
    }

    public void setGame(Game game) {
        if (this.game != null) {
            this.game.stop();
            this.game.deleteObservers();
            // flush runs before the field is reassigned, so the null move is sent for the old
            // game.
            mouseListener.flush();
        }
        this.game = game;
        this.game.addObserver(this);
    }

    public void setRenderer(GameRenderer renderer) {
        this.renderer = renderer;
        repaint();
    }

    @Override
    public void update(Observable o, Object arg) {
        repaint();
        if (game.getResult().getWinner() != null) {
            // The winner's getText value is a bundle key, resolved here into the message shown.
            final String text = bundle.getString(game.getResult().getWinner().getText());
            // Updates come from the game thread, so the dialog is opened on the event thread.
            SwingUtilities.invokeLater(new Runnable() {
                @Override
                public void run() {
                    JOptionPane.showMessageDialog(GamePanel.this, text, bundle.getString("app.title"),
                            JOptionPane.INFORMATION_MESSAGE);
                }
            });
        }
    }

    @Override
    protected void paintComponent(Graphics g) {
        // Field first, then the stones, then the winning row, so the row marker lies on top.
        renderer.paintField(g);
        if (game != null) {
            for (int i = 0; i < Game.SIZE; i++) {
                for (int j = 0; j < Game.SIZE; j++) {
                    renderer.paintCell(g, i, j, game.getCell(i, j));
                }
            }
            GameResult result = game.getResult();
            if (result != null && result.getWinnigRow() != null) {
                renderer.paintRow(g, result.getWinnigRow());
            }
        }
    }

    private final class HumanListener extends MouseAdapter implements Serializable {
        private static final long serialVersionUID = -4390155311397287144L;
        private final HumanPlayer player;

        private HumanListener(HumanPlayer player) {
            this.player = player;
        }

        @Override
        public void mouseClicked(MouseEvent e) {
            // Pixel to cell conversion uses CELL_SIZE, the cell size every renderer is built with.
            int x = e.getX() / ConfigConsts.CELL_SIZE;
            int y = e.getY() / ConfigConsts.CELL_SIZE;
            // x is the column and y the row; with 40-pixel cells a click at (85, 130) becomes
            // Move(2, 3).
            player.setMove(game, new Move(x, y));
        }

        /**
         * Sends a null move for the current game to the human player; setGame calls this before it
         * switches games.
         */
        private void flush() {
            player.setMove(game, null);
        }
    }
}
