package app.flow

import kotlin.jvm.internal.Ref

class DataInitializer(
    val mutex: ym.a_2,
    val initialized: Ref.BooleanRef,
    val dataRef: Ref.ObjectRef<Any?>,
    val store: ChatListState
) {
    /**
     * Applies [function] to the current value while holding [mutex] and writes the result
     * to [store] when it differs from the current value.
     */
    suspend fun initializeData(function: suspend (Any?) -> Any?): Any? {
        // Acquired before the try, so the finally block only releases a lock that was actually
        // taken.
        mutex.a()

        try {
            if (initialized.element) {
                throw IllegalStateException("InitializerApi.updateData should not be called after initialization is complete.")
            }

            val updatedValue = function(dataRef.element)

            // An update that returns an equal value does not write to store.
            if (updatedValue != dataRef.element) {
                // The store is written first; if that throws, dataRef keeps the old value.
                store.j(updatedValue, false)

                dataRef.element = updatedValue
            }

            return dataRef.element
        } finally {
            mutex.c(null)
        }
    }
}
