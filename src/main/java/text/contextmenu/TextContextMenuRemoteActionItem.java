/*
 * Represents a context menu entry that pairs a TextClassification with an int index, with the key
 * kept by the superclass. toString prints all three.
 */
package text.contextmenu;

import a3.BuilderUtil;

import android.view.textclassifier.TextClassification;

public final class TextContextMenuRemoteActionItem extends TextContextMenuEntry {
    public final TextClassification textClassification;
    /**
     * Stored as given. Nothing here checks it against the classification.
     */
    public final int index;

    public TextContextMenuRemoteActionItem(Object obj, TextClassification textClassification, int i) {
        super(obj);
        this.textClassification = textClassification;
        this.index = i;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("TextContextMenuRemoteActionItem(key=");
        builder.append(this.key);
        builder.append(", textClassification=");
        builder.append(this.textClassification);
        builder.append(", index=");
        // The index is the last field printed, and the output ends with ')'.
        return BuilderUtil.appendAndBuild(builder, this.index, ')');
    }
}
