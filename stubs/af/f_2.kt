package af

/**
 * Library worker thread under its R8 name. The "Okio Watchdog" thread times out the nodes
 * that adapter.MailApi queues; the others end at once.
 */
class f_2 : Thread {
    constructor(name: String) : super(name)
    constructor(group: ThreadGroup, name: String) : super(group, name)

    override fun run() {
        if (name != "Okio Watchdog") return
        while (true) {
            val node: vn.e_2?
            vn.e_2.h.lock()
            try {
                node = adapter.MailApi.awaitNextTimeout()
                if (node === vn.e_2.l_2) {
                    vn.e_2.l_2 = null
                    return
                }
            } catch (_: InterruptedException) {
                continue
            } finally {
                vn.e_2.h.unlock()
            }
            node?.k()
        }
    }
}
