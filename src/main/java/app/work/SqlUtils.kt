/*
 * Sets a SupportDb's mode, which its setter writes to preferences.
 */
package app.work

/** Work-store helpers. */
object SqlUtils {
    @JvmStatic
    fun setMode(db: SupportDb, mode: Int) {
        db.mode = mode
    }
}
