/*
 * Holds the fixed, ordered menu list built once at class load, and maps an icon key to an SVG
 * asset path.
 */
package app.main;

import java.util.List;

public abstract class MenuItems {
    public static final List menuItems;

    static {
        // Notes has no tab and carries a path instead; the other five have a tab and a null path.
        menuItems = k0.k.H(new AppMenuEntry[]{new AppMenuEntry(AppMenuTab.Files, "Файлы", "files", null), new AppMenuEntry(AppMenuTab.Calendar, "Календарь", "calendar", null), new AppMenuEntry(AppMenuTab.Contacts, "Контакты", "contacts", null), new AppMenuEntry(AppMenuTab.Deck, "Карточки", "cards", null), new AppMenuEntry(null, "Заметки", "notes", "/apps/notes/"), new AppMenuEntry(AppMenuTab.Support, "Поддержка", "support", null)});
        AppMenuTab.getEntries();
    }

    public static final String menuIconPath(String key) {
        // Key "files" gives the asset menu/menu-files.svg; the key is not checked.
        return "file:///android_asset/menu/menu-" + key + ".svg";
    }
}
