/*
 * A field-less ComposableSlot marker exposed as a shared INSTANCE.
 */
package app.invitation;

public final class ClearOption implements ComposableSlot { public static final ClearOption INSTANCE = new ClearOption(); }
