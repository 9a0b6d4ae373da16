package disposal

import disposables.DisposableHandle
import sequential.SequentialHandle

/** RxJava's DisposableHelper under an invented name. */
object DisposalHelper {
    /** Puts [d] into [holder] without disposing the one it replaces. */
    @JvmStatic
    fun replace(holder: SequentialHandle, d: DisposableHandle?): Boolean {
        holder.set(d)
        return true
    }
}
