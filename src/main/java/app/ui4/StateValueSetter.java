/*
 * Implements dm.a_2 as a small action on one u0_2 state holder, where kind picks the effect that
 * runs in a(). The possible effects are writing TRUE, writing FALSE, flipping the current Boolean,
 * writing null, or reading back a non-null f4.w_2. Many kind numbers lead to the same effect, so
 * each number is a separate entry point with shared behaviour.
 */
package app.ui4;

import t2.u0_2;

public final class StateValueSetter implements dm.a_2 {

    public final int kind;
    public final u0_2 state;

    public StateValueSetter(u0_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    /**
     * Setter kinds return kotlin.Unit.INSTANCE. Kinds 2, 3 and 6 return the state's current value instead.
     */
    @Override
    public final Object a() {
        // TRUE is written by kinds 0, 5, 7, 9, 11, 15, 17, 19, 21, 23 and 27. FALSE is written by
        // kinds 1, 8, 10, 12, 13, 14, 16, 18, 20, 22, 24, 25 and 26.
        switch (this.kind) {
            case 0:
                this.state.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            case 1:
                this.state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 2:
                // The state must hold an f4.w_2 or null here. A non-null value is returned as is.
                // A null value leads to p1.a_2.d with the message and then to a thrown ac.e_2(13).
                f4.w_2 value2 = (f4.w_2) this.state.getValue();
                if (value2 != null) {
                    return value2;
                }
                p1.a_2.d("Required value was null.");
                // The throw follows the report, so even if p1.a_2.d returns, kinds 2, 3 and 6
                // never return null.
                throw new ac.e_2(13);
            case 3:
                f4.w_2 value3 = (f4.w_2) this.state.getValue();
                if (value3 != null) {
                    return value3;
                }
                p1.a_2.d("Required value was null.");
                throw new ac.e_2(13);
            case 4:
                // Kind 4 reads the state, unboxes it and writes the negation, so false becomes
                // true and true becomes false. The state must already hold a non-null Boolean, or
                // unboxing throws a NullPointerException.
                this.state.setValue(Boolean.valueOf(!((Boolean) this.state.getValue()).booleanValue()));
                return kotlin.Unit.INSTANCE;
            case 5:
                this.state.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            case 6:
                f4.w_2 value6 = (f4.w_2) this.state.getValue();
                if (value6 != null) {
                    return value6;
                }
                p1.a_2.d("Required value was null.");
                throw new ac.e_2(13);
            case 7:
                this.state.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            case 8:
                this.state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 9:
                this.state.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            case 10:
                this.state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 11:
                this.state.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            case 12:
                this.state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 13:
                this.state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 14:
                this.state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 15:
                this.state.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            case 16:
                this.state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 17:
                this.state.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            case 18:
                this.state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 19:
                this.state.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            case 20:
                this.state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 21:
                this.state.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            case 22:
                this.state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 23:
                this.state.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            case 24:
                this.state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 25:
                this.state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 26:
                this.state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 27:
                this.state.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            default:
                // Every kind above 27, and any negative kind, clears the state to null. A later
                // kind 4 action on the same state would then fail to unbox.
                this.state.setValue(null);
                return kotlin.Unit.INSTANCE;
        }
    }
}
