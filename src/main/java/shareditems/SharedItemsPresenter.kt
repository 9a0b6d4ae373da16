package shareditems

import androidx.recyclerview.widget.RecyclerView
import users.ConversationUser

/** The shared items of room [roomToken] as [user] sees them; [adapter] shows [items]. */
class SharedItemsPresenter(
    val user: ConversationUser,
    val roomToken: String,
    val isOwner: Boolean,
    val isOwnerOrModerator: Boolean,
) {
    val items: MutableList<Any?> = ArrayList()
    var adapter: RecyclerView.Adapter<*>? = null

    /** The item at [index] has left [items]. */
    fun notifyRemoved(index: Int) {
        adapter?.notifyItemRemoved(index)
    }

    companion object {
        const val TAG = "SharedItemsPresenter"
    }
}
