package oo

/** EventBus's Subscription (package-private in the library): a subscriber and its method (stand-in type). */
class PostTarget(@JvmField val subscriber: Any, @JvmField val method: java.lang.reflect.Method)
