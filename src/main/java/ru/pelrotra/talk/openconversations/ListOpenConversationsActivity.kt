package ru.pelrotra.talk.openconversations

import android.view.View
import android.widget.EditText
import activities.BaseActivity
import app.compat.OnBackPressedDispatcher

/** The open (listed) conversations screen; its members are the ones app.ui.conversations.ConversationClickListener uses. */
class ListOpenConversationsActivity : BaseActivity() {
    /** True while the search field is open (ConversationClickListener kind 0 toggles it). */
    @JvmField
    var expanded = false

    /** The search field, shown only while the search is open. */
    val searchField: EditText by lazy { EditText(this).apply { visibility = View.GONE } }

    /** Shows the search field when [expanded] and hides it otherwise. */
    fun setExpanded(expanded: Boolean) {
        searchField.visibility = if (expanded) View.VISIBLE else View.GONE
    }

    /** The back dispatcher under its R8 name (ConversationClickListener goes back with it while the search is closed). */
    fun a(): OnBackPressedDispatcher = OnBackPressedDispatcher(onBackPressedDispatcher)
}
