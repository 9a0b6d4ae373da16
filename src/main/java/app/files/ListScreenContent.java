/*
 * Holds ten values for BrowserScreens.showFileDetails and repeats that call when invoked as a
 * composable lambda. Both classId branches pass the fields in the order the constructor received
 * them, followed by the composer and a fixed constant run through q_2.J.
 */
package app.files;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import dm.a_2;
import dm.c_2;

import t2.q_2;

public final class ListScreenContent implements Function2 {
    public final int classId;
    public final boolean enabled;
    public final ActivityTab footer;
    public final FileDetailsData header;
    /**
     * Holds a single FileItem, whatever the name suggests. It goes to showFileDetails as the third
     * argument.
     */
    public final FileItem items;
    public final a_2 onClick;
    public final c_2 onDismiss;
    public final c_2 onLongClick;
    public final a_2 onSelect;
    public final String subtitle;
    public final String title;

    public ListScreenContent(String str, String str2, FileItem fileItem, FileDetailsData fileDetailsData, ActivityTab activityTab, boolean z, a_2 action, c_2 callback, a_2 action2, c_2 callback2, int i, int i2) {
        // Taken from the last constructor argument. It only chooses between two identical
        // branches.
        this.classId = i2;
        this.title = str;
        this.subtitle = str2;
        this.items = fileItem;
        this.header = fileDetailsData;
        this.footer = activityTab;
        this.enabled = z;
        this.onClick = action;
        this.onLongClick = callback;
        this.onSelect = action2;
        this.onDismiss = callback2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The caller's int is unboxed but not used. The changed value is always this
                // constant passed through q_2.J.
                int updatedFlags = q_2.J(32769);
                BrowserScreens.showFileDetails(this.title, this.subtitle, this.items, this.header, this.footer, this.enabled, this.onClick, this.onLongClick, this.onSelect, this.onDismiss, composer, updatedFlags);
                break;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updatedFlags2 = q_2.J(32769);
                BrowserScreens.showFileDetails(this.title, this.subtitle, this.items, this.header, this.footer, this.enabled, this.onClick, this.onLongClick, this.onSelect, this.onDismiss, composer2, updatedFlags2);
                break;
        }
        return Unit.INSTANCE;
    }
}
