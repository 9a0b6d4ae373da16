// Stand-in: a CameraX camera2 piece that completes a future on its own executor; written from its caller in
// app/dispatch5/DispatchTask.kt (kind 15: the task posted runs c(completer)). Nothing else tells its type.
package camera

interface j1_2 {
    fun c(completer: androidx.concurrent.futures.k<*>)
}
