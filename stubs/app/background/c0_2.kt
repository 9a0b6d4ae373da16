package app.background

/** Room's RoomDatabase under its R8 name (ba.c0_2 is the same class under another). */
abstract class c0_2 : ba.c0_2()
