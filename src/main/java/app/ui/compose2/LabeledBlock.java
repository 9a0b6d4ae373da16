/*
 * Packs a text, a hint, a change handler and a Modifier together with a variant number. When
 * invoked with a Composer, it renders one of three screens from them.
 */
package app.ui.compose2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.files.BrowserScreens;
import app.ui.ChatUiKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function1;

public final class LabeledBlock implements Function2 {
    /**
     * 0 selects FileFilter.filterField, 1 selects ChatUiKt.SearchContactsEmptyState, and any other
     * value selects BrowserScreens.searchBar. All three receive the same four fields.
     */
    public final int variant;
    public final String text;
    public final String hint;
    public final Function1 onChange;
    public final Modifier modifier;

    /**
     * Only variant decides the target; text, hint, onChange and modifier are kept exactly as
     * given.
     */
    public LabeledBlock(String text, String hint, Function1 onChange, Modifier modifier, int changed, int variant) {
        this.variant = variant;
        this.text = text;
        this.hint = hint;
        this.onChange = onChange;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer;
        int i;

        switch (this.variant) {
            case 0:
                composer = (Composer) obj;
                ((Number) obj2).intValue();
                // The filter field starts its flags from 3073 through t2.q_2.J, while the other
                // two cases start from 1.
                i = t2.q_2.J(3073);
                FileFilter.filterField(this.text, this.hint, this.onChange, this.modifier, composer, i);
                break;
            case 1:
                composer = (Composer) obj;
                ((Number) obj2).intValue();
                i = t2.q_2.J(1);
                ChatUiKt.SearchContactsEmptyState(this.text, this.hint, this.onChange, this.modifier, composer, i);
                break;
            default:
                composer = (Composer) obj;
                ((Number) obj2).intValue();
                i = t2.q_2.J(1);
                BrowserScreens.searchBar(this.text, this.hint, this.onChange, this.modifier, composer, i);
                break;
        }

        return Unit.INSTANCE;
    }
}
