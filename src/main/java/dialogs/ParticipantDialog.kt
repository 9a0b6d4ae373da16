package dialogs

import android.app.Dialog
import android.content.Context

/**
 * The conversation info screen's dialog for one participant (editing the participant's note):
 * its save button (conversationinfo.listeners.ParticipantNoteClickListener) and cancel button
 * (app.click.ActionClickListener) dismiss it.
 */
open class ParticipantDialog(context: Context) : Dialog(context)
