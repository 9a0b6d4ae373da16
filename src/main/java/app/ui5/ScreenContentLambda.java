/*
 * A single Function2 class that serves ten different composable bodies, chosen by kind. Each
 * constructor stores its arguments in five Object slots, and invoke casts those slots back to the
 * types its case expects, so a constructor's slot layout must match the case it is used with. Most
 * kinds forward the slots straight to another composable along with a fixed t2.q_2.J value. Kind 0
 * composes content and holder.b around a modifier built from first, kind 3 composes one node per
 * folder entry, and kind 6 lists accounts with an optional add button.
 */
package app.ui5;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.contact.ActionLauncher;

import app.auth.AuthSession;

import app.files.BrowserScreens;
import app.files.FolderTreeNode;

import app.calendar.CalendarEventsKt;
import app.calendar.CalendarUiState;
import app.calendar.CalendarViews;

import app.chat4.CallScreenKt;

import app.mail.AccountEntry;
import app.mail.AccountSettingsUi;
import app.mail.AccountsState;
import app.mail.IntegerEmitAction;

import app.screens.TaskComponentsKt;

import app.ui.compose2.AppColors;
import app.ui.compose2.FieldSetter;
import app.ui.compose2.UiComponents;

import app.compose.t0_2;
import app.compose.z_2;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.graphics.Shape;

import app.compose.content.e9_2;
import app.compose.content.h0_2;
import app.compose.content.i0_2;
import app.compose.content.pa_2;
import app.compose.content.qa_2;
import app.compose.content.z6_2;

import q1.u1_2;

import androidx.compose.ui.text.TextStyle;

import t2.i1_2;
import t2.u0_2;

