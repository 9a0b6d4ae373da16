package bus

/** greenrobot's EventBus under a readable name (getDefault, post). */
typealias EventHub = org.greenrobot.eventbus.EventBus
