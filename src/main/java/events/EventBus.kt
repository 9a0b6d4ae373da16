package events

/** The app's event bus, handing events to the library bus its subscribers register on. */
class EventBus(val registry: org.greenrobot.eventbus.EventBus = org.greenrobot.eventbus.EventBus.getDefault()) {
    /** The last sticky event of each class (postSticky keeps it here before posting it). */
    val stickyEvents: MutableMap<Class<*>, Any?> = HashMap()

    fun post(event: Any) = registry.post(event)
}
