package bc

import android.graphics.drawable.Drawable
import coil.request.ErrorResult

/** Coil's ErrorResult under its R8 name (build/bridge.txt puts it on the real class): a is its drawable. */
interface f_2 {
    val a: Drawable? get() = (this as ErrorResult).drawable
}
