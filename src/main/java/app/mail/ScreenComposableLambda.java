/*
 * Replays MailUi.NavigationDrawer with thirteen captured arguments. invoke casts its first
 * argument to Composer and ignores the second. It passes every stored value in constructor order,
 * plus the Composer and the adjusted changed flags, and returns Unit.
 */
package app.mail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenComposableLambda implements Function2 {
    public final String title;
    public final boolean isLoading;
    /**
     * The lists and the set are kept by reference, so the drawer receives whatever they contain
     * when invoke runs.
     */
    public final List items;

    public final List selectedItems;
    public final MailFolderEntry state;
    public final Set selectedIds;

    public final Function0 onBack;
    public final Function0 onSelect;
    public final Function0 onDelete;
    public final Function1 onChange;
    public final Function1 onSearch;
    public final Function0 onRetry;
    public final Function0 onRefresh;
    /**
     * Flags given at construction; invoke ORs in 1 before passing them through updateChangedFlags.
     */
    public final int changedBits;


    public ScreenComposableLambda(String title, boolean isLoading, List items, List selectedItems, MailFolderEntry mailFolderEntry, Set selectedIds, Function0 onBack, Function0 onSelect, Function0 onDelete, Function1 onChange, Function1 onSearch, Function0 onRetry, Function0 onRefresh, int changedBits) {
        this.title = title;
        this.isLoading = isLoading;
        this.items = items;
        this.selectedItems = selectedItems;
        this.state = mailFolderEntry;
        this.selectedIds = selectedIds;
        this.onBack = onBack;
        this.onSelect = onSelect;
        this.onDelete = onDelete;
        this.onChange = onChange;
        this.onSearch = onSearch;
        this.onRetry = onRetry;
        this.onRefresh = onRefresh;
        this.changedBits = changedBits;
    }


    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Argument order must stay in step with NavigationDrawer's parameters, since neighbours
        // such as onBack, onSelect and onDelete share a type and a swap would still compile.
        MailUi.NavigationDrawer(this.title, this.isLoading, this.items, this.selectedItems, this.state, this.selectedIds, this.onBack, this.onSelect, this.onDelete, this.onChange, this.onSearch, this.onRetry, this.onRefresh, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
        return Unit.INSTANCE;
    }

}
