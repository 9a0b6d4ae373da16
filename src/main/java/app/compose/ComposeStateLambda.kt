/*
 * Holds callbacks chosen by kind, each reading its captured state and block. Kind 0 emits block
 * only while a captured Boolean is true; when the flag is false it either calls V or hands a
 * reader range to the change list. Kind 1 runs a coordinator's block through a snapshot observer.
 * Kind 2 forwards a view and content to i4.o0_2.a, and other kinds pass a node to a target when
 * k2's check fails.
 */
package app.compose

import androidx.compose.runtime.Composer

import androidx.compose.ui.graphics.layer.GraphicsLayer
import app.background2.k2

import kotlin.jvm.internal.Lambda

class ComposeStateLambda(kind: Int, state: Any?, block: Any?) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    
    val kind: Int
    val state: Any?
    val block: Any?
    
    init {
        this.kind = kind
        this.state = state
        this.block = block
    }

    /**
     * flags is dropped; an instance built here always has kind 2.
     */
    constructor(view: i4.v_2, content: Function2<*, *, *>, flags: Int) : this(2, view, content)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (this.kind) {
            0 -> {
                val composer = p1 as Composer
                val changedBits = (p2 as Number).toInt()
                val changed = (changedBits and 3) != 2
                val forceBit = changedBits and 1
                val impl = composer as t2.p_2
                if (impl.T(forceBit, changed)) {
                    // The cast throws when active holds null or a non-Boolean.
                    val value = (this.state as ActiveContentHolder).active.value as Boolean
                    val content = this.block as Function2<Composer, Int, Unit>
                    impl.f0(value)
                    // f0 and g both receive the flag; g's result decides below whether the
                    // inactive path calls V or clears a range.
                    val valueChanged = impl.g(value)
                    if (value) {
                        content.invoke(impl, 0)
                    } else {
                        // Precondition for the inactive path: l_2 must be 0, or r_2.a is called
                        // with the message.
                        if (impl.l_2 != 0) {
                            t2.r_2.a("No nodes can be emitted before calling deactivateToEndGroup")
                        }
                        // inactive: skip the group, or remove its nodes once the flag changed
                        if (!impl.S) {
                            if (!valueChanged) {
                                impl.V()
                            } else {
                                // start and end are taken from the reader before G.t() is called
                                // on it.
                                val reader = impl.G
                                val start = reader.g
                                val end = reader.h
                                val changeList = impl.M
                                changeList.d(false)
                                changeList.b.b.h0(u2.i_2.c)
                                t2.q_2.l(impl.s, start, end)
                                impl.G.t()
                            }
                        }
                    }
                    // Resets z to -1 and y to false once G.i reaches z, on both the active and
                    // inactive paths, before p(false).
                    if (impl.y && impl.G.i == impl.z) {
                        impl.z = -1
                        impl.y = false
                    }
                    impl.p(false)
                } else {
                    impl.W()
                }

            }
            1 -> {
                val canvas = p1 as o3.p_2
                val layer = p2 as GraphicsLayer
                val coordinator = this.state as h4.d1_2
                val layoutNode = coordinator.o0
                if (layoutNode.I()) {
                    // Canvas and layer are stored on the coordinator before the observed call
                    // runs. K0 ends true only when layoutNode.I() returned false.
                    coordinator.H0 = canvas
                    coordinator.G0 = layer
                    val snapshotObserver = (h4.j0_2.a(layoutNode) as i4.v_2).snapshotObserver
                    h4.d1_2.M0
                    snapshotObserver.a.c(coordinator, h4.d_2.e0, this.block as h4.c1_2)
                    coordinator.K0 = false
                } else {
                    coordinator.K0 = true
                }
            }
            2 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                i4.o0_2.a(this.state as i4.v_2, this.block as Function2<Composer, Int, Unit>, composer, t2.q_2.J(1))

            }
            else -> {
                val index = (p1 as Number).toInt()
                val node = p2 as p4.s_2
                val target = this.block as j3.d_2
                // target.j and then h0.k run only when k2's b.b check on node.g is false.
                if (!(this.state as k2).b.b(node.g)) {
                    target.j(index, node)
                    target.h0.k(Unit)
                }
            }
        }

        return Unit
    }


}
