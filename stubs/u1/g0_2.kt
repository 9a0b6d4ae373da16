// Stand-in: Compose foundation's private LazyLayoutPinnableItem, not reachable from its public API; its one user,
// app.flow.DispatchFunction (kind 14), only hands it to the dispose callback of its effect.
package u1

class g0_2 {
    /** LazyLayoutPinnableItem.onDisposed: this stand-in holds no pins to release. */
    fun onDisposed() {}
}
