/*
 * Draws the empty state for upcoming meetings as a card. Kind 0 builds a bordered card through
 * m8_2.a and passes a kind 1 copy of itself, with the same session and both actions, as the card's
 * content. Kind 1 emits a column holding an icon loaded from the session's server, the no-meetings
 * text in the secondary colour, and a clickable row whose label offers to schedule a meeting. A
 * click on the row runs a DualAction over onClick and onSchedule.
 */
package app.talk;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import app.auth.AuthSession;
import app.calendar.DualAction;
import app.compose.content.e9_2;
import app.compose.content.m8_2;
import app.compose.content.pa_2;
import app.compose.content.qa_2;
import t2.o2_2;
import app.ui.compose2.ThemeColors;

public final class MeetingsEmptyStateLambda implements Function2 {
    public final int kind;
    public final AuthSession state;
    public final dm.a_2 onClick;
    public final dm.a_2 onSchedule;

    public MeetingsEmptyStateLambda(AuthSession authSession, dm.a_2 action, dm.a_2 action2, int i) {
        this.kind = i;
        this.state = authSession;
        this.onClick = action;
        this.onSchedule = action2;
    }

    // Kind 0 draws the card surface, any other kind draws the card's content.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        h3.o_2 modifierCompanion = h3.o_2.s;
        dm.a_2 action = this.onSchedule;
        dm.a_2 action2 = this.onClick;
        AuthSession authSession = this.state;
        switch (kind) {
            case 0: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                // True unless the low two bits of changed are 2: changed 2 gives false and changed
                // 3 gives true.
                boolean shouldCompose = (changed & 3) != 2;
                t2.p_2 composerImpl = (t2.p_2) composer;
                if (composerImpl.T(changed & 1, shouldCompose)) {
                    // The same 12 goes to x1.e_2.a twice, once for the card shape and once for the
                    // border's shape.
                    float cornerRadius = 12;
                    x1.d_2 shape = x1.e_2.a(cornerRadius);
                    long containerColor = ThemeColors.cardBackground;
                    // The card modifier starts from q1.u1_2.u with 220 and 280, then k1.o_2.g
                    // takes 1, ThemeColors.border and the rounded shape. The content copy gets
                    // kind 1 and the actions in constructor order, onClick then onSchedule.
                    m8_2.a(k1.o_2.g(q1.u1_2.u(modifierCompanion, 220, 280), 1, ThemeColors.border, x1.e_2.a(cornerRadius)), shape, containerColor, 0L, 0.0F, 8,
                            b3.k.c(150541870, new MeetingsEmptyStateLambda(authSession, action2, action, 1), composerImpl), composerImpl, 12779520, 88);
                } else {
                    composerImpl.W();
                }
                return unit;
            }
            default: {
                Composer composer2 = (Composer) obj;
                int changed = (Integer) obj2;
                boolean shouldCompose = (changed & 3) != 2;
                int changedBit = changed & 1;
                t2.p_2 composerImpl = (t2.p_2) composer2;
                if (composerImpl.T(changedBit, shouldCompose)) {
                    Modifier columnModifier = q1.d_2.t(modifierCompanion, 16);
                    h3.h_2 horizontalAlignment = h3.c_2.n0;
                    q1.s_2 columnPolicy = q1.r_2.a(q1.h_2.g(12), horizontalAlignment, composerImpl, 54);
                    // Read from the composer's T field before the column node starts; the row
                    // reads it again at its own point.
                    int compositeKey = Long.hashCode(composerImpl.T);
                    t2.i1_2 localMap = composerImpl.l();
                    Modifier columnMaterialized = h3.a_2.c(composerImpl, columnModifier);
                    h4.h_2.f.getClass();
                    h4.f_2 nodeFactory = h4.g_2.b;
                    // From g0 to the modifier setter, the column node follows a fixed sequence: k
                    // with the node factory when S is true, otherwise q0; then the measure policy,
                    // local map, composite key, applyNode and materialized modifier. The row below
                    // repeats this sequence.
                    composerImpl.g0();
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory);
                    } else {
                        composerImpl.q0();
                    }
                    h4.e_2 setMeasurePolicy = h4.g_2.f;
                    t2.q_2.G(composerImpl, columnPolicy, setMeasurePolicy);
                    h4.e_2 setLocalMap = h4.g_2.e;
                    t2.q_2.G(composerImpl, localMap, setLocalMap);
                    Integer keyValue = compositeKey;
                    h4.e_2 setCompositeKey = h4.g_2.g;
                    t2.q_2.y(composerImpl, keyValue, setCompositeKey);
                    h4.d_2 applyNode = h4.g_2.h;
                    t2.q_2.C(composerImpl, applyNode);
                    h4.e_2 setModifier = h4.g_2.d;
                    t2.q_2.G(composerImpl, columnMaterialized, setModifier);
                    // The icon address combines the session's server URL, passed with '/' to
                    // mm.l.F0, and a fixed image path.
                    sb.m_2.b(i2.e_2.j(mm.l.F0(authSession.getServerUrl(), '/'), "/themes/example/images/spreed/calendar-icon-gray.svg"),
                            null, q1.u1_2.p(modifierCompanion, 48), null, composerImpl, 432, 4088);
                    androidx.compose.runtime.ProvidableCompositionLocal typographyKey = qa_2.a;
                    androidx.compose.ui.text.TextStyle bodyStyle = ((pa_2) composerImpl.j(typographyKey)).k;
                    e9_2.d("Нет предстоящих встреч", null, ThemeColors.secondaryText, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, bodyStyle, composerImpl, 6, 0, 131066);
                    Modifier fullWidth = q1.u1_2.f(modifierCompanion, 1.0F);
                    float buttonRadius = 100;
                    Modifier buttonModifier = k1.o_2.g(l3.g_2.b(fullWidth, x1.e_2.a(buttonRadius)), 1, ThemeColors.border, x1.e_2.a(buttonRadius));
                    // The single | makes both f checks run on every pass. A new DualAction
                    // (onClick, onSchedule, 17) is built and stored with n0 when either check is
                    // true or Q returns t2.l.a. Otherwise the action stored earlier is reused.
                    boolean actionsChanged = composerImpl.f(action2) | composerImpl.f(action);
                    Object clickAction = composerImpl.Q();
                    if (actionsChanged || clickAction == t2.l.a) {
                        clickAction = new DualAction(action2, action, 17);
                        composerImpl.n0(clickAction);
                    }
                    // The click goes onto the bordered button modifier, and q1.d_2.u with 14 and
                    // 10 is applied on top of it.
                    Modifier clickableModifier = q1.d_2.u(k1.o_2.l(buttonModifier, false, null, null, (dm.a_2) clickAction, 15), 14, 10);
                    q1.q1_2 rowPolicy = q1.p1_2.a(q1.h_2.e, h3.c_2.k0, composerImpl, 54);
                    int rowKey = Long.hashCode(composerImpl.T);
                    t2.i1_2 rowLocalMap = composerImpl.l();
                    Modifier rowMaterialized = h3.a_2.c(composerImpl, clickableModifier);
                    composerImpl.g0();
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory);
                    } else {
                        composerImpl.q0();
                    }
                    t2.q_2.G(composerImpl, rowPolicy, setMeasurePolicy);
                    t2.q_2.G(composerImpl, rowLocalMap, setLocalMap);
                    // Receives the same key setter and applyNode that the column passed separately
                    // to t2.q_2.y and t2.q_2.C.
                    i2.e_2.q(rowKey, composerImpl, setCompositeKey, composerImpl, applyNode);
                    t2.q_2.G(composerImpl, rowMaterialized, setModifier);
                    androidx.compose.ui.text.TextStyle labelStyle = ((pa_2) composerImpl.j(typographyKey)).m;
                    e9_2.d("+ Запланировать встречу", null, ThemeColors.accent, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, labelStyle, composerImpl, 6, 0, 131066);
                    // Two p(true) calls for the two g0 calls above: the first for the row, the
                    // second for the column.
                    composerImpl.p(true);
                    composerImpl.p(true);
                } else {
                    composerImpl.W();
                }
                return unit;
            }
        }
    }
}
