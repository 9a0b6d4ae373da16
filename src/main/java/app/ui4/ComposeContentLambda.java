/*
 * Supplies several composable content blocks and one layout callback, picked by an int kind and
 * all tied to a single t2.u0_2 state. For every kind except 9, invoke treats its arguments as a
 * composer and an int of flags. It tests the low flag bits to decide whether to build content,
 * then draws an icon, a text, a text field or a z6_2.l call. The click or change handler for that
 * call is a small state-changing object obtained through Q() and stored with n0. Kind 9 instead
 * receives two bounds, computes a pivot from their overlap and writes it into the state.
 */
package app.ui4;

import androidx.compose.runtime.Composer;

import app.calendar.CalendarEventsKt;

import app.input.TextFieldLambdas;

import app.main.StateSetter;

import app.mail.MutableStateAction;
import app.mail.StateSetterLambda;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;

import o3.o0_2;
import o3.p0_2;

import app.compose.content.e9_2;
import app.compose.content.o4_2;
import app.compose.content.o6_2;
import app.compose.content.pa_2;
import app.compose.content.qa_2;
import app.compose.content.w0_2;
import app.compose.content.x0_2;
import app.compose.content.y8_2;
import app.compose.content.z3_2;
import app.compose.content.z6_2;

import q1.u1_2;

import ru.pelrotra.talk.chat.ScheduledMessagesActivity;
import ru.torvanex.pelrotra.mobile.R;
import ru.torvanex.pelrotra.mobile.qr.F7QrScannerActivity;

import t2.u0_2;

/**
 * This is a raw Function2. For kind 9 both arguments must be e5.k values; for every other kind the
 * first must be a Composer that is also a t2.p_2 and the second a boxed Integer, or the casts
 * throw ClassCastException.
 */
public final class ComposeContentLambda implements Function2 {
    /**
     * Chooses the branch in invoke; any value outside 0 through 10 runs the default text-field
     * branch.
     */
    public final int kind;
    /**
     * Every branch reads, writes or hands this state to a stored action. It holds a Boolean for
     * kinds 0, 7 and 10 and a String for kind 6 and the default, and kind 9 writes a p0_2 into it.
     */
    public final u0_2 state;

    /**
     * The state comes first and the kind second, the reverse of the field order.
     */
    public ComposeContentLambda(u0_2 mutableState, int i) {
        this.kind = i;
        this.state = mutableState;
    }

