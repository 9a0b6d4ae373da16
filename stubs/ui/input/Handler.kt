package ui.input

import modifier.ModifierNode

/** Stand-in for Compose UI's internal per-node callback (ActionThunk kind 0 hands it a node). */
fun interface Handler {
    fun handle(node: ModifierNode)
}
