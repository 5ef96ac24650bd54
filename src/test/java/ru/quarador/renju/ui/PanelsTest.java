/*
 * Builds the config and game panels as the application joins them and drives them through their
 * Swing components. The tests fill the delay field, press the play button, dispatch clicks at cell
 * centres, read the move log and paint the game panel into an image to sample colours. Components
 * are found by type and position among the config panel's own children, so the tests depend on the
 * order those are added in. Cells are 40 pixels square.
 */
package ru.quarador.renju.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTextPane;

import org.junit.After;
import org.junit.Test;

import ru.quarador.renju.config.ConfigConsts;
import ru.quarador.renju.core.Game;
import ru.quarador.renju.core.GameResult.Winner;
import ru.quarador.renju.core.ScriptedPlayer;
import ru.quarador.renju.ui.renderers.GameRenderer;

/**
 * Drives the panels as Main joins them, with no game reaching a result, so no dialog opens.
 */
public class PanelsTest {
    private static final ResourceBundle BUNDLE = ResourceBundle.getBundle("messages");
    private final GamePanel gamePanel = new GamePanel(BUNDLE);
    private final ConfigPanel configPanel = new ConfigPanel(BUNDLE, gamePanel);

    @After
    public void stopWaitingHuman() {
        // Gives the panel a game with no players after each test, replacing a game that may still
        // be waiting for a click.
        gamePanel.setGame(new Game(null, null));
    }

    /**
     * Only direct children of the config panel are searched, in the order they were added; a wrong
     * index throws IndexOutOfBoundsException.
     */
    private <T> T component(Class<T> type, int index) {
        List<T> found = new ArrayList<>();
        for (Component component : configPanel.getComponents()) {
            if (type.isInstance(component)) {
                found.add(type.cast(component));
            }
        }
        return found.get(index);
    }

    private String log() {
        return ((JTextPane) component(JScrollPane.class, 0).getViewport().getView()).getText();
    }

    private void play(String delay) {
        component(JTextField.class, 0).setText(delay);
        component(JButton.class, 0).doClick();
    }

    private void dispatchClick(int x, int y) {
        // Aims at the cell's centre: cell (7, 7) becomes pixel (300, 300).
        gamePanel.dispatchEvent(new MouseEvent(gamePanel, MouseEvent.MOUSE_CLICKED, 0, 0, x * 40 + 20, y * 40 + 20, 1, false));
    }

    /**
     * Clicks the cell until the log changes: a click made before the game waits for it is lost.
     */
    private void click(int x, int y) throws InterruptedException {
        String before = log();
        // Gives up after 500 tries of 10 ms, about five seconds, without failing; the assertions
        // that follow catch a click that never landed.
        for (int i = 0; i < 500 && log().equals(before); i++) {
            dispatchClick(x, y);
            Thread.sleep(10);
        }
    }

    private Color pixel(int x, int y) {
        BufferedImage image = new BufferedImage(600, 600, BufferedImage.TYPE_INT_RGB);
        gamePanel.paintComponent(image.getGraphics());
        return new Color(image.getRGB(x, y));
    }

    /** A point of a cell off the grid lines and inside a stone. */
    private Color cell(int x, int y) {
        return pixel(x * 40 + 12, y * 40 + 12);
    }

    @Test
    public void everyTextComesFromTheBundle() {
        String[] labels = { "config.player.first", "config.player.second", "config.renderer", "config.delay" };
        for (int i = 0; i < labels.length; i++) {
            assertEquals(BUNDLE.getString(labels[i]), component(JLabel.class, i).getText());
        }
        assertEquals(BUNDLE.getString("action.play"), component(JButton.class, 0).getText());
        // getString throws MissingResourceException for an absent key, so these lines fail the
        // test when a key is missing.
        BUNDLE.getString("app.title");
        BUNDLE.getString("error.human");
        for (Winner winner : Winner.values()) {
            BUNDLE.getString(winner.getText());
        }
    }

    @Test
    public void settingsStartTheGameWithThePickedPlayersAndLook() throws InterruptedException {
        // Combo boxes follow the label order, so index 1 is the second player and index 2 the
        // look; look 1 paints black stones red.
        component(JComboBox.class, 1).setSelectedIndex(1);
        component(JComboBox.class, 2).setSelectedIndex(1);
        play("");
        click(7, 7);
        // Waits up to about five seconds for the second player's reply, which ends the log line.
        for (int i = 0; i < 500 && !log().endsWith("\n"); i++) {
            Thread.sleep(10);
        }
        assertTrue(log(), log().matches("1:\t\\(7, 7\\)\t\\(\\d+, \\d+\\)\n"));
        assertEquals(Color.RED, pixel(7 * 40 + 20, 7 * 40 + 20));
    }

    @Test
    public void clicksPlaceStonesInTurnAndTheLogListsThemInPairs() throws InterruptedException {
        play("");
        click(3, 3);
        // A click on the taken cell during white's turn must not count: the log still shows (4, 4)
        // as white's move.
        dispatchClick(3, 3);
        Thread.sleep(100);
        click(4, 4);
        click(5, 5);
        assertEquals(Arrays.asList(Color.BLACK, Color.WHITE, Color.BLACK), Arrays.asList(cell(3, 3), cell(4, 4), cell(5, 5)));
        // Each log line is a move number and a tab-separated pair, black then white.
        assertEquals("1:\t(3, 3)\t(4, 4)\n2:\t(5, 5)\t", log());
    }

    @Test
    public void playAgainStartsOnAClearBoard() throws InterruptedException {
        play("");
        click(3, 3);
        play("");
        // Orange is the empty board in the default look, so no stone from the first game remains.
        assertEquals(Color.ORANGE, cell(3, 3));
        click(6, 6);
        assertEquals(Color.BLACK, cell(6, 6));
        assertEquals("1:\t(6, 6)\t", log());
    }

    @Test
    public void numericDelayIsWaitedAfterEachMoveAndOtherTextMeansNone() throws InterruptedException {
        play("no delay");
        click(3, 3);
        click(4, 4);
        assertEquals("1:\t(3, 3)\t(4, 4)\n", log());

        play("300");
        long start = System.nanoTime();
        click(3, 3);
        click(4, 4);
        assertEquals("1:\t(3, 3)\t(4, 4)\n", log());
        assertTrue(System.nanoTime() - start >= 300_000_000L);
    }

    @Test
    public void eachLookPaintsItsStonesAndTheWinningRow() {
        // Black's sixth stone, at (4, 7), completes the five from (0, 7); (10, 10) is a black
        // stone off the row, and white holds four from (2, 9).
        Game game = new Game(new ScriptedPlayer(0, 7, 1, 7, 2, 7, 3, 7, 10, 10, 4, 7), new ScriptedPlayer(2, 9, 3, 9, 4, 9, 5, 9, 7, 12));
        game.run();
        gamePanel.setGame(game);
        Color[][] looks = { { Color.BLACK, Color.WHITE, Color.RED }, { Color.RED, Color.BLUE, Color.CYAN } };
        for (int i = 0; i < looks.length; i++) {
            GameRenderer renderer = ConfigConsts.RENDERERS.get(i);
            gamePanel.setRenderer(renderer);
            // Samples the black stone at (10, 10), the white stone at (2, 9) left of its centre,
            // and x = 40 between the first two stones of the winning row.
            List<Color> painted = Arrays.asList(pixel(10 * 40 + 20, 10 * 40 + 20), pixel(2 * 40 + 7, 9 * 40 + 20), pixel(40, 7 * 40 + 20));
            assertEquals(renderer.toString(), Arrays.asList(looks[i]), painted);
        }
    }
}
