/*
 * Runs one of two actions when a button is pressed in a dialog on ConversationInfoActivity, with
 * the action code fixed at construction. Code 0 hands the activity's conversation data to a
 * background DeleteConversationWorker through WorkManager, then opens HomeActivity. Any other code
 * builds a URL from the activity's capabilities, user id and conversation token, and launches
 * ChatActionCoroutine in the activity's view model scope. The pressed button (which) is never
 * read, so every button on the dialog takes the same path.
 */
package conversationinfo.listeners

import android.content.DialogInterface
import android.content.Intent

import androidx.lifecycle.viewModelScope

import androidx.work.WorkManager
import app.call.HomeActivity

import app.chat.presenter.ChatActionCoroutine

import app.core2.OneTimeRequestBuilder
import app.core2.WorkRequestBuilder

import app.avatar.SpreedUtils

import coroutines.launch

import ru.pelrotra.talk.conversationinfo.ConversationInfoActivity
import ru.pelrotra.talk.jobs.DeleteConversationWorker

class ConversationInfoDialogListener(
    private val activity: ConversationInfoActivity,
    private val action: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (action) {
            0 -> {
                // When conversationData is null, no work is enqueued and no navigation happens.
                activity.conversationData?.let {
                    // schedule the deletion in the background and return to the home screen
                    val scheduler = WorkManager.getInstance(activity.getContext())
                    val builder: WorkRequestBuilder = OneTimeRequestBuilder(0, DeleteConversationWorker::class.java)
                    builder.workDefinition.input = it
                    scheduler.enqueue(builder.build())
                    activity.startActivity(
                        Intent(activity.getContext(), HomeActivity::class.java).apply {
                            // With CLEAR_TOP, an existing HomeActivity in the task is brought
                            // forward and the activities above it are finished.
                            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        }
                    )
                }
            }
            else -> {
                val urlToPost = SpreedUtils.capabilityMask(
                    activity.spreedCapabilities,
                    intArrayOf(1)
                ).let {
                    // userId!! throws NullPointerException when the user has no id, and it does so
                    // before any coroutine is launched.
                    SpreedUtils.buildUrl(it, activity.conversationUser.userId!!, activity.conversationToken)
                }
                val viewModel = activity.viewModel
                viewModel.viewModelScope.launch(
                    block = ChatActionCoroutine(
                        viewModel,
                        activity.conversationUser,
                        urlToPost,
                        0
                    )
                )
            }
        }
    }
}
