/*
 * Supplies a serializer descriptor in one of two ways, fixed by the constructor. One builds it
 * eagerly with a case-0 CallbackDispatcher as builder action; the other defers to a lazily
 * computed value.
 */
package app.ui2

import actions.ActionDispatcher

import app.helpers.u_2

import cn.g_2

import kotlin.jvm.internal.e_2

import serializers.DescriptorSerializer as Callback

class SerializerDescriptorHolder : Callback {
    val kind: Int
    val delegate: Any

    constructor(e: e_2, cs: Array<Callback>) {
        this.kind = 0
        cs.asList()
        val typeParameters = arrayOfNulls<cn.e_2>(0)
        val builderAction = CallbackDispatcher(0, this)
        val original = u_2.f("kotlinx.serialization.ContextualSerializer", g_2.c, typeParameters, builderAction)
        this.delegate = cn.b_2(original, e)
    }

    constructor() {
        this.kind = 1
        delegate = lazy(LazyThreadSafetyMode.PUBLICATION, ActionDispatcher(21, this))
    }

    override val descriptor: cn.e_2
        get() {
            // The first read forces the lazy value. PUBLICATION mode lets racing threads compute
            // it, but only one result is kept.
            if (this.kind != 0) {
                return (this.delegate as Lazy<cn.e_2>).value
            } else {
                return this.delegate as cn.b_2
            }
        }
}
