/*
 * Draws the user candidate at the given index as one selectable row. It first decides whether the
 * user appears in selected by comparing user ids, then lays out a clickable row holding an avatar,
 * a weighted column with the display name and user id, and a check mark when selected. The click
 * handler is a TaskRunnable built from onToggle and the user; it is rebuilt only when one of them
 * changes or Q returns t2.l.a. The row and the inner column are each emitted with the same
 * sequence of g0, then k or q0, then t2.q_2 calls.
 */
package app.talk;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.Iterator;
import java.util.List;

import app.compose.content.e9_2;
import app.compose.content.pa_2;
import app.compose.content.qa_2;

import app.contact.TaskRunnable;
import app.auth.AuthSession;
import app.ui.compose2.ThemeColors;
import app.util.HashUtil;

public final class SelectableItemRow implements dm.e_2 {
    public final List items;
    public final List selected;
    public final dm.c_2 onToggle;
    public final AuthSession state;

    /**
     * selected is matched by userId rather than by object identity, so a different
     * TalkUserCandidate with an equal id counts as selected.
     */
    public SelectableItemRow(List items, List selected, dm.c_2 onToggle, AuthSession state) {
        this.items = items;
        this.selected = selected;
        this.onToggle = onToggle;
        this.state = state;
    }

    @Override
    public final Object e(Object scope, Object index, Object composerArg, Object flagsArg) {
        androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) scope;
        int itemIndex = ((Number) index).intValue();
        Composer composer = (Composer) composerArg;
        int dirtyFlags = ((Number) flagsArg).intValue();

        if ((dirtyFlags & 0x6) == 0) {
            dirtyFlags |= ((t2.p_2) composer).f(itemScope) ? 0x4 : 0x2;
        }
        if ((dirtyFlags & 0x30) == 0) {
            dirtyFlags |= ((t2.p_2) composer).d(itemIndex) ? 0x20 : 0x10;
        }

        boolean skippable = (dirtyFlags & 0x93) != 0x92;
        dirtyFlags &= 0x1;
        t2.p_2 composerImpl = (t2.p_2) composer;

        if (composerImpl.T(dirtyFlags, skippable)) {
            TalkUserCandidate user = (TalkUserCandidate) this.items.get(itemIndex);
            composerImpl.c0(1752710743);

            // is this user among the selected ones
            boolean isSelected = false;
            // An empty selected list skips the loop and leaves isSelected false. Otherwise the
            // scan stops at the first id match, so 50 selected users cost at most 50 equals calls
            // per row. Each selected user's getUserId() must be non-null, since equals is called
            // on it.
            if (!selected.isEmpty()) {
                Iterator iter = selected.iterator();
                while (iter.hasNext()) {
                    TalkUserCandidate selectedUser = (TalkUserCandidate) iter.next();
                    if (selectedUser.getUserId().equals(user.getUserId())) {
                        isSelected = true;
                        break;
                    }
                }
            }

            Modifier outerModifier = q1.u1_2.f(h3.o_2.s, 1.0f);
            // The colour follows isSelected: ThemeColors.primary when selected, o3.r_2.f
            // otherwise.
            Modifier backgroundModifier = k1.o_2.f(
                    l3.g_2.b(outerModifier, x1.e_2.a(12.0f)),
                    isSelected ? ThemeColors.primary : o3.r_2.f,
                    o3.x_2.b
            );

            dm.c_2 onToggleLocal = onToggle;
            boolean changed1 = composerImpl.f(onToggleLocal);
            boolean changed2 = composerImpl.f(user);
            Object rememberedLambda = composerImpl.Q();

            // The object from Q is reused unless onToggle or user changed or Q returned t2.l.a. In
            // that case a new TaskRunnable is built and given to n0, so the click modifier gets
            // the same handler across calls with the same inputs.
            if (changed1 | changed2 || rememberedLambda == t2.l.a) {
                rememberedLambda = new TaskRunnable(6, onToggleLocal, user);
                composerImpl.n0(rememberedLambda);
            }

            Modifier clickableModifier = k1.o_2.l(
                    backgroundModifier,
                    false,
                    null,
                    null,
                    (dm.a_2) rememberedLambda,
                    15
            );

            Modifier paddedModifier = q1.d_2.u(clickableModifier, 12.0f, 10);

            h3.i_2 alignment = h3.c_2.k0;
            q1.q1_2 measurePolicy = q1.p1_2.a(q1.h_2.a, alignment, composerImpl, 48);

            // The key hash, the locals from l() and the modifier from h3.a_2.c are read before g0
            // and passed to the t2.q_2 calls that follow.
            int compositeKeyHash = Long.hashCode(composerImpl.T);
            t2.i1_2 localMap = composerImpl.l();
            Modifier finalModifier = h3.a_2.c(composerImpl, paddedModifier);

            h4.h_2.f.getClass();
            h4.f_2 constructor = h4.g_2.b;

            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.k(constructor);
            } else {
                composerImpl.q0();
            }

