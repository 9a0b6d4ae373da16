/*
 * Acts as a two-argument function whose behavior is picked by the mode fixed at construction. Most
 * modes take a Composer and an Int, then either make one text or icon call or, when the Int's low
 * two bits equal 2 and F() returns true, call W() instead; mode 0 asks T() to choose. Mode 3 turns
 * a MutableState into a saved form, mode 4 collects non-empty saved maps from a scatter map, and
 * mode 6 compares two ConversationItem values. Modes 5 and 7 return the second argument or Unit.
 * Most modes cast their arguments unchecked, so a wrong type throws ClassCastException.
 */
package app.ui4

import androidx.compose.runtime.Composer
import androidx.compose.ui.text.input.TextFieldValue

import app.adapters.ConversationItem
import app.ui.compose2.PromoComposables
import app.ui.compose2.ThemeColors
import x4.d

class ComposeFunctionLambda : Function2<Any?, Any?, Any?> {
    /**
     * Set once by a constructor and read on every invoke; any value outside 0–28, negative
     * included, falls to the else branch, which makes the same call as modes 12, 16, 21, 27 and
     * 28.
     */
    val mode: Int

    // The single-argument form always selects the preview case; its argument is not used.
    constructor(ignored: Int) {
        this.mode = 2
    }

    /**
     * The byte is never read; it only gives this constructor a signature distinct from the
     * single-Int one, so the caller's mode is stored as given.
     */
    constructor(mode: Int, marker: Byte) {
        this.mode = mode
    }

