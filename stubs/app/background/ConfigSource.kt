package app.background

import androidx.room.RoomDatabase

/** Room's RoomDatabase under the name the code gives it. */
abstract class ConfigSource : RoomDatabase()
