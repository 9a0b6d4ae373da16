package k1;

import androidx.collection.MutableLongObjectMap;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.interaction.PressInteraction;
import androidx.compose.ui.Modifier;
import kotlinx.coroutines.CoroutineScope;

/**
 * Compose foundation's AbstractClickableNode under its R8 name, with the members its focus handler
 * (app.calendar.ActionDispatcher2 kind 18) and key-press delay (scheduleInsert) use. A stand-in:
 * foundation 1.7.0 keeps them private. X0 runs on focus gain, Y0 after a focus loss dropped the presses.
 */
public abstract class h_2 extends Modifier.Node {
    /** The interaction source the presses go to (null until one is set). */
    public MutableInteractionSource q0;
    /** Key presses by key code. */
    public final Presses D0 = new Presses();
    /** The pointer press in progress. */
    public PressInteraction.Press F0;
    /** The key press waiting for the tap delay. */
    public PressInteraction.Press B0;

    /** The node's coroutine scope. */
    public final CoroutineScope B0() {
        return getCoroutineScope();
    }

    public abstract void X0();

    public abstract void Y0();

    /** androidx.collection's MutableLongObjectMap under R8 names: a the slot metadata, c the values, a() clears. */
    public static final class Presses {
        public final MutableLongObjectMap<PressInteraction.Press> map = new MutableLongObjectMap<>(6);

        public long[] getA() {
            return map.metadata;
        }

        public Object[] getC() {
            return map.values;
        }

        public void a() {
            map.clear();
        }
    }
}
