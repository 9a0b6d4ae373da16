// Stand-in: media3's private audio routing listener of its audio sink, not reachable from its public API; written
// from its caller in app.dispatch5.DispatchTask (kinds 24, 25): Y the sink's output, Z the handler it reports on,
// e0 the capabilities receiver when there is one.
package ta

class v_2(@JvmField val Y: Any?, @JvmField val Z: Any?, @JvmField var e0: Any?)
