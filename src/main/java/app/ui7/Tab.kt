package app.ui7

/**
 * A tab of keys (app.ui7.ClickHandler kind 0): [select] picks the clicked key, handing on the current
 * [selection].
 */
abstract class Tab {
    @JvmField var selection: Any? = null

    abstract fun select(key: String, selection: Any?)
}
