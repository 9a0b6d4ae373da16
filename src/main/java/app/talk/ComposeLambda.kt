/*
 * Puts five composable calls behind one Function2, so a single class can serve as the restart
 * lambda for each of them. Each constructor stores its arguments in shared slots and fixes
 * variant. The type held in each slot depends on which constructor ran. invoke casts the slots
 * back to those types and forwards them, with the Composer from p1, to the matching call. Variants
 * 0 to 3 each forward one call with the stored flags. The remaining branch builds a node from
 * captured0, captured1 and its other slots, then decides whether handles are shown and whether the
 * cursor call runs.
 */
package app.talk

import androidx.compose.material3.CheckboxColors
import androidx.compose.material3.MenuItemColors
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

import androidx.compose.ui.state.ToggleableState
import app.auth.AuthSession

import app.compose.content.o0_2
import app.compose.content.o4_2

/**
 * Shared body of several composable lambdas; [variant] selects which one runs.
 * Variants 0 to 3 restart a composable with the captured arguments.
 */
class ComposeLambda : Function2<Any?, Any?, Unit> {
    /**
     * Fixed by the constructor used, to 0, 1, 2, 3 or 4. Since invoke handles 0 to 3 in their own
     * branches, only the constructor that sets 4 reaches the else branch.
     */
    val variant: Int
    /**
     * Holds an AuthSession, ToggleableState, Function2, PullToRefreshState or j2.x0_2, depending
     * on the constructor; invoke casts it back to the type for that variant.
     */
    val captured0: Any?
    val captured1: Any?
    val captured2: Any?
    val enabled: Boolean
    /**
     * A dm.a_2 for variants 0 to 3, but an x4.x_2 for variant 4.
     */
    val captured4: Any?
    val captured3: Any?
    val captured5: Any?
    val changedFlags: Int

    /**
     * Variant 0. The parameters come in the order searchBar takes them, and the variants 1 to 3
     * constructors likewise follow their target's order, so invoke passes the slots straight
     * through.
     */
    constructor(
        captured0: AuthSession,
        captured1: String,
        captured2: dm.c_2,
        enabled: Boolean,
        captured4: dm.a_2,
        captured3: dm.a_2,
        captured5: Modifier,
        changedFlags: Int
    ) {
        variant = 0
        this.captured0 = captured0
        this.captured1 = captured1
        this.captured2 = captured2
        this.enabled = enabled
        this.captured4 = captured4
        this.captured3 = captured3
        this.captured5 = captured5
        this.changedFlags = changedFlags
    }

    /**
     * Variant 4. invoke uses captured0 and captured1 directly, and hands captured2, captured4,
     * captured3, captured5 and changedFlags to y1.w_2.
     */
    constructor(
        captured0: j2.x0_2,
        captured1: y1.m0_2,
        enabled: Boolean,
        captured2: dm.c_2,
        captured4: x4.x_2,
        captured3: x4.q_2,
        captured5: e5.c_2,
        changedFlags: Int
    ) {
        variant = 4
        this.captured0 = captured0
        this.captured1 = captured1
        this.enabled = enabled
        this.captured2 = captured2
        this.captured4 = captured4
        this.captured3 = captured3
        this.captured5 = captured5
        this.changedFlags = changedFlags
    }

    constructor(
        captured0: Function2<*, *, *>,
        captured4: dm.a_2,
        captured5: Modifier,
        captured1: Function2<*, *, *>,
        enabled: Boolean,
        captured2: MenuItemColors,
        captured3: q1.j1_2,
        changedFlags: Int
    ) {
        variant = 2
        this.captured0 = captured0
        this.captured4 = captured4
        this.captured5 = captured5
        this.captured1 = captured1
        this.enabled = enabled
        this.captured2 = captured2
        this.captured3 = captured3
        this.changedFlags = changedFlags
    }

    constructor(
        captured0: ToggleableState,
        captured4: dm.a_2,
        captured1: q3.h_2,
        captured2: q3.h_2,
        captured5: Modifier,
        enabled: Boolean,
        captured3: CheckboxColors,
        changedFlags: Int
    ) {
        variant = 1
        this.captured0 = captured0
        this.captured4 = captured4
        this.captured1 = captured1
        this.captured2 = captured2
        this.captured5 = captured5
        this.enabled = enabled
        this.captured3 = captured3
        this.changedFlags = changedFlags
    }

    constructor(
        enabled: Boolean,
        captured4: dm.a_2,
        captured5: Modifier,
        captured0: PullToRefreshState,
        captured1: h3.e_2,
        captured2: Function3<*, *, *, *>,
        captured3: b3.j_2,
        changedFlags: Int
    ) {
        variant = 3
        this.enabled = enabled
        this.captured4 = captured4
        this.captured5 = captured5
        this.captured0 = captured0
        this.captured1 = captured1
        this.captured2 = captured2
        this.captured3 = captured3
        this.changedFlags = changedFlags
    }

