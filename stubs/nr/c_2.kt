package nr

import androidx.room.RoomDatabase

/** A Room database callback under its R8 name; it keeps Room's defaults. */
class c_2 : RoomDatabase.Callback()
