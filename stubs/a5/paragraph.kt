// Stand-in: Compose ui-text's private AndroidParagraphIntrinsics state and its typeface-resolving lambda, not reachable
// from its public API; written from their caller in app/chat/ui/ComposeContentLambda.kt.
package a5

/** The typeface-resolving lambda: X the paragraph intrinsics it resolves for. */
class c_2(@JvmField val X: Any?)

/** AndroidParagraphIntrinsics: e0 its font family resolver, j0 the typefaces it has resolved (newest first). */
class d_2(@JvmField val e0: Any?) {
    @JvmField var j0: Any? = null
}
