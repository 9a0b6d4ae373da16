package i2

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawContext

/** R8 outlines: string concatenation, node key hash update, remembered interaction source, canvas restore, unboxed enum null check. */
@Suppress("UNCHECKED_CAST")
object e_2 {
    @JvmStatic
    fun j(a: Any?, b: Any?): String = "$a$b"

    @JvmStatic
    fun k(a: Any?, b: Any?, c: Any?): String = "$a$b$c"

    @JvmStatic
    fun l(builder: StringBuilder, value: Boolean, tail: String?): String {
        builder.append(value)
        builder.append(tail)
        return builder.toString()
    }

    /**
     * Sets the composite key hash on the node (when inserting or changed), then runs the node
     * init step when inserting.
     */
    @JvmStatic
    fun q(hash: Int, composer: Composer, setHash: Function2<*, *, *>, initComposer: Composer, init: Function1<*, *>) {
        if (composer.inserting || composer.rememberedValue() != hash) {
            composer.updateRememberedValue(hash)
            composer.apply(hash, setHash as Function2<Any?, Int, Unit>)
        }
        if (initComposer.inserting) {
            initComposer.apply<Unit, Any?>(Unit) { (init as Function1<Any?, Unit>).invoke(this) }
        }
    }

    /** A new MutableInteractionSource, stored as the composer's remembered value. */
    @JvmStatic
    fun n(composer: Composer): MutableInteractionSource {
        val source = MutableInteractionSource()
        composer.updateRememberedValue(source)
        return source
    }

    /** Restores the canvas and the draw size saved before a transform. */
    @JvmStatic
    fun t(drawContext: DrawContext, previousSize: Long) {
        drawContext.canvas.restore()
        drawContext.size = Size(
            java.lang.Float.intBitsToFloat((previousSize shr 32).toInt()),
            java.lang.Float.intBitsToFloat(previousSize.toInt()),
        )
    }

    /** Null check of an unboxed enum value (0 stands for null). */
    @JvmStatic
    fun p(value: Int, name: String) {
        if (value == 0) throw NullPointerException(name)
    }

    /** The exception thrown for an unexpected entry of an iterator. */
    @JvmStatic
    fun f(iterator: Iterator<*>): Throwable = ClassCastException(iterator.next().toString())
}
