package proxy

/** What app.mail.ChatSendCoroutine's label 2 starts work on: [run] takes the state and index that body carries. */
interface ProxyController {
    suspend fun run(state: Int, index: Int)
}
