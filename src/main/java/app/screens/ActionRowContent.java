/*
 * Wraps a title and two callbacks as a two-argument composable lambda. The lambda draws either the
 * task confirm dialog or the main app content, and which one is fixed by the constructor that
 * built it. invoke casts its first argument to a Composer and ignores the second.
 */
package app.screens;

import androidx.compose.runtime.Composer;

import app.main.AppScreensKt;

import kotlin.jvm.functions.Function2;

public final class ActionRowContent implements Function2 {
    public final int mode;
    public final String title;
    public final dm.a_2 onClick;
    public final dm.c_2 onTextChange;

    /**
     * Both constructors take the same types in swapped order, so argument order alone picks the
     * mode: onClick before onTextChange gives mode 1 and AppContent, and the reverse gives mode 0
     * and confirmDialog.
     */
    public ActionRowContent(String title, dm.a_2 onClick, dm.c_2 onTextChange, int flags) {
        this.mode = 1;
        this.title = title;
        this.onClick = onClick;
        this.onTextChange = onTextChange;
    }

    public ActionRowContent(String title, dm.c_2 onTextChange, dm.a_2 onClick, int flags) {
        this.mode = 0;
        this.title = title;
        this.onTextChange = onTextChange;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int mode = this.mode;
        Composer composer = (Composer) composerObject;
        switch (mode) {
            case 0:
                int changedFlags = t2.q_2.J(385);
                TaskComponentsKt.confirmDialog(changedFlags, composer, this.onClick, this.onTextChange, this.title);
                return kotlin.Unit.INSTANCE;
            default:
                int defaultFlags = t2.q_2.J(1);
                AppScreensKt.AppContent(defaultFlags, composer, this.onClick, this.onTextChange, this.title);
                return kotlin.Unit.INSTANCE;
        }
    }
}
