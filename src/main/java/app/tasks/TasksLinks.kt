package app.tasks

import app.links.DeepLink
import app.main.AppSection

/** A Tasks app URL (/apps/tasks/...) as a link to the Tasks section; the last /tasks/<id> names the task. */
fun parseTasksLink(url: String): DeepLink? {
    val index = url.indexOf("/apps/tasks", ignoreCase = true)
    if (index < 0) return null
    val route = url.substring(index + 11).replace("#/", "/")
    val taskId = Regex("/tasks/([^/?#]+)", RegexOption.IGNORE_CASE).findAll(route).lastOrNull()
        ?.groupValues?.get(1)?.takeUnless { it.isBlank() }
    return DeepLink(AppSection.Tasks, taskId = taskId)
}
