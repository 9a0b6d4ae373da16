/*
 * Holds all 23 arguments of AccountSettingsUi.MailSettingsScreen, plus a change word and a variant
 * number, so the screen can be replayed as a Function2 of a composer and an Integer. invoke casts
 * the composer first and checks that changedArg is an Integer. It then forces bit 0 of the stored
 * changed value, runs it through t2.q_2.J and calls the screen. The values are only stored and
 * forwarded; this class reads none of them itself.
 */
package app.mail;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class ThreadContentLambda implements Function2 {
    /**
     * Stored, but both switch branches make the identical call, so any value gives the same
     * result.
     */
    public final int variant;
    public final boolean loading;
    public final String title;
    public final List accounts;
    public final List folders;
    public final MailAppSettings calendarSelection;
    public final boolean syncEnabled;
    public final boolean notificationsEnabled;
    /**
     * Boxed Integer forwarded as-is; a null value is passed on without a check here.
     */
    public final Integer selectedIndex;
    public final MailAccountSettings settings;
    public final boolean showDialog;
    public final boolean saving;
    public final dm.a_2 onBack;
    public final dm.c_2 onTitleChange;
    public final dm.a_2 onSave;
    public final dm.c_2 onAccountSelect;
    public final dm.c_2 onFolderSelect;
    public final dm.c_2 onSyncChange;
    public final dm.c_2 onNotificationsChange;
    public final Function2 onReorder;
    public final dm.c_2 onCalendarSelect;
    public final dm.a_2 onDismissDialog;
    public final dm.a_2 onConfirmDialog;
    public final dm.c_2 onSettingsChange;
    /**
     * Incoming change bits; invoke always ORs in 1, e.g. 0 becomes 1 and 10 becomes 11.
     */
    public final int changed;

    public ThreadContentLambda(boolean loading, String title, List accounts, List folders,
            MailAppSettings calendarSelection, boolean syncEnabled, boolean notificationsEnabled,
            Integer selectedIndex, MailAccountSettings settings, boolean showDialog, boolean saving, dm.a_2 onBack,
            dm.c_2 onTitleChange, dm.a_2 onSave, dm.c_2 onAccountSelect, dm.c_2 onFolderSelect,
            dm.c_2 onSyncChange, dm.c_2 onNotificationsChange, Function2 onReorder, dm.c_2 onCalendarSelect,
            dm.a_2 onDismissDialog, dm.a_2 onConfirmDialog, dm.c_2 onSettingsChange, int changed, int variant) {
        // The constructor takes variant last but assigns it first; each final field is set exactly
        // once, so the order of assignments has no effect.
        this.variant = variant;
        this.loading = loading;
        this.title = title;
        this.accounts = accounts;
        this.folders = folders;
        this.calendarSelection = calendarSelection;
        this.syncEnabled = syncEnabled;
        this.notificationsEnabled = notificationsEnabled;
        this.selectedIndex = selectedIndex;
        this.settings = settings;
        this.showDialog = showDialog;
        this.saving = saving;
        this.onBack = onBack;
        this.onTitleChange = onTitleChange;
        this.onSave = onSave;
        this.onAccountSelect = onAccountSelect;
        this.onFolderSelect = onFolderSelect;
        this.onSyncChange = onSyncChange;
        this.onNotificationsChange = onNotificationsChange;
        this.onReorder = onReorder;
        this.onCalendarSelect = onCalendarSelect;
        this.onDismissDialog = onDismissDialog;
        this.onConfirmDialog = onConfirmDialog;
        this.onSettingsChange = onSettingsChange;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The composer cast happens before the switch, so a non-Composer argument throws whatever
        // the variant.
        Composer composer = (Composer) composerArg;
        // Both variants recompose the same screen.
        switch (this.variant) {
            case 0: {
                ((Integer) changedArg).getClass();
                // Recomputed from the stored value on every replay, so repeated calls pass the
                // same flags.
                int flags = t2.q_2.J(this.changed | 1);
                // Arguments follow constructor order, which must stay aligned with
                // MailSettingsScreen's parameter list; swapping two callbacks of the same type,
                // such as onDismissDialog and onConfirmDialog, would compile but wire the wrong
                // action.
                AccountSettingsUi.MailSettingsScreen(this.loading, this.title, this.accounts, this.folders,
                        this.calendarSelection, this.syncEnabled, this.notificationsEnabled, this.selectedIndex,
                        this.settings, this.showDialog, this.saving, this.onBack, this.onTitleChange, this.onSave,
                        this.onAccountSelect, this.onFolderSelect, this.onSyncChange, this.onNotificationsChange,
                        this.onReorder, this.onCalendarSelect, this.onDismissDialog, this.onConfirmDialog,
                        this.onSettingsChange, composer, flags);
                break;
            }
            default: {
                ((Integer) changedArg).getClass();
                int flags = t2.q_2.J(this.changed | 1);
                AccountSettingsUi.MailSettingsScreen(this.loading, this.title, this.accounts, this.folders,
                        this.calendarSelection, this.syncEnabled, this.notificationsEnabled, this.selectedIndex,
                        this.settings, this.showDialog, this.saving, this.onBack, this.onTitleChange, this.onSave,
                        this.onAccountSelect, this.onFolderSelect, this.onSyncChange, this.onNotificationsChange,
                        this.onReorder, this.onCalendarSelect, this.onDismissDialog, this.onConfirmDialog,
                        this.onSettingsChange, composer, flags);
                break;
            }
        }

        return kotlin.Unit.INSTANCE;
    }
}
