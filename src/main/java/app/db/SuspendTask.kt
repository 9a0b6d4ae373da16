/*
 * Holds three untyped values and, on invoke, casts them for the body the selector picks. Kinds 0
 * and 1 delegate to a repository or database source, kinds 2 and 4 update a pinned attachment and
 * then start a BlockRunner, and kind 3 waits under a timeout.
 */
package app.db

import androidx.compose.foundation.MutatePriority
import androidx.lifecycle.b_2
import app.background.BlockRunner
import app.background.CapacityUtil
import app.chat.pinned.CoroutineScopeRunner
import app.chat.pinned.PinnedAttachment
import app.chat.pinned.PinnedColors
import app.chat.pinned.PinnedRequest
import app.compose.content.NavGraph
import app.database.DatabaseSource
import app.session2.SessionCallback
import app.ui.GridItemContent
import app.ui.Message2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeout

// Each kind runs a different suspend body over the captured values.
class SuspendTask(
  private val kind: Int,
  private val first: Any?,
  private val second: Any?,
  private val third: Any?,
) : suspend () -> Any? {

  /**
   * Fixes the selector to 1, so invoke runs source.execute(request, block).
   */
  constructor(source: DatabaseSource, request: CapacityUtil, block: suspend (Any?) -> Any?) : this(1, source, request, block)

  /**
   * Selectors outside 0 to 3 fall to the last branch; a captured value of the wrong type throws
   * ClassCastException at its cast.
   */
  override suspend fun invoke(): Any? = when (kind) {
    0 -> (first as SyncRepository).refreshItems(second as String, third as ArrayList<*>)
    1 -> (first as DatabaseSource).execute(second as CapacityUtil, third as suspend (Any?) -> Any?)
    2 -> {
      val attachment = first as PinnedAttachment
      val value = second
      attachment.state.value = value
      CoroutineScopeRunner.run(
        PinnedRequest(attachment, 3),
        BlockRunner(28, third as suspend (Any?, Any?) -> Any?, attachment, null, false)
      )
      // Only a value the predicate accepts also updates colors, selected and apply; a rejected
      // value still changes state and starts the runner.
      if ((attachment.predicate as (Any?) -> Any?).invoke(value) as Boolean) {
        val d = attachment.chooser().positionOf(value)
        (attachment.colors as PinnedColors).update(d, (attachment.gridContent as GridItemContent).currentValue())
        attachment.selected.value = value
        attachment.apply(value)
      }
      Unit
    }
    3 -> {
      val nav = first as NavGraph
      val msg = second as Message2
      val priority = third as MutatePriority
      try {
        withTimeout(1500L, b_2(23, msg, null) as suspend CoroutineScope.() -> Any?)
      } finally {
        // Runs after success, timeout or cancellation alike; only PreventUserInput priority keeps
        // the graph open.
        if (priority != MutatePriority.PreventUserInput) nav.finish()
      }
      Unit
    }
    else -> {
      val attachment = first as PinnedAttachment
      attachment.updateTarget(second)
      CoroutineScopeRunner.run(
        SessionCallback(attachment, 4),
        BlockRunner(9, third as suspend (Any?, Any?) -> Any?, attachment, null, false)
      )
      Unit
    }
  }
}
