/*
 * Compose lambda that draws a whole screen by passing its fifteen captured values to
 * EmptySlots.screen, together with the composer and q_2.J(1). The integer argument is unboxed but
 * not used, and every field is set once in the constructor, so each invocation draws from the same
 * inputs.
 */
package app.ui7;

import android.content.Context;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.dispatch.j_2;
import dm.a_2;
import app.compose.content.w0_2;
import users.ConversationUser;
import t2.d1_2;
import t2.q_2;

import ru.pelrotra.talk.models.json.status.Status;

public final class ScreenContentLambda implements Function2 {
    public final d1_2 state;
    public final w0_2 callbacks;
    public final ConversationUser model;
    public final Status status;
    public final boolean expanded;
    public final boolean enabled;
    public final List items;
    public final a_2 onClick;
    public final a_2 onExpand;
    public final a_2 onSelect;
    public final a_2 onChange;
    public final a_2 onDismiss;
    public final j_2 first;
    public final j_2 second;
    public final Context context;

    /**
     * The trailing int is not stored; all other arguments map to fields one by one.
     */
    public ScreenContentLambda(d1_2 mutableValue, w0_2 chatCallbacks, ConversationUser conversationUser, Status status, boolean z, boolean z2, List list, a_2 action, a_2 action2, a_2 action3, a_2 action4, a_2 action5, j_2 composableLambda3, j_2 composableLambda32, Context context, int i) {
        this.state = mutableValue;
        this.callbacks = chatCallbacks;
        this.model = conversationUser;
        this.status = status;
        this.expanded = z;
        this.enabled = z2;
        this.items = list;
        this.onClick = action;
        this.onExpand = action2;
        this.onSelect = action3;
        this.onChange = action4;
        this.onDismiss = action5;
        this.first = composableLambda3;
        this.second = composableLambda32;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int i = q_2.J(1);
        // Argument order must match EmptySlots.screen exactly, since five of the actions share the
        // type a_2 and two of the lambdas share the type j_2, so a swap would still compile.
        EmptySlots.screen(this.state, this.callbacks, this.model, this.status, this.expanded, this.enabled, this.items, this.onClick, this.onExpand, this.onSelect, this.onChange, this.onDismiss, this.first, this.second, this.context, composer, i);
        return Unit.INSTANCE;
    }
}
