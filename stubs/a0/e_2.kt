package a0

import android.view.View

/**
 * CardView's CardViewDelegate under its R8 name: X the background drawable, Y the card view, i0 sets the shadow padding.
 * With one argument it is ZXing's BinaryBitmap (X). Kind 22 (3-argument constructor) is Compose saveable's Saver(save, restore): X saves, Y restores.
 * With (codec, loudness controller) it is media3's SynchronousMediaCodecAdapter (a8.q_2).
 */
class e_2(@JvmField val X: Any?, @JvmField val Y: Any?) : e3.k, a8.q_2 {
    constructor(kind: Int, X: Any?, Y: Any?) : this(X, Y)

    /** ZXing's BinaryBitmap (in X) over a binarizer. */
    constructor(binarizer: com.google.zxing.Binarizer) : this(com.google.zxing.BinaryBitmap(binarizer), null)

    fun i0(left: Int, top: Int, right: Int, bottom: Int) = (Y as View).setPadding(left, top, right, bottom)

    @Suppress("UNCHECKED_CAST")
    override fun a(scope: e3.b_2, value: Any): Any? = (X as (Any?, Any?) -> Any?)(scope, value)

    @Suppress("UNCHECKED_CAST")
    override fun e(value: Any): Any? = (Y as (Any?) -> Any?)(value)
}
