/*
 * Routes clicks from many views through one View.OnClickListener. The actionId fixed at
 * construction picks a branch of a when expression, which casts target to the type that branch
 * expects and calls into it. Most branches dismiss a sheet or dialog, press back, open a URI in
 * another activity, or change the state of an input field. The two track-selection branches read
 * the player's track parameters, rebuild them through a builder, write them back and close the
 * settings popup. Any id outside 0 to 24 falls to the else branch, which treats target as a
 * ParticipantDialog.
 */
package app.click

import android.content.Intent
import android.net.Uri
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.lifecycle.x_2
import androidx.media3.common.Player
import app.lazy.holder.LazyInitializer
import app.multi.ActionType
import app.multi.OverflowController
import app.multi.TrackSelectionDialog
import app.multi.TrackSelectionHolder
import app.ui7.ChatKey
import app.ui7.CreateTemplateFolderAction
import app.ui7.FilterFragment
import app.ui7.OptionsSheet
import app.ui7.ShareItemsCoroutine
import app.ui7.Ticket
import com.google.android.material.datepicker.p_2
import com.vanniktech.emoji.internal.EmojiImageView
import dialogs.ParticipantDialog
import input.ActionHandler
import input.ClearableInput
import input.PasswordToggle
import links.PreviewLink
import links.ShareLink
import progress.ProgressDialog
import ru.pelrotra.talk.account.BrowserLoginActivity
import ru.pelrotra.talk.account.SwitchAccountActivity
import ru.pelrotra.talk.conversationlist.ConversationsListActivity
import ru.pelrotra.talk.fullscreenfile.FullScreenImageActivity
import ru.pelrotra.talk.invitation.InvitationsActivity
import ru.pelrotra.talk.location.GeocodingActivity
import ru.pelrotra.talk.lock.LockedActivity
import ru.torvanex.pelrotra.mobile.R
import tracks.TrackSelectorParams
import tracks.TrackSelectorParamsBuilder
import vk.b_2
import weblink.WebLinkFragment

/**
 * Shared click listener; [actionId] selects what is done with [target].
 */
class ActionClickListener(val actionId: Int, val target: Any) : View.OnClickListener {

