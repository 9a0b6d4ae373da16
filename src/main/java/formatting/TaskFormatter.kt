package formatting

import tasks.TaskItem
import java.time.format.DateTimeFormatter

/** The lines app.ui.compose2.SwitchLambda shows of a task. */
object TaskFormatter {
    private val time = DateTimeFormatter.ofPattern("HH:mm")

    /** The task's due time ("" when it has none). */
    @JvmStatic
    fun summary(task: TaskItem): String = task.due?.format(time).orEmpty()
}
