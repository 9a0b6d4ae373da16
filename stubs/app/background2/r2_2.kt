package app.background2

/** A lifecycle observer under its R8 name; the code that builds it (app.chat4.ChatStateHandler) is not in the build, so nothing makes one. */
abstract class r2_2 : androidx.lifecycle.LifecycleObserver
