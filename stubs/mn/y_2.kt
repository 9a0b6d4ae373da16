package mn

/** OkHttp's PushObserver under its R8 name (nothing here calls its members). */
interface y_2
