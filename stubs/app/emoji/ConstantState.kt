package app.emoji

import androidx.compose.runtime.State

/** Compose foundation's ImmutableBool (a State<Boolean> that never changes) under an invented name. */
class ConstantState(override val value: Boolean) : State<Boolean>
