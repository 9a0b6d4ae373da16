package app.node

import androidx.compose.ui.node.DelegatableNode

/** Compose UI's DelegatableNode under an invented name: a node whose ancestors can be traversed. */
interface NodeHost : DelegatableNode
