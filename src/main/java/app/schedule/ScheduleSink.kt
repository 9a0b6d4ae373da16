package app.schedule

/** Takes a picked value ([accept]) and then settles it ([commit]); app.ui7.ClickHandler kind 0 hands it an emoji. */
interface ScheduleSink {
    fun accept(value: Any?)

    fun commit()
}
