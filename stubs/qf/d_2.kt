// Stand-in: a class R8 merged from several libraries' one-value holders (DataStore's AtomicInt over an AtomicInteger,
// media3's audio routing listener's receiver reference, Coil's painter size lambda), bodies picked by kind; written
// from its callers in app/mail/CoroutineBlock.kt and app/dispatch5/DispatchTask.kt: X is the value it holds.
package qf

class d_2(@JvmField val kind: Int, @JvmField val X: Any?)
