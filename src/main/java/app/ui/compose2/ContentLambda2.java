/*
 * Captures the arguments of one text-field call. When Compose invokes it with a composer and
 * change flags, it calls UiComponents.textField with the stored values, so the field can be
 * recomposed with the same inputs.
 */
package app.ui.compose2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;

import callbacks.Action;
import callbacks.ValueCallback2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import state.ComposeHelpers;

import androidx.compose.ui.text.input.VisualTransformation;

public final class ContentLambda2 implements Function2 {
    public final String value;
    public final ValueCallback2 onValueChange;
    public final String label;
    public final Modifier modifier;
    public final int number;
    public final VisualTransformation textStyle;
    public final KeyboardOptions shape;
    public final KeyboardActions colors;
    public final Action action;
    /**
     * The Compose change mask from the original call; defaults holds the default-parameter mask
     * and is passed on unchanged.
     */
    public final int changed;
    public final int defaults;

    public ContentLambda2(String str, ValueCallback2 valueCallback2, String str2, Modifier modifier, int i, VisualTransformation textStyleSpec, KeyboardOptions shapeSpec, KeyboardActions colorSpec, Action action, int i2, int i3
    ) {
        this.value = str;
        this.onValueChange = valueCallback2;
        this.label = str2;
        this.modifier = modifier;
        this.number = i;
        this.textStyle = textStyleSpec;
        this.shape = shapeSpec;
        this.colors = colorSpec;
        this.action = action;
        this.changed = i2;
        this.defaults = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The second argument must be an Integer. Bit 1 is set in the stored change mask before
        // updateChangedFlags; for example, changed 6 becomes 7.
        UiComponents.textField(this.value, this.onValueChange, this.label, this.modifier, this.number, this.textStyle, this.shape, this.colors, this.action, (Composer) obj, ComposeHelpers.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
