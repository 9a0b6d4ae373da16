/*
 * Function2 that re-runs one of three composables with the same four captured values (title,
 * subtitle, label, action) and the given Composer. $r8$classId 0 calls MailUi.MenuItem, 1 calls
 * ComposeScreens.showAttachmentRow, and any other value calls TaskComponentsKt.iconLabelButton.
 * Every branch leaves the incoming int unused and passes flags built from the stored changed2 with
 * its lowest bit set.
 */
package app.mail;

import androidx.compose.runtime.Composer;

import app.screens.TaskComponentsKt;

import callbacks.Action;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.ComposeHelpers;

public final class ContentBlock implements Function2 {
    public final Action action;
    public final int changed2;
    public final int $r8$classId;
    public final String label;
    public final String subtitle;
    public final String title;

    public ContentBlock(String str, String str2, String str3, Action action, int i, int i2) {
        this.$r8$classId = i2;
        this.title = str;
        this.subtitle = str2;
        this.label = str3;
        this.action = action;
        // changed2 holds the flags captured when this callback was built and is reused unchanged
        // on every invocation.
        this.changed2 = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // OR-ing 1 sets bit 0 before updateChangedFlags runs; for example changed2 6
                // becomes 7, and 7 stays 7.
                int updateChangedFlags = ComposeHelpers.updateChangedFlags(this.changed2 | 1);
                MailUi.MenuItem(this.title, this.subtitle, this.label, this.action, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags2 = ComposeHelpers.updateChangedFlags(this.changed2 | 1);
                ComposeScreens.showAttachmentRow(this.title, this.subtitle, this.label, this.action, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags3 = ComposeHelpers.updateChangedFlags(this.changed2 | 1);
                TaskComponentsKt.iconLabelButton(this.title, this.subtitle, this.label, this.action, composer3, updateChangedFlags3);
                return Unit.INSTANCE;
        }
    }
}
