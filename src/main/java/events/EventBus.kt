package events

/** The app's event bus, handing events to the library bus its subscribers register on. */
class EventBus(val registry: org.greenrobot.eventbus.EventBus = org.greenrobot.eventbus.EventBus.getDefault()) {
    fun post(event: Any) = registry.post(event)
}
