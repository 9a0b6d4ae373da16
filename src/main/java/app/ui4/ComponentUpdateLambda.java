/*
 * Packages one of three composable calls with their captured arguments so they can run later
 * against a Composer. Each constructor fixes kind and the type of owner, and invoke casts owner
 * back to that type. Kinds 0 and 1 call m or p on a TextFieldHost, and kind 2 calls d0.c_2.b with
 * a dm.a_2 action.
 */
package app.ui4;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ComponentUpdateLambda implements Function2 {

    public final int kind;
    public final Object owner;
    public final int flags;
    public final boolean force;
    public final int changedFlags;

    /**
     * The first two constructors differ only in parameter order (int, boolean versus boolean,
     * int), and that order alone decides whether kind is 1 or 0.
     */
    public ComponentUpdateLambda(TextFieldHost textFieldHost, int flags, boolean force, int changedFlags) {
        this.kind = 1;
        this.owner = textFieldHost;
        this.flags = flags;
        this.force = force;
        this.changedFlags = changedFlags;
    }

    public ComponentUpdateLambda(TextFieldHost textFieldHost, boolean force, int flags, int changedFlags) {
        this.kind = 0;
        this.owner = textFieldHost;
        this.force = force;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    public ComponentUpdateLambda(boolean force, dm.a_2 action, int flags, int changedFlags) {
        this.kind = 2;
        this.force = force;
        this.owner = action;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    /**
     * In kinds 0 and 2 it is flags that gets bit 0 set before t2.q_2.J. In kind 1 it is
     * changedFlags that gets bit 0, and flags passes unchanged.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                ((TextFieldHost) this.owner).m(t2.q_2.J(this.flags | 1), this.changedFlags, composer, this.force);
                break;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                ((TextFieldHost) this.owner).p(this.flags, t2.q_2.J(this.changedFlags | 1), composer2, this.force);
                break;
            // Only the third constructor sets kind 2, and it is the only one that stores a dm.a_2
            // owner, so this cast matches what was stored.
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                d0.c_2.b(this.force, (dm.a_2) this.owner, composer3, t2.q_2.J(this.flags | 1), this.changedFlags);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
