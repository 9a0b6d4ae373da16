package app.support

import app.contextmenu.AttachState

/** A context menu's state: whether its node is attached, and that node; also androidx.sqlite's AndroidSQLiteDriver (openConnection). */
class ResultCallback {
    @JvmField
    var state: AttachState = AttachState.Detached

    @JvmField
    var owner: Any? = null

    /** Its CameraX OutputSizesCorrector role: the device's extra output size quirk and the camera's size info. */
    @JvmField
    var extraSizeQuirk: Any? = null

    @JvmField
    var sizeInfo: Any? = null

    /** Its SQLiteDriver role (AndroidSQLiteDriver.open): the database file's connection, as the code's SQLiteConnection. */
    fun openConnection(fileName: String): app.sqlite.SQLiteConnection =
        app.sqlite.ForwardingConnection(androidx.sqlite.driver.AndroidSQLiteDriver().open(fileName))
}
