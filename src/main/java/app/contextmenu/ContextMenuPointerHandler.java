/*
 * Pointer input handler whose kind selects one of eight gesture routines, each started on the
 * given PointerInputScope with the target cast to the type that routine needs. Most kinds run
 * through CoroutineScopeRunner.runGesture, kinds 3 and 5 through PinnedRegistry.runScoped, and
 * kind 2 through the scope's own runInScope. Each case returns COROUTINE_SUSPENDED when the
 * routine suspends and Unit once it has finished, which lets the coroutine machinery tell a
 * pending call from a finished one.
 */
package app.contextmenu;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.lifecycle.y0_2;

import app.background.ActionDispatcher;
import app.call.SuspendTask;
import app.chat.pinned.CoroutineScopeRunner;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.functions.ValueCallback2;
import app.gesture.ComposableSlot;
import app.gesture.SyncCallbackLambda;
import androidx.compose.foundation.SyncCollectLambda;
import androidx.compose.foundation.SyncLambdaFactory;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.layout.NodeSettings;
import app.menu.ContextMenuCoroutine;
import app.menu.ContextMenuPayload;
import app.node.NodeUtils;
import app.pointer.ContextMenuLambda;
import app.schedule.LayoutConstraintsProvider;
import app.scope.PinnedRegistry;
import app.selection.SelectionBounds;
import app.selection.SelectionState;
import androidx.compose.runtime.MutableState;
import app.suspending.ComposeSuspendLambda;
import app.ui8.UiStateHolder;
import app.util.MediaResource;

import androidx.compose.ui.input.pointer.PointerInputScope;
import ui.input.PointerInputScopeImpl;

public final class ContextMenuPointerHandler implements PointerInputEventHandler {

    public final int kind;

    /**
     * Its type must match kind, such as a ContextMenuModifierNode for 0 or a SelectionState for
     * the default case; a mismatch fails with ClassCastException when invoke runs.
     */
    public final Object target;

    public ContextMenuPointerHandler(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(PointerInputScope pointerInputScope, Continuation continuation) {
        int i = kind;
        Object unit = Unit.INSTANCE;
        Object suspendTask = this.target;
        switch (i) {
            case 0:
                // Wraps the node's tryShowContextMenu as a function reference, named with its
                // method and JVM signature, so the gesture lambda can call it.
                ActionDispatcher showContextMenu = new ActionDispatcher(1, (ContextMenuModifierNode) suspendTask, ContextMenuModifierNode.class, "tryShowContextMenu", "tryShowContextMenu-k-4lQ0M(J)V", 0, 7);
                Object k = CoroutineScopeRunner.runGesture(pointerInputScope, new ContextMenuLambda(0, showContextMenu, null), continuation);
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Any result that did not suspend is replaced by Unit, so the return value is
                // either the suspend marker or Unit.
                if (k != coroutineSingletons) {
                    k = unit;
                }
                if (k == coroutineSingletons) {
                    return k;
                }
                return unit;
            case 1:
                // Unlike kind 0, the raw result is returned only if it suspended and Unit
                // otherwise, which gives the same outcome.
                Object k2 = CoroutineScopeRunner.runGesture(pointerInputScope, new ContextMenuCoroutine((ContextMenuPayload) suspendTask, null), continuation);
                if (k2 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return k2;
                }
                return unit;
            case 2:
                // Casting to PointerInputScopeImpl means this kind works only with that scope
                // implementation.
                Object N0 = ((PointerInputScopeImpl) pointerInputScope).runInScope(new ContextMenuLambda(1, (ValueCallback2) suspendTask, null), continuation);
                if (N0 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return N0;
                }
                return unit;
            case 3:
                // SuspendTask kind 22 carries both the scope and the UiStateHolder into the scoped
                // run.
                Object k3 = PinnedRegistry.runScoped(new SuspendTask(pointerInputScope, (UiStateHolder) suspendTask, null, 22), continuation);
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (k3 != coroutineSingletons2) {
                    k3 = unit;
                }
                if (k3 == coroutineSingletons2) {
                    return k3;
                }
                return unit;
            case 4:
                Object k4 = CoroutineScopeRunner.runGesture(pointerInputScope, new ComposeSuspendLambda(1, (ComposableSlot) suspendTask, null), continuation);
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (k4 != coroutineSingletons3) {
                    k4 = unit;
                }
                if (k4 == coroutineSingletons3) {
                    return k4;
                }
                return unit;
            case 5:
                SyncLambdaFactory factory = (SyncLambdaFactory) suspendTask;
                // The long-press callback is passed only when the factory is enabled and has a
                // longPressCallback; otherwise null goes in its place.
                SyncCallbackLambda syncCallbackLambda = factory.enabled && factory.longPressCallback != null ? new SyncCallbackLambda(factory, 0) : null;
                // The y0_2 task receives the scope, a collect lambda, the optional long-press
                // lambda and a second SyncCallbackLambda of kind 1.
                Object k5 = PinnedRegistry.runScoped(new y0_2(pointerInputScope, new SyncCollectLambda(factory, null), syncCallbackLambda, null, new SyncCallbackLambda(factory, 1), null, 10), continuation);
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (k5 != coroutineSingletons4) {
                    k5 = unit;
                }
                if (k5 == coroutineSingletons4) {
                    return k5;
                }
                return unit;
            case 6:
                // Kind 6 wraps the MutableState target in ComposeSuspendLambda kind 2, while kind
                // 4 uses kind 1 with a ComposableSlot.
                Object k6 = CoroutineScopeRunner.runGesture(pointerInputScope, new ComposeSuspendLambda(2, (MutableState) suspendTask, null), continuation);
                CoroutineSingletons coroutineSingletons5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (k6 != coroutineSingletons5) {
                    k6 = unit;
                }
                if (k6 == coroutineSingletons5) {
                    return k6;
                }
                return unit;
            default:
                // Reached for kind 7 and for any other value outside 0 to 6.
                SelectionState selectionState = (SelectionState) suspendTask;
                MediaResource mediaResource = selectionState.resource;
                SelectionBounds selectionBounds = selectionState.bounds;
                // Reads the layout node's configuration through the pointer scope, so this case
                // also requires PointerInputScopeImpl.
                NodeSettings settings = NodeUtils.layoutNodeOf((PointerInputScopeImpl) pointerInputScope).configuration;
                LayoutConstraintsProvider provider = new LayoutConstraintsProvider(settings);
                // The resource, the bounds and the constraints provider are handed to a
                // ContextMenuCoroutine for the gesture.
                Object k7 = CoroutineScopeRunner.runGesture(pointerInputScope, new ContextMenuCoroutine(provider, mediaResource, selectionBounds, null), continuation);
                CoroutineSingletons coroutineSingletons6 = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (k7 != coroutineSingletons6) {
                    k7 = unit;
                }
                if (k7 == coroutineSingletons6) {
                    return k7;
                }
                return unit;
        }
    }
}
