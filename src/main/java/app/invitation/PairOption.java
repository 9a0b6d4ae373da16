/*
 * A ComposableSlot with two distinct instances, ONLY and REPEATING, told apart by identity.
 */
package app.invitation;

public final class PairOption implements ComposableSlot {
    public static final PairOption ONLY = new PairOption();
    public static final PairOption REPEATING = new PairOption();
}
