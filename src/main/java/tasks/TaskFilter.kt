package tasks

/** The task list's filter options (app.chat.ui.ComposeContentLambda kinds 12 and 13); the code names none. */
enum class TaskFilter(val label: String)

/** A task's tag (ComposeContentLambda kind 14). */
class Tag(val name: String)

/** A tag chip's tap (ComposeContentLambda kind 14): removes [tag]. */
class TagRemoveClick(private val onRemove: (Any?) -> Any?, private val tag: Tag, kind: Int) : () -> Any? {
    override fun invoke(): Any? = onRemove(tag)
}
