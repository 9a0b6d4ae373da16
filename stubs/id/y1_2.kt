package id

/**
 * lifecycle's CoroutineLiveData block runner (internal to the library): X is its LiveData, f0 the
 * running block's job. Nothing in the build makes one. Merged under the same name, media3's
 * MediaCodecAdapter.Configuration (its fields are public final there, so the merged name can't be it): X codec info, Y format, e0 surface, f0 crypto, g0 loudness controller.
 */
abstract class y1_2 {
    @JvmField var X: Any? = null
    @JvmField var f0: Any? = null
    @JvmField var Y: Any? = null
    @JvmField var e0: Any? = null
    @JvmField var g0: Any? = null
}
