package oo

/** EventBus's Poster: onPost enqueues an event for a subscription. */
interface CallParams {
    fun onPost(destination: PostTarget, event: Any?)
}
