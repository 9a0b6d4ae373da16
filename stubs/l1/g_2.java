package l1;

import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuScope;
import androidx.compose.foundation.contextmenu.ContextMenuUi_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The text context menu's column (Compose 1.8) on foundation's context menu UI: b runs the builder
 * into a menu scope and shows its items. Mask bit 1 takes the default modifier, bit 2 the default
 * colors.
 */
public final class g_2 {
    private g_2() {}

    /** Adds an item to the menu scope that b hands the builder (label: a composable String, leadingIcon: composable of the icon Color or null). */
    public static void item(Object scope, Object label, Object leadingIcon, Function0 onClick) {
        ((ContextMenuScope) scope).item((Function2) label, Modifier.Companion, true, (Function3) leadingIcon, onClick);
    }

    public static void b(Modifier modifier, ContextMenuColors colors, Function1 builder, Composer composer, int changed, int mask) {
        Modifier menuModifier = (mask & 1) != 0 ? Modifier.Companion : modifier;
        ContextMenuColors menuColors = (mask & 2) != 0 ? ContextMenuUi_androidKt.computeContextMenuColors(0, 0, composer, 0, 3) : colors;
        ContextMenuScope scope = new ContextMenuScope();
        builder.invoke(scope);
        ContextMenuUi_androidKt.ContextMenuColumn(menuColors, menuModifier, (column, itemComposer, itemChanged) -> {
            scope.Content$foundation_release(menuColors, (Composer) itemComposer, 0);
            return Unit.INSTANCE;
        }, composer, 0, 0);
    }
}
