/*
 * Builds, once at class load, a lookup from MainSection ordinals to case numbers: 1 Chats, 2
 * NavBack, 3 SectionMail, 4 SectionTasks, 5 SectionConferences, 6 Menu. Any other ordinal reads 0.
 */
package app.ui.compose2;

public abstract class NavSectionOrdinals {
    public static final int[] $SwitchMap$app$ui$compose2$NavItem;

    static {
        int[] mapping = new int[MainSection.values().length];
        // Each store is guarded on its own, so a NoSuchFieldError for one constant leaves that
        // slot at 0 and the rest still fill.
        try {
            mapping[MainSection.Chats.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MainSection.NavBack.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MainSection.SectionMail.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MainSection.SectionTasks.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MainSection.SectionConferences.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MainSection.Menu.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$compose2$NavItem = mapping;
    }
}
