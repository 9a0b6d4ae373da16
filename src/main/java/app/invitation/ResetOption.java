/*
 * A field-less ComposableSlot reached through the shared ResetOption.INSTANCE.
 */
package app.invitation;

public final class ResetOption implements ComposableSlot { public static final ResetOption INSTANCE = new ResetOption(); }
