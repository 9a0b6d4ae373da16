// Stand-in for CameraX's posted-work lambda that finishes a closed capture session (CameraX is not served here),
// written from its caller app.camera.image.CaptureCallbackAdapter.onClosed (kind 20, target the adapter): with no
// camera session behind the adapter there is nothing to finish, so running it does nothing.
package tasks;

public final class ClosedTask implements Runnable {
    public final int kind;
    public final Object target;

    public ClosedTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
    }
}
