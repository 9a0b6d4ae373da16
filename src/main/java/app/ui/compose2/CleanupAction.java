/*
 * Runs one of sixteen cleanup branches when the Compose runtime disposes the effect that returned
 * this object. variant, fixed at construction, selects how target is cast and what is released.
 * Each case treats target as a different type, so a variant paired with the wrong object fails
 * with ClassCastException at dispose time. Variants 0 to 14 are listed explicitly, and any other
 * value falls to the DialogState branch.
 */
package app.ui.compose2;

import android.view.ActionMode;
import android.view.Window;

import androidx.lifecycle.f1_2;

import app.background2.ViewHost;
import app.chat.LauncherHolder;
import app.compose.content.NavGraph;
import app.compose.content.SheetDialog;
import app.logging.AppUtils;
import app.support.DispatchAdapter;
import app.ui.common.EmojiPopupState;
import calls.CallManager;
import closeables.HeldResource;
import closeables.ResourceHolder;
import frames.FrameTask;
import futures.FutureResult;
import launchers.Launcher;
import popups.PopupDialog;
import popups.PopupHost;
import providers.ProviderEntry;
import rendering.FrameScheduler;
import rendering.RenderHost;
import rendering.SurfaceSlot;
import androidx.compose.runtime.State;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import selection.SelectionController;
import state.DialogState;
import toolbar.ToolbarHost;

import ru.pelrotra.talk.chat.ScheduledMessagesActivity;

public final class CleanupAction implements DisposableEffectResult {
    public final int variant;
    public final Object target;

    public CleanupAction(int i, Object obj) {
        this.variant = i;
        this.target = obj;
    }

    /**
     * The scope is not stored; this form always builds variant 11, the future-backed provider
     * shutdown.
     */
    public CleanupAction(DisposableEffectScope scope, FutureResult futureResult) {
        this.variant = 11;
        this.target = futureResult;
    }

    @Override
    public final void dispose() {
        switch (this.variant) {
            case 0:
                ((coil.decode.a_2) this.target).a();
                return;
            case 1:
                Window window = (Window) this.target;
                // A null window is skipped; otherwise flag bit 8192 is cleared on it.
                if (window != null) {
                    window.clearFlags(8192);
                    return;
                }
                return;
            case 2:
                Launcher launcher = ((LauncherHolder) this.target).launcher;
                // Unlike the other null checks here, a missing launcher makes dispose throw
                // IllegalStateException instead of returning quietly.
                if (launcher != null) {
                    launcher.unregisterLauncher();
                    return;
                }
                throw new IllegalStateException("Launcher has not been initialized");
            case 3:
                ToolbarHost toolbarHost = (ToolbarHost) this.target;
                SelectionController controller = toolbarHost.controller;
                DispatchAdapter dispatchAdapter = controller.dispatchAdapter;
                // Callbacks are updated and the controller cleared before the action mode is
                // finished; the stored mode is nulled last, so a repeated dispose finds nothing to
                // finish.
                if (dispatchAdapter != null) {
                    dispatchAdapter.updateCallbacks();
                }
                controller.clear();
                ActionMode actionMode = toolbarHost.actionMode;
                if (actionMode != null) {
                    actionMode.finish();
                }
                toolbarHost.actionMode = null;
                return;
            case 4:
                ResourceHolder resourceHolder = (ResourceHolder) this.target;
                // Closes whatever current holds at dispose time; an empty holder is a no-op.
                HeldResource heldResource = (HeldResource) resourceHolder.current.getValue();
                if (heldResource != null) {
                    heldResource.close();
                    return;
                }
                return;
            case 5:
                ((ViewHost) this.target).attachment.detach();
                return;
            case 6:
                PopupDialog popupDialog = (PopupDialog) this.target;
                // Dismisses first, then disposes the layout's content; the sheet branch below uses
                // the same order.
                popupDialog.dismiss();
                popupDialog.dialogLayout.disposeContent();
                return;
            case 7:
                PopupHost popupHost = (PopupHost) this.target;
                // Content is disposed and f1_2.l is called with null before the view is removed
                // from its window manager with removeViewImmediate.
                popupHost.disposeContent();
                f1_2.l(popupHost, null);
                popupHost.windowManager.removeViewImmediate(popupHost);
                return;
            case 8:
                State state = (MutableState) this.target;
                int defaultFlags = ScheduledMessagesActivity.DEFAULT_FLAGS;
                // The popup state is read when dispose runs, so the current value is the one
                // dismissed; null means there is nothing to dismiss.
                EmojiPopupState emojiPopupState = (EmojiPopupState) state.getValue();
                if (emojiPopupState != null) {
                    emojiPopupState.dismiss();
                    return;
                }
                return;
            case 9:
                SheetDialog sheetDialog = (SheetDialog) this.target;
                sheetDialog.dismiss();
                sheetDialog.sheetLayout.disposeContent();
                return;
            case 10:
                CallManager callManager = ((NavGraph) this.target).callManager;
                // The call manager may be absent; when present it is stopped with a null argument.
                if (callManager != null) {
                    callManager.stop(null);
                    return;
                }
                return;
            case 11:
                // Any Throwable from reading the future or from shutdown is handed to
                // AppUtils.wrapThrowable, and dispose then returns.
                try {
                    ((ProviderEntry) ((FutureResult) this.target).get()).provider.shutdown();
                    return;
                } catch (Throwable th) {
                    AppUtils.wrapThrowable(th);
                    return;
                }
            case 12:
                ((SurfaceSlot) this.target).listener = null;
                return;
            case 13:
                FrameScheduler frameScheduler = (FrameScheduler) this.target;
                FrameTask frameTask = frameScheduler.frameCallback;
                // Marks the pending frame task inactive, then drops the scheduler's reference to
                // it; a missing task only skips the first step.
                if (frameTask != null) {
                    frameTask.active = false;
                }
                frameScheduler.frameCallback = null;
                return;
            case 14:
                ((RenderHost) this.target).released = true;
                return;
            default:
                ((DialogState) this.target).onDisposed();
                return;
        }
    }
}
