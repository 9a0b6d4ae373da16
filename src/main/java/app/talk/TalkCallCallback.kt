package app.talk

import ru.torvanex.pelrotra.feature.talk.TalkCallActivity

/** Колбэки [TalkCallActivity]: `kind` 0 — WebView освобождён, иначе строка передаётся в `callSession`. */
internal class TalkCallCallback(private val kind: Int, private val host: TalkCallActivity) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? {
        when (kind) {
            // Any other kind needs p to be a String, or the cast throws.
            0 -> host.webView = null
            else -> host.callSession?.handleCallUrl(p as String)
        }
        return Unit
    }
}
