package i1

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.sync.Mutex

/** Compose foundation MutatorMutex (its fields are private there): a holds the running mutator (n0_2), b the lock. */
class o0_2 {
    @JvmField
    val a = AtomicReference<Any?>(null)

    @JvmField
    val b = Mutex()
}
