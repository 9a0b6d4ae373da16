package app.remotebrowser

import android.net.Uri
import android.text.format.Formatter
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.browser.model.FileItem
import app.image.ThumbnailLoader
import app.selection.SelectionInterface
import app.filesystem.PreferencesBinding
import app.ui5.ChatSettings
import users.ConversationUser
import app.avatar.DateFormatter
import app.avatar.DimensionUtils
import ru.pelrotra.talk.remotefilebrowser.activities.RemoteFileBrowserActivity
import ru.torvanex.pelrotra.mobile.R

/**
 * Binds one remote FileItem to a row. It sets the type icon, enabled state and badges, and decides
 * whether the selection checkbox appears. It loads a server preview or a placeholder icon, shows
 * the name with size and modified date, and checks the box from the activity's view model. Clicks
 * are forwarded by adapter position through the callback given at construction. selectionInterface
 * must be a RemoteFileBrowserActivity, because bindItem casts it to reach the view model.
 */
class BrowserFileViewHolder(
    private val binding: PreferencesBinding,
    private val mimeTypeFilter: String?,
    private val currentUser: ConversationUser,
    private val selectionInterface: SelectionInterface,
    private val viewThemeUtils: ChatSettings,
    private val dateUtils: DateFormatter,
    onItemClicked: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Recomputed on every bindItem; true means the row shows its checkbox.
     */
    private var selected: Boolean = true
    private var directory: Boolean = true

    init {
        itemView.setOnClickListener {
            val position = bindingAdapterPosition
            // Clicks are ignored while the holder has no adapter position, such as after its item
            // was removed.
            if (position != RecyclerView.NO_POSITION) onItemClicked(position)
        }
    }

    fun bindItem(file: FileItem) {
        binding.run {
            fileIcon.setImageResource(
                DimensionUtils.getIconForMimeType(file.mimeType)
            )
            // Rows that are not selectable, or that are encrypted, are disabled and dimmed to 38%
            // opacity.
            if (file.isSelectable && !file.isEncrypted) {
                root.isEnabled = true
                root.alpha = 1F
            } else {
                root.isEnabled = false
                root.alpha = 0.38F
            }
            encryptedIcon.visibility = if (file.isEncrypted) View.VISIBLE else View.GONE
            favoriteIcon.visibility = if (file.isFavorite) View.VISIBLE else View.GONE
            // The checkbox needs all four conditions. With filter "image/", "image/png" passes and
            // "text/plain" does not. A null mimeType fails any non-null filter.
            selected = file.isInCurrentFolder &&
                (mimeTypeFilter == null || file.mimeType?.startsWith(mimeTypeFilter) == true) &&
                file.isSelectable &&
                !file.isEncrypted
            // directory is true for any selectable row and for any folder, selectable or not.
            directory = selected || "inode/directory" == file.mimeType
            if (selected) {
                selectBox.visibility = View.VISIBLE
                viewThemeUtils.platform.themeCheckbox(selectBox)
            } else {
                selectBox.visibility = View.GONE
            }

            val placeholderIcon = viewThemeUtils.files.getFileTypeIcon(
                root.context,
                file.mimeType
            )
            if (file.hasPreview) {
                // The preview asks the server for a cover-mode thumbnail, small_item_height pixels
                // on each side. The !! throws if the user has no baseUrl.
                val url =
                    "${currentUser.baseUrl!!}/index.php/core/preview.png?file=${Uri.encode(file.path, "UTF-8")}&x=${
                        fileIcon.context.resources.getDimensionPixelSize(
                            R.dimen.small_item_height
                        )
                    }&y=${
                        fileIcon.context.resources.getDimensionPixelSize(
                            R.dimen.small_item_height
                        )
                    }&a=1&mode=cover&forceIcon=1"
                if (url.isNotEmpty()) {
                    ThumbnailLoader.loadImage(fileIcon, url, currentUser, placeholderIcon)
                }
            } else {
                // Items without a preview show the placeholder drawable for their MIME type.
                fileIcon.setImageDrawable(placeholderIcon)
            }
            filename.text = file.name
            modifiedInfo.run {
                // The last-modified string takes the short-formatted size and the formatted
                // modified time as its two arguments.
                text = String.format(
                    context.getString(R.string.nc_last_modified),
                    Formatter.formatShortFileSize(
                        context,
                        file.size
                    ),
                    dateUtils.formatMillis(file.modified)
                )
            }
            // The !! throws for an item without a path.
            val path = file.path!!
            val viewModel = (selectionInterface as RemoteFileBrowserActivity).viewModel
            val selectedPaths = viewModel.selectedPaths.value
            // Ticked when the path is in the view model's selected set or isSelectedViaParent
            // reports it. If selectedPaths has no value yet, only the parent check decides.
            selectBox.isChecked =
                (selectedPaths != null && selectedPaths.contains(path)) || viewModel.isSelectedViaParent(path)
        }
    }
}
