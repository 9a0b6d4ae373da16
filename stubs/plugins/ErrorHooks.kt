package plugins

/** RxJava 2's global error hook (RxJavaPlugins.onError) under an invented name. */
object ErrorHooks {
    @JvmStatic
    fun onError(e: Throwable) = io.reactivex.plugins.RxJavaPlugins.onError(e)
}
