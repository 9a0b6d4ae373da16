/*
 * Compose lambda serving three layouts that share one set of generic fields. Kind 2 renders
 * TalkScreensKt.ChatFilterBar. Kind 0 wraps a nested instance of kind 1 into a composable slot for
 * p2.m8_2.a. Kind 1 emits a column holding a status header, optional expanded actions, a weighted
 * item list and bottom actions. Each field's type depends on which constructor built the instance,
 * and the casts in invoke rely on that pairing.
 */
package app.ui7;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;

import app.auth.AuthSession;
import app.core2.ChatRoute;
import app.talk.ConversationFilter;
import app.talk.TalkScreensKt;
import app.ui3.DispatchingLambda;
import users.ConversationUser;

import ru.pelrotra.talk.models.json.status.Status;

public final class ChatContentLambda implements Function2 {
    public final int kind;
    /**
     * The Object and Function fields are cast per kind: for example, query holds a String for kind
     * 2 but a dm.a_2 action for kinds 0 and 1, and context holds a value callback for kind 2 but a
     * Context for kinds 0 and 1.
     */
    public final Object model;
    public final Object data;
    public final Object query;
    public final Object callbacks;
    public final boolean expanded;
    public final kotlin.Function onAction;
    public final dm.a_2 onSelect;
    public final dm.a_2 onExpand;
    public final kotlin.Function onChange;
    public final dm.a_2 onDismiss;
    public final Object context;
    public final Object items;
    public final boolean enabled;
    public final dm.a_2 onLoad;

    /**
     * Always yields kind 2, the default branch; the trailing int is ignored. Fields map onto
     * ChatFilterBar's parameters in order.
     */
    public ChatContentLambda(AuthSession authSession, ArrayList arrayList, String str, ConversationFilter conversationFilter, boolean z, dm.c_2 valueCallback, dm.a_2 action, dm.a_2 action2, dm.c_2 valueCallback2, dm.a_2 action3, dm.c_2 valueCallback3, dm.c_2 valueCallback4, boolean z2, dm.a_2 action4, int i) {
        this.kind = 2;
        this.model = authSession;
        this.data = arrayList;
        this.query = str;
        this.callbacks = conversationFilter;
        this.expanded = z;
        this.onAction = valueCallback;
        this.onSelect = action;
        this.onExpand = action2;
        this.onChange = valueCallback2;
        this.onDismiss = action3;
        this.context = valueCallback3;
        this.items = valueCallback4;
        this.enabled = z2;
        this.onLoad = action4;
    }

