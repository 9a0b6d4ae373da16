package app.ui.compose2

import androidx.compose.ui.input.pointer.PointerInputChange

/** PointerInputChange.position under its R8 name, packed (SwitchLambda kind 9 hands it on as an n3.a_2 Offset). */
val PointerInputChange.c: Long get() = n3.a_2.pack(position)
