package app.schedule

/** An open schedule menu; ChatTask kind 0 closes it before dismissing the sheet. */
interface ScheduleMenu {
    fun close()
}
