/*
 * Replays one of three composables from captured values. Kind 0 calls
 * TicketComponents.TicketListHeader and kind 1 calls BrowserScreens.ServerCard. Any other kind, of
 * which only kind 2 is ever built, opens a sheet through SheetUtil.showSheet whose content is a
 * SheetContent holding the captured values. The source and extra slots hold different types per
 * kind, and invoke casts them back by kind.
 */
package support;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.background2.ChatController;
import app.dispatch.ComposableLambdas;
import app.files.BrowserScreens;
import app.files.FileItem;

import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import t2.ComposeHelpers;
import t2.ComposerImpl;

import tq.SheetUtil;

import vq.SheetContent;

import dm.Action;
import dm.ValueCallback2;

public final class SupportListLambda implements Function2 {
    public final int kind;
    public final Action action;
    public final String title;
    /**
     * Holds a LinkedHashMap for kind 0, a FileItem for kind 1 and a ChatController for kind 2.
     */
    public final Object source;
    public final ValueCallback2 callback;
    public final boolean enabled;
    /**
     * Holds a Modifier for kind 0, an Action for kind 1 and a ValueCallback2 for kind 2.
     */
    public final Object extra;
    public final boolean selected;

    /**
     * Builds kind 2. The ValueCallback2 named selected goes into extra and the boolean compact
     * goes into selected, so the field names do not match these parameter names.
     */
    public SupportListLambda(Action action, String title, ChatController groups, ValueCallback2 callback, boolean enabled, ValueCallback2 selected, boolean compact) {
        this.kind = 2;
        this.action = action;
        this.title = title;
        this.source = groups;
        this.callback = callback;
        this.enabled = enabled;
        this.extra = selected;
        this.selected = compact;
    }

    /**
     * Builds kind 1; extraAction is kept in extra and handed to ServerCard as its sixth argument.
     */
    public SupportListLambda(String title, FileItem extra, boolean enabled, boolean selected, Action action, Action extraAction, ValueCallback2 callback, int i) {
        this.kind = 1;
        this.title = title;
        this.source = extra;
        this.enabled = enabled;
        this.selected = selected;
        this.action = action;
        this.extra = extraAction;
        this.callback = callback;
    }

    /**
     * Builds kind 0; setTitle is the map passed to TicketListHeader, and modifier is kept in
     * extra.
     */
    public SupportListLambda(String title, boolean enabled, LinkedHashMap setTitle, boolean selected, Action action, ValueCallback2 callback, Modifier modifier, int i) {
        this.kind = 0;
        this.title = title;
        this.enabled = enabled;
        this.source = setTitle;
        this.selected = selected;
        this.action = action;
        this.callback = callback;
        this.extra = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object num) {
        switch (this.kind) {
            case 0: {
                LinkedHashMap groups = (LinkedHashMap) this.source;
                Modifier modifier = (Modifier) this.extra;
                Composer composer = (Composer) obj;
                ((Integer) num).getClass();
                int i2 = ComposeHelpers.updateChangedFlags(1572865);
                TicketComponents.TicketListHeader(this.title,
                        this.enabled,
                        groups,
                        this.selected,
                        this.action,
                        this.callback,
                        modifier,
                        composer, i2);
                break;
            }
            case 1: {
                FileItem item = (FileItem) this.source;
                Action rightAction = (Action) this.extra;
                Composer composer2 = (Composer) obj;
                ((Integer) num).getClass();
                int i3 = ComposeHelpers.updateChangedFlags(1);
                BrowserScreens.ServerCard(this.title,
                        item,
                        this.enabled,
                        this.selected,
                        this.action,
                        rightAction,
                        this.callback,
                        composer2, i3);
                break;
            }
            default: {
                ChatController chatController = (ChatController) this.source;
                ValueCallback2 selection = (ValueCallback2) this.extra;

                Composer composer3 = (Composer) obj;
                int i4 = (Integer) num;
                // Kind 2 reads the caller's changed bits directly instead of calling
                // updateChangedFlags. A value of 2 gives execute false, while 0, 1 or 3 gives
                // true, and shouldExecute also receives the lowest bit.
                boolean execute = (i4 & 3) != 2;
                ComposerImpl composerImpl = (ComposerImpl) composer3;
                if (composerImpl.shouldExecute(i4 & 1, execute)) {
                    // The sheet content is wrapped in a composableLambda keyed -126900338, and
                    // showSheet receives the fixed value 6.
                    SheetUtil.showSheet(
                            ComposableLambdas.composableLambda(-126900338,
                                    new SheetContent(
                                            this.action,
                                            this.title,
                                            chatController,
                                            this.callback, this.enabled, selection, this.selected),
                                    composerImpl),
                            composerImpl, 6);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
        return Unit.INSTANCE;
    }
}
