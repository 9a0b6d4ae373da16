/*
 * Static helpers that attach context menu elements to a Modifier and assemble the menu's item
 * list. collectContextMenuFilters walks the nodes under ContextMenuDefaults.KEY so each can
 * register entries and filters into one FilterCollector. It then keeps the entries that pass every
 * filter while tidying separators, and wraps the result in TextContextMenuData.
 */
package app.contextmenu;

import androidx.compose.ui.Modifier;

import app.background.ActionDispatcher;
import app.collections.FilterCallback;
import app.collections.FilterList;
import app.functions.ValueCallback2;
import app.menufilter.FilterCollector;
import app.support.ResultCallback;
import app.ui.compose2.ComposeLambda;
import app.ui2.CallbackDispatcher;

import app.node.NodeHost;
import app.node.NodeUtils;

import app.selection.ContextMenuAnchor;
import app.selection.ContextMenuFilter;
import app.selection.ContextMenuOptions;
import app.selection.ContextMenuSource;

import text.contextmenu.TextContextMenuData;
import text.contextmenu.TextContextMenuSentinel;

public abstract class ContextMenuKt {
    public static final Modifier contextMenuModifier(Modifier modifier, ComposeLambda function0) {
        return modifier.then(new ListenerElement(function0));
    }

    public static final TextContextMenuData collectContextMenuFilters(NodeHost holder) {
        FilterCollector collector = new FilterCollector();
        // Function reference to the collector's addFilter, so traversed nodes can register filter
        // callbacks.
        ActionDispatcher callbackA = new ActionDispatcher(1, collector, FilterCollector.class, "addFilter", "addFilter$foundation(Lkotlin/jvm/functions/Function1;)V", 0, 8);
        CallbackDispatcher callback = new CallbackDispatcher(11, collector);
        // The traversal must finish before the filtering below, since it is what fills
        // collector.entries and collector.filters.
        CallbackDispatcher callbackC = new CallbackDispatcher(callback, callbackA);
        NodeUtils.traverse(holder, ContextMenuDefaults.KEY, callbackC);

        FilterList data = new FilterList();
        FilterList enabled = collector.entries;
        Object[] items = enabled.content;
        int size = enabled.size;
        
        Object prev = null;
        boolean isFirst = true;
        
        TextContextMenuSentinel SENTINEL = TextContextMenuSentinel.INSTANCE;

        // Skip a separator at the start or right after another added separator
        for (int i = 0; i < size; i++) {
            Object obj = items[i];
            
            // isFirst stays true until something is added, so leading separators are dropped even
            // when they follow rejected entries.
            if (!isFirst || obj != SENTINEL) {
                if (obj != SENTINEL || prev != SENTINEL) {
                     // Entries other than separators must pass every registered filter
                     boolean validation = true;
                     if (obj != SENTINEL) {
                         FilterList vFilters = collector.filters;
                         Object[] vItems = vFilters.content;
                         int vSize = vFilters.size;
                         for(int k=0; k<vSize; k++) {
                             if (!((Boolean)((ValueCallback2)vItems[k]).invoke(obj))) {
                                 validation = false;
                                 break;
                             }
                         }
                     }
                     
                     if (validation) {
                         // A rejected entry leaves prev unchanged, so A, S, rejected X, S, B still
                         // yields a single separator.
                         data.add(obj);
                         prev = obj;
                     }
                }
                // Worked example with all filters passing: entries S, A, S, S, B, S leave A, S, B,
                // S after the loop, and the trailing check below reduces that to A, S, B.
                isFirst = prev == null;
            }
        }
        
        // Drop a trailing separator
        Object last = data.isEmpty() ? null : data.content[data.size - 1];
        // One check is enough because the loop never adds two separators in a row; an empty list
        // is left alone.
        if (last == SENTINEL) {
            data.removeAt(data.size - 1);
        }
        
        FilterCallback listData = data.listView;
        // The list view is created lazily and cached on data so later reads reuse it.
        if (listData == null) {
            listData = new FilterCallback(0, data);
            data.listView = listData;
        }
        return new TextContextMenuData(listData);
    }

    public static final Modifier contextMenuNode(ContextMenuSource contextMenuSource) {
        // Returns a standalone element rather than chaining onto an existing Modifier.
        return new DetailElement(contextMenuSource);
    }

    public static final Modifier contextMenuArea(Modifier modifier, ResultCallback contextMenuState, ContextMenuAnchor onNewPosition, ContextMenuFilter targetProvider, ContextMenuOptions anchorProvider) {
        return modifier.then(new StateElement(contextMenuState, onNewPosition, targetProvider, anchorProvider));
    }
}