    /**
     * Returns Unit for the drawing modes and mode 7, the second argument for mode 5, an Int
     * ordering for mode 6, and a saved value or null for modes 3 and 4. Branches that call W()
     * after the guard return Unit early.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        return when (this.mode) {
            0 -> {
                val composer = first as Composer
                val intValue = second as Int
                // i1 is 1 unless the low two bits equal 2, and i2 is the lowest bit; for 2 (binary
                // 10) T gets 0 and false, for 3 it gets 1 and true.
                val i1 = if ((intValue and 3) != 2) 1 else 0
                val i2 = intValue and 1
                val composerImpl = composer as t2.p_2
                // When T returns true the icon call is made with the 24 modifier; otherwise W() is
                // called and the icon call is not made.
                if (composerImpl.T(i2, i1 != 0)) {
                    p2.z3_2.b(cb.u_2.r(), "contentDescription", q1.d_2.t(q1.u1_2.p(h3.o_2.s, 24), 2), (composerImpl.j(p2.x0_2.a) as p2.w0_2).a, composerImpl, 432, 0)
                } else {
                    composerImpl.W()
                }
                Unit
            }
            1 -> {
                val composer = first as Composer
                // Mode 1 only ever reaches W(), and only when the low bits equal 2 and F() is
                // true; in every other case it returns Unit having done nothing.
                if (((second as Int) and 3) == 2) {
                    val composerImpl = composer as t2.p_2
                    if (composerImpl.F()) {
                        composerImpl.W()
                    }
                }
                Unit
            }
            2 -> {
                val composer = first as Composer
                // Uses first only as the Composer; second is never read.
                PromoComposables.Preview(t2.q_2.J(1), composer)
                Unit
            }
            3 -> {
                val scope = first as e3.b_2
                val mutableState = second as t2.u0_2<*>
                // Only f3.p_2 states pass; any other MutableState throws here before its value is
                // read.
                if (mutableState !is f3.p_2<*>) {
                    throw IllegalArgumentException("If you use a custom MutableState implementation you have to write a custom Saver and pass it as a saver param to rememberSaveable()")
                }
                val value = mutableState.value
                // The value and scope go to the saver held in TextFieldValue.d.X; a null result
                // makes the branch return null, otherwise the saved value is wrapped with the
                // state's i() result in a new t2.d1_2.
                val saved = (TextFieldValue.d.X as Function2<Any?, Any?, Any?>).invoke(scope, value)
                if (saved != null) {
                    t2.d1_2(saved, mutableState.i() as t2.j2_2<Any?>)
                } else {
                    null
                }
            }
            4 -> {
                val holder = second as e3.e_2
                val map = holder.s
                val scatterMap = holder.X
                val keys = scatterMap.b
                val values = scatterMap.c
                val metadata = scatterMap.a
                // Each metadata Long covers a group of eight slots, and length is the index of the
                // last group; a metadata array of size 1 gives -1, so the loop is skipped and only
                // the emptiness check below runs.
                val length = metadata.size - 2
                // Walks the occupied slots of the scatter map and keeps each non-empty saved map
                if (length >= 0) {
                    var i = 0
                    while (true) {
                        var i2 = metadata[i]
                        // Groups failing this test are passed over without reading any of their
                        // slots.
                        if (((i2.inv() shl 7) and i2 and (-9187201950435737472L)) != -9187201950435737472L) {
                            // i3 is 8 for every group before the last and 7 for the last: with
                            // length 2, i = 0 gives (-2).inv() = 1, which shifted right 31 is 0,
                            // while i = 2 gives (0).inv() = -1, which shifted gives 1.
                            val i3 = 8 - ((i - length).inv() ushr 31)
                            for (i4 in 0 until i3) {
                                // Bytes of the group word are tested from the low end; a byte
                                // below 128 means its slot's key and value are read, and the word
                                // shifts right eight bits after every slot either way.
                                if ((i2 and 0xffL) < 128L) {
                                    // Slot index is group times eight plus position, so group 1,
                                    // byte 3 reads keys[11] and values[11].
                                    val i5 = (i shl 3) + i4
                                    val obj = keys[i5]
                                    val map2 = (values[i5] as e3.g_2).c()
                                    // c() yields the value's current map; an empty one drops its
                                    // key from map instead of leaving an old entry, a non-empty
                                    // one overwrites it.
                                    if (map2.isEmpty()) {
                                        map.remove(obj)
                                    } else {
                                        map.put(obj, map2)
                                    }
                                }
                                i2 = i2 shr 8
                            }
                            // A group that yields fewer than eight slots is the last, so the outer
                            // loop stops here before the index check below.
                            if (i3 != 8) {
                                break
                            }
                        }
                        if (i == length) {
                            break
                        }
                        i++
                    }
                }
                // An empty result is reported as null rather than as an empty map.
                if (map.isEmpty()) {
                    null
                } else {
                    map
                }
            }
            // Returns the second argument unchanged and never reads the first.
            5 -> second
            6 -> {
                // Favorites first, then the most recent activity first
                val conversation1 = (first as ConversationItem).model
                val conversation2 = (second as ConversationItem).model
                // If only the second item is a favorite the result is 1 and it sorts ahead; if
                // only the first is, -1 keeps the first ahead.
                var favoriteOrder = if (conversation2.isFavorite) 1 else -1
                if (conversation2.isFavorite == conversation1.isFavorite) {
                    favoriteOrder = 0
                }
                if (favoriteOrder != 0) {
                    favoriteOrder
                } else {
                    // With equal favorite flags the later lastActivity sorts first, because the
                    // comparison runs second against first; equal times give 0.
                    conversation2.lastActivity.compareTo(conversation1.lastActivity)
                }
            }
            // Ignores both arguments and returns Unit.
            7 -> Unit
            8 -> {
                val composer = first as Composer
                // Modes 8 to 28 and the else branch share this guard: low two bits equal to 2 plus
                // a true F() make the branch call W() and return early, skipping its text or icon
                // call.
                if (((second as Int) and 3) == 2) {
                    val composerImpl = composer as t2.p_2
                    if (composerImpl.F()) {
                        composerImpl.W()
                        return Unit
                    }
                }
                // Unlike the other text modes, this call passes ThemeColors.surfaceVariant and the
                // result of k0.k.x(16) along with the symbol.
                p2.e9_2.b("✎", null, ThemeColors.surfaceVariant, k0.k.x(16), null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131058)
                Unit
            }
            9 -> {
                val composer = first as Composer
                if (((second as Int) and 3) == 2) {
                    val composerImpl = composer as t2.p_2
                    if (composerImpl.F()) {
                        composerImpl.W()
                        return Unit
                    }
                }
                // Modes 9, 11, 13, 14, 15, 19, 20, 23 and 24 make this same text call and differ
                // only in the string.
                p2.e9_2.b("Параметры календаря", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                Unit
            }
            10 -> {
                val composer = first as Composer
                if (((second as Int) and 3) == 2) {
                    val composerImpl = composer as t2.p_2
                    if (composerImpl.F()) {
                        composerImpl.W()
                        return Unit
                    }
                }
                // Modes 10, 22 and 26 make this icon call with a description and the 16 modifier,
                // differing only in the description string.
                p2.z3_2.b(cb.u_2.r(), "Убрать доступ", q1.u1_2.p(h3.o_2.s, 16), ThemeColors.surfaceVariant, composer, 432, 0)
                Unit
            }
            11 -> {
                val composer = first as Composer
                if (((second as Int) and 3) == 2) {
                    val composerImpl = composer as t2.p_2
                    if (composerImpl.F()) {
                        composerImpl.W()
                        return Unit
                    }
                }
                p2.e9_2.b("Добавить календарь", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                Unit
            }
            12 -> {
                val composer = first as Composer
                if (((second as Int) and 3) == 2) {
                    val composerImpl = composer as t2.p_2
                    if (composerImpl.F()) {
                        composerImpl.W()
                        return Unit
                    }
                }
                // Modes 12, 16, 21, 27, 28 and the else branch make this exact call separately, so
                // editing one leaves the others unchanged.
                p2.z3_2.b(cb.u_2.r(), "Закрыть", null, ThemeColors.surfaceVariant, composer, 48, 4)
                Unit
            }
            13 -> {
                val composer = first as Composer
                if (((second as Int) and 3) == 2) {
                    val composerImpl = composer as t2.p_2
                    if (composerImpl.F()) {
                        composerImpl.W()
                        return Unit
                    }
                }
                p2.e9_2.b("Никогда", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                Unit
            }
            14 -> {
                val composer = first as Composer
                if (((second as Int) and 3) == 2) {
                    val composerImpl = composer as t2.p_2
                    if (composerImpl.F()) {
                        composerImpl.W()
                        return Unit
                    }
                }
                p2.e9_2.b("До даты", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                Unit
            }
            15 -> {
                val composer = first as Composer
                if (((second as Int) and 3) == 2) {
                    val composerImpl = composer as t2.p_2
                    if (composerImpl.F()) {
                        composerImpl.W()
                        return Unit
                    }
                }
                p2.e9_2.b("После N повторений", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                Unit
            }
            16 -> {
                val composer = first as Composer
                if (((second as Int) and 3) == 2) {
                    val composerImpl = composer as t2.p_2
                    if (composerImpl.F()) {
                        composerImpl.W()
                        return Unit
                    }
                }
                p2.z3_2.b(cb.u_2.r(), "Закрыть", null, ThemeColors.surfaceVariant, composer, 48, 4)
                Unit
            }
            17 -> {
                val composer = first as Composer
                if (((second as Int) and 3) == 2) {
                    val composerImpl = composer as t2.p_2
                    if (composerImpl.F()) {
                        composerImpl.W()
                        return Unit
                    }
                }
                // Passes k0.k.r() with no description, unlike the close-icon modes.
                p2.z3_2.b(k0.k.r(), null, null, 0L, composer, 48, 12)
                Unit
            }
            18 -> {
                val composer = first as Composer
                if (((second as Int) and 3) == 2) {
                    val composerImpl = composer as t2.p_2
                    if (composerImpl.F()) {
                        composerImpl.W()
                        return Unit
                    }
                }
                // Builds the back arrow icon once and caches it
                var arrowBack = bb.k0_2.e
                // The cache is read from bb.k0_2.e, not from this instance, so the path is built
                // on the first mode-18 call only and reused until that field is null again.
                if (arrowBack == null) {
                    val imageVectorBuilder = u3.e_2("Filled.ArrowBack", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val solidBrush = o3.o0_2(o3.r_2.b)
                    val pathBuilder = d8.d_2(3)
                    pathBuilder.q(20.0f, 11.0f)
                    pathBuilder.m(7.83f)
                    pathBuilder.p(5.59f, -5.59f)
                    pathBuilder.o(12.0f, 4.0f)
                    pathBuilder.p(-8.0f, 8.0f)
                    pathBuilder.p(8.0f, 8.0f)
                    pathBuilder.p(1.41f, -1.41f)
                    pathBuilder.o(7.83f, 13.0f)
                    pathBuilder.m(20.0f)
                    pathBuilder.v(-2.0f)
                    pathBuilder.h()
                    // The finished path is added with a solid brush before build, and the built
                    // vector is stored back so later calls skip the building steps.
                    u3.e_2.a(imageVectorBuilder, pathBuilder.b, solidBrush)
                    arrowBack = imageVectorBuilder.b()
                    bb.k0_2.e = arrowBack
                }
                p2.z3_2.b(arrowBack, "Назад", null, ThemeColors.surfaceVariant, composer, 48, 4)
                Unit
            }
            19 -> {
                val composer = first as Composer
                if (((second as Int) and 3) == 2) {
                    val composerImpl = composer as t2.p_2
                    if (composerImpl.F()) {
                        composerImpl.W()
                        return Unit
                    }
                }
                p2.e9_2.b("Отменить изменения?", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                Unit
            }
            20 -> {
                val composer = first as Composer
                if (((second as Int) and 3) == 2) {
                    val composerImpl = composer as t2.p_2
                    if (composerImpl.F()) {
                        composerImpl.W()
                        return Unit
                    }
                }
                p2.e9_2.b("Внесённые изменения не будут сохранены.", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                Unit
            }
            21 -> {
                val composer = first as Composer
                if (((second as Int) and 3) == 2) {
                    val composerImpl = composer as t2.p_2
                    if (composerImpl.F()) {
                        composerImpl.W()
                        return Unit
                    }
                }
                p2.z3_2.b(cb.u_2.r(), "Закрыть", null, ThemeColors.surfaceVariant, composer, 48, 4)
                Unit
            }
            22 -> {
                val composer = first as Composer
                if (((second as Int) and 3) == 2) {
                    val composerImpl = composer as t2.p_2
                    if (composerImpl.F()) {
                        composerImpl.W()
                        return Unit
                    }
                }
                p2.z3_2.b(cb.u_2.r(), "Удалить напоминание", q1.u1_2.p(h3.o_2.s, 16), ThemeColors.surfaceVariant, composer, 432, 0)
                Unit
            }
            23 -> {
                val composer = first as Composer
                if (((second as Int) and 3) == 2) {
                    val composerImpl = composer as t2.p_2
                    if (composerImpl.F()) {
                        composerImpl.W()
                        return Unit
                    }
                }
                p2.e9_2.b("Добавить из файлов", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                Unit
            }
            24 -> {
                val composer = first as Composer
                if (((second as Int) and 3) == 2) {
                    val composerImpl = composer as t2.p_2
                    if (composerImpl.F()) {
                        composerImpl.W()
                        return Unit
                    }
                }
                p2.e9_2.b("Загрузить с устройства", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                Unit
            }
            25 -> {
                val composer = first as Composer
                if (((second as Int) and 3) == 2) {
                    val composerImpl = composer as t2.p_2
                    if (composerImpl.F()) {
                        composerImpl.W()
                        return Unit
                    }
                }
                // Builds the upload icon once and caches it
                var imageVector = bp.e_2.c
                // Same build-once pattern as mode 18, cached in bp.e_2.c; this icon is drawn with
                // no description.
                if (imageVector == null) {
                    val imageVectorBuilder2 = u3.e_2("Filled.Upload", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val solidBrush2 = o3.o0_2(o3.r_2.b)
                    val pathBuilder2 = d8.d_2(3)
                    pathBuilder2.q(5.0f, 20.0f)
                    pathBuilder2.n(14.0f)
                    pathBuilder2.v(-2.0f)
                    pathBuilder2.m(5.0f)
                    pathBuilder2.u(20.0f)
                    pathBuilder2.h()
                    pathBuilder2.q(5.0f, 10.0f)
                    pathBuilder2.n(4.0f)
                    pathBuilder2.v(6.0f)
                    pathBuilder2.n(6.0f)
                    pathBuilder2.v(-6.0f)
                    pathBuilder2.n(4.0f)
                    pathBuilder2.p(-7.0f, -7.0f)
                    pathBuilder2.o(5.0f, 10.0f)
                    pathBuilder2.h()
                    u3.e_2.a(imageVectorBuilder2, pathBuilder2.b, solidBrush2)
                    imageVector = imageVectorBuilder2.b()
                    bp.e_2.c = imageVector
                }
                p2.z3_2.b(imageVector, null, null, 0L, composer, 48, 12)
                Unit
            }
            26 -> {
                val composer = first as Composer
                if (((second as Int) and 3) == 2) {
                    val composerImpl = composer as t2.p_2
                    if (composerImpl.F()) {
                        composerImpl.W()
                        return Unit
                    }
                }
                p2.z3_2.b(cb.u_2.r(), "Удалить", q1.u1_2.p(h3.o_2.s, 16), ThemeColors.surfaceVariant, composer, 432, 0)
                Unit
            }
            27 -> {
                val composer = first as Composer
                if (((second as Int) and 3) == 2) {
                    val composerImpl = composer as t2.p_2
                    if (composerImpl.F()) {
                        composerImpl.W()
                        return Unit
                    }
                }
                p2.z3_2.b(cb.u_2.r(), "Закрыть", null, ThemeColors.surfaceVariant, composer, 48, 4)
                Unit
            }
            28 -> {
                val composer = first as Composer
                if (((second as Int) and 3) == 2) {
                    val composerImpl = composer as t2.p_2
                    if (composerImpl.F()) {
                        composerImpl.W()
                        return Unit
                    }
                }
                p2.z3_2.b(cb.u_2.r(), "Закрыть", null, ThemeColors.surfaceVariant, composer, 48, 4)
                Unit
            }
            else -> {
                val composer = first as Composer
                if (((second as Int) and 3) == 2) {
                    val composerImpl = composer as t2.p_2
                    if (composerImpl.F()) {
                        composerImpl.W()
                        return Unit
                    }
                }
                p2.z3_2.b(cb.u_2.r(), "Закрыть", null, ThemeColors.surfaceVariant, composer, 48, 4)
                Unit
            }
        }
    }
}
