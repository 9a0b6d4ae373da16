/*
 * Stateless state with one shared instance, CLEAR.
 */
package call.state;

public final class ClearState implements State {

	/**
	 * Has no fields, so code can tell it apart only by type or by identity.
	 */
	public static final ClearState CLEAR = new ClearState();
}
