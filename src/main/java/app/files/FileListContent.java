/*
 * Holds the data for a file actions menu and for the rows of a file list, and offers it both as a
 * composable lambda and as a lazy-list builder. Each constructor leaves the other use's fields
 * null. The Function2 invoke calls FileActionsMenu with the title, the actions, the files and both
 * callbacks, whatever classId is. The Function1 invoke ignores classId and hands the list, the
 * view model, both states and onItemAction to fileRows.
 */
package app.files;

import androidx.compose.runtime.Composer;

import java.util.List;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;

import app.auth.AuthSession;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import dm.a_2;
import dm.c_2;

import n3.b_2;

import t2.q_2;

public final class FileListContent implements Function2<Object, Object, Unit>, Function1<LazyListScope, Unit> {
    /**
     * The first constructor takes this from the caller's last int; the second sets it to 2. Both
     * Function2 branches do the same thing.
     */
    public final int classId;
    public final b_2 fileActions;
    public final List files;
    public final a_2 onClick;
    public final c_2 onLongClick;
    public final String title;
    public final Function1 onItemAction;
    public final FilesViewModel viewModel;
    public final MutableState uiState;
    public final MutableState selection;

    /**
     * Menu variant: fills the title, actions, files and both callbacks, and leaves the row-related
     * fields null.
     */
    public FileListContent(String str, b_2 fileActions, List list, a_2 action, c_2 callback, int i, int i2) {
        this.classId = i2;
        this.title = str;
        this.fileActions = fileActions;
        this.files = list;
        this.onClick = action;
        this.onLongClick = callback;
        this.onItemAction = null;
        this.viewModel = null;
        this.uiState = null;
        this.selection = null;
    }

    /**
     * The files list's rows (classId 2): one row per file; a tap runs onItemAction with the file, a long press selects
     * it, its menu mark puts it into selection (the item whose menu opens beside the mark); menuState is not read here.
     */
    public FileListContent(List list, AuthSession session, FilesViewModel viewModel, Function1 onItemAction, MutableState uiState, MutableState selection, MutableState menuState) {
        // The menu fields stay null here. The Function1 invoke reads only fields this constructor
        // sets.
        this.classId = 2;
        this.title = null;
        this.fileActions = null;
        this.files = list;
        this.onClick = null;
        this.onLongClick = null;
        this.onItemAction = onItemAction;
        this.viewModel = viewModel;
        this.uiState = uiState;
        this.selection = selection;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(LazyListScope scope) {
        // Passes files, viewModel, uiState, onItemAction and selection straight through without
        // checking classId.
        FilesListPartsKt.fileRows(scope, this.files, this.viewModel, this.uiState, this.onItemAction, this.selection);
        return Unit.INSTANCE;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The changed value is a fixed constant run through q_2.J. The incoming int is
                // only unboxed, which throws if it is not an Integer.
                int updatedFlags = q_2.J(24583);
                BrowserScreens.FileActionsMenu(this.title, this.fileActions, this.files, this.onClick, this.onLongClick, composer, updatedFlags);
                break;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updatedFlags2 = q_2.J(24583);
                BrowserScreens.FileActionsMenu(this.title, this.fileActions, this.files, this.onClick, this.onLongClick, composer2, updatedFlags2);
                break;
        }
        return Unit.INSTANCE;
    }
}
