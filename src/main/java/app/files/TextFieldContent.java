/*
 * Stores the arguments for one of two row composables and repeats the call when invoked. classId 0
 * calls BrowserScreens.accessRow with a fourth String; classId 1 calls MailUi.FolderRow with an
 * Integer. The extra field holds whichever of the two the constructor received. Both branches set
 * the low bit of changedFlags before passing it through q_2.J and forward changedFlags2 unchanged.
 */
package app.files;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.mail.MailUi;

import dm.a_2;

import t2.q_2;

public final class TextFieldContent implements Function2 {
    public final int classId;
    /**
     * Holds a String for classId 0 and an Integer for classId 1. The cast in invoke must match, or
     * it throws ClassCastException.
     */
    public final Object extra;
    public final String hint;
    public final String label;
    public final String value;
    public final a_2 onChange;
    public final boolean enabled;
    public final boolean readOnly;
    public final int changedFlags;
    public final int changedFlags2;

    /**
     * classId 1 constructor. Its Integer is later passed to FolderRow after onChange.
     */
    public TextFieldContent(String str, String str2, String str3, a_2 action, Integer num, boolean z, boolean z2, int i, int i2) {
        this.classId = 1;
        this.label = str;
        this.value = str2;
        this.hint = str3;
        this.onChange = action;
        this.extra = num;
        this.enabled = z;
        this.readOnly = z2;
        this.changedFlags = i;
        this.changedFlags2 = i2;
    }

    public TextFieldContent(String str, String str2, String str3, String str4, boolean z, boolean z2, a_2 action, int i, int i2) {
        this.classId = 0;
        this.label = str;
        this.value = str2;
        this.hint = str3;
        this.extra = str4;
        this.enabled = z;
        this.readOnly = z2;
        this.onChange = action;
        this.changedFlags = i;
        this.changedFlags2 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int i = this.classId;
        kotlin.Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                String str = (String) this.extra;
                ((Integer) obj2).intValue();
                // A changedFlags of 2 becomes J(3). changedFlags2 is forwarded untouched.
                int updatedFlags = q_2.J(this.changedFlags | 1);
                BrowserScreens.accessRow(this.label, this.value, this.hint, str, this.enabled, this.readOnly, this.onChange, composer, updatedFlags, this.changedFlags2);
                break;
            default:
                Integer num = (Integer) this.extra;
                ((Integer) obj2).intValue();
                int updatedFlags2 = q_2.J(this.changedFlags | 1);
                // Here onChange comes before the Integer, whereas accessRow takes its String
                // before enabled, readOnly and onChange.
                MailUi.FolderRow(this.label, this.value, this.hint, this.onChange, num, this.enabled, this.readOnly, composer, updatedFlags2, this.changedFlags2);
                break;
        }
        return unit;
    }
}
