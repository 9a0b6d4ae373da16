/*
 * Modifier node that only stores a ComposeLambda as its mutable menuState.
 */
package app.contextmenu;

import app.ui.compose2.ComposeLambda;

import app.node.ModifierNodeBase;
import app.node.NodeMarker;

public final class ContextMenuHolder extends ModifierNodeBase implements NodeMarker {

    public ComposeLambda menuState;
}
