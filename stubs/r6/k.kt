// Stand-in: a data store's initializer hook; a(transform) updates the stored data through the
// transform. Nothing in the app implements it; app.ui.util.AppUtils.runAllSuspending takes one.
package r6

interface k {
    suspend fun a(transform: Any)
}
