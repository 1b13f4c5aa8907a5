/*
 * Access to the Swing explorer: its JTree, the menu bar and tool bar it shows, the current roles,
 * and paired setters and getters for the multiple-roles, popup and drag-and-drop flags.
 */
package org.objectweb.util.explorer.swing.api;

import javax.swing.JMenuBar;
import javax.swing.JToolBar;
import javax.swing.JTree;

/**
 * The Swing explorer.
 */
public interface Explorer {

    JTree getTree();

    void setMenuBar(JMenuBar menuBar);

    void setToolBar(JToolBar toolBar);

    void setMultipleRoles(boolean multipleRoles);

    boolean isMultipleRoles();

    void setCurrentRoles(String[] roles);

    void setPopupEnabled(boolean popupEnabled);

    boolean isPopupEnabled();

    void setDragAndDropEnabled(boolean dragAndDropEnabled);

    boolean isDragAndDropEnabled();
}
