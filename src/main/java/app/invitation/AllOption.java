/*
 * A stateless ComposableSlot marker used through one shared INSTANCE.
 */
package app.invitation;

public final class AllOption implements ComposableSlot { public static final AllOption INSTANCE = new AllOption(); }
