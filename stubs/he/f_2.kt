// Stand-in: CameraX Camera2CameraControlImpl's waitForSessionUpdateId resolver; written from its caller in
// app/dispatch5/DispatchTask.kt (kind 8): the future completes on the first capture result tagged with a session
// update id of at least sequenceId.
package he

import androidx.concurrent.futures.CallbackToFutureAdapter

class f_2(private val camera: w.l, private val sequenceId: Long) : CallbackToFutureAdapter.Resolver<Any?> {
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any {
        camera.b.b.add(w.k { result ->
            val updateId = (result.request.tag as? cameraimpl.TagMap)?.map?.get("CameraControlSessionUpdateId") as Long?
            val updated = updateId != null && updateId >= sequenceId
            if (updated) completer.set(null)
            updated
        })
        return "waitForSessionUpdateId:$sequenceId"
    }
}
