/*
 * Composable body that either skips or draws a swipe-dismissable surface holding the folder and
 * settings content. On a call that is not skipped, it packs every captured value except onDismiss
 * into a FolderSectionLambda. It wraps that with b3.k.c and 151670142 and hands it to p2.m8_2.a,
 * together with a modifier from SwipeDismissKt.swipeToDismiss bound to onDismiss and the
 * ThemeColors.white2 color. onDismiss is used only for the swipe.
 */
package app.mail;

import androidx.compose.runtime.Composer;

import java.util.List;

import app.ui.compose2.SwipeDismissKt;
import app.ui.compose2.ThemeColors;
import kotlin.jvm.functions.Function2;

public final class ScaffoldLambda implements Function2 {
    public final dm.a_2 onDismiss;
    /**
     * Boxed Integer forwarded unchanged to the content; no null check is made here.
     */
    public final Integer selectedIndex;
    public final MailAccountSettings settings;
    public final boolean showDialog;
    public final boolean saving;
    public final List folders;
    public final dm.a_2 onSave;
    public final dm.c_2 onAccountSelect;
    public final dm.c_2 onFolderSelect;
    public final String title;
    public final List accounts;
    public final MailAppSettings calendarSelection;
    public final boolean syncEnabled;
    public final boolean notificationsEnabled;
    public final dm.c_2 onTitleChange;
    public final dm.c_2 onSyncChange;
    public final dm.c_2 onNotificationsChange;
    public final dm.c_2 onSettingsChange;
    public final Function2 onReorder;
    public final dm.c_2 onCalendarSelect;
    public final dm.a_2 onConfirm;

    public ScaffoldLambda(dm.a_2 onDismiss, Integer selectedIndex, MailAccountSettings settings, boolean showDialog,
            boolean saving, List folders, dm.a_2 onSave, dm.c_2 onAccountSelect, dm.c_2 onFolderSelect,
            String title, List accounts, MailAppSettings calendarSelection, boolean syncEnabled,
            boolean notificationsEnabled, dm.c_2 onTitleChange, dm.c_2 onSyncChange, dm.c_2 onNotificationsChange,
            dm.c_2 onSettingsChange, Function2 onReorder, dm.c_2 onCalendarSelect, dm.a_2 onConfirm) {
        this.onDismiss = onDismiss;
        this.selectedIndex = selectedIndex;
        this.settings = settings;
        this.showDialog = showDialog;
        this.saving = saving;
        this.folders = folders;
        this.onSave = onSave;
        this.onAccountSelect = onAccountSelect;
        this.onFolderSelect = onFolderSelect;
        this.title = title;
        this.accounts = accounts;
        this.calendarSelection = calendarSelection;
        this.syncEnabled = syncEnabled;
        this.notificationsEnabled = notificationsEnabled;
        this.onTitleChange = onTitleChange;
        this.onSyncChange = onSyncChange;
        this.onNotificationsChange = onNotificationsChange;
        this.onSettingsChange = onSettingsChange;
        this.onReorder = onReorder;
        this.onCalendarSelect = onCalendarSelect;
        this.onConfirm = onConfirm;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        t2.p_2 composerImpl;
        // Skip only when nothing changed and the composer allows skipping.
        if ((((Integer) changedArg).intValue() & 3) == 2 && (composerImpl = (t2.p_2) composer).F()) {
            // Nothing is drawn on this path; only W is called.
            composerImpl.W();
        } else {
            // Built on every call that is not skipped, so the content always sees the current
            // captured values; its argument order must match FolderSectionLambda's constructor.
            FolderSectionLambda content = new FolderSectionLambda(this.selectedIndex, this.settings, this.showDialog,
                    this.saving, this.folders, this.onSave, this.onAccountSelect, this.onFolderSelect, this.title,
                    this.accounts, this.calendarSelection, this.syncEnabled, this.notificationsEnabled,
                    this.onTitleChange, this.onSyncChange, this.onNotificationsChange, this.onSettingsChange,
                    this.onReorder, this.onCalendarSelect, this.onConfirm);
            // The same composer instance goes to both b3.k.c and p2.m8_2.a, and the swipe modifier
            // starts from q1.u1_2.c.
            p2.m8_2.a(SwipeDismissKt.swipeToDismiss(q1.u1_2.c, this.onDismiss, false, 7), null, ThemeColors.white2,
                    0L, 0.0F, 0.0F, b3.k.c(151670142, content, composer), composer, 12582912, 122);
        }

        return kotlin.Unit.INSTANCE;
    }
}
