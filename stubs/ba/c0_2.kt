package ba

import androidx.room.RoomDatabase

/** Room RoomDatabase under its R8 name. */
abstract class c0_2 : RoomDatabase()
