/*
 * Operations on the explorer's tree: adding entries at the end or at an index, removing and
 * renaming them, refreshing, selecting a path, reading the selection and duplicating the tree as a
 * Component.
 */
package org.objectweb.util.explorer.api;

import org.objectweb.fractal.api.Component;

/**
 * The tree of the explorer.
 */
public interface Tree {

    void clear();

    void close();

    void addEntry(Object name, Object value);

    void addEntry(Object name, Object value, int index);

    Component duplicate(boolean withEntries);

    Component duplicate();

    void removeEntry(Object name);

    void refreshAll();

    void selectPath(String path);

    void renameSelectedNode(Object oldName, Object newName);

    void renameInitialEntry(Object oldName, Object newName);

    int getInitialContextSize();

    Entry getSelectedEntry();
}
