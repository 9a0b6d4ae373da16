/*
 * Backs the remote file browser list. items is a plain list that callers replace, and getItemCount
 * and onBindViewHolder read it on each call. onCreateViewHolder inflates a row, checks its six
 * child views in turn and builds a PreferencesBinding. It then creates a BrowserFileViewHolder
 * that shares the adapter's filter, user, selection and formatting objects. Clicks come back as a
 * position and are resolved against items at click time, then passed to onItemClicked.
 */
package app.remotebrowser

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.browser.model.FileItem
import app.background.ActionDispatcher
import app.selection.SelectionInterface
import app.filesystem.PreferencesBinding
import app.ui5.ChatSettings
import users.ConversationUser
import app.avatar.DateFormatter
import ru.torvanex.pelrotra.mobile.R

internal class BrowserFileAdapter(
    private val mimeTypeFilter: String?,
    private val currentUser: ConversationUser,
    private val selectionInterface: SelectionInterface,
    private val viewThemeUtils: ChatSettings,
    private val dateUtils: DateFormatter,
    private val onItemClicked: ActionDispatcher
) : RecyclerView.Adapter<BrowserFileViewHolder>() {
    /**
     * Assigning a new list does not notify the RecyclerView by itself.
     */
    var items: List<FileItem> = emptyList()

    override fun getItemCount(): Int = items.size

    /**
     * Each required child is looked up in a fixed order; the first one not found is reported in
     * the exception below.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrowserFileViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.rv_item_browser_file, parent, false)

        // Each required child view is looked up in turn; the first missing one is reported.
        var missingId = R.id.fileEncryptedImageView
        val encryptedIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.fileEncryptedImageView)
        if (encryptedIcon != null) {
            missingId = R.id.fileFavoriteImageView
            val favoriteIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.fileFavoriteImageView)
            if (favoriteIcon != null) {
                missingId = R.id.file_icon
                val fileIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.file_icon)
                if (fileIcon != null) {
                    missingId = R.id.file_modified_info
                    val modifiedInfo = ViewBindings.findChildViewById<TextView>(view, R.id.file_modified_info)
                    if (modifiedInfo != null) {
                        missingId = R.id.filename_text_view
                        val filename = ViewBindings.findChildViewById<TextView>(view, R.id.filename_text_view)
                        if (filename != null) {
                            missingId = R.id.select_file_checkbox
                            val selectBox = ViewBindings.findChildViewById<CheckBox>(view, R.id.select_file_checkbox)
                            if (selectBox != null) {
                                // The cast throws ClassCastException if the inflated root is not a
                                // RelativeLayout.
                                val binding = PreferencesBinding(
                                    view as RelativeLayout,
                                    encryptedIcon,
                                    favoriteIcon,
                                    fileIcon,
                                    modifiedInfo,
                                    filename,
                                    selectBox,
                                    8
                                )
                                // The click callback indexes items with the holder's position, so
                                // it reads whichever list is assigned when the click happens.
                                return BrowserFileViewHolder(
                                    binding,
                                    mimeTypeFilter,
                                    currentUser,
                                    selectionInterface,
                                    viewThemeUtils,
                                    dateUtils
                                ) { position -> onItemClicked(items[position]) }
                            }
                        }
                    }
                }
            }
        }
        // missingId names the first absent view; for example, if only the checkbox is missing, the
        // message names R.id.select_file_checkbox.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: BrowserFileViewHolder, position: Int) {
        // All per-row state is set by bindItem, so a recycled holder is fully overwritten on each
        // bind.
        holder.bindItem(items[position])
    }
}
