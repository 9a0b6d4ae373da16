package state;

/** A source of observed state that app.shared.SwitchingHolder kind 28 keeps (CameraX's state observable, under an invented name). */
public interface StateSource {
}
