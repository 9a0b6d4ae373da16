package id

/**
 * lifecycle's CoroutineLiveData block runner (internal to the library): X is its LiveData, f0 the
 * running block's job. Nothing in the build makes one.
 */
abstract class y1_2 {
    @JvmField var X: Any? = null
    @JvmField var f0: Any? = null
}
