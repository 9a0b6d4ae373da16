package app.ui.bridge

import androidx.room.RoomSQLiteQuery

// RoomSQLiteQuery's private binding types (one per 1-based argument index), as DelegatingAdapter's copy of bindTo reads them.

private val bindingTypesField by lazy {
    RoomSQLiteQuery::class.java.getDeclaredField("bindingTypes").apply { isAccessible = true }
}

val RoomSQLiteQuery.bindingTypes: IntArray get() = bindingTypesField.get(this) as IntArray
