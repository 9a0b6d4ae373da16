package query

/** Room's RoomSQLiteQuery under an invented name: sql and the typed binding arrays (bindingTypes: app.ui.bridge). */
typealias BoundQuery = androidx.room.RoomSQLiteQuery
