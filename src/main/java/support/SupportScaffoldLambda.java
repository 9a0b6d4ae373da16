/*
 * Replays one of four composables chosen by kind: SupportScreens.supportScreen (0),
 * BrowserScreens.FolderNode (1), ComposeScreens.renderMessageHtml (2) and FlowLayouts.FlowRow (any
 * other kind, built as 3). The five Object slots owner, second, label, third and fourth hold
 * different types per kind. The matching constructor fills them and invoke casts them back, so
 * what a slot means depends on kind.
 */
package support;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.auth.AuthSession;
import app.dispatch.ComposableLambda3;
import app.files.BrowserScreens;
import app.files.FolderTreeNode;
import app.mail.ComposeScreens;
import app.sync2.CallEventHandler;

import h3.VerticalAlignment;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import q1.FlowLayouts;

import t2.ComposeHelpers;

import dm.Action;
import dm.ValueCallback2;

public final class SupportScaffoldLambda implements Function2 {
    public final int kind;
    /**
     * Holds a Modifier for kinds 0, 2 and 3, and a Set for kind 1.
     */
    public final Object second;
    /**
     * Holds an AuthSession for kinds 0 and 2, a FolderTreeNode for kind 1 and the horizontal
     * arrangement for kind 3.
     */
    public final Object owner;
    /**
     * Holds a String for kinds 0, 1 and 2, and the vertical arrangement for kind 3.
     */
    public final Object label;
    /**
     * Holds the onClick Action for kind 0, the onDownload callback for kind 1, a List for kind 2
     * and the VerticalAlignment for kind 3.
     */
    public final Object third;
    public final int number;
    /**
     * For kinds 0 to 2 this seeds the flags passed on; for kind 3 it is a plain argument to
     * FlowRow.
     */
    public final int extra;
    /**
     * Holds the onAddTalk Action for kind 0, the onOpen callback for kind 1, the CallEventHandler
     * for kind 2 and the FlowRow content for kind 3.
     */
    public final Object fourth;

    /**
     * Builds kind 3 for FlowRow; number and extra are handed to FlowRow unchanged.
     */
    public SupportScaffoldLambda(Modifier modifier,
                                 Arrangement.Horizontal horizontal,
                                 Arrangement.Vertical vertical,
                                 VerticalAlignment verticalAlignment,
                                 int number,
                                 int extra, ComposableLambda3 content, int defaults) {
        this.kind = 3;
        this.second = modifier;
        this.owner = horizontal;
        this.label = vertical;
        this.third = verticalAlignment;
        this.number = number;
        this.extra = extra;
        this.fourth = content;
    }

    /**
     * Builds kind 2; extra later becomes the flags seed for renderMessageHtml.
     */
    public SupportScaffoldLambda(AuthSession session, int number, String label, List list, CallEventHandler eventHandler, Modifier modifier, int extra) {
        this.kind = 2;
        this.owner = session;
        this.number = number;
        this.label = label;
        this.third = list;
        this.fourth = eventHandler;
        this.second = modifier;
        this.extra = extra;
    }

    /**
     * Builds kind 0 for supportScreen, with the argument order matching that call.
     */
    public SupportScaffoldLambda(AuthSession session, Modifier modifier, int number, String label, Action onClick, Action onAddTalk, int extra) {
        this.kind = 0;
        this.owner = session;
        this.second = modifier;
        this.number = number;
        this.label = label;
        this.third = onClick;
        this.fourth = onAddTalk;
        this.extra = extra;
    }

    /**
     * Builds kind 1. The order matches the FolderNode call, with the set stored in second.
     */
    public SupportScaffoldLambda(String label, FolderTreeNode folderTree, int number, Set set, ValueCallback2 onDownload, ValueCallback2 onOpen, int extra) {
        this.kind = 1;
        this.label = label;
        this.owner = folderTree;
        this.number = number;
        this.second = set;
        this.third = onDownload;
        this.fourth = onOpen;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Each case casts the slots back to the types its own constructor stored. Every
        // constructor pairs its kind with those types, so the casts line up.
        switch (this.kind) {
            case 0: {
                AuthSession acc = (AuthSession) this.owner;
                Modifier mod = (Modifier) this.second;
                String title = (String) this.label;
                Action onClick = (Action) this.third;
                Action onAddTalk = (Action) this.fourth;
                Composer composer2 = (Composer) composer;
                ((Integer) changed).getClass();
                // extra | 1 turns the lowest bit on before updateChangedFlags, so extra 6 becomes
                // 7 and 0 becomes 1. Kinds 1 and 2 do the same.
                int extra2 = ComposeHelpers.updateChangedFlags(this.extra | 1);
                SupportScreens.supportScreen(acc,
                        mod,
                        number,
                        title,
                        onClick,
                        onAddTalk,
                        composer2,
                        extra2);
                break;
            }
            case 1: {
                String name = (String) this.label;
                FolderTreeNode folder = (FolderTreeNode) this.owner;
                Set selectedFolders = (Set) this.second;
                ValueCallback2 onDownload = (ValueCallback2) this.third;
                ValueCallback2 onOpen = (ValueCallback2) this.fourth;
                Composer composer2 = (Composer) composer;
                ((Integer) changed).getClass();
                int flags = ComposeHelpers.updateChangedFlags(this.extra | 1);
                BrowserScreens.FolderNode(name,
                        folder,
                        this.number,
                        selectedFolders,
                        onDownload,
                        onOpen, composer2, flags);
                break;
            }
            case 2: {
                AuthSession acc = (AuthSession) this.owner;
                String string = (String) this.label;
                List setTitle = (List) this.third;
                CallEventHandler eventHandler = (CallEventHandler) this.fourth;
                Modifier modf = (Modifier) this.second;
                Composer composer2 = (Composer) composer;
                ((Integer) changed).getClass();
                int flags = ComposeHelpers.updateChangedFlags(this.extra | 1);
                ComposeScreens.renderMessageHtml(acc,
                        number,
                        string,
                        setTitle,
                        eventHandler,
                        modf,
                        composer2, flags);
                break;
            }
            default: {
                Modifier modifier = (Modifier) this.second;
                Arrangement.Horizontal arrangementHorizontal = (Arrangement.Horizontal) this.owner;
                Arrangement.Vertical arrangementVertical = (Arrangement.Vertical) this.label;
                VerticalAlignment verticalAlignment = (VerticalAlignment) this.third;
                ComposableLambda3 content = (ComposableLambda3) this.fourth;
                Composer composer1 = (Composer) composer;
                ((Integer) changed).getClass();
                // Kind 3 does not seed flags from extra. It uses the fixed 1573297 instead and
                // passes extra as a separate FlowRow argument.
                int flags = ComposeHelpers.updateChangedFlags(1573297);
                FlowLayouts.FlowRow(modifier,
                        arrangementHorizontal,
                        arrangementVertical,
                        verticalAlignment,
                        number,
                        extra,
                        content,
                        composer1,
                        flags);
                break;
            }
        }

        return Unit.INSTANCE;
    }
}
