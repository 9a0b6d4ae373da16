/*
 * Forwards the picked files and their caption to the activity's uploadFiles, caption first; both
 * kind values make the same call.
 */
package app.chat3

import ru.pelrotra.talk.chat.ChatActivity

class FilesCaptionHandler(val activity: ChatActivity, val kind: Int) : (List<*>, String) -> Unit {
    override fun invoke(files: List<*>, caption: String) {
        when (kind) {
            0 -> {
                activity.uploadFiles(caption, files)
            }
            else -> {
                activity.uploadFiles(caption, files)
            }
        }
    }
}
