package hh

import com.google.zxing.common.BitMatrix

/** ZXing BitMatrix; the bridge step makes the real class implement it. s = width, X = height, c = get(x, y). */
interface b_2 {
    val s: Int get() = (this as BitMatrix).width

    val X: Int get() = (this as BitMatrix).height

    fun c(x: Int, y: Int): Boolean = (this as BitMatrix).get(x, y)
}
