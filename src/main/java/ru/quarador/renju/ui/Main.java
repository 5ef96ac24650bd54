/*
 * Starts the application: loads the messages bundle, places the game panel and beside it the
 * config panel that drives it in one window, then sizes the window to their preferred sizes,
 * centres it and shows it.
 */
package ru.quarador.renju.ui;

import java.awt.FlowLayout;
import java.util.ResourceBundle;

import javax.swing.JFrame;

public final class Main {
    private Main() {
    }

    public static void main(String[] args) {
        ResourceBundle bundle = ResourceBundle.getBundle("messages");
        JFrame frame = new JFrame(bundle.getString("app.title"));
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setLayout(new FlowLayout());
        GamePanel panel = new GamePanel(bundle);
        frame.add(panel);
        frame.add(new ConfigPanel(bundle, panel));
        frame.pack();
        frame.setLocationRelativeTo(frame.getRootPane());
        frame.setVisible(true);
    }
}
