/*
 * Stores every argument of a BrowserScreens.FilesScreen call and, when invoked with a composer,
 * repeats that call with the same values. The second argument is only null-checked; the saved
 * $$changed, with its lowest bit set, is passed through t2.q_2.J to form the final flags argument.
 */
package app.files;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import app.auth.AuthSession;

public final class ToolbarContent implements Function2 {
    public final AuthSession $account;
    public final Modifier $modifier;
    public final int $index;
    public final int $count;
    public final Long $sizeLimit;
    public final boolean $branded;
    public final dm.c_2 $onOpen;
    public final boolean $upgradeRequired;
    public final dm.c_2 $onEditor;
    public final dm.a_2 $onOpenUploadFolder;
    public final dm.a_2 $onUpgrade;
    public final dm.c_2 $onDelete;
    /**
     * Taken from the caller's change flags at construction and reused on every invoke.
     */
    public final int $$changed;

    public ToolbarContent(AuthSession account, Modifier modifier, int index, int count, Long sizeLimit,
            boolean branded, dm.c_2 onOpen, boolean upgradeRequired, dm.c_2 onEditor, dm.a_2 onOpenUploadFolder,
            dm.a_2 onUpgrade, dm.c_2 onDelete, int changed) {
        this.$account = account;
        this.$modifier = modifier;
        this.$index = index;
        this.$count = count;
        this.$sizeLimit = sizeLimit;
        this.$branded = branded;
        this.$onOpen = onOpen;
        this.$upgradeRequired = upgradeRequired;
        this.$onEditor = onEditor;
        this.$onOpenUploadFolder = onOpenUploadFolder;
        this.$onUpgrade = onUpgrade;
        this.$onDelete = onDelete;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // OR-ing 1 sets the lowest bit; for example a saved value of 6 becomes 7 and 7 stays 7
        // before J sees it.
        int $dirty = t2.q_2.J(this.$$changed | 1);
        BrowserScreens.FilesScreen(this.$account, this.$modifier, this.$index, this.$count, this.$sizeLimit,
                this.$branded, this.$onOpen, this.$upgradeRequired, this.$onEditor, this.$onOpenUploadFolder,
                this.$onUpgrade, this.$onDelete, $composer, $dirty);
        return kotlin.Unit.INSTANCE;
    }
}
