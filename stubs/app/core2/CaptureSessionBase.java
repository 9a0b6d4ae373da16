package app.core2;

/** CameraX's SynchronizedCaptureSessionBaseImpl under an invented name (CameraX is not served): named in logs by its id. */
public class CaptureSessionBase {
    private static int nextId;
    public final int id;

    public CaptureSessionBase() {
        synchronized (CaptureSessionBase.class) {
            id = nextId++;
        }
    }

    @Override
    public String toString() {
        return "SyncCaptureSessionBase@" + id;
    }
}
