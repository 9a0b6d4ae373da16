/*
 * A stateless ComposableSlot used through its shared INSTANCE field.
 */
package app.invitation;

public final class ToggleOption implements ComposableSlot { public static final ToggleOption INSTANCE = new ToggleOption(); }
