/*
 * Lists six sections in declaration order; getEntries returns one wl.a_2 instance, built once from
 * values() when the enum initializes.
 */
package app.ui.compose2;

import wl.a_2;

public enum MainSection {
    Chats,
    NavBack,
    SectionMail,
    SectionTasks,
    SectionConferences,
    Menu;

    private static final a_2 $ENTRIES = new a_2(values());

    public static a_2 getEntries() {
        return $ENTRIES;
    }
}
