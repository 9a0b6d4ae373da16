/*
 * Routes capture-session callbacks by a kind code chosen at construction. Kind 0 stores completed
 * results in an AudioTracksHolder. Kind 2 passes each result to every listener of every session in
 * a weakly held SessionGroup. Kind 1 reacts only to closure, by posting a task to the main
 * executor. For completions, any kind other than 0 and 2 does nothing.
 */
package app.camera.image;

import util.ExecutorProvider;

import groups.SessionGroup;

import holders.CaptureResultHolder;

import impl.CaptureCallbackBase;
import impl.CaptureResult;
import impl.SessionSpec;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.List;

import app.util2.LeaveRoomObserver;

import tasks.ClosedTask;

public final class CaptureCallbackAdapter extends CaptureCallbackBase {
    /**
     * Decides the behaviour in both callbacks, and target must have the type that matches it or
     * the casts fail.
     */
    public final int kind;
    public final Object target;

    public CaptureCallbackAdapter(int kind, Object target) {
        super();
        this.kind = kind;
        this.target = target;
    }

    public CaptureCallbackAdapter(SessionGroup group) {
        super();
        this.kind = 2;
        // The group is held weakly, so this callback does not keep it alive; once the group is
        // collected, completions are dropped.
        this.target = new WeakReference(group);
    }

    @Override  // impl.CaptureCallbackBase
    public void onCaptureCompleted(int id, CaptureResult captureResult) {
        switch(this.kind) {
            case 0: {
                AudioTracksHolder holder = (AudioTracksHolder)this.target;
                Object lock = holder.lock;
                synchronized(lock) {
                    // This runs under the holder's lock. Results that arrive after the holder is
                    // closed are discarded; otherwise the result is stored under its tag and flush
                    // runs.
                    if(!holder.closed) {
                        holder.pending.put(captureResult.getTag(), new CaptureResultHolder(captureResult));
                        holder.flush();
                    }
                    return;
                }
            }
            case 2: {
                SessionGroup group = (SessionGroup)((WeakReference)this.target).get();
                if(group != null) {
                    for(ScheduledMessagesUiState useCase : (HashSet<ScheduledMessagesUiState>) group.sessions) {
                        SessionSpec sessionSpec = useCase.session;
                        for(CaptureCallbackBase callback : (List<CaptureCallbackBase>) sessionSpec.config.listeners) {
                            // Each listener gets a new LeaveRoomObserver that wraps the result
                            // with the session config's extra data and -1 as its long value.
                            callback.onCaptureCompleted(id, new LeaveRoomObserver(captureResult, sessionSpec.config.extra, -1L));
                        }
                    }
                }
                return;
            }
            default:
                return;
        }
    }

    @Override  // impl.CaptureCallbackBase
    public void onClosed(int id) {
        if(this.kind != 1) {
            return;
        }
        // Only kind 1 handles closure; the ClosedTask carries code 20 and this adapter and runs on
        // the main executor.
        ExecutorProvider.mainExecutor().execute(new ClosedTask(20, this));
    }
}
