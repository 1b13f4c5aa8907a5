// Stand-in for the component runtime that hosts this code (it is not to be had here): the
// component context controller.
package org.ow2.frascati.tinfi.control.component;

public interface ReconfigurableComponentContext {
}
