package keys

import app.compose.ui.FolderOption
import app.talk.TalkUserCandidate

/** A lazy list's item key; [kind] selects the item type (17: a folder by title, 27: a user by id). */
class KeySelector(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = when (kind) {
        17 -> (item as FolderOption).title
        27 -> (item as TalkUserCandidate).userId
        else -> throw IllegalArgumentException("kind $kind")
    }
}
