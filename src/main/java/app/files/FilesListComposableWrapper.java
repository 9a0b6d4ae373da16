/*
 * Carries all arguments of BrowserScreens.folderBrowser and replays them with the given Composer
 * each time invoke runs. The callbacks and sets are passed through unchanged, and the Integer
 * argument is ignored.
 */
package app.files;

import androidx.compose.runtime.Composer;

import dm.a_2;
import dm.c_2;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import t2.q_2;

public final class FilesListComposableWrapper implements Function2<Composer, Integer, kotlin.Unit> {
    public final Set expandedIds;
    public final int changed;
    public final List items;
    public final Set selectedIds;
    public final String title;
    public final boolean selected;
    public final FileLocation selectedItems;
    public final StorageStats sortState;
    public final c_2 onItemClick;
    public final c_2 onItemLongClick;
    public final c_2 onAction;
    public final c_2 onSortChange;
    public final c_2 onLocationChange;
    public final a_2 onRefresh;
    public final a_2 onBack;
    /**
     * Parameters map to fields by position, not by field order: the first a_2 becomes onBack and
     * the last becomes onRefresh. The five c_2 values become onItemClick, onItemLongClick,
     * onAction, onSortChange and onLocationChange, in that order.
     */
    public FilesListComposableWrapper(String str, boolean z, FileLocation fileLocation, StorageStats storageStats, List list, Set set, Set set2, a_2 action, c_2 valueCallback, c_2 valueCallback2, c_2 valueCallback3, c_2 valueCallback4, c_2 valueCallback5, a_2 action2, int i) {
        this.title = str;
        this.selected = z;
        this.selectedItems = fileLocation;
        this.sortState = storageStats;
        this.items = list;
        this.expandedIds = set;
        this.selectedIds = set2;
        this.onBack = action;
        this.onItemClick = valueCallback;
        this.onItemLongClick = valueCallback2;
        this.onAction = valueCallback3;
        this.onSortChange = valueCallback4;
        this.onLocationChange = valueCallback5;
        this.onRefresh = action2;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final kotlin.Unit invoke(Composer composer, Integer num) {
        // Setting the lowest bit of changed gives q_2.J an odd value; for example, 4 becomes 5.
        int iUpdateChangedFlags = q_2.J(this.changed | 1);
        // Arguments go out in constructor order, so onBack precedes the click callbacks and
        // onRefresh comes last before composer.
        BrowserScreens.folderBrowser(this.title, this.selected, this.selectedItems, this.sortState, this.items, this.expandedIds, this.selectedIds, this.onBack, this.onItemClick, this.onItemLongClick, this.onAction, this.onSortChange, this.onLocationChange, this.onRefresh, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
