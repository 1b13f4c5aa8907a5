package org.objectweb.util.explorer.swing.api;

import javax.swing.JPanel;

/**
 * The view panel of the explorer.
 */
public interface ViewPanel {

    JPanel getViewPanel();
}
