package bc

import android.graphics.drawable.Drawable
import coil.request.SuccessResult

/** Coil's SuccessResult under its R8 name (build/bridge.txt puts it on the real class): a is its drawable. */
interface r_2 {
    val a: Drawable get() = (this as SuccessResult).drawable
}
