/*
 * A single Compose lambda class that covers three layouts chosen by kind. Kind 0 draws a column
 * container, kind 1 a row container, and any other value calls ProvideLayout. Each path gets the
 * stored modifier and content.
 */
package app.ui.compose2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.util5.AppHelpersKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.dispatch.ComposableLambda3;

import state.ComposeHelpers;

public final class KindedContent implements Function2 {

    public final int kind;
    public final Modifier modifier;
    /**
     * Stored as ComposableLambda3 but cast in invoke to Function2 for kind 0 and the default, and
     * to Function3 for kind 1. The content must therefore implement the matching function type.
     */
    public final ComposableLambda3 content;

    public KindedContent(Modifier modifier, ComposableLambda3 content, int flags, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch(this.kind) {
            case 0: {
                ((Integer)changed).intValue();
                // Each path passes a fixed mask through updateChangedFlags (55, 3073 and 49)
                // instead of a stored one; the incoming Integer must still be an Integer.
                UiComponents.columnContainer(this.modifier, (Function2) this.content, ((Composer)composer), ComposeHelpers.updateChangedFlags(55));
                return Unit.INSTANCE;
            }
            case 1: {
                ((Integer)changed).intValue();
                UiComponents.rowContainer(this.modifier, (kotlin.jvm.functions.Function3) this.content, ((Composer)composer), ComposeHelpers.updateChangedFlags(3073));
                return Unit.INSTANCE;
            }
            default: {
                ((Integer)changed).intValue();
                AppHelpersKt.ProvideLayout(this.modifier, (Function2) this.content, ((Composer)composer), ComposeHelpers.updateChangedFlags(49));
                return Unit.INSTANCE;
            }
        }
    }
}
