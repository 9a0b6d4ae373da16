/*
 * Describes one context menu item with a label, an int icon value and a ValueCallback2 action. The
 * key is kept by TextContextMenuEntry.
 */
package text.contextmenu;

import a3.BuilderUtil;
import dm.ValueCallback2;

public final class TextContextMenuItem extends TextContextMenuEntry {
    public final String label;
    /**
     * An int passed in by the caller and printed as-is by toString.
     */
    public final int leadingIcon;
    public final ValueCallback2 action;

    public TextContextMenuItem(Object obj, String str, int i, ValueCallback2 valueCallback2) {
        super(obj);
        this.label = str;
        this.leadingIcon = i;
        this.action = valueCallback2;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("TextContextMenuItem(key=");
        builder.append(this.key);
        builder.append(", label=\"");
        builder.append(this.label);
        builder.append("\", leadingIcon=");
        // The output closes with the icon value and ')'. The action callback is left out of the
        // text.
        return BuilderUtil.appendAndBuild(builder, this.leadingIcon, ')');
    }
}
