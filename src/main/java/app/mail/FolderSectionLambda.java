/*
 * Renders either one account's details or the general settings page, chosen at invoke time by
 * whether folderId is null. With folderId set, the mailboxes in items whose accountId equals it go
 * to AccountSettingsUi.AccountDetails, along with an action built from callbackB when that
 * callback is non-null. Otherwise name, mailboxes, settings and the remaining callbacks go to
 * AccountSettingsUi.SettingsPage with 512.
 */
package app.mail;

import androidx.compose.runtime.Composer;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;

public final class FolderSectionLambda implements kotlin.jvm.functions.Function2 {
    public final Integer folderId;
    public final MailAccountSettings account;
    public final boolean flagA;
    public final boolean flagB;
    public final List<MailMailbox> items;
    public final dm.c_2 callbackB;
    public final dm.c_2 callbackA;
    public final dm.a_2 actionA;
    public final String name;
    public final dm.a_2 actionB;
    public final List mailboxes;
    public final MailAppSettings settings;
    public final boolean flagC;
    public final boolean flagD;
    public final dm.c_2 callbackC;
    public final dm.c_2 callbackD;
    public final dm.c_2 callbackE;
    public final dm.c_2 callbackF;
    public final Function2 content;
    public final dm.c_2 callbackG;

    public FolderSectionLambda(Integer num, MailAccountSettings mailAccountSettings, boolean z, boolean z2, List<MailMailbox> list, dm.a_2 action, dm.c_2 callback, dm.c_2 callback2, String str, List list2, MailAppSettings mailAppSettings, boolean z3, boolean z4, dm.c_2 callback3, dm.c_2 callback4, dm.c_2 callback5, dm.c_2 callback6, Function2 function2, dm.c_2 callback7, dm.a_2 action2) {
        this.folderId = num;
        this.account = mailAccountSettings;
        this.flagA = z;
        this.flagB = z2;
        this.items = list;
        this.actionA = action;
        this.callbackA = callback;
        this.callbackB = callback2;
        this.name = str;
        this.mailboxes = list2;
        this.settings = mailAppSettings;
        this.flagC = z3;
        this.flagD = z4;
        this.callbackC = callback3;
        this.callbackD = callback4;
        this.callbackE = callback5;
        this.callbackF = callback6;
        this.content = function2;
        this.callbackG = callback7;
        this.actionB = action2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Proceeds unless the low two bits of obj2 equal 2 and F() returns true. obj2 = 6 with F()
        // true goes to W(), while obj2 = 3 always proceeds.
        if ((((Integer) obj2).intValue() & 3) != 2 || !((t2.p_2) composer).F()) {
            Integer num = this.folderId;
            if (num != null) {
                t2.p_2 composerImpl = (t2.p_2) composer;
                // Each branch opens with c0 under its own key and is closed by p(false) on the
                // same path, and the same holds for the nested c0 calls for callbackB.
                composerImpl.c0(99666250);
                List<MailMailbox> list = this.items;
                ArrayList arrayList = new ArrayList();
                for (MailMailbox mailMailbox : list) {
                    // For example, folderId 3 over mailboxes with accountId 3, 5 and 3 keeps the
                    // first and third; an empty items list gives an empty result.
                    if (mailMailbox.accountId == num.intValue()) {
                        arrayList.add(mailMailbox);
                    }
                }
                dm.c_2 callback = this.callbackB;
                dm.a_2 action = null;
                if (callback == null) {
                    composerImpl.c0(100098637);
                    composerImpl.p(false);
                } else {
                    composerImpl.c0(100098638);
                    // Using | rather than || makes f run on both callback and num on every pass; a
                    // new k1.l0_2 is made only when either call returns true or Q gave t2.l.a.
                    boolean changed = composerImpl.f(callback) | composerImpl.f(num);
                    Object rememberedValue = composerImpl.Q();
                    if (changed || rememberedValue == t2.l.a) {
                        rememberedValue = new k1.l0_2(16, callback, num);
                        composerImpl.n0(rememberedValue);
                    }
                    action = (dm.a_2) rememberedValue;
                    composerImpl.p(false);
                }
                // actionA and action are cast to Function0; action stays null when callbackB is
                // null, and the cast allows null.
                AccountSettingsUi.AccountDetails(this.account, this.flagA, this.flagB, arrayList, (kotlin.jvm.functions.Function0) this.actionA, this.callbackA, (kotlin.jvm.functions.Function0) action, composerImpl, 0);
                composerImpl.p(false);
            } else {
                ((t2.p_2) composer).c0(100242354);
                AccountSettingsUi.SettingsPage(this.name, this.mailboxes, this.settings, this.flagC, this.flagD, this.callbackC, this.callbackD, this.callbackE, this.callbackF, this.content, this.callbackG, this.actionB, (t2.p_2) composer, 512);
                ((t2.p_2) composer).p(false);
            }
        } else {
            ((t2.p_2) composer).W();
        }
        return kotlin.Unit.INSTANCE;
    }
}
