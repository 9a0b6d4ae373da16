/*
 * Captures the ten arguments of a SidebarMenu.renderMenu call and replays them in the same order
 * each time it is invoked with a Composer.
 */
package app.ui.compose2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ListItemBlock implements Function2 {
    public final String title;
    public final String subtitle;
    /**
     * The leading and trailing slots are typed F7BottomBarConfig and F7BottomBarActions and go to
     * renderMenu's third and fourth parameters.
     */
    public final F7BottomBarConfig leading;
    public final F7BottomBarActions trailing;
    public final String extra;
    public final boolean enabled;
    /**
     * The four booleans reach renderMenu in field order: enabled, selected, checked, visible.
     * Swapping them at the constructor call changes which one renderMenu sees.
     */
    public final boolean selected;
    public final boolean checked;
    public final boolean visible;
    public final Modifier modifier;

    public ListItemBlock(String title, String subtitle, F7BottomBarConfig leading, F7BottomBarActions trailing, String extra, boolean enabled, boolean selected, boolean checked, boolean visible, Modifier modifier, int changed) {
        this.title = title;
        this.subtitle = subtitle;
        this.leading = leading;
        this.trailing = trailing;
        this.extra = extra;
        this.enabled = enabled;
        this.selected = selected;
        this.checked = checked;
        this.visible = visible;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        ((Number) changed).intValue();
        // The flags always start from the fixed 513 through t2.q_2.J, whatever the second argument
        // holds.
        int j = t2.q_2.J(513);

        SidebarMenu.renderMenu(
            this.title,
            this.subtitle,
            this.leading,
            this.trailing,
            this.extra,
            this.enabled,
            this.selected,
            this.checked,
            this.visible,
            this.modifier,
            c,
            j
        );

        return Unit.INSTANCE;
    }
}
