/*
 * Captures the nine arguments of a SidebarMenu.renderMenuItem call and repeats the call whenever
 * invoked with a Composer, returning Unit.
 */
package app.ui.compose2;

import androidx.compose.runtime.Composer;

import dm.Function0;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextBlock implements Function2 {
    public final String text;
    public final String subText;
    public final Function0 onClick;
    public final boolean enabled;
    public final float padding;
    /**
     * Goes to renderMenuItem in sixth place, between padding and fontSize. Both neighbours are
     * floats, so swapping them at construction would not be caught by type checking.
     */
    public final boolean closeDrawer;
    public final float fontSize;
    public final int changed;
    public final int defaults;

    public TextBlock(String text, String subText, Function0 onClick, boolean enabled, float padding, boolean closeDrawer, float fontSize, int changed, int defaults) {
        this.text = text;
        this.subText = subText;
        this.onClick = onClick;
        this.enabled = enabled;
        this.padding = padding;
        this.closeDrawer = closeDrawer;
        this.fontSize = fontSize;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // changed gains bit 1, so 2 becomes 3; defaults goes through unchanged.
        int updated = t2.q_2.J(this.changed | 1);

        SidebarMenu.renderMenuItem(
            this.text,
            this.subText,
            this.onClick,
            this.enabled,
            this.padding,
            this.closeDrawer,
            this.fontSize,
            composer,
            updated,
            this.defaults
        );

        return Unit.INSTANCE;
    }
}
