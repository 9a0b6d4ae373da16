/*
 * Stateless state with one shared instance, HIDE.
 */
package call.state;

public final class HideState implements State {

	/**
	 * Has no fields, so instances are told apart only by type or identity.
	 */
	public static final HideState HIDE = new HideState();
}
