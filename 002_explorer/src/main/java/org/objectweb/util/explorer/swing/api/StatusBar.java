package org.objectweb.util.explorer.swing.api;

import javax.swing.JTextField;

/**
 * The status bar of the explorer.
 */
public interface StatusBar {

    JTextField getStatusBar();
}
