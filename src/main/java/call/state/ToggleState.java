/*
 * Two fieldless constants of one state type.
 */
package call.state;

public final class ToggleState implements State {

	/**
	 * ENABLED and DISABLED hold no data, so they differ only by identity and must be compared by
	 * reference.
	 */
	public static final ToggleState ENABLED = new ToggleState();
	public static final ToggleState DISABLED = new ToggleState();
}
