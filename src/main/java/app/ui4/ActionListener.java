/*
 * Declares one callback type whose single method, onAction, takes no arguments and returns
 * nothing.
 */
package app.ui4;

public interface ActionListener {
    void onAction();
}
