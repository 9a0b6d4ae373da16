package app.compose.content

/** Material 3 DisplayMode (the date picker's mode) boxed under its R8 name: 0 is Picker, 1 is Input. */
class m3_2(@JvmField val value: Int)
