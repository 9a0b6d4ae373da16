/*
 * Remembers a value across recomposition and saved-state restore, keyed by the composer's hash in
 * base 36. c() and d() copy the inputs and forward to e(). e() restores or creates a holder,
 * reuses its value while the inputs match, and stores a branch-0 a_2 that syncs the holder after
 * changes.
 */
@file:JvmName("l")

package e3

import androidx.compose.runtime.Composer

import androidx.compose.runtime.saveable.LocalSaveableStateRegistry
import t2.p_2
import t2.q_2

@JvmField
val a: a0.e_2 = a0.e_2(22, cu.e_2(5, 0.toByte()), ci.f_2(16))

/**
 * Builds the error text naming a value that the registry cannot store.
 */
fun a(value: Any?): String =
    "$value cannot be saved using the current SaveableStateRegistry. The default implementation only supports types which can be stored inside the Bundle. Please consider implementing a custom Saver for this class and pass it to rememberSaveable()."

fun b(save: (Any?, Any?) -> Any?, restore: dm.c_2): a0.e_2 =
    a0.e_2(22, cs.a_2(5, save), restore)

/**
 * Uses the default saver a; changedFlags is shifted left by 6, masked to 0x1c00 and combined with
 * 0x180.
 */
fun c(inputs: Array<Any?>, init: dm.a_2, composer: Composer, changedFlags: Int): Any? =
    e(inputs.copyOf(), a, init, composer, ((changedFlags shl 6) and 0x1c00) or 0x180, 0)

/**
 * Same as c() with an explicit saver, except that changedFlags is shifted left by 3 before
 * masking.
 */
fun d(inputs: Array<Any?>, saver: k, init: dm.a_2, composer: Composer, changedFlags: Int): Any? =
    e(inputs.copyOf(), saver, init, composer, 0x180 or ((changedFlags shl 3) and 0x1c00), 0)

fun e(
    inputs: Array<Any?>,
    saver: k?,
    init: dm.a_2,
    composer: Composer,
    changedFlags: Int,
    defaultFlags: Int,
): Any? {
    // Bit 2 of defaultFlags selects the default saver a; when it is clear, saver must be non-null.
    val finalSaver = (if ((defaultFlags and 2) != 0) a else saver) as k
    val composerImpl = composer as p_2
    val hash = composerImpl.T
    // For example, hash 71 gives key "1z" (1×36 + 35).
    val key = hash.toString(36)
    val registry = composerImpl.j(LocalSaveableStateRegistry) as g_2?
    var holder = composerImpl.Q()
    val empty = t2.l.a
    // Restore the value from the registry the first time this call site is composed
    if (holder === empty) {
        // A value is restored only when the registry exists and returns an entry for key;
        // otherwise init supplies it.
        val restored = registry?.d(key)?.let { finalSaver.e(it) }
        val created = b_2(finalSaver, registry, key, restored ?: init.a(), inputs)
        composerImpl.n0(created)
        holder = created
    }
    val stored = holder as b_2
    // Reuse the stored value only while the inputs are unchanged
    var value = if (inputs.contentEquals(stored.e0)) stored.Z else null
    // A null stored value also makes init run again.
    if (value == null) {
        value = init.a()
    }
    // Uses or rather than ||, so every h() and f() call runs and records its value even after one
    // reports a change.
    val changed = composerImpl.h(stored) or
        (((changedFlags and 0x70) xor 0x30) > 32 && composerImpl.h(finalSaver) || (changedFlags and 0x30) == 32) or
        composerImpl.h(registry) or
        composerImpl.f(key) or
        composerImpl.h(value) or
        composerImpl.h(inputs)
    var effect = composerImpl.Q()
    // A new branch-0 a_2 is stored whenever anything changed or no effect exists yet; otherwise
    // the previous one is reused.
    if (changed || effect === empty) {
        val update = a_2(stored, finalSaver, registry, key, value, inputs, 0)
        composerImpl.n0(update)
        effect = update
    }
    // Keep the holder in sync once the composition has been applied
    q_2.k(effect as dm.a_2, composerImpl)
    return value
}