    /**
     * The caller picks the kind (0 or 1); note that action5 lands in query and the two composable
     * lambdas land in onAction and onChange.
     */
    public ChatContentLambda(ConversationUser conversationUser, Status status, dm.a_2 action, p2.w0_2 sheetState, b3.j_2 composableLambda, Context context, boolean z, dm.a_2 action2, dm.a_2 action3, List list, b3.j_2 composableLambda2, dm.a_2 action4, dm.a_2 action5, boolean z2, int i) {
        this.kind = i;
        this.model = conversationUser;
        this.data = status;
        this.onSelect = action;
        this.callbacks = sheetState;
        this.onAction = composableLambda;
        this.context = context;
        this.expanded = z;
        this.onExpand = action2;
        this.onDismiss = action3;
        this.items = list;
        this.onChange = composableLambda2;
        this.onLoad = action4;
        this.query = action5;
        this.enabled = z2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        boolean z2 = this.enabled;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (i) {
            default:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Passes q_2.J(1) as the trailing int; any cast here fails if the instance came
                // from the other constructor.
                TalkScreensKt.ChatFilterBar((AuthSession) this.model, (ArrayList) this.data, (String) this.query, (ConversationFilter) this.callbacks, this.expanded, (dm.c_2) this.onAction, this.onSelect, this.onExpand, (dm.c_2) this.onChange, this.onDismiss, (dm.c_2) this.context, (dm.c_2) this.items, z2, this.onLoad, composer, t2.q_2.J(1));
                return unit;
            case 0:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                t2.p_2 composerImpl = (t2.p_2) composer2;
                // Rendering happens only when T, given the low flag bit and whether the two low
                // bits differ from 2, returns true; otherwise W is called and Unit is still
                // returned.
                if (composerImpl.T(intValue2 & 1, (intValue2 & 3) != 2)) {
                    // Rebuilds the same fields as a kind 1 instance so the inner content uses the
                    // column branch below; the key and flag numbers are passed through unchanged.
                    p2.m8_2.a(q1.u1_2.f(h3.o_2.s, 1.0f), x1.e_2.a(24), 0L, 0L, 0.0f, 0.0f, b3.k.c(-916953855, new ChatContentLambda((ConversationUser) this.model, (Status) this.data, this.onSelect, (p2.w0_2) this.callbacks, (b3.j_2) this.onAction, (Context) this.context, this.expanded, this.onExpand, this.onDismiss, (List) this.items, (b3.j_2) this.onChange, this.onLoad, (dm.a_2) this.query, z2, 1), composerImpl), composerImpl, 12582918, 124);
                    return unit;
                }
                composerImpl.W();
                return unit;
            case 1:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                t2.p_2 composerImpl2 = (t2.p_2) composer3;
                if (composerImpl2.T(intValue3 & 1, (intValue3 & 3) != 2)) {
                    // Measure policy, local map, composer hash and modifier are gathered first,
                    // because the node setup calls below consume them.
                    q1.s_2 measurePolicy = q1.r_2.a(q1.h_2.c, h3.c_2.m0, composerImpl2, 0);
                    int hashCode = Long.hashCode(composerImpl2.T);
                    t2.i1_2 localMap = composerImpl2.l();
                    h3.o_2 modifierCompanion = h3.o_2.s;
                    Modifier _modifier = h3.a_2.c(composerImpl2, modifierCompanion);
                    h4.h_2.f.getClass();
                    h4.f_2 nodeFactory = h4.g_2.b;
                    // Emit the column node, then apply its measure policy, locals, hash and modifier.
                    composerImpl2.g0();
                    // S selects between k with the node factory and q0, so exactly one of the two
                    // runs per composition.
                    if (composerImpl2.S) {
                        composerImpl2.k(nodeFactory);
                    } else {
                        composerImpl2.q0();
                    }
                    t2.q_2.G(composerImpl2, measurePolicy, h4.g_2.f);
                    t2.q_2.G(composerImpl2, localMap, h4.g_2.e);
                    t2.q_2.y(composerImpl2, hashCode, h4.g_2.g);
                    t2.q_2.C(composerImpl2, h4.g_2.h);
                    t2.q_2.G(composerImpl2, _modifier, h4.g_2.d);
                    EmptySlots.statusHeader((ConversationUser) this.model, (Status) this.data, this.onSelect, (p2.w0_2) this.callbacks, (b3.j_2) this.onAction, (Context) this.context, composerImpl2, 0);
                    // Both branches call c0 with a distinct key, then p(false), so each branch has
                    // its own key and is closed the same way whether or not expandedActions
                    // appears.
                    if (this.expanded) {
                        composerImpl2.c0(989753446);
                        EmptySlots.expandedActions(this.onExpand, this.onDismiss, composerImpl2, 0);
                        composerImpl2.p(false);
                    } else {
                        composerImpl2.c0(989973515);
                        composerImpl2.p(false);
                    }
                    // Spacer-like call with vertical padding of 8 sits between the header block
                    // and the list.
                    p2.z6_2.e(q1.d_2.v(modifierCompanion, 0.0f, 8, 1), 0.0f, 0L, composerImpl2, 6, 6);
                    // The constant weight 1.0 passes this check, so the message is not raised on
                    // this path.
                    if (!(1.0f > 0.0)) {
                        r1.a_2.a("invalid weight; must be greater than zero");
                    }
                    // Left padding of 8 plus a weight of 1.0 lets the list fill the column's
                    // remaining height above the bottom actions.
                    Modifier _modifier2 = q1.d_2.x(modifierCompanion, 8, 0.0f, 0.0f, 0.0f, 14).then(new q1.a1_2(1.0f, false));
                    // Bitwise OR evaluates all three checks instead of stopping at the first true
                    // one.
                    boolean changed = composerImpl2.h((List) this.items) | composerImpl2.h((ConversationUser) this.model) | composerImpl2.f((b3.j_2) this.onChange);
                    Object listContent = composerImpl2.Q();
                    // A new DispatchingLambda of kind 8 is built and handed to n0 only when a
                    // check reports a change or the stored value equals t2.l.a; otherwise the
                    // earlier object is reused.
                    if (changed || listContent == t2.l.a) {
                        listContent = new DispatchingLambda((List) this.items, (ConversationUser) this.model, (b3.j_2) this.onChange, 8);
                        composerImpl2.n0(listContent);
                    }
                    ChatRoute.itemList(_modifier2, null, null, null, null, null, false, null, (dm.c_2) listContent, composerImpl2, 0, 510);
                    // Here query is the dm.a_2 set from action5, passed as the second bottom
                    // action.
                    EmptySlots.bottomActions(0, composerImpl2, this.onLoad, (dm.a_2) this.query, z2);
                    composerImpl2.p(true);
                    return unit;
                }
                composerImpl2.W();
                return unit;
        }
    }
}
