/*
 * Packs four different one-argument actions into one callable. Each constructor sets kind and
 * fills the shared slots owner, first, second, third and flag, and invoke casts them back
 * according to kind. Kinds 0 and 1 call AppColors.update, kind 2 sets scale and alpha values on
 * the argument, and kind 3 handles the argument against the state held in owner. A slot or
 * argument of the wrong type throws ClassCastException.
 */
package app.avatar

/**
 * Single-argument callback shared by several call sites; [kind] selects which
 * behaviour runs and how the captured values are interpreted.
 */
class StateUpdateAction : (Any?) -> Unit {
    private val kind: Int
    private val owner: Any
    private val first: Any
    private val second: Any
    private val third: Any
    private val flag: Boolean

    constructor(
        uiState: AppColors,
        temporaryPassword: String,
        authorization: String,
        linkId: ProgressUi,
        b: Boolean
    ) {
        kind = 0
        owner = uiState
        first = temporaryPassword
        second = authorization
        third = linkId
        flag = b
    }

    constructor(
        uiState: AppColors,
        tabsList: FileInfo,
        authorization: String,
        linkId: ProgressUi,
        b: Boolean
    ) {
        kind = 1
        owner = uiState
        // Here authorization goes in first and the file info in second, the reverse of kind 0.
        // Invoke reads the slots by this layout.
        second = tabsList
        first = authorization
        third = linkId
        flag = b
    }

    constructor(
        b: Boolean,
        iconWidth: i1.k0_2<*>,
        alphaAnim: t2.u0_2<*>,
        scaleAnim: i1.h1_2<*, *>,
        colorAnim: i1.h1_2<*, *>
    ) {
        kind = 2
        flag = b
        owner = iconWidth
        first = alphaAnim
        second = scaleAnim
        third = colorAnim
    }

    constructor(
        c: y1.m0_2,
        tabSelection: m3.x_2,
        b: Boolean,
        position: j2.x0_2,
        textColor: x4.q_2
    ) {
        kind = 3
        owner = c
        first = tabSelection
        flag = b
        second = position
        third = textColor
    }

    override fun invoke(p0: Any?) {
        when (kind) {
            0 -> (owner as AppColors).update(
                first as String,
                second as String,
                p0 as bb.i0_2,
                third as ProgressUi,
                flag
            )
            // This is the same update call as kind 0, with the file name in place of the temporary
            // password.
            1 -> (owner as AppColors).update(
                (second as FileInfo).fileName,
                first as String,
                p0 as bb.i0_2,
                third as ProgressUi,
                flag
            )
            2 -> {
                // The local names do not match the slots: first (alphaAnim) feeds s, second
                // (scaleAnim) feeds the scale, and third (colorAnim) feeds the alpha.
                val overlapping = (owner as i1.k0_2<*>).c
                val mAlphaAnimMillis = first as t2.n2<*>
                val mScaleAnim = second as t2.n2<*>
                val mAlphaAnim = third as t2.n2<*>
                val layoutScope = p0 as o3.i0_2
                // When flag is set, the animated values are ignored. Scale becomes 1 or 0.8 and
                // alpha 1 or 0, chosen by the boolean in overlapping. The same scale value goes to
                // both j and l.
                layoutScope.j(
                    if (!flag) {
                        (mScaleAnim.value as Number).toFloat()
                    } else {
                        if (overlapping.value as Boolean) 1f else 0.8f
                    }
                )
                layoutScope.l(
                    if (!flag) {
                        (mScaleAnim.value as Number).toFloat()
                    } else {
                        if (overlapping.value as Boolean) 1f else 0.8f
                    }
                )
                layoutScope.d(
                    if (!flag) {
                        (mAlphaAnim.value as Number).toFloat()
                    } else {
                        if (overlapping.value as Boolean) 1f else 0f
                    }
                )
                layoutScope.s((mAlphaAnimMillis.value as o3.p0_2).a)
            }
            3 -> {
                val callState = owner as y1.m0_2
                val tabSelection = first as m3.x_2
                val position = second as j2.x0_2
                val textColor = third as x4.q_2
                val mLastTouch = p0 as n3.a_2
                // If b() is false, m3.x_2.a runs on tabSelection. Otherwise b() is called on c
                // when c is not null.
                if (!callState.b()) {
                    m3.x_2.a(tabSelection)
                } else {
                    callState.c?.b()
                }
                // The rest runs only when b() is true and flag is set. In Selection state the
                // touch goes to position.g; otherwise an offset is derived from it.
                if (callState.b() && flag) {
                    if (callState.a() == y1.c0_2.Selection) {
                        position.g(mLastTouch)
                    } else {
                        (callState.d())?.let {
                            // The offset is passed as both arguments of s4.e0_2.b, and the value
                            // built from it and d.X goes to v.
                            val offset = textColor.j(
                                it.b(
                                    mLastTouch.a,
                                    true
                                )
                            )
                            callState.v.invoke(
                                x4.x_2.a(
                                    callState.d.X as x4.x_2,
                                    null,
                                    s4.e0_2.b(offset, offset),
                                    5
                                )
                            )
                            // k switches to Cursor only when callState.a.a.X is not empty after
                            // the update.
                            if (callState.a.a.X.isNotEmpty()) {
                                callState.k.value = y1.c0_2.Cursor
                            }
                        }
                    }
                }
            }
        }
    }
}
