package app.settings

import java.util.concurrent.CopyOnWriteArrayList

/** A settings button's option: [listeners] are the callbacks told when it is picked (ActionDispatcher kind 8 registers one). */
class SettingsButtonOption {
    val listeners = Listeners()

    class Listeners {
        private val callbacks = CopyOnWriteArrayList<(Any?) -> Any?>()

        fun register(callback: (Any?) -> Any?) {
            callbacks.add(callback)
        }
    }
}
