/*
 * Builds the side panel that picks the two players, the renderer and a move delay, starts a game
 * and shows its move list. Pressing play reads the inputs into a Config and creates a Game from
 * it. It then hands the game and the chosen renderer to the GamePanel, registers this panel as an
 * observer and runs the game on a new thread. Each notification from the game rebuilds the whole
 * log text from the game's history.
 */
package ru.quarador.renju.ui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Observable;
import java.util.Observer;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;

import ru.quarador.renju.config.Config;
import ru.quarador.renju.config.ConfigConsts;
import ru.quarador.renju.core.Game;
import ru.quarador.renju.core.Move;
import ru.quarador.renju.core.Player;
import ru.quarador.renju.ui.renderers.GameRenderer;

public class ConfigPanel extends JPanel implements Observer {
    private static final long serialVersionUID = -9165822007154464933L;
    private static final int TEXT_FIELD_LENGTH = 5;

    /**
     * The combo boxes hold these objects directly, so each entry shows its toString and
     * getSelectedItem returns the object itself, which getConfig casts back to Player or
     * GameRenderer.
     */
    private static final Object[] PLAYERS = ConfigConsts.PLAYERS.toArray();
    private static final Object[] RENDERERS = ConfigConsts.RENDERERS.toArray();

    private final ResourceBundle bundle;
    private final GamePanel gamePanel;
    /**
     * The game started by the last press of play; it is null until then, and update writes nothing
     * while it is null.
     */
    private Game game;
    private JComboBox blackPlayer = new JComboBox(PLAYERS);
    private JComboBox whitePlayer = new JComboBox(PLAYERS);
    private JComboBox renderer = new JComboBox(RENDERERS);
    private JTextField delay = new JTextField(TEXT_FIELD_LENGTH);
    private JTextPane log = new JTextPane();
    private JButton playButton;

    public ConfigPanel(ResourceBundle bundle, GamePanel gamePanel) {
        this.bundle = bundle;
        this.gamePanel = gamePanel;
        setLayout(new GridBagLayout());
        int width = 300;
        int height = 600;
        setPreferredSize(new Dimension(width, height));

        // The three builders share this one constraints object and run in this order, each
        // continuing from the gridy the previous one left: inputs fill rows 0 to 3, the log row 4
        // and the button row 5.
        GridBagConstraints c = new GridBagConstraints();
        addInputs(c);
        addLogPane(c);
        addButton(c);
    }

    @Override
    public void update(Observable o, Object arg) {
        if (game != null) {
            StringBuilder builder = new StringBuilder();
            // Moves alternate black and white, so an even index opens a numbered line and an odd
            // one closes it: indexes 0, 1 and 2 give "1:\tm0\tm1\n2:\tm2\t".
            int index = 0;
            for (Move move : game.getHistory()) {
                if (index % 2 == 0) {
                    builder.append(index / 2 + 1).append(":\t");
                    builder.append(move).append("\t");
                } else {
                    builder.append(move).append("\n");
                }
                index++;
            }
            final String text = builder.toString();
            // Updates come from the game thread, so the text pane is changed on the event thread.
            SwingUtilities.invokeLater(new Runnable() {
                @Override
                public void run() {
                    log.setText(text);
                    // Moving the caret to the end scrolls the pane down to the latest move.
                    log.setCaretPosition(log.getText().length());
                }
            });
        }
    }

    private void addInputs(GridBagConstraints c) {
        int gap = 5;
        c.insets = new Insets(gap, gap, gap, gap);
        c.anchor = GridBagConstraints.NORTHWEST;
        c.gridx = 0;
        c.gridy = 0;
        add(new JLabel(bundle.getString("config.player.first")), c);
        c.gridx = 1;
        add(blackPlayer, c);
        c.gridx = 0;
        c.gridy++;
        add(new JLabel(bundle.getString("config.player.second")), c);
        c.gridx = 1;
        add(whitePlayer, c);
        c.gridx = 0;
        c.gridy++;
        add(new JLabel(bundle.getString("config.renderer")), c);
        c.gridx = 1;
        add(renderer, c);
        c.gridx = 0;
        c.gridy++;
        add(new JLabel(bundle.getString("config.delay")), c);
        c.gridx = 1;
        add(delay, c);
    }

    private void addLogPane(GridBagConstraints c) {
        c.anchor = GridBagConstraints.CENTER;
        c.fill = GridBagConstraints.BOTH;
        c.gridx = 0;
        c.gridy++;
        c.gridwidth = 2;
        // The log spans both columns, and its weighty of 1 gives it all the spare height while the
        // input rows keep weight 0.
        c.weighty = 1.0D;
        log.setEditable(false);
        log.setBorder(BorderFactory.createLineBorder(Color.BLACK));
        JScrollPane scrollPane = new JScrollPane(log);
        scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        add(scrollPane, c);
    }

    private void addButton(GridBagConstraints c) {
        // gridx 0 and gridwidth 2 carry over from addLogPane, so the button sits under both
        // columns; weighty is reset so the button takes none of the spare height.
        c.anchor = GridBagConstraints.SOUTH;
        c.fill = GridBagConstraints.NONE;
        c.gridy++;
        c.weighty = 0;
        playButton = new JButton(bundle.getString("action.play"));
        add(playButton, c);
        playButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                play();
            }
        });
    }

    private Config getConfig() {
        Config config = new Config();
        config.setBlackPlayer((Player) blackPlayer.getSelectedItem());
        config.setWhitePlayer((Player) whitePlayer.getSelectedItem());
        config.setRenderer((GameRenderer) renderer.getSelectedItem());
        try {
            // Empty or non-numeric text falls back to a delay of 0, while "250" gives 250.
            config.setMoveDelay(Long.parseLong(delay.getText()));
        } catch (NumberFormatException e) {
            config.setMoveDelay(0L);
        }
        return config;
    }

    private void play() {
        Config config = getConfig();
        game = new Game(config.getBlackPlayer(), config.getWhitePlayer());
        game.setDelay(config.getMoveDelay());
        // setGame stops any previous game and removes all of its observers, this panel included,
        // so only the new game feeds the log.
        gamePanel.setGame(game);
        gamePanel.setRenderer(config.getRenderer());
        // The observer is added before the thread starts, so the first move already reaches the
        // log.
        game.addObserver(this);
        new Thread(game).start();
    }
}
