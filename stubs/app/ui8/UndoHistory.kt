@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui8

import androidx.compose.foundation.text.UndoManager
import androidx.compose.ui.text.input.TextFieldValue

/**
 * Compose foundation's UndoManager (x0_2.h) as the compiled undo and redo of its key input use it: a(value) makeSnapshot;
 * a and b the undo and redo chains (private there, read and written by reflection, their private entries seen as
 * x6.b_2 links: X the next, Y the value); c storedCharacters.
 */
class UndoHistory internal constructor(private val manager: UndoManager) {
    fun a(value: TextFieldValue) = manager.makeSnapshot(value)

    var a: x6.b_2?
        get() = toLinks(undoStack.get(manager))
        set(value) = undoStack.set(manager, toEntries(value))

    var b: x6.b_2?
        get() = toLinks(redoStack.get(manager))
        set(value) = redoStack.set(manager, toEntries(value))

    var c: Int
        get() = storedCharacters.getInt(manager)
        set(value) = storedCharacters.setInt(manager, value)

    private companion object {
        fun field(name: String) = UndoManager::class.java.getDeclaredField(name).apply { isAccessible = true }

        val undoStack = field("undoStack")
        val redoStack = field("redoStack")
        val storedCharacters = field("storedCharacters")
        val entry: Class<*> = Class.forName("androidx.compose.foundation.text.UndoManager\$Entry")
        val next = entry.getDeclaredField("next").apply { isAccessible = true }
        val value = entry.getDeclaredField("value").apply { isAccessible = true }
        val newEntry = entry.getDeclaredConstructor(entry, TextFieldValue::class.java).apply { isAccessible = true }

        fun toLinks(entry: Any?): x6.b_2? = entry?.let { x6.b_2(5, toLinks(next.get(it)), value.get(it)) }

        fun toEntries(link: x6.b_2?): Any? = link?.let { newEntry.newInstance(toEntries(it.X as x6.b_2?), it.Y as TextFieldValue) }
    }
}
