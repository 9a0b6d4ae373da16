package listeners;

/** CameraX's Observable.Observer (of a camera's state) under an invented name: accept gets each new state. */
public interface StateListener extends observers.StateListener {
}
