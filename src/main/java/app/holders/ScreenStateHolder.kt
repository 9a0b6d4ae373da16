package app.holders

import ru.torvanex.pelrotra.mobile.MainActivity

/** Kind 15: the main screen's link changed (MainContent's onUrlChange, TalkLambdaDispatcher kind 27); the activity keeps it. */
class ScreenStateHolder(@JvmField val kind: Int, private val activity: MainActivity) : dm.c_2 {
    override fun invoke(url: Any?): Any? {
        activity.pendingUrl.value = url as String?
        return Unit
    }
}
