/*
 * Keeps the arguments of one of three composable calls in shared Object fields and makes that call
 * when invoked with a Composer. Each constructor fixes variant and fills the fields in its own
 * way. invoke then casts them back to the types that constructor took, so what a field holds
 * depends on variant.
 */
package app.ui.compose2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.files.BrowserScreens;

import dm.Function0;
import dm.Function1;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import support.TicketComponents;

public final class ScreenContent implements Function2 {
    /**
     * 2 selects ExpandableSection, 1 selects PendingFilesPanel and 0 selects filterDropdown. Only
     * the constructors set it.
     */
    public final int variant;
    public final boolean flag;
    public final Object primary;
    public final Function0 action;
    public final Object secondary;
    public final Object tertiary;
    public final Object trailing;

    /**
     * Variant 2: primary, secondary and tertiary are Strings, and trailing holds the b3.j_2 body.
     */
    public ScreenContent(String primary, String secondary, String tertiary, boolean flag, Function0 action, b3.j_2 trailing, int changed) {
        this.variant = 2;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.flag = flag;
        this.action = action;
        this.trailing = trailing;
    }

    /**
     * Variant 1: primary holds a Function0, secondary the List, tertiary a Function1 and trailing
     * a Function2.
     */
    public ScreenContent(boolean flag, List<?> secondary, Function0 action, Function0 primary, Function1 tertiary, Function2 trailing, int changed) {
        this.variant = 1;
        this.flag = flag;
        this.secondary = secondary;
        this.action = action;
        this.primary = primary;
        this.tertiary = tertiary;
        this.trailing = trailing;
    }

    /**
     * Variant 0: primary is a String, secondary the List, tertiary a Function1 and trailing the
     * Modifier.
     */
    public ScreenContent(boolean flag, String primary, List<?> secondary, Function0 action, Function1 tertiary, Modifier trailing, int changed) {
        this.variant = 0;
        this.flag = flag;
        this.primary = primary;
        this.secondary = secondary;
        this.action = action;
        this.tertiary = tertiary;
        this.trailing = trailing;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer;
        int i;

        switch (this.variant) {
            case 0:
                ((Number) obj2).intValue();
                composer = (Composer) obj;
                i = t2.q_2.J(1);
                FileFilter.filterDropdown(this.flag, (String) this.primary, (List) this.secondary, this.action, (Function1) this.tertiary, (Modifier) this.trailing, composer, i);
                break;

            case 1:
                ((Number) obj2).intValue();
                composer = (Composer) obj;
                i = t2.q_2.J(1);
                TicketComponents.PendingFilesPanel(this.flag, (List) this.secondary, this.action, (Function0) this.primary, (Function1) this.tertiary, (Function2) this.trailing, composer, i);
                break;

            default:
                ((Number) obj2).intValue();
                composer = (Composer) obj;
                // ExpandableSection starts from 197041 through t2.q_2.J, while the other two
                // branches start from 1.
                i = t2.q_2.J(197041);
                BrowserScreens.ExpandableSection((String) this.primary, (String) this.secondary, (String) this.tertiary, this.flag, this.action, (b3.j_2) this.trailing, composer, i);
                break;
        }

        return Unit.INSTANCE;
    }
}
