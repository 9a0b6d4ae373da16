/*
 * Immutable state carrying one enabled flag.
 */
package call.state;

public final class BoolValueState implements State {

	public final boolean enabled;

	public BoolValueState(boolean enabled) {
		this.enabled = enabled;
	}
}
