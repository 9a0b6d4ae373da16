/*
 * Stateless state; each constructor call yields a new, fieldless instance.
 */
package call.state;

public final class NoOpState implements State {

	public NoOpState() {}
}
