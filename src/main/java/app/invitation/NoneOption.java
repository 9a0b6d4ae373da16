/*
 * Another stateless ComposableSlot marker, reached through its shared INSTANCE field.
 */
package app.invitation;

public final class NoneOption implements ComposableSlot { public static final NoneOption INSTANCE = new NoneOption(); }
