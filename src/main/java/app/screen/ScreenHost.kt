package app.screen

/** What hosts a full screen (its activity): the screen asks it to close. */
interface ScreenHost {
    fun close()
}
