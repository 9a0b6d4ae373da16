package app.compose.content

import androidx.compose.ui.graphics.ColorProducer

/** Compose ui ColorProducer under its R8 name: a is invoke (the colour packed). */
fun interface s8_2 : ColorProducer {
    fun a(): Long

    override fun invoke() = androidx.compose.ui.graphics.Color(a().toULong())
}
