package work

import app.work.QueryBlock
import io.reactivex.rxjava3.core.MaybeEmitter
import io.reactivex.rxjava3.core.MaybeOnSubscribe
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * kotlinx-coroutines-rx3's rxMaybe source: runs [block] in [context] for each subscriber, giving its
 * value, completion for null, or its error; disposing cancels it. [kind] 25 is the only one used.
 */
class ContextBoundTask(@JvmField val kind: Int, @JvmField val context: CoroutineContext, @JvmField val block: QueryBlock) : MaybeOnSubscribe<Any> {
    @OptIn(DelicateCoroutinesApi::class)
    override fun subscribe(emitter: MaybeEmitter<Any>) {
        val job = GlobalScope.launch(context) {
            try {
                val value = block.run()
                if (value == null) emitter.onComplete() else emitter.onSuccess(value)
            } catch (e: Throwable) {
                emitter.tryOnError(e)
            }
        }
        emitter.setCancellable { job.cancel() }
    }
}
