/*
 * Shows federation invitations in a RecyclerView. onCreateViewHolder inflates a row, checks each
 * required child view and wraps them in a ColorWheelBinding. onBindViewHolder fills in the room
 * name and the invitation text, sends accept and reject clicks to invitationHandler with the
 * matching InvitationResponse, and themes both buttons. ItemDiffCallback decides which rows change
 * when a new list is submitted. viewThemeUtils is set only in onCreateViewHolder, so binds use the
 * value set by the most recent holder creation.
 */
package app.federation

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.viewbinding.ViewBindings
import app.application.MainApplication
import app.coroutines.InvitationData
import app.ui.binding.ColorWheelBinding
import app.talk.ui.InvitationResponse
import app.talk.ui.TalkLambdaDispatcher
import app.theme.ButtonColorAction
import app.settings.ChatSettings
import users.ConversationUser
import com.google.android.material.button.MaterialButton
import ru.torvanex.pelrotra.mobile.R

class InvitationAdapter(
    user: ConversationUser,
    @JvmField val invitationHandler: TalkLambdaDispatcher
) : ListAdapter<InvitationData, RowViewHolder>(ItemDiffCallback.INSTANCE as androidx.recyclerview.widget.DiffUtil.ItemCallback<InvitationData>) {

    /**
     * Lateinit: read in onBindViewHolder, assigned from the application component on every
     * onCreateViewHolder call.
     */
    lateinit var viewThemeUtils: ChatSettings

    override fun onBindViewHolder(holder: RowViewHolder, position: Int) {
        val invitation = getItem(position)
        // The holder keeps the invitation it currently shows.
        holder.item = invitation
        holder.binding.title.text = invitation.roomName
        // The invited-to-room string takes the inviter's display name and the remote server URL as
        // its two format arguments.
        holder.binding.subject.text = String.format(
            holder.binding.root.context.resources.getString(R.string.nc_federation_invited_to_room),
            invitation.inviterDisplayName,
            invitation.remoteServerUrl
        )

        // Listeners are replaced on every bind, so a recycled row reports the invitation it shows
        // now rather than an earlier one.
        holder.binding.rejectInvitation.setOnClickListener { invitationHandler.invoke(invitation, InvitationResponse.REJECT) }
        holder.binding.acceptInvitation.setOnClickListener { invitationHandler.invoke(invitation, InvitationResponse.ACCEPT) }

        // Both buttons are themed again on each bind through the material helper of
        // viewThemeUtils, each with its own ButtonColorAction.
        viewThemeUtils.material.apply {
            applyScheme(
                holder.binding.rejectInvitation,
                ButtonColorAction(this, holder.binding.rejectInvitation, 2)
            )
            applyScheme(
                holder.binding.acceptInvitation,
                ButtonColorAction(holder.binding.acceptInvitation, this, 4)
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowViewHolder {
        // The !! throws if the application instance is not yet set.
        viewThemeUtils = MainApplication.sharedApplication!!.componentApplication.viewThemeUtils()
        val view = LayoutInflater.from(parent.context).inflate(R.layout.rv_item_invitation, parent, false)

        // Each required child view is looked up in turn; the first missing one is reported.
        var missingId = R.id.accept_invitation
        val acceptInvitation = ViewBindings.findChildViewById<MaterialButton>(view, R.id.accept_invitation)
        if (acceptInvitation != null) {
            missingId = R.id.icon
            // The icon view is only checked for presence; the binding receives the root, both
            // buttons, the subject and the title.
            if (ViewBindings.findChildViewById<ImageView>(view, R.id.icon) != null) {
                missingId = R.id.reject_invitation
                val rejectInvitation = ViewBindings.findChildViewById<MaterialButton>(view, R.id.reject_invitation)
                if (rejectInvitation != null) {
                    missingId = R.id.subject
                    val subject = ViewBindings.findChildViewById<TextView>(view, R.id.subject)
                    if (subject != null) {
                        missingId = R.id.title
                        val title = ViewBindings.findChildViewById<TextView>(view, R.id.title)
                        if (title != null) {
                            // The cast throws ClassCastException if the layout's root is not a
                            // RelativeLayout.
                            val binding = ColorWheelBinding(
                                view as RelativeLayout,
                                acceptInvitation,
                                rejectInvitation,
                                subject,
                                title
                            )
                            return RowViewHolder(this, binding)
                        }
                    }
                }
            }
        }
        // Reaching here means a lookup failed; missingId holds the first absent view, so a missing
        // subject is reported as R.id.subject even if title is also missing.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
