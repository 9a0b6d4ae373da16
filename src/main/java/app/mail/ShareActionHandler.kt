package app.mail

import android.content.Context
import app.auth.AuthSession

/**
 * Switches the share mode ([kind] 0: attachment, otherwise: share link) and launches
 * the resulting picker intent, if any.
 */
class ShareActionHandler(
    @JvmField val viewModel: ComposeViewModel,
    @JvmField val context: Context,
    @JvmField val shareParams: AuthSession,
    @JvmField val activityLauncher: d.j_2,
    @JvmField val kind: Int,
) : () -> Unit {
    /**
     * kind 0 selects ATTACHMENT and every other value selects SHARE_LINK. Both paths close the
     * attachment menu and build the intent only after the new mode is set.
     */
    override fun invoke() {
        when (kind) {
            0 -> {
                val mode = ShareType.ATTACHMENT
                this.viewModel.pickerMode = mode
                this.viewModel.setAttachmentMenuOpen(false)
                val intent = this.viewModel.pickerIntent(context, shareParams)
                // A null intent launches nothing, but the mode and menu changes above stay in
                // place.
                intent?.let { activityLauncher.O(it) }
            }
            else -> {
                val mode = ShareType.SHARE_LINK
                this.viewModel.pickerMode = mode
                this.viewModel.setAttachmentMenuOpen(false)
                val intent = this.viewModel.pickerIntent(context, shareParams)
                intent?.let { activityLauncher.O(it) }
            }
        }
    }
}
