package capture

/** Binds a camera user to the hub whose value it follows. */
class LifecycleBinder(private val owner: LiveDataHub) {
    fun owner(): LiveDataHub = owner
}
