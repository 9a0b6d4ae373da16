/*
 * Draws either an event chip for a text value or a section row for a SectionItem, chosen by
 * caseIndex. The enabled flag passes through unchanged.
 */
package app.calendar;

import androidx.compose.runtime.Composer;

import app.items.SectionItem;
import app.runtime.ComposeHelpers;
import app.sections.SectionViews;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SectionLambda implements Function2 {
    public final boolean enabled;
    public final Object value;
    /**
     * 0 selects EventChip and requires value to be a String. Any other number selects SectionRow
     * and requires a SectionItem; otherwise the cast in invoke throws ClassCastException.
     */
    public final int caseIndex;

    public SectionLambda(boolean z, Object value, int i, int i2) {
        this.caseIndex = i2;
        this.value = value;
        this.enabled = z;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object intObj) {
        // Determine which specific composable function to call
        switch(caseIndex) {
            case 0: {
                String text = (String) value;
                Composer composer = (Composer) composerObj;
                int v = (Integer) intObj;

                // The flags come from a constant, so the changed int passed to invoke is unboxed
                // but never forwarded.
                int calculatedSelector = ComposeHelpers.updateChangedFlags( 1);
                CalendarViews.EventChip(text, this.enabled, composer, calculatedSelector);
                return Unit.INSTANCE;
            }
            default: {
                SectionItem item = (SectionItem) value;
                Composer composer = (Composer) composerObj;
                int v = (Integer) intObj;

                int calculatedSelector = ComposeHelpers.updateChangedFlags( 1);
                SectionViews.SectionRow(item, this.enabled, composer, calculatedSelector);
                return Unit.INSTANCE;
            }
        }
    }
}
