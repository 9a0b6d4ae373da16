// Stand-in: Compose foundation's file-private TextAnnotatorScope (TextLinkScope.kt), not reachable from its public API;
// written from its caller app.lambdas.LambdaDispatch (kind 27, a link's style annotation): a the initial text, b the
// styled text the link styles are written into.
package app.ui8

import androidx.compose.ui.text.AnnotatedString

class q0(@JvmField val a: AnnotatedString) {
    @JvmField var b: AnnotatedString = a
}
