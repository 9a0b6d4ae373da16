package androidx.compose.ui.input.pointer

import androidx.compose.ui.Modifier

/** Compose 1.8's pointerInput taking a [PointerInputEventHandler] (the Compose 1.7 served here takes a suspend block). */
fun Modifier.pointerInput(key1: Any?, block: PointerInputEventHandler): Modifier =
    pointerInput(key1) { with(block) { invoke() } }
