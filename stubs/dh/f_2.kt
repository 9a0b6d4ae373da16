package dh

import com.google.zxing.NotFoundException

/** ZXing's NotFoundException under its R8 name (the library's constructor is private): Y is its shared instance. */
abstract class f_2 private constructor() : Exception() {
    companion object {
        @JvmField val Y: NotFoundException = NotFoundException.getNotFoundInstance()
    }
}
