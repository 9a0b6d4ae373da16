/*
 * Holds the component list of a text context menu. EMPTY wraps an empty list, and toString joins
 * the components with a newline and tab between them through g5.a_2.a.
 */
package text.contextmenu;

import java.util.List;

public final class TextContextMenuData implements b2.c_2 {
    public static final TextContextMenuData EMPTY = new TextContextMenuData(kotlin.collections.CollectionsKt.emptyList());
    /**
     * Typed as Object but cast to List in toString, so a non-List value would throw there.
     */
    public final Object components;

    public TextContextMenuData(List list) {
        this.components = list;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("TextContextMenuData(components=");
        builder.append(g5.a_2.a((List) components, "\n\t", null, 56));
        builder.append(")");
        return builder.toString();
    }
}
