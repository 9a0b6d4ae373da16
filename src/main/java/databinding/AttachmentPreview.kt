package databinding

import android.view.View

/** The participant dialog's views (dialogs.ParticipantDialog): [inputView] is the note's text field. */
class AttachmentPreview(val root: View, @JvmField val inputView: View)
