/*
 * Deferred work item whose kind picks one of nine actions when run; owner and payload are cast to
 * the types that action needs and code travels as an int argument. The two constructors differ
 * only in parameter order. Actions include delivering an activity result, reporting a
 * SendIntentException, notifying listener slots, forwarding a response or error to a Dispatcher,
 * handing a future to a ChangeHandler, relaying camera capture-abort and device-error callbacks,
 * and emitting through a RoomFilter's emitter.
 */
package app.compat;

import android.content.Intent;
import android.content.IntentSender;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;

import app.camera.image.RoomFilter;

import chat.callbacks.CallbackHolder;

import g.CallbackRecord;
import g.ResultCallback;

import id.ChangeHandler;

import j0.Dispatcher;
import j0.ErrorResult;

import app.cloud.api.CloudApi;

import app.support.CaptureHolder;

import camera.CameraStateHolder;

import r7.ListenerInvoker;
import r7.ListenerSlot;

import y9.Emitter;

import java.io.Serializable;
import java.util.concurrent.CopyOnWriteArraySet;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public final int code;
    public final Object payload;

    public DispatchRunnable(Object owner, int code, Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.code = code;
        this.payload = payload;
    }

    public DispatchRunnable(Object owner, Object payload, int code, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
        this.code = code;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ActionType actionType = (ActionType) owner;
                CallbackHolder holder = (CallbackHolder) payload;

                Serializable serializable = (Serializable) holder.target;
                // An unknown code drops the result. With no callback for the key, the result goes
                // into pendingResults and any pendingResult entry is removed; otherwise it is
                // delivered only if the key was in launchedKeys, and that remove also clears it so
                // a repeat result is ignored.
                String key = (String) actionType.keysByCode.get(this.code);
                if (key != null) {
                    CallbackRecord record = (CallbackRecord) actionType.callbacks.get(key);
                    if ((record != null ? record.callback : null) == null) {
                        actionType.pendingResult.remove(key);
                        actionType.pendingResults.put(key, serializable);
                    } else {
                        ResultCallback callback = record.callback;
                        if (actionType.launchedKeys.remove(key)) {
                            callback.onResult(serializable);
                        }
                    }
                }
                return;
            case 1:
                ActionType actionType2 = (ActionType) this.owner;
                Object object2 = this.payload;

                IntentSender.SendIntentException exception = (IntentSender.SendIntentException) object2;
                // Wraps the exception in an intent carrying the intent-sender request action and
                // dispatches it under the same code with 0 as the second argument.
                Intent intent = new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", (Serializable) exception);
                actionType2.dispatch(this.code, 0, intent);
                return;
            case 2:
                CopyOnWriteArraySet set = (CopyOnWriteArraySet) this.owner;
                ListenerInvoker listenerInvoker = (ListenerInvoker) this.payload;

                for (ListenerSlot slot : (CopyOnWriteArraySet<ListenerSlot>) set) {
                    // Removed slots are skipped; iterating a CopyOnWriteArraySet walks a snapshot,
                    // so changes to the set during the loop do not disturb it. A code of -1 skips
                    // tracking.
                    if (!slot.removed) {
                        int index = this.code;
                        if (index != -1) {
                            slot.tracker.track(index);
                        }
                        slot.active = true;
                        listenerInvoker.invoke(slot.listener);
                    }
                }
                return;
            case 3:
                Dispatcher dispatcher = (Dispatcher) this.owner;
                CloudApi cloudApi = (CloudApi) this.payload;

                dispatcher.handleResponse(this.code, cloudApi);
                return;
            case 4:
                Dispatcher dispatcher2 = (Dispatcher) this.owner;
                ErrorResult errorResult = (ErrorResult) this.payload;

                dispatcher2.handleError(this.code, errorResult);
                return;
            case 5:
                ((ChangeHandler) this.owner).handle((androidx.concurrent.futures.k) payload, code);
                return;
            case 6:
                CaptureHolder captureHolder = (CaptureHolder) this.owner;
                CameraCaptureSession session = (CameraCaptureSession) this.payload;

                ((CameraCaptureSession.CaptureCallback) captureHolder.callback).onCaptureSequenceAborted(session, this.code);
                return;
            case 7:
                CameraStateHolder stateHolder = (CameraStateHolder) this.owner;
                CameraDevice device = (CameraDevice) this.payload;

                ((CameraDevice.StateCallback) stateHolder.callback).onError(device, this.code);
                return;
            default:
                ((Emitter) ((RoomFilter) owner).emitter).emit(this.code, this.payload);
                return;
        }
    }
}
