/*
 * A single disposable whose dispose() runs one of four cleanups, chosen by a, on three untyped
 * captures. Branch 0 writes a holder's saved state back under its key, branch 1 removes a key from
 * two holders, and the last two each detach a lifecycle observer and release a related object.
 */
package e3

import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.d0_2

import f3.t_2

import h1.s_2

import app.background2.r2_2

import kotlin.jvm.internal.y_2

import t2.f0_2

class d_2(
    @JvmField val c: Any?,
    @JvmField val b: Any?,
    @JvmField val d: Any?,
    @JvmField val a: Int,
) : f0_2 {

    override fun dispose() {
        when (a) {
            0 -> {
                val content = c as e_2
                val key = b
                val current = content.X.k(key)
                val handle = d as j_2
                // Only the holder still registered for this key writes its state back
                if (current === handle) {
                    val map = content.s
                    val value = handle.c()
                    // An empty result removes the key instead of storing an empty entry, so the
                    // map keeps only non-empty values.
                    if (value.isEmpty()) {
                        map.remove(key)
                    } else {
                        map[key] = value
                    }
                }
            }
            1 -> {
                val provider = c as t_2<Any?>
                val key = b
                provider.remove(key)
                val ref = d as s_2

                // The key is removed from the provider first and then from ref.c.
                ref.c.k(key)
            }
            2 -> {
                (c as d0_2).m().q(b as LifecycleEventObserver)
                val handle = d as y_2
                (handle.s as d.d_2?)?.a()
            }
            else -> {
                (c as dm.a_2).a()
                (b as d0_2).m().q(d as r2_2)
            }
        }
    }
}
