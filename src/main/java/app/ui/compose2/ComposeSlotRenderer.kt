/*
 * Renders one of several small composable bodies, chosen by caseId, using the Composer and Int
 * that arrive as the second and third arguments of invoke. Cases 0, 5, 6, 7, 8 and 10 receive a
 * (Composer, Int) lambda as the first argument, draw a fixed placeholder only when text is empty,
 * and then call that lambda. Cases 1–4, 9 and the else branch receive a scope object and draw a
 * label, some with an icon. Cases 0, 6, 7, 9 and else wrap their content in a layout node opened
 * by g0() and closed by p(true). An instance holds only text and caseId, so it renders the same
 * variant on every call.
 */
package app.ui.compose2

import androidx.compose.runtime.Composer
import app.compose.content.e9_2
import app.compose.content.pa_2
import app.compose.content.qa_2
import app.compose.content.z3_2
import q1.p1_2
import q1.r1_2
import q1.u1_2
import ru.torvanex.pelrotra.mobile.R

/**
 * Composable slot content (search field hints, button labels, list actions); [caseId] selects the variant.
 */
class ComposeSlotRenderer(
    val text: String,
    val caseId: Int,
) : Function3<Any, Any, Any, Unit> {

    /**
     * Each branch casts first to its own expected type, so passing the wrong kind of object for
     * the current caseId throws ClassCastException before anything is drawn. The second argument
     * must be a Composer that is also a t2.p_2, and the third must be an Int.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any, second: Any, third: Any) {
        val composer = second as Composer
        // intValue is a var because the lambda-taking cases OR extra bits into it before testing
        // it.
        var intValue = third as Int
        // Values 1 to 3 share one branch, and 6 and 7 share another; any caseId outside 0..10,
        // including negatives, reaches the else branch.
        when (caseId) {
            0 -> {
                val innerTextField = first as (Composer, Int) -> Unit
                // When bits 1 and 2 are both clear, the result of h(innerTextField) decides
                // whether 4 or 2 is added. For example, a third argument of 16 becomes 18 if h
                // returns false and 20 if it returns true.
                if (intValue and 6 == 0) {
                    intValue = intValue or (if ((composer as t2.p_2).h(innerTextField)) 4 else 2)
                }
                // Continuing the example, 18 masked with 0x13 is 18, so W() replaces the body if
                // F() also returns true. A value of 20 masks to 16 and always takes the drawing
                // path, as does any value with bit 0 set.
                if (intValue and 0x13 == 18 && (composer as t2.p_2).F()) {
                    (composer as t2.p_2).W()
                } else {
                    // The measure policy, composite key hash, local map and materialized modifier
                    // are all gathered before g0(), so they are ready to be written into the node
                    // right after the S test below.
                    val measurePolicy = q1.l.d(h3.c_2.Z, false)
                    val compositeKeyHash = t2.q_2.w(composer)
                    val composerImpl = composer as t2.p_2
                    val localMap = composerImpl.l()
                    val materializedModifier = h3.a_2.c(composer, h3.o_2.s)
                    val nodeFactory = h4.g_2.b
                    // Emit the layout node, then apply its measure policy, locals and modifier
                    composerImpl.g0()
                    // S chooses between creating the node through nodeFactory and calling q0();
                    // the same flag also forces the key-hash write below.
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory)
                    } else {
                        composerImpl.q0()
                    }
                    t2.q_2.G(composer, measurePolicy, h4.g_2.f)
                    t2.q_2.G(composer, localMap, h4.g_2.e)
                    val setCompositeKeyHash = h4.g_2.g
                    // The key hash is written when S is true or when Q() differs from
                    // compositeKeyHash, so the call is skipped when S is false and the values
                    // match.
                    if (composerImpl.S || composerImpl.Q() != compositeKeyHash) {
                        m7.d_2.q(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    t2.q_2.G(composer, materializedModifier, h4.g_2.d)
                    // Only this branch tests text with mm.l.e0; every other placeholder branch
                    // uses text.length == 0.
                    if (mm.l.e0(text)) {
                        // Both branches call c0 with their own key and then p(false), so the two
                        // paths make matching calls whether or not the placeholder is drawn.
                        composerImpl.c0(1833787332)
                        // The style is the k field of the pa_2 value read with the qa_2.a key;
                        // cases 1–3 read the m field of that same value instead.
                        val style = (composerImpl.j(qa_2.a) as pa_2).k
                        e9_2.b(
                            "Поиск...",
                            null,
                            o3.x_2.d(4286611584L),
                            0L,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            style,
                            composer,
                            390,
                            0,
                            65530
                        )
                        composerImpl.p(false)
                    } else {
                        composerImpl.c0(1834007122)
                        composerImpl.p(false)
                    }
                    // The inner lambda runs after the placeholder, inside the same node. Only bits
                    // 1–3 of intValue are passed on; for example, 18 and 0xe gives 2, dropping
                    // bits 0 and 4.
                    innerTextField.invoke(composer, intValue and 0xe)
                    // p(true) closes what g0() opened at the top of this branch; without it, that
                    // call would be left unmatched.
                    composerImpl.p(true)
                }
            }
    
            in 1..3 -> {
                val rowScope = first as r1_2
                // No bits are added in this branch. The body is bypassed only when intValue masked
                // with 17 is exactly 16 and F() returns true, so 16 may skip, while 0 or 17 always
                // draws the text.
                if (intValue and 17 == 16 && (composer as t2.p_2).F()) {
                    (composer as t2.p_2).W()
                } else {
                    val typographyKey = qa_2.a
                    val style = ((composer as t2.p_2).j(typographyKey) as pa_2).m
                    e9_2.b(
                        text,
                        null,
                        0L,
                        0L,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        style,
                        composer,
                        0,
                        0,
                        65534
                    )
                }
            }
    
            4 -> {
                val rowScope = first as r1_2
                // changed is false only when bit 4 is set and bit 0 is clear, for example 16. It
                // and bit 0 are handed to T, whose result alone decides between drawing and W().
                val changed = intValue and 17 != 16
                val scopeBits = intValue and 1
                val composerImpl = composer as t2.p_2
                if (composerImpl.T(scopeBits, changed)) {
                    // The drawable, string and color are each resolved through composerImpl before
                    // z3_2.a draws the icon with a modifier sized 20f by u1_2.p.
                    val icon = l0.f_2.A(R.drawable.ic_reply, 0, composerImpl)
                    val label = np.d_2.C(R.string.open_thread, composerImpl)
                    val companion = h3.o_2.s
                    z3_2.a(
                        icon,
                        label,
                        q1.d_2.x(u1_2.p(companion, 20f), 5f, 0.0f, 2f, 0.0f, 10),
                        k0.k.g(R.color.nc_incoming_text_default, composerImpl),
                        composerImpl,
                        392,
                        0
                    )
                    // The label is drawn after the icon using e9_2.d, not e9_2.b as the other
                    // cases do, with a modifier built from the bare h3.o_2.s companion.
                    val modifier = q1.d_2.x(companion, 0.0f, 0.0f, 6f, 0.0f, 11)
                    e9_2.d(
                        text, modifier, 0L, 0L, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, composerImpl, 48, 0, 262140
                    )
                } else {
                    composerImpl.W()
                }
            }
    
            // Handles change bits the same way as case 0, but emits no layout node, so there is no
            // g0()/p(true) pair; the placeholder and the inner lambda are emitted directly into
            // the caller's content.
            5 -> {
                val innerFunction = first as (Composer, Int) -> Unit
                if (intValue and 6 == 0) {
                    intValue = intValue or (if ((composer as t2.p_2).h(innerFunction)) 4 else 2)
                }
                if (intValue and 0x13 == 18 && (composer as t2.p_2).F()) {
                    (composer as t2.p_2).W()
                } else {
                    val composerImpl = composer as t2.p_2
                    if (text.length == 0) {
                        composerImpl.c0(-1770557271)
                        // The 14 size from k0.k.x and the ThemeColors.placeholderText color are
                        // combined into one style by s4.n0_2 rather than passed to e9_2.b
                        // separately.
                        val size = k0.k.x(14)
                        val color = ThemeColors.placeholderText
                        e9_2.b(
                            "Поиск контактов",
                            null,
                            0L,
                            0L,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            s4.n0_2(color, size, null, null, 0L, 0, 0L, null, 16777212),
                            composerImpl,
                            6,
                            0,
                            65534
                        )
                        composerImpl.p(false)
                    } else {
                        composerImpl.c0(-1770251673)
                        composerImpl.p(false)
                    }
                    innerFunction.invoke(composer, intValue and 0xe)
                }
            }
    
            6, 7 -> {
                val innerFunction = first as (Composer, Int) -> Unit
                if (intValue and 6 == 0) {
                    intValue = intValue or (if ((composer as t2.p_2).h(innerFunction)) 4 else 2)
                }
                if (intValue and 0x13 == 18 && (composer as t2.p_2).F()) {
                    (composer as t2.p_2).W()
                } else {
                    // Unlike case 0, the node's modifier here is built by u1_2.c with 1.0f, not
                    // the bare h3.o_2.s.
                    val modifier = u1_2.c(h3.o_2.s, 1.0f)
                    val measurePolicy = q1.l.d(h3.c_2.Z, false)
                    val compositeKeyHash = t2.q_2.w(composer)
                    val composerImpl = composer as t2.p_2
                    val localMap = composerImpl.l()
                    val materializedModifier = h3.a_2.c(composer, modifier)
                    val nodeFactory = h4.g_2.b
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory)
                    } else {
                        composerImpl.q0()
                    }
                    t2.q_2.G(composer, measurePolicy, h4.g_2.f)
                    t2.q_2.G(composer, localMap, h4.g_2.e)
                    val setCompositeKeyHash = h4.g_2.g
                    if (composerImpl.S || composerImpl.Q() != compositeKeyHash) {
                        m7.d_2.q(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    t2.q_2.G(composer, materializedModifier, h4.g_2.d)
                    if (text.length == 0) {
                        // Cases 6 and 7 draw the same content and differ only in the keys passed
                        // to c0, so each caseId opens its own pair of keys.
                        composerImpl.c0(if (caseId == 6) 1330682768 else -1875412410)
                        val size = k0.k.x(14)
                        val style = w4.s_2.g0
                        val color = ThemeColors.placeholderText
                        val extra = s4.w_2()
                        // This style also carries w4.s_2.g0 and a fresh s4.w_2() value, on top of
                        // the color and size used in case 5.
                        val textStyle = s4.n0_2(color, size, style, null, 0L, 0, 0L, extra, 16252920)
                        e9_2.b(
                            "Поиск", null, 0L, 0L, null, 0L, null, null, 0L, 0,
                            false, 0, 0, textStyle, composer, 6, 0, 65534
                        )
                        composerImpl.p(false)
                    } else {
                        composerImpl.c0(if (caseId == 6) 1331169995 else -1874886743)
                        composerImpl.p(false)
                    }
                    innerFunction.invoke(composer, intValue and 0xe)
                    composerImpl.p(true)
                }
            }
    
            // Like case 5, this emits no node; the placeholder's color and size go straight into
            // e9_2.b instead of through a style object.
            8 -> {
                val innerFunction = first as (Composer, Int) -> Unit
                if (intValue and 6 == 0) {
                    intValue = intValue or (if ((composer as t2.p_2).h(innerFunction)) 4 else 2)
                }
                if (intValue and 0x13 == 18 && (composer as t2.p_2).F()) {
                    (composer as t2.p_2).W()
                } else {
                    val composerImpl = composer as t2.p_2
                    if (text.length == 0) {
                        composerImpl.c0(-146526217)
                        e9_2.b(
                            "Тема сообщения", null, ThemeColors.placeholderText,
                            k0.k.x(14),
                            null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 3072, 0, 131058
                        )
                        composerImpl.p(false)
                    } else {
                        composerImpl.c0(-146429156)
                        composerImpl.p(false)
                    }
                    innerFunction.invoke(composer, intValue and 0xe)
                }
            }
    
            9 -> {
                val rowScope = first as r1_2
                if (intValue and 17 == 16 && (composer as t2.p_2).F()) {
                    (composer as t2.p_2).W()
                } else {
                    // The row policy uses 6f spacing from q1.h_2.g, and the node's modifier is the
                    // bare h3.o_2.s.
                    val rowMeasurePolicy = p1_2.a(q1.h_2.g(6f), h3.c_2.j0, composer, 6)
                    val compositeKeyHash = t2.q_2.w(composer)
                    val composerImpl = composer as t2.p_2
                    val localMap = composerImpl.l()
                    val modifier = h3.o_2.s
                    val materializedModifier = h3.a_2.c(composer, modifier)
                    val nodeFactory = h4.g_2.b
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory)
                    } else {
                        composerImpl.q0()
                    }
                    t2.q_2.G(composer, rowMeasurePolicy, h4.g_2.f)
                    t2.q_2.G(composer, localMap, h4.g_2.e)
                    val setCompositeKeyHash = h4.g_2.g
                    if (composerImpl.S || composerImpl.Q() != compositeKeyHash) {
                        m7.d_2.q(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    t2.q_2.G(composer, materializedModifier, h4.g_2.d)
                    val basketSize = u1_2.p(modifier, 16f)
                    // The icon source is built by nv.v_2.p from text and a file name, so in this
                    // case text feeds the image, while the label beside it is fixed.
                    sb.m_2.b(
                        nv.v_2.p(text, "basket-black.svg"),
                        null,
                        basketSize,
                        null,
                        composer,
                        432,
                        4088
                    )
                    e9_2.b(
                        "Удалить", null, ThemeColors.deleteText, 0L, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, composer, 6, 0, 131066
                    )
                    // Closes the node opened by g0() earlier in this case.
                    composerImpl.p(true)
                }
            }
    
            // Same structure as case 8, but the placeholder call passes several extra non-zero
            // arguments; the shown text is fixed and appears only when text is empty.
            10 -> {
                val innerFunction = first as (Composer, Int) -> Unit
                if (intValue and 6 == 0) {
                    intValue = intValue or (if ((composer as t2.p_2).h(innerFunction)) 4 else 2)
                }
                if (intValue and 0x13 == 18 && (composer as t2.p_2).F()) {
                    (composer as t2.p_2).W()
                } else {
                    val composerImpl = composer as t2.p_2
                    if (text.length == 0) {
                        composerImpl.c0(-1299888776)
                        e9_2.b(
                            "Создать задачу в календаре…", null, ThemeColors.placeholderText,
                            k0.k.x(14),
                            null, 0L, null, null, 0L, 2, false, 1, 0, null, composerImpl, 3078, 3120, 120818
                        )
                        composerImpl.p(false)
                    } else {
                        composerImpl.c0(-1299525549)
                        composerImpl.p(false)
                    }
                    innerFunction.invoke(composer, intValue and 0xe)
                }
            }
    
            else -> {
                // Reached for any caseId not listed above; first must be an s1.b_2.
                val itemScope = first as s1.b_2
                if (intValue and 17 == 16 && (composer as t2.p_2).F()) {
                    (composer as t2.p_2).W()
                } else {
                    val companion = h3.o_2.s
                    val modifier = u1_2.f(companion, 1.0f)
                    val spacing = 8f
                    // Each modifier wraps the previous one, so the chain applies in this order:
                    // u1_2.f, q1.d_2.x with 8f, u1_2.h with 40f, the x1.e_2.a(100) clip, the brush
                    // built from the two ThemeColors gradient values, and finally q1.d_2.v with
                    // 16f.
                    val padded = q1.d_2.x(modifier, 0.0f, 0.0f, 0.0f, spacing, 7)
                    val sized = u1_2.h(padded, 40f)
                    val shape = x1.e_2.a(100)
                    val clipped = l3.g_2.b(sized, shape)
                    val colors = k0.k.H(o3.r_2(ThemeColors.gradientStart), o3.r_2(ThemeColors.gradientEnd))
                    val brushModifier = k1.o_2.e(clipped, o3.b0_2(0L, 9187343241974906880L, colors), null, 6)
                    val sixteenDp = 16f
                    val outer = q1.d_2.v(brushModifier, sixteenDp, 0.0f, 2)
                    val alignment = h3.c_2.k0
                    // spacing is reused so that the row gap equals the 8f given to q1.d_2.x;
                    // sixteenDp is likewise shared by the outer modifier and the icon size.
                    val rowMeasurePolicy = p1_2.a(q1.h_2.g(spacing), alignment, composer, 54)
                    val compositeKeyHash = t2.q_2.w(composer)
                    val composerImpl = composer as t2.p_2
                    val localMap = composerImpl.l()
                    val materializedModifier = h3.a_2.c(composer, outer)
                    val nodeFactory = h4.g_2.b
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory)
                    } else {
                        composerImpl.q0()
                    }
                    t2.q_2.G(composer, rowMeasurePolicy, h4.g_2.f)
                    t2.q_2.G(composer, localMap, h4.g_2.e)
                    val setCompositeKeyHash = h4.g_2.g
                    if (composerImpl.S || composerImpl.Q() != compositeKeyHash) {
                        m7.d_2.q(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    t2.q_2.G(composer, materializedModifier, h4.g_2.d)
                    // As in case 9, text only supplies the icon path, here together with a
                    // different file name.
                    sb.m_2.b(
                        nv.v_2.p(text, "plus-white.svg"),
                        null,
                        u1_2.p(companion, sixteenDp),
                        null,
                        composer,
                        432,
                        4088
                    )
                    e9_2.b(
                        "Добавить список", null, ThemeColors.onGradientText,
                        k0.k.x(14),
                        w4.s_2.h0, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 199686, 0, 131026
                    )
                    // Closes the node opened by g0() in this branch, matching the other
                    // node-emitting cases.
                    composerImpl.p(true)
                }
            }
        }
    }
}
