// Stand-in: Compose foundation's private UndoManager.Entry (a link of the text field's undo and redo chains, built
// under a merged kind), not reachable from its public API; written from its caller app.chat4.ChatStateHandler (kinds
// 46, 47): X the next entry, Y the value.
package x6

class b_2(@JvmField val kind: Int, @JvmField var X: Any?, @JvmField var Y: Any?)
