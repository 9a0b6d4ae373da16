/*
 * Immutable state carrying one visible flag.
 */
package call.state;

public final class BoolFlagState implements State {

	public final boolean visible;

	public BoolFlagState(boolean visible) {
		this.visible = visible;
	}
}