    /**
     * Target is cast when the view is clicked, not when the listener is built, so a target of the
     * wrong type for actionId throws ClassCastException only on the tap.
     */
    override fun onClick(view: View) {
        when (actionId) {
            0 -> (target as CreateTemplateFolderAction).let { action ->
                val currentUser = action.currentUser!!
                // The revert request is sent only when the restore capability is exactly true. A
                // null anywhere in the capability chain counts as unsupported, and the click does
                // nothing.
                val hasApiSupport = currentUser.capabilities?.userStatusCapability?.restore == true

                if (hasApiSupport) {
                    // The request URL is the user's baseUrl, then the revert path, then the
                    // current status's messageId. The !! on currentUser and baseUrl throws if
                    // either is null.
                    action.getNcApi()
                        .revertStatus(
                            action.getCredentials(),
                            action.currentUser?.baseUrl!! + "/ocs/v2.php/apps/user_status/api/v1/user_status/revert/" + action.currentStatus?.messageId
                        ).subscribeOn(LazyInitializer.second)
                        .observeOn(b_2.a())
                        .subscribe(ShareItemsCoroutine(action, 1))
                }
            }
            1 -> (target as FullScreenImageActivity).onImageClick()
            2 -> (target as p_2).X()
            3 -> (target as InvitationsActivity).onBackPressedDispatcher.onBackPressed()
            // The !! makes a null url throw. FLAG_ACTIVITY_NEW_TASK lets the view intent start
            // outside the fragment's own task.
            4 -> (target as WebLinkFragment).let { fragment ->
                Intent(Intent.ACTION_VIEW, Uri.parse(fragment.url!!)).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }.also {
                    fragment.requireContext().startActivity(it)
                }
            }
            5 -> (target as OptionsSheet).dismissInternal(false, false)
            6 -> (target as Ticket).dismissInternal(false, false)
            7 -> (target as FilterFragment).let { filterFragment ->

                val filters = filterFragment.filterState
                val mentionsOnlyEnabled = filters["mention"] == true
                val unreadOnlyEnabled = filters["unread"] == true
                val onlyArchivedEnabled = filters["archive"] == true

                // Missing keys count as false. If any of the three filters is on, the sheet just
                // closes. Only when all three are off does the host get onFiltersCleared before
                // the dismiss. For example, {unread=true} only dismisses, while {} or
                // {mention=false} clears and then dismisses.
                if (mentionsOnlyEnabled || unreadOnlyEnabled || onlyArchivedEnabled) {
                    filterFragment.dismissInternal(false, false)
                } else {
                    // The cast assumes the sheet's host is a ConversationsListActivity, and any
                    // other host throws here.
                    val activity = filterFragment.requireActivity() as ConversationsListActivity

                    activity.onFiltersCleared()
                    filterFragment.dismissInternal(false, false)
                }
            }
            8 -> (target as ChatKey).dismissInternal(false, false)
            9 -> (target as GeocodingActivity).onBackPressedDispatcher.onBackPressed()
            10 -> (target as LockedActivity).requestUnlock()
            // The click cancels the dialog's running task.
            11 -> (target as ProgressDialog).let { dialog ->
                dialog.task.cancel()
            }
            12 -> (target as EmojiImageView).let { emojiView ->
                emojiView.h0?.onEmojiSelected(emojiView.g0!!)
            }
            // Opens the link's URI in whichever activity handles ACTION_VIEW, using the clicked
            // view's context. NEW_TASK permits that context not to be an activity.
            13 -> (target as PreviewLink).let {
                val intent = Intent(Intent.ACTION_VIEW, it.uri)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                view.context.startActivity(intent)
            }
            // Does the same as the preview-link branch, for a share link.
            14 -> (target as ShareLink).let {
                val intent = Intent(Intent.ACTION_VIEW, it.uri)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                view.context.startActivity(intent)
            }
            // When editText is null, nothing is cleared and updateState is skipped. Otherwise the
            // text is emptied first, so updateState sees an empty field.
            15 -> (target as ClearableInput).let { clearableInput ->
                clearableInput.editText?.let {
                    it.text?.clear()
                    clearableInput.updateState()
                }
            }
            16 -> (target as ActionHandler).performAction()
            17 -> (target as PasswordToggle).let { toggle ->
                if (toggle.textView != null) {
                    // selectionEnd is saved before the transformation method is swapped and put
                    // back afterward, so the cursor stays where it was. A negative offset means
                    // there is no selection, and it is not restored.
                    val cursorOffset = toggle.textView!!.selectionEnd
                    // If the text is masked now, the click removes the transformation to reveal
                    // it. Otherwise the password mask is applied.
                    val toHide = toggle.textView?.transformationMethod is PasswordTransformationMethod
                    if (toHide) {
                        toggle.textView!!.transformationMethod = null
                    } else {
                        toggle.textView!!.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (cursorOffset >= 0) {
                        toggle.textView!!.setSelection(cursorOffset)
                    }
                    toggle.updateState()
                }
            }
            // Flips the toggled state by passing its negation to updateToggled.
            18 -> (target as TrackSelectionDialog).let { t ->
                t.updateToggled(!t.toggled)
            }
            19 -> (target as TrackSelectionHolder).let { t ->
                val trackSelector = t.owner
                val player = trackSelector.player
                // 29 is the command id that must be available before the parameters are changed
                if (player != null && player.isCommandAvailable(29)) {
                    // Clears overrides of track type 1 and re-enables that type, then writes the
                    // parameters back. Settings row 1 gets the auto label, and the popup closes.
                    // Nothing happens if the player is null or lacks command 29.
                    val params = (trackSelector.player as Player).getTrackParameters()
                    val currentPlayer = trackSelector.player
                    val builder = TrackSelectorParamsBuilder(params as TrackSelectorParams)
                    builder.clearOverridesOfType(1)
                    builder.setTrackTypeDisabled(1, false)
                    val newParams = builder.build()
                    (currentPlayer as Player).setTrackParameters(newParams)
                    trackSelector.settingsAdapter.subTexts[1] = trackSelector.resources.getString(R.string.exo_track_selection_auto)
                    trackSelector.settingsPopup.dismiss()
                }
            }
            20 -> (target as ActionType).let { t ->
                val dialog = t.owner
                val onClickViewID = t.currentPosition()
                val v = dialog.anchorView
                // Position 0 shows the options adapter and position 1 shows the track-selection
                // adapter, both anchored to anchorView. Any other position only closes the popup.
                if (onClickViewID == 0) {
                    dialog.showSettings(dialog.optionsAdapter, v)
                } else if (onClickViewID == 1) {
                    dialog.showSettings(dialog.trackSelectionAdapter, v)
                } else {
                    dialog.settingsPopup.dismiss()
                }
            }
            21 -> (target as TrackSelectionHolder).let { t ->
                val trackSelector = t.owner
                val player = trackSelector.player
                if (player != null && player.isCommandAvailable(29)) {
                    val params = (trackSelector.player as Player).getTrackParameters()
                    val currentPlayer = trackSelector.player
                    val builder = TrackSelectorParamsBuilder(params as TrackSelectorParams)
                    // Uses the same guard as branch 19. Here, overrides of type 3 are cleared and
                    // the text language, role and selection-flag preferences are reset. Unlike
                    // branch 19, no settings subtext is changed.
                    builder.clearOverridesOfType(3)
                    builder.resetTextLanguages()
                    builder.resetTextRoles()
                    builder.resetTextSelectionFlags()
                    val newParams = builder.build()
                    (currentPlayer as Player).setTrackParameters(newParams)
                    trackSelector.settingsPopup.dismiss()
                }
            }
            22 -> (target as OverflowController).let {
                // The hide callbacks are reset before either animator starts. A view id that
                // matches neither overflow button only resets them.
                it.resetHideCallbacks()
                when {
                    view.id == R.id.exo_overflow_show -> it.overflowShowAnimator.start()
                    view.id == R.id.exo_overflow_hide -> it.overflowHideAnimator.start()
                }
            }
            23 -> (target as BrowserLoginActivity).let {
                // The back-handler callback is disabled first, so the back press that follows is
                // not caught by it again and goes on to the dispatcher's other handling.
                it.getBackHandler().callback.isEnabled = false
                it.onBackPressedDispatcher.onBackPressed()
            }
            24 -> (target as SwitchAccountActivity).onBackPressedDispatcher.onBackPressed()
            else -> (target as ParticipantDialog).dismiss()
        }
    }
}
