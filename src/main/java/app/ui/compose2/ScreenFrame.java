/*
 * Bundles the arguments of one of four composable calls and makes that call when invoked with a
 * Composer. Every constructor takes ten values and sets variant. Five of the values go into the
 * Object-typed slots primary, secondary, tertiary, handler and extraHandler; the rest go into
 * modifier, flag, content, changed and defaults. invoke casts the slots back to the types of the
 * constructor that built the object. In every branch the flags are changed with bit 1 set, passed
 * through t2.q_2.J, and defaults goes on unchanged. Slot names carry no fixed meaning: primary is
 * a String in two variants, a Shape in one and a LazyListState in another.
 */
package app.ui.compose2;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.screens.TaskComponentsKt;
import app.screens.TaskItem;

import dm.Function0;
import dm.Function1;

import kotlin.Function;

public final class ScreenFrame implements Function2 {
    public final int variant;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final Object handler;
    public final Object extraHandler;
    public final Modifier modifier;
    public final boolean flag;
    /**
     * Typed kotlin.Function so it can hold a b3.j_2, a Function0 or a Function1, depending on
     * variant.
     */
    public final Function content;
    public final int changed;
    public final int defaults;

    /**
     * Variant 0, UiComponents.showConfirmationDialog: primary, secondary and tertiary are Strings,
     * handler and extraHandler are Function0, and content is a b3.j_2.
     */
    public ScreenFrame(String primary, Function0 handler, String secondary, Function0 extraHandler, Modifier modifier, String tertiary, boolean flag, b3.j_2 content, int changed, int defaults) {
        this.variant = 0;
        this.primary = primary;
        this.handler = handler;
        this.secondary = secondary;
        this.extraHandler = extraHandler;
        this.modifier = modifier;
        this.tertiary = tertiary;
        this.flag = flag;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Variant 1, TaskComponentsKt.taskRow: secondary is the TaskItem and primary a String.
     * handler, extraHandler, tertiary and content are all Function0.
     */
    public ScreenFrame(TaskItem secondary, String primary, boolean flag, Function0 handler, Function0 extraHandler, Modifier modifier, Function0 tertiary, Function0 content, int changed, int defaults) {
        this.variant = 1;
        this.secondary = secondary;
        this.primary = primary;
        this.flag = flag;
        this.handler = handler;
        this.extraHandler = extraHandler;
        this.modifier = modifier;
        this.tertiary = tertiary;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Variant 2, p2.z6_2.j: primary is a Shape, secondary a p2.z_2, tertiary a k1.v_2,
     * extraHandler a q1.j1_2 and content a b3.j_2.
     */
    public ScreenFrame(Function0 handler, Modifier modifier, boolean flag, androidx.compose.ui.graphics.Shape primary, p2.z_2 secondary, k1.v_2 tertiary, q1.j1_2 extraHandler, b3.j_2 content, int changed, int defaults) {
        this.variant = 2;
        this.handler = handler;
        this.modifier = modifier;
        this.flag = flag;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.extraHandler = extraHandler;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Variant 3, bb.k0_2.a: primary is the LazyListState, secondary a q1.j1_2, tertiary the
     * Arrangement.Vertical, handler an h3.d_2, extraHandler an m1.k1_2 and content a Function1.
     */
    public ScreenFrame(Modifier modifier, androidx.compose.foundation.lazy.LazyListState primary, q1.j1_2 secondary, Arrangement.Vertical tertiary, h3.d_2 handler, m1.k1_2 extraHandler, boolean flag, Function1 content, int changed, int defaults) {
        this.variant = 3;
        this.modifier = modifier;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.handler = handler;
        this.extraHandler = extraHandler;
        this.flag = flag;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // For example, changed 0 becomes 1 and changed 4 becomes 5 before t2.q_2.J.
                int i = t2.q_2.J(this.changed | 1);
                UiComponents.showConfirmationDialog((String) this.primary, (Function0) this.handler, (String) this.secondary, (Function0) this.extraHandler, this.modifier, (String) this.tertiary, this.flag, (b3.j_2) this.content, composer, i, this.defaults);
                return Unit.INSTANCE;
            }

            case 1: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int i = t2.q_2.J(this.changed | 1);
                // taskRow takes the TaskItem first, so secondary comes before primary here,
                // matching the constructor's parameter order.
                TaskComponentsKt.taskRow(
                    (TaskItem) this.secondary,
                    (String) this.primary,
                    this.flag,
                    (Function0) this.handler,
                    (Function0) this.extraHandler,
                    this.modifier,
                    (Function0) this.tertiary,
                    (Function0) this.content,
                    composer,
                    i,
                    this.defaults
                );
                return Unit.INSTANCE;
            }

            case 2: {
                Composer composer1 = (Composer) obj;
                ((Number) obj2).intValue();
                int i = t2.q_2.J(this.changed | 1);
                // The arguments follow the variant 2 constructor's parameter order, which is what
                // lets each Object slot be cast straight back.
                p2.z6_2.j(
                    (Function0) this.handler,
                    this.modifier,
                    this.flag,
                    (androidx.compose.ui.graphics.Shape) this.primary,
                    (p2.z_2) this.secondary,
                    (k1.v_2) this.tertiary,
                    (q1.j1_2) this.extraHandler,
                    (b3.j_2) this.content,
                    composer1,
                    i,
                    this.defaults
                );
                return Unit.INSTANCE;
            }

            // Only the four constructors set variant, so in practice this branch serves variant 3
            // alone.
            default: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int i = t2.q_2.J(this.changed | 1);
                bb.k0_2.a(
                    this.modifier,
                    (androidx.compose.foundation.lazy.LazyListState) this.primary,
                    (q1.j1_2) this.secondary,
                    (Arrangement.Vertical) this.tertiary,
                    (h3.d_2) this.handler,
                    (m1.k1_2) this.extraHandler,
                    this.flag,
                    (Function1) this.content,
                    composer,
                    i,
                    this.defaults
                );
                return Unit.INSTANCE;
            }
        }
    }
}
