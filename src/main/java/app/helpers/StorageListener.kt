package app.helpers

/** Told when external storage is mounted or unmounted. */
interface StorageListener {
    fun onMediaMounted()

    fun onMediaUnmounted()
}
