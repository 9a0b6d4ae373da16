/*
 * Abstract type with no fields or methods.
 */
package call.state;

public abstract class StateBase {
}