    /**
     * Always returns kotlin.Unit.INSTANCE. The composable branches share one shape: test the int
     * flags, then either emit content or call W().
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        // Starts at 0, so kind 9 keeps a vertical pivot of 0 when the menu top is at or below the
        // anchor bottom, or when menuBounds.b() is 0.
        float pivotY = 0.0f;
        // Sentinel compared with the value returned by Q(). When they are equal, the branch
        // creates a new object and passes it to n0; otherwise it reuses what Q() returned.
        t2.e_2 composerEmpty = t2.l.a;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        u0_2 mutableState = this.state;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                t2.p_2 composerImpl = (t2.p_2) composer;
                // Content is built only when T returns true. T receives the lowest flag bit and
                // whether the two low bits differ from 2, and kinds 4 to 7, 10 and the default use
                // the same test.
                if (composerImpl.T(intValue & 1, (intValue & 3) != 2)) {
                    androidx.compose.ui.graphics.vector.ImageVector icon;
                    // A true state takes the icon from zg.m_2.r(); false loads the pause
                    // voice-message drawable. Each branch opens c0 with its own key and closes
                    // with p(false), placed before the lookup in one branch and after it in the
                    // other.
                    if ((Boolean) mutableState.getValue()) {
                        composerImpl.c0(1324334942);
                        composerImpl.p(false);
                        icon = zg.m_2.r();
                    } else {
                        composerImpl.c0(1324435723);
                        icon = on.d_2.D(R.drawable.ic_baseline_pause_voice_message_24, composerImpl);
                        composerImpl.p(false);
                    }
                    // The description is the literal text contentDescription, the size comes from
                    // u1_2.p with 24, and the tint is field a of the w0_2 read through j(x0_2.a).
                    z3_2.b(icon, "contentDescription", u1_2.p(h3.o_2.s, 24), ((w0_2) composerImpl.j(x0_2.a)).a, composerImpl, 432, 0);
                } else {
                    composerImpl.W();
                }
                return unit;
            case 1:
                Composer composer2 = (Composer) obj;
                t2.p_2 composerImpl2 = (t2.p_2) composer2;
                // Kinds 1, 2, 3 and 8 use a different guard: when the two low flag bits equal 2
                // and F() returns true, W() is called and nothing is built.
                if ((((Integer) obj2).intValue() & 3) == 2 && composerImpl2.F()) {
                    composerImpl2.W();
                } else {
                    // A new StateValueSetter with kind 14 is made only when Q() returns the
                    // sentinel; any other returned object is cast to dm.a_2 and used as the
                    // action.
                    Object cached = composerImpl2.Q();
                    if (cached == composerEmpty) {
                        cached = new StateValueSetter(mutableState, 14);
                        composerImpl2.n0(cached);
                    }
                    // The action is the first argument and a shared lambda from CalendarEventsKt
                    // is the content. Kinds 2, 3, 4, 5 and 8 make the same z6_2.l call with their
                    // own action and content.
                    z6_2.l((dm.a_2) cached, null, false, null, null, null, CalendarEventsKt.getCachedLambdaG(), composerImpl2, 805306374, 510);
                }
                return unit;
            case 2:
                Composer composer3 = (Composer) obj;
                t2.p_2 composerImpl3 = (t2.p_2) composer3;
                if ((((Integer) obj2).intValue() & 3) == 2 && composerImpl3.F()) {
                    composerImpl3.W();
                } else {
                    Object cached2 = composerImpl3.Q();
                    if (cached2 == composerEmpty) {
                        // Same pattern as kind 1, using StateValueSetter kind 25 and the board
                        // screen's date chip content.
                        cached2 = new StateValueSetter(mutableState, 25);
                        composerImpl3.n0(cached2);
                    }
                    z6_2.l((dm.a_2) cached2, null, false, null, null, null, app.board.BoardScreenKt.dateChipLambda, composerImpl3, 805306374, 510);
                }
                return unit;
            case 3:
                Composer composer4 = (Composer) obj;
                t2.p_2 composerImpl4 = (t2.p_2) composer4;
                if ((((Integer) obj2).intValue() & 3) == 2 && composerImpl4.F()) {
                    composerImpl4.W();
                } else {
                    Object cached3 = composerImpl4.Q();
                    if (cached3 == composerEmpty) {
                        // Here the stored action is a StateToggleAction with kind 22 instead of a
                        // StateValueSetter.
                        cached3 = new app.board.StateToggleAction(mutableState, 22);
                        composerImpl4.n0(cached3);
                    }
                    z6_2.l((dm.a_2) cached3, null, false, null, null, null, app.mail.ComposeScreens.sectionHeaderStyle, composerImpl4, 805306374, 510);
                }
                return unit;
            case 4:
                Composer composer5 = (Composer) obj;
                int intValue5 = (Integer) obj2;
                t2.p_2 composerImpl5 = (t2.p_2) composer5;
                if (composerImpl5.T(intValue5 & 1, (intValue5 & 3) != 2)) {
                    Object cached4 = composerImpl5.Q();
                    if (cached4 == composerEmpty) {
                        // Kinds 4, 5 and 8 differ only in the MutableStateAction kind (19, 15 or
                        // 21) and the content lambda passed with it.
                        cached4 = new MutableStateAction(mutableState, 19);
                        composerImpl5.n0(cached4);
                    }
                    z6_2.l((dm.a_2) cached4, null, false, null, null, null, app.talk.TalkScreensKt.lambdaM, composerImpl5, 805306374, 510);
                } else {
                    composerImpl5.W();
                }
                return unit;
            case 5:
                Composer composer6 = (Composer) obj;
                int intValue6 = (Integer) obj2;
                t2.p_2 composerImpl6 = (t2.p_2) composer6;
                if (composerImpl6.T(intValue6 & 1, (intValue6 & 3) != 2)) {
                    Object cached5 = composerImpl6.Q();
                    if (cached5 == composerEmpty) {
                        cached5 = new MutableStateAction(mutableState, 15);
                        composerImpl6.n0(cached5);
                    }
                    z6_2.l((dm.a_2) cached5, null, false, null, null, null, app.talk.TalkScreensKt.lambdaJ, composerImpl6, 805306374, 510);
                } else {
                    composerImpl6.W();
                }
                return unit;
            case 6:
                Composer composer7 = (Composer) obj;
                int intValue7 = (Integer) obj2;
                t2.p_2 composerImpl7 = (t2.p_2) composer7;
                if (composerImpl7.T(intValue7 & 1, (intValue7 & 3) != 2)) {
                    // Reads the current value as a String. A null value passes the cast, and any
                    // non-String value throws ClassCastException.
                    String str = (String) mutableState.getValue();
                    Object cached6 = composerImpl7.Q();
                    if (cached6 == composerEmpty) {
                        // Unlike the default branch, this setter is replaced only when Q() returns
                        // the sentinel, with no check on whether the state changed.
                        cached6 = new StateSetterLambda(mutableState, 3);
                        composerImpl7.n0(cached6);
                    }
                    o6_2.a(str, (dm.c_2) cached6, null, false, null, null, null, null, null, null, false, 6, 2, null, null, composerImpl7, 48, 905969664, 7602172);
                } else {
                    composerImpl7.W();
                }
                return unit;
            case 7:
                Composer composer8 = (Composer) obj;
                int iIntValue = (Integer) obj2;
                int i2 = ScheduledMessagesActivity.DEFAULT_FLAGS;
                t2.p_2 composerImpl8 = (t2.p_2) composer8;
                if (composerImpl8.T(iIntValue & 1, (iIntValue & 3) != 2)) {
                    androidx.compose.ui.graphics.vector.ImageVector imageVector;
                    // True selects the keyboard vector and false the emoticon vector. Each is
                    // built on first use and kept in a static field, bp.d_2.d or bb.k0_2.g, so
                    // later calls with a non-null field skip the path construction.
                    if ((Boolean) mutableState.getValue()) {
                        imageVector = bp.d_2.d;
                        if (imageVector == null) {
                            // The vector is named Outlined.Keyboard and filled with the solid
                            // brush made from o3.r_2.b.
                            u3.e_2 imageVectorBuilder = new u3.e_2("Outlined.Keyboard", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                            int i3 = u3.h0_2.a;
                            androidx.compose.ui.graphics.SolidColor solidBrush = o0_2.o0_2(o3.r_2.b);
                            d8.d_2 pathBuilder = new d8.d_2(3);
                            ArrayList arrayList = pathBuilder.b;
                            pathBuilder.q(20.0f, 7.0f);
                            pathBuilder.v(10.0f);
                            pathBuilder.o(4.0f, 17.0f);
                            pathBuilder.o(4.0f, 7.0f);
                            pathBuilder.n(16.0f);
                            // This node goes straight into the builder's list b, so it sits in
                            // order between the builder calls before and after it.
                            arrayList.add(new androidx.compose.ui.graphics.vector.PathNode.RelativeMoveTo(0.0f, -2.0f));
                            pathBuilder.o(4.0f, 5.0f);
                            pathBuilder.j(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f);
                            pathBuilder.o(2.0f, 17.0f);
                            pathBuilder.j(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                            pathBuilder.n(16.0f);
                            pathBuilder.j(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                            pathBuilder.o(22.0f, 7.0f);
                            pathBuilder.j(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                            pathBuilder.h();
                            pathBuilder.q(11.0f, 8.0f);
                            pathBuilder.n(2.0f);
                            pathBuilder.v(2.0f);
                            pathBuilder.n(-2.0f);
                            pathBuilder.h();
                            pathBuilder.q(11.0f, 11.0f);
                            pathBuilder.n(2.0f);
                            pathBuilder.v(2.0f);
                            pathBuilder.n(-2.0f);
                            pathBuilder.h();
                            pathBuilder.q(8.0f, 8.0f);
                            pathBuilder.n(2.0f);
                            pathBuilder.v(2.0f);
                            pathBuilder.o(8.0f, 10.0f);
                            pathBuilder.h();
                            pathBuilder.q(8.0f, 11.0f);
                            pathBuilder.n(2.0f);
                            pathBuilder.v(2.0f);
                            pathBuilder.o(8.0f, 13.0f);
                            pathBuilder.h();
                            pathBuilder.q(5.0f, 11.0f);
                            pathBuilder.n(2.0f);
                            pathBuilder.v(2.0f);
                            pathBuilder.o(5.0f, 13.0f);
                            pathBuilder.h();
                            pathBuilder.q(5.0f, 8.0f);
                            pathBuilder.n(2.0f);
                            pathBuilder.v(2.0f);
                            pathBuilder.o(5.0f, 10.0f);
                            pathBuilder.h();
                            pathBuilder.q(8.0f, 14.0f);
                            pathBuilder.n(8.0f);
                            pathBuilder.v(2.0f);
                            pathBuilder.o(8.0f, 16.0f);
                            pathBuilder.h();
                            pathBuilder.q(14.0f, 11.0f);
                            pathBuilder.n(2.0f);
                            pathBuilder.v(2.0f);
                            pathBuilder.n(-2.0f);
                            pathBuilder.h();
                            pathBuilder.q(14.0f, 8.0f);
                            pathBuilder.n(2.0f);
                            pathBuilder.v(2.0f);
                            pathBuilder.n(-2.0f);
                            pathBuilder.h();
                            pathBuilder.q(17.0f, 11.0f);
                            pathBuilder.n(2.0f);
                            pathBuilder.v(2.0f);
                            pathBuilder.n(-2.0f);
                            pathBuilder.h();
                            pathBuilder.q(17.0f, 8.0f);
                            pathBuilder.n(2.0f);
                            pathBuilder.v(2.0f);
                            pathBuilder.n(-2.0f);
                            pathBuilder.h();
                            // Attaches the collected nodes with the brush, builds the vector and
                            // stores it in the static field, so the null check above is false on
                            // the next call.
                            u3.e_2.a(imageVectorBuilder, arrayList, solidBrush);
                            imageVector = imageVectorBuilder.b();
                            bp.d_2.d = imageVector;
                        }
                    } else {
                        imageVector = bb.k0_2.g;
                        if (imageVector == null) {
                            // Same construction for the Outlined.InsertEmoticon vector, kept in
                            // bb.k0_2.g.
                            u3.e_2 imageVectorBuilder2 = new u3.e_2("Outlined.InsertEmoticon", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                            int i4 = u3.h0_2.a;
                            androidx.compose.ui.graphics.SolidColor solidBrush2 = o0_2.o0_2(o3.r_2.b);
                            d8.d_2 pathBuilder2 = new d8.d_2(3);
                            pathBuilder2.q(11.99f, 2.0f);
                            pathBuilder2.i(6.47f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f);
                            pathBuilder2.s(4.47f, 10.0f, 9.99f, 10.0f);
                            pathBuilder2.i(17.52f, 22.0f, 22.0f, 17.52f, 22.0f, 12.0f);
                            pathBuilder2.r(17.52f, 2.0f, 11.99f, 2.0f);
                            pathBuilder2.h();
                            pathBuilder2.q(12.0f, 20.0f);
                            pathBuilder2.j(-4.42f, 0.0f, -8.0f, -3.58f, -8.0f, -8.0f);
                            pathBuilder2.s(3.58f, -8.0f, 8.0f, -8.0f);
                            pathBuilder2.s(8.0f, 3.58f, 8.0f, 8.0f);
                            pathBuilder2.s(-3.58f, 8.0f, -8.0f, 8.0f);
                            pathBuilder2.h();
                            pathBuilder2.q(15.5f, 11.0f);
                            pathBuilder2.j(0.83f, 0.0f, 1.5f, -0.67f, 1.5f, -1.5f);
                            pathBuilder2.r(16.33f, 8.0f, 15.5f, 8.0f);
                            pathBuilder2.r(14.0f, 8.67f, 14.0f, 9.5f);
                            pathBuilder2.s(0.67f, 1.5f, 1.5f, 1.5f);
                            pathBuilder2.h();
                            pathBuilder2.q(8.5f, 11.0f);
                            pathBuilder2.j(0.83f, 0.0f, 1.5f, -0.67f, 1.5f, -1.5f);
                            pathBuilder2.r(9.33f, 8.0f, 8.5f, 8.0f);
                            pathBuilder2.r(7.0f, 8.67f, 7.0f, 9.5f);
                            pathBuilder2.r(7.67f, 11.0f, 8.5f, 11.0f);
                            pathBuilder2.h();
                            pathBuilder2.q(12.0f, 17.5f);
                            pathBuilder2.j(2.33f, 0.0f, 4.31f, -1.46f, 5.11f, -3.5f);
                            pathBuilder2.o(6.89f, 14.0f);
                            pathBuilder2.j(0.8f, 2.04f, 2.78f, 3.5f, 5.11f, 3.5f);
                            pathBuilder2.h();
                            u3.e_2.a(imageVectorBuilder2, pathBuilder2.b, solidBrush2);
                            imageVector = imageVectorBuilder2.b();
                            bb.k0_2.g = imageVector;
                        }
                    }
                    // The icon has no description and is tinted with field s of the same w0_2
                    // lookup that kind 0 uses.
                    z3_2.b(imageVector, null, null, ((w0_2) composerImpl8.j(x0_2.a)).s, composerImpl8, 48, 4);
                } else {
                    composerImpl8.W();
                }
                return unit;
            case 8:
                Composer composer9 = (Composer) obj;
                t2.p_2 composerImpl9 = (t2.p_2) composer9;
                if ((((Integer) obj2).intValue() & 3) == 2 && composerImpl9.F()) {
                    composerImpl9.W();
                } else {
                    Object cached7 = composerImpl9.Q();
                    if (cached7 == composerEmpty) {
                        cached7 = new MutableStateAction(mutableState, 21);
                        composerImpl9.n0(cached7);
                    }
                    z6_2.l((dm.a_2) cached7, null, false, null, null, null, app.screens.TaskListKt.TaskListLambdaD, composerImpl9, 805306374, 510);
                }
                return unit;
            case 9:
                // Kind 9 takes no composer: the arguments are the anchor bounds and the menu
                // bounds. Their fields a, b, c and d are read into locals named left, top, right
                // and bottom.
                e5.k parentBounds = (e5.k) obj;
                e5.k menuBounds = (e5.k) obj2;
                float margin = o4_2.a;
                int menuLeft = menuBounds.a;
                int menuBottom = menuBounds.d;
                int menuRight = menuBounds.c;
                int menuTop = menuBounds.b;
                int parentRight = parentBounds.c;
                int parentTop = parentBounds.b;
                int parentBottom = parentBounds.d;
                int parentLeft = parentBounds.a;
                // Pivot at the centre of the overlap between the menu and its anchor, as a fraction of the menu size
                float pivotX;
                // Worked example: anchor left 100 and right 300, menu left 50 and right 250. The
                // overlap runs from 100 to 250, and its midpoint (250 + 100) / 2 = 175 uses
                // integer division. Then 175 - 50 = 125, and if menuBounds.d() returns 200, pivotX
                // is 0.625.
                if (menuLeft < parentRight) {
                    if (menuRight <= parentLeft) {
                        // A menu lying wholly left of the anchor gets 1. A menu lying wholly right
                        // of it (menuLeft >= parentRight) falls to the outer else and gets 0.
                        pivotX = 1.0f;
                    } else if (menuBounds.d() != 0) {
                        int max = Math.max(parentLeft, menuLeft);
                        pivotX = (float) ((Math.min(parentBounds.c, menuRight) + max) / 2 - menuLeft) / menuBounds.d();
                    } else {
                        // A zero menuBounds.d() leaves the pivot at 0 instead of dividing by it.
                        pivotX = 0.0f;
                    }
                } else {
                    pivotX = 0.0f;
                }
                // The vertical pivot follows the same rules with top and bottom and divides by
                // menuBounds.b(). It needs no explicit 0 branch because pivotY already starts at
                // 0.
                if (menuTop < parentBottom) {
                    if (menuBottom <= parentTop) {
                        pivotY = 1.0f;
                    } else if (menuBounds.b() != 0) {
                        int max = Math.max(parentTop, menuTop);
                        pivotY = (float) ((Math.min(parentBottom, menuBottom) + max) / 2 - menuTop) / menuBounds.b();
                    }
                }
                // Both fractions are packed into one long by o3.x_2.h, wrapped in p0_2 and written
                // to the state, replacing its previous value.
                long origin = o3.x_2.h(pivotX, pivotY);
                mutableState.setValue(new p0_2(origin));
                return unit;
            case 10:
                Composer composer10 = (Composer) obj;
                int intValue10 = (Integer) obj2;
                int i5 = F7QrScannerActivity.INITIAL_STATE;
                t2.p_2 composerImpl10 = (t2.p_2) composer10;
                if (composerImpl10.T(intValue10 & 1, (intValue10 & 3) != 2)) {
                    String str2;
                    // True shows the torch-off label and false the torch-on label, each loaded by
                    // np.d_2.C between its own c0 key and p(false).
                    if ((Boolean) mutableState.getValue()) {
                        composerImpl10.c0(162695330);
                        str2 = np.d_2.C(R.string.qr_scan_torch_off, composerImpl10);
                        composerImpl10.p(false);
                    } else {
                        composerImpl10.c0(162814339);
                        str2 = np.d_2.C(R.string.qr_scan_torch_on, composerImpl10);
                        composerImpl10.p(false);
                    }
                    // The label uses text style field m read through j(qa_2.a), and color o3.r_2.c
                    // as the third argument of e9_2.d.
                    androidx.compose.ui.text.TextStyle textStyle = ((pa_2) composerImpl10.j(qa_2.a)).m;
                    e9_2.d(str2, null, o3.r_2.c, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle, composerImpl10, 384, 0, 131066);
                } else {
                    composerImpl10.W();
                }
                return unit;
            default:
                Composer composer11 = (Composer) obj;
                int intValue11 = (Integer) obj2;
                t2.p_2 composerImpl11 = (t2.p_2) composer11;
                if (composerImpl11.T(intValue11 & 1, (intValue11 & 3) != 2)) {
                    String value = (String) mutableState.getValue();
                    // Unlike kinds 1 to 8, this branch also rebuilds the StateSetter when
                    // f(mutableState) returns true, even if Q() returned a stored object.
                    boolean changed = composerImpl11.f(mutableState);
                    Object cached8 = composerImpl11.Q();
                    if (changed || cached8 == composerEmpty) {
                        cached8 = new StateSetter(mutableState, 4);
                        composerImpl11.n0(cached8);
                    }
                    // The value and its setter go to y8_2.a, with TextFieldLambdas.labelContent as
                    // the sixth argument.
                    y8_2.a(value, (dm.c_2) cached8, null, false, null, TextFieldLambdas.labelContent, null, null, null, null, null, false, 0, 0, null, null, composerImpl11, 1572864, 0, 8388540);
                } else {
                    composerImpl11.W();
                }
                return unit;
        }
    }
}