            t2.q_2.G(composerImpl, measurePolicy, h4.g_2.f);
            t2.q_2.G(composerImpl, localMap, h4.g_2.e);
            t2.q_2.y(composerImpl, Integer.valueOf(compositeKeyHash), h4.g_2.g);
            t2.q_2.C(composerImpl, h4.g_2.h);
            t2.q_2.G(composerImpl, finalModifier, h4.g_2.d);

            // Avatar of the user
            ChatComponentsKt.userAvatar(
                    state,
                    user.getDisplayName(),
                    TalkApiKt.getAvatarUrl(state, user.getUserId()),
                    q1.u1_2.p(h3.o_2.s, 36),
                    false,
                    composerImpl,
                    3072,
                    16
            );
            // Places the element from q1.u1_2.t with 12.0f between the avatar and the text column.
            q1.d_2.e(composerImpl, q1.u1_2.t(h3.o_2.s, 12.0f));

            float weight = 1.0f;
            // weight is the constant 1.0, so this check passes and r1.a_2.a is not called; the
            // check only matters for a value of 0 or below.
            if (!(weight > 0.0d)) {
                r1.a_2.a("invalid weight; must be greater than zero");
            }
            q1.a1_2 weightModifier = new q1.a1_2(weight, true);

            q1.s_2 columnPolicy = q1.r_2.a(q1.h_2.c, h3.c_2.m0, composerImpl, 0);

            int compositeKeyHash2 = Long.hashCode(composerImpl.T);
            t2.i1_2 localMap2 = composerImpl.l();
            Modifier finalModifier2 = h3.a_2.c(composerImpl, weightModifier);

            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.k(constructor);
            } else {
                composerImpl.q0();
            }

            t2.q_2.G(composerImpl, columnPolicy, h4.g_2.f);
            t2.q_2.G(composerImpl, localMap2, h4.g_2.e);
            // The column's key hash goes through HashUtil.applyCompositeKeyHash instead of the
            // separate t2.q_2.y and t2.q_2.C calls used for the row.
            HashUtil.applyCompositeKeyHash(compositeKeyHash2, composerImpl, h4.g_2.g, composerImpl, h4.g_2.h);
            t2.q_2.G(composerImpl, finalModifier2, h4.g_2.d);

            // The name uses style k, and the id below uses style o with
            // ThemeColors.surfaceVariant; both pass 2 and 1 in the same positions.
            e9_2.d(
                    user.getDisplayName(),
                    null,
                    0L,
                    0L,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    2,
                    false,
                    1,
                    0,
                    ((pa_2) composerImpl.j(qa_2.a)).k,
                    composerImpl,
                    0, 24960, 110590
            );

            // sub-text (user id)
            e9_2.d(
                    user.getUserId(),
                    null,
                    ThemeColors.surfaceVariant,
                    0L,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    2,
                    false,
                    1,
                    0,
                    ((pa_2) composerImpl.j(qa_2.a)).o,
                    composerImpl,
                    0, 24960, 110586
            );

            composerImpl.p(true);

            // Each branch calls c0 with its own key, and both are followed by the same p(false),
            // so the number of calls matches either way.
            if (isSelected) {
                composerImpl.c0(1873534318);
                e9_2.d(
                        "\u2713", // check mark
                        null,
                        ThemeColors.surface,
                        0L,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composerImpl,
                        6, 0, 0x3FFFA
                );
            } else {
                composerImpl.c0(-2049944649);
            }
            composerImpl.p(false);

            composerImpl.p(true);
            composerImpl.p(false);

        } else {
            // When T returns false, the whole row is skipped, including the membership scan and
            // the handler lookup.
            composerImpl.W();
        }

        return kotlin.Unit.INSTANCE;
    }
}
