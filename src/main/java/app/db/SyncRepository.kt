/*
 * Runs a peer-keyed action and then a conversation action, each in its own transaction on the
 * config source.
 */
package app.db

import androidx.lifecycle.l1_2
import app.background.ConfigSource
import app.storage.executeInTransactionWithContext

class SyncRepository(val source: ConfigSource) {
  val cache: ValueCache = ValueCache(0)

  suspend fun refreshItems(peerId: String, conversationIds: ArrayList<*>) {
    source.executeInTransactionWithContext(KeyedAction(peerId, 1), false, true)
    // An empty list skips the second transaction.
    if (conversationIds.isEmpty()) return
    source.executeInTransactionWithContext(l1_2(1, this, conversationIds), false, true)
  }
}
