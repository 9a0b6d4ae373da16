package h3

import androidx.compose.ui.Modifier

/** Modifier.Node (Compose UI). */
abstract class q_2 : Modifier.Node()
