/*
 * Stateless state with one shared instance, RESET.
 */
package call.state;

public final class ResetState implements State {

	/**
	 * Has no fields, so instances are told apart only by type or identity.
	 */
	public static final ResetState RESET = new ResetState();
}
