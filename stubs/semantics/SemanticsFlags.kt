package semantics

/** Stand-ins for Compose UI's semantics types: a receiver of semantics properties and its configuration. */
interface SemanticsReceiver

class SemanticsFlags : SemanticsReceiver {
    var isClearing = false
    var isMerging = false
}

/** A semantics node with its bounds on screen (SemanticsNodeWithAdjustedBounds). */
class SemanticsEntry(val node: Node?, val bounds: android.graphics.Rect) {
    class Node(val layoutNode: Any?)
}
