package app.multi;

import java.util.Queue;

/**
 * SLF4J's EventRecordingLogger under an invented name (kind 19): until a real logger is bound,
 * each log call is kept in the queue (valueC) as an event (mp.a_2) with its level and arguments.
 * valueA is the logger's name, valueB the substitute logger it records for.
 */
public final class MultiTypeHolder implements lp.a_2 {
    public final int kind;
    public Object valueA;
    public Object valueB;
    public Object valueC;

    public MultiTypeHolder(int kind, boolean flag) {
        this.kind = kind;
    }

    @Override
    public String getName() {
        return (String) valueA;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void i(String message, Object... args) {
        mp.a_2 event = new mp.a_2();
        event.a = app.logging.b_2.INFO;
        event.b = args;
        ((Queue<Object>) valueC).add(event);
    }

    /**
     * FutureCallback.onFailure for async.TaskRunnable kind 0 (media3's media route button, valueA the
     * placeholder, valueB its parent, valueC the controls): no button is made, so it is only logged.
     */
    public void onFailure(Throwable error) {
        android.util.Log.w("MultiTypeHolder", "The media route button could not be made", error);
    }
}