public final class ScreenContentLambda implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * Sets kind 9; style goes into fifth and colors into third because the default case reads them
     * from those slots.
     */
    public ScreenContentLambda(Modifier modifier, Shape shape, h0_2 style, i0_2 colors, b3.j_2 content, int flags) {
        kind = 9;
        this.first = modifier;
        this.second = shape;
        this.fifth = style;
        this.third = colors;
        this.fourth = content;
    }

    /**
     * Sets kind 5, matching case 5, which reads first as the AuthSession, second as the string,
     * third and fourth as actions and fifth as the callback.
     */
    public ScreenContentLambda(AuthSession session, String s, dm.a_2 firstAction, dm.a_2 secondAction, dm.c_2 callback, int flags) {
        kind = 5;
        this.first = session;
        this.second = s;
        this.third = firstAction;
        this.fourth = secondAction;
        this.fifth = callback;
    }

    /**
     * The caller supplies kind; this layout, with the first callback in second and the first
     * action in third, is the one cases 1 and 4 read.
     */
    public ScreenContentLambda(Object o, dm.a_2 firstAction, kotlin.Function firstCallback, kotlin.Function secondCallback, dm.a_2 secondAction, int flags, int kind) {
        this.kind = kind;
        this.first = o;
        this.third = firstAction;
        this.second = firstCallback;
        this.fourth = secondCallback;
        this.fifth = secondAction;
    }

    /**
     * The caller supplies kind; the callback goes to third, which is the layout cases 0, 3 and 6
     * read.
     */
    public ScreenContentLambda(Object o, Object secondValue, Object fourthValue, Object fifthValue, kotlin.Function callback, int kind) {
        this.kind = kind;
        this.first = o;
        this.second = secondValue;
        this.fourth = fourthValue;
        this.fifth = fifthValue;
        this.third = callback;
    }

    /**
     * Sets kind 8; the strings go to second and fourth and the modifier to first, as case 8 reads
     * them.
     */
    public ScreenContentLambda(String str, String str2, dm.a_2 firstAction, dm.a_2 secondAction, Modifier modifier, int flags) {
        kind = 8;
        this.second = str;
        this.fourth = str2;
        this.third = firstAction;
        this.fifth = secondAction;
        this.first = modifier;
    }

    /**
     * Sets kind 7; str3 and str4 land in fourth and fifth and the callback in third, matching case
     * 7.
     */
    public ScreenContentLambda(String str, String str2, String str3, String str4, dm.c_2 callback, int flags) {
        kind = 7;
        this.first = str;
        this.second = str2;
        this.fourth = str3;
        this.fifth = str4;
        this.third = callback;
    }

    /**
     * Sets kind 2; the modifier is stored in first and the callback in third for case 2.
     */
    public ScreenContentLambda(LocalDate localDate, ArrayList arrayList, String str, dm.c_2 callback, Modifier modifier, int flags) {
        kind = 2;
        this.second = localDate;
        this.fourth = arrayList;
        this.fifth = str;
        this.third = callback;
        this.first = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj carries the composer in every case; obj2 is read only by cases 0, 3 and 6, and the
        // other cases pass a fixed t2.q_2.J value instead.
        switch (kind) {
            case 0: {
                Modifier modifier = (Modifier) this.first;
                u0_2 state = (u0_2) this.second;
                b3.j_2 content = (b3.j_2) this.fourth;
                f2.c_2 holder = (f2.c_2) this.fifth;
                dm.a_2 action = (dm.a_2) this.third;
                int flags = (Integer) obj2;
                t2.p_2 composer = (t2.p_2) obj;
                // With flags 2 (bit 2 set, bit 1 clear), T gets false and W runs instead of
                // composing.
                if (composer.T(flags & 1, (flags & 3) != 2)) {
                    Object rememberedValue = composer.Q();
                    // The FieldSetter is stored on the first composition only; there is no key, so
                    // a different state in second does not replace it.
                    if (rememberedValue == t2.l.a) {
                        rememberedValue = new FieldSetter(state, 2);
                        composer.n0(rememberedValue);
                    }
                    Modifier clickable = z_2.m(modifier, (dm.c_2) rememberedValue);
                    t0_2 boxPolicy = q1.l.d(h3.c_2.s, true);
                    // T is folded into an int with Long.hashCode and passed to t2.q_2.y below.
                    int hashCode = Long.hashCode(composer.T);
                    i1_2 currentCompositionLocalMap = composer.l();
                    Modifier materializedClickable = h3.a_2.c(composer, clickable);
                    h4.f_2 factory = h4.g_2.b;
                    composer.g0();
                    // S selects between k with the factory and q0; after that, the G, y and C
                    // calls apply boxPolicy, the local map, the hash and the built modifier in a
                    // fixed order.
                    if (composer.S) {
                        composer.k(factory);
                    } else {
                        composer.q0();
                    }
                    t2.q_2.G(composer, boxPolicy, h4.g_2.f);
                    t2.q_2.G(composer, currentCompositionLocalMap, h4.g_2.e);
                    t2.q_2.y(composer, hashCode, h4.g_2.g);
                    t2.q_2.C(composer, h4.g_2.h);
                    t2.q_2.G(composer, materializedClickable, h4.g_2.d);
                    // content and then holder.b run after every G, y and C call and before
                    // p(true); holder.b receives the stored action.
                    content.invoke(composer, 0);
                    holder.b(action, composer, 6);
                    composer.p(true);
                } else {
                    composer.W();
                }
                return Unit.INSTANCE;
            }
            case 1:
                // The slots are passed in the order the matching constructor stored them: third
                // and fifth as Function0, second and fourth as Function1.
                CalendarViews.SyncSettingsDialog((CalendarUiState) this.first, (kotlin.jvm.functions.Function0) this.third, (kotlin.jvm.functions.Function1) this.second, (kotlin.jvm.functions.Function1) this.fourth, (kotlin.jvm.functions.Function0) this.fifth, (Composer) obj, t2.q_2.J(1));
                return Unit.INSTANCE;
            case 2:
                CalendarEventsKt.DaySection((LocalDate) this.second, (ArrayList) this.fourth, (String) this.fifth, (kotlin.jvm.functions.Function1) this.third, (Modifier) this.first, (Composer) obj, t2.q_2.J(1));
                return Unit.INSTANCE;
            case 3: {
                Iterable list = (List) this.first;
                String str = (String) this.second;
                Set set = (Set) this.fourth;
                dm.c_2 callback = (dm.c_2) this.fifth;
                dm.c_2 otherCallback = (dm.c_2) this.third;
                Composer composer = (Composer) obj;
                t2.p_2 composerImpl;
                // The list is skipped only when obj2 & 3 equals 2 and F() is true; otherwise every
                // node is composed.
                if ((((Integer) obj2).intValue() & 3) == 2 && (composerImpl = (t2.p_2) composer).F()) {
                    composerImpl.W();
                } else {
                    // Each FolderTreeNode gets one FolderNode call that shares the same string,
                    // set and callbacks; an empty list composes nothing.
                    for (FolderTreeNode entry : (Iterable<FolderTreeNode>) list) {
                        BrowserScreens.FolderNode(str, entry, 0, set, callback, otherCallback, composer, 448);
                    }
                }
                return Unit.INSTANCE;
            }
            case 4:
                // Here second holds an action rather than a callback, and the four actions are
                // passed in third, second, fourth, fifth order.
                AccountSettingsUi.attachmentRow((String) this.first, (dm.a_2) this.third, (dm.a_2) this.second, (dm.a_2) this.fourth, (dm.a_2) this.fifth, (Composer) obj, t2.q_2.J(1));
                return Unit.INSTANCE;
            case 5:
                AccountSettingsUi.FileAttachmentItem((AuthSession) this.first, (String) this.second, (dm.a_2) this.third, (dm.a_2) this.fourth, (dm.c_2) this.fifth, (Composer) obj, t2.q_2.J(1));
                return Unit.INSTANCE;
            case 6: {
                List accounts = (List) this.first;
                AccountsState accountsState = (AccountsState) this.second;
                String str2 = (String) this.fourth;
                Context context = (Context) this.fifth;
                dm.c_2 onAccountClick = (dm.c_2) this.third;
                Composer composer = (Composer) obj;
                t2.p_2 composerImpl;
                if ((((Integer) obj2).intValue() & 3) == 2 && (composerImpl = (t2.p_2) composer).F()) {
                    composerImpl.W();
                } else {
                    // An empty account list shows a fixed message in AppColors.secondaryText
                    // instead of rows.
                    boolean empty = accounts.isEmpty();
                    h3.o_2 modifierCompanion = h3.o_2.s;
                    t2.e_2 emptyKey = t2.l.a;
                    if (empty) {
                        t2.p_2 composer6 = (t2.p_2) composer;
                        composer6.c0(534718996);
                        long color = AppColors.secondaryText;
                        TextStyle textStyle = ((pa_2) composer6.j(qa_2.a)).k;
                        e9_2.b("\u0423\u0447\u0451\u0442\u043d\u044b\u0435 \u0437\u0430\u043f\u0438\u0441\u0438 \u043d\u0435 \u043d\u0430\u0439\u0434\u0435\u043d\u044b",
                                q1.d_2.v(modifierCompanion, 0.0f, 8, 1), color, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle, composer6,
                                54, 0, 65528);
                        composer6.p(false);
                    } else {
                        t2.p_2 composer7 = (t2.p_2) composer;
                        composer7.c0(535019913);
                        for (AccountEntry entry : (List<AccountEntry>) accounts) {
                            String accountName = entry.title;
                            String accountProvider = entry.subtitle;
                            // When mm.l.e0 holds for the title, the subtitle takes its place. The
                            // check below then finds the subtitle equal to the name and drops it,
                            // so that row shows a single line.
                            if (mm.l.e0(accountName)) {
                                accountName = accountProvider;
                            }
                            // The second line is hidden when it is blank or repeats the first.
                            if (mm.l.e0(accountProvider) || accountProvider.equals(accountName)) {
                                accountProvider = null;
                            }
                            // Each row's click action wraps onAccountClick and the entry in an
                            // IntegerEmitAction, and is rebuilt only when either of them differs.
                            boolean changed = composer7.f(onAccountClick) | composer7.f(entry);
                            Object rememberedValue2 = composer7.Q();
                            if (changed || rememberedValue2 == emptyKey) {
                                rememberedValue2 = new IntegerEmitAction(onAccountClick, entry, 1);
                                composer7.n0(rememberedValue2);
                            }
                            AccountSettingsUi.NavigationRow(accountName, accountProvider, (kotlin.jvm.functions.Function0) rememberedValue2, composer7, 0);
                        }
                        composer7.p(false);
                    }
                    // A null accountsState also shows the add button; only canAddAccount being
                    // false hides it, leaving an empty c0/p pair.
                    if (accountsState == null || accountsState.canAddAccount) {
                        t2.p_2 composer9 = (t2.p_2) composer;
                        composer9.c0(535491609);
                        boolean changed = composer9.f(str2) | composer9.h(context);
                        Object rememberedValue3 = composer9.Q();
                        // The launch action is rebuilt when str2 or context changes.
                        if (changed || rememberedValue3 == emptyKey) {
                            rememberedValue3 = new ActionLauncher(str2, context, 4);
                            composer9.n0(rememberedValue3);
                        }
                        UiComponents.textButton("\u0414\u043e\u0431\u0430\u0432\u0438\u0442\u044c \u0443\u0447\u0451\u0442\u043d\u0443\u044e \u0437\u0430\u043f\u0438\u0441\u044c",
                                (dm.a_2) rememberedValue3, u1_2.f(modifierCompanion, 1.0f), false, composer9, 390, 8);
                        composer9.p(false);
                    } else {
                        t2.p_2 composer10 = (t2.p_2) composer;
                        composer10.c0(535904839);
                        composer10.p(false);
                    }
                }
                return Unit.INSTANCE;
            }
            case 7:
                TaskComponentsKt.iconLabelButton((String) this.first, (String) this.second, (String) this.fourth, (String) this.fifth, (kotlin.jvm.functions.Function1) this.third, (Composer) obj, t2.q_2.J(25009));
                return Unit.INSTANCE;
            case 8:
                CallScreenKt.IncomingCallScreen((String) this.second, (String) this.fourth, (dm.a_2) this.third, (dm.a_2) this.fifth, (Modifier) this.first, (Composer) obj, t2.q_2.J(24577));
                return Unit.INSTANCE;
            default:
                // Reached by kind 9 and by any other value outside 0 to 8.
                z6_2.c((Modifier) this.first, (Shape) this.second, (h0_2) this.fifth, (i0_2) this.third, (b3.j_2) this.fourth, (Composer) obj, t2.q_2.J(196609));
                return Unit.INSTANCE;
        }
    }
}