  /**
   * p1 must be a Composer in every branch, or the cast throws ClassCastException. p2 is read only
   * by the variant 4 branch, which needs it to be an Int.
   */
  override fun invoke(p1: Any?, p2: Any?) {
    when (variant) {
      0 -> {
        val composer: Composer = p1 as Composer
        // Bit 0 is set on the stored flags before t2.q_2.J receives them: 6 becomes 7 and 7 stays
        // 7. Variants 1 to 3 do the same.
        val changed: Int = t2.q_2.J(changedFlags or 1)
        searchBar(
            captured0 as AuthSession,
            captured1 as String,
            captured2 as dm.c_2,
            enabled,
            captured4 as dm.a_2,
            captured3 as dm.a_2,
            captured5 as Modifier,
            composer,
            changed,
          )
      }
      1 -> {
        val composer: Composer = p1 as Composer
        val changed: Int = t2.q_2.J(changedFlags or 1)
        o0_2.c(
            captured0 as ToggleableState,
            captured4 as dm.a_2,
            captured1 as q3.h_2,
            captured2 as q3.h_2,
            captured5 as Modifier,
            enabled,
            captured3 as CheckboxColors,
            composer,
            changed,
          )
      }
      2 -> {
        val composer: Composer = p1 as Composer
        val changed: Int = t2.q_2.J(changedFlags or 1)
        o4_2.b(
            captured0 as Function2<*, *, *>,
            captured4 as dm.a_2,
            captured5 as Modifier,
            captured1 as Function2<*, *, *>,
            enabled,
            captured2 as MenuItemColors,
            captured3 as q1.j1_2,
            composer,
            changed,
          )
      }
      3 -> {
        val composer: Composer = p1 as Composer
        val changed: Int = t2.q_2.J(changedFlags or 1)
        r2.j_2.b(
            enabled,
            captured4 as dm.a_2,
            captured5 as Modifier,
            captured0 as PullToRefreshState,
            captured1 as h3.e_2,
            captured2 as Function3<*, *, *, *>,
            captured3 as b3.j_2,
            composer,
            changed,
          )
      }
      else -> {
        // This branch takes its flags from p2; changedFlags goes into y1.w_2 instead.
        val manager = captured0 as j2.x0_2
        val state = captured1 as y1.m0_2
        val composer: Composer = p1 as Composer
        val changed: Int = p2 as Int
        var showHandles = true
        // shouldRun is false only when the low two bits of changed equal 2: changed 2 or 6 gives
        // false, while 0, 1 or 3 gives true. forced keeps bit 0 alone, so 3 gives 1 and 6 gives 0.
        val shouldRun: Boolean = (changed and 3) != 2
        val forced: Int = changed and 1
        val composerImpl = composer as t2.p_2
        // When T returns false, none of the node or handle calls below run, and only W is called.
        if (composerImpl.T(forced, shouldRun)) {
          // Computed on each pass through this block and stored on the node with h4.g_2.f below.
          val measurePolicy = y1.w_2(
              state,
              captured2 as dm.c_2,
              captured4 as x4.x_2,
              captured3 as x4.q_2,
              captured5 as e5.c_2,
              changedFlags,
            )
          val keyHash = composerImpl.T.hashCode()
          val locals = composerImpl.l()
          val modifier = h3.a_2.c(composerImpl, h3.o_2.s)
          val factory = h4.g_2.b
          // Emit the layout node, reusing an existing one when not inserting
          composerImpl.g0()
          if (composerImpl.S) {
            composerImpl.k(factory)
          } else {
            composerImpl.q0()
          }
          // Each value computed above is paired with one h4.g_2 member: measurePolicy with f,
          // locals with e, keyHash with g and modifier with d. C takes h with no value.
          t2.q_2.G(composerImpl, measurePolicy, h4.g_2.f)
          t2.q_2.G(composerImpl, locals, h4.g_2.e)
          t2.q_2.y(composerImpl, keyHash, h4.g_2.g)
          t2.q_2.C(composerImpl, h4.g_2.h)
          t2.q_2.G(composerImpl, modifier, h4.g_2.d)
          composerImpl.p(true)
          // showHandles stays true only when a() is not None, c() is non-null, its s() is true and
          // enabled is set. A disabled instance therefore always passes false to y1.p_2.h.
          if (state.a() != y1.c0_2.None && state.c() != null) {
            val coordinates = state.c()!!
            if (!coordinates.s() || !enabled) {
              showHandles = false
            }
          } else {
            showHandles = false
          }
          y1.p_2.h(manager, showHandles, composerImpl, 0)
          // Only the Cursor state with enabled set goes on to y1.p_2.i. Both branches call c0
          // first, each with its own constant.
          if (state.a() == y1.c0_2.Cursor && enabled) {
            composerImpl.c0(-714666198)
            y1.p_2.i(manager, composerImpl, 0)
          } else {
            composerImpl.c0(-747377894)
          }
          composerImpl.p(false)
        } else {
          composerImpl.W()
        }
      }
    }
  }
}
