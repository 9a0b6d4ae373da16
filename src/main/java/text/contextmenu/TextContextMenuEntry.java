package text.contextmenu;

/** One component of a text context menu (an item or a remote action); its key tells components apart. */
public abstract class TextContextMenuEntry {
    public final Object key;

    public TextContextMenuEntry(Object key) {
        this.key = key;
    }
}
