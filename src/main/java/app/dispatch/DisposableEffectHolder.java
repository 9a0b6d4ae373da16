/*
 * Keeps a set of observers and a growable vector of pending entries, starting with 16 slots. b and
 * e do nothing. h walks the pending entries, removes each entry's observer from the set, then
 * calls that observer's own h.
 */
package app.dispatch;

import java.util.Set;

import t2.ObserverEntry;
import t2.t1_2;

import v2.b_2;

public final class DisposableEffectHolder implements t1_2 {
    public final Set observers;
    public final b_2 pendingEntries;

    public DisposableEffectHolder(Set set) {
        this.observers = set;
        // Starts with 16 empty slots. Nothing in this class adds entries, so h sees only what
        // other code has put in the vector.
        this.pendingEntries = new b_2(new t2.ObserverEntry[16]);
    }

    @Override
    public final void b() {
    }

    @Override
    public final void e() {
    }

    // Abandons every pending observer and drops it from the tracked set.
    @Override
    public final void h() {
        b_2 mutableVector = this.pendingEntries;
        Object[] objArr = mutableVector.s;
        int i = mutableVector.Y;
        for (int i2 = 0; i2 < i; i2++) {
            t1_2 observer = ((t2.ObserverEntry) objArr[i2]).observer;
            this.observers.remove(observer);
            observer.h();
        }
    }
}
