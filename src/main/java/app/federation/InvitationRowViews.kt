package app.federation

import android.widget.TextView
import app.ui.binding.ColorWheelBinding
import com.google.android.material.button.MaterialButton

// The invitation row's views (rv_item_invitation) under their ids, as InvitationAdapter reads them: ColorWheelBinding's
// row constructor keeps them in resetColor (accept), undo (reject), textOffsetY (subject) and textOffsetZ (title).
val ColorWheelBinding.acceptInvitation: MaterialButton get() = resetColor as MaterialButton
val ColorWheelBinding.rejectInvitation: MaterialButton get() = undo as MaterialButton
val ColorWheelBinding.subject: TextView get() = textOffsetY as TextView
val ColorWheelBinding.title: TextView get() = textOffsetZ as TextView
