package dialogs

import android.app.Activity
import android.app.Dialog

/**
 * The chat's reactions dialog (Talk's ShowReactionsDialog) shown over [chatActivity]; when one of
 * the user's reactions is deleted, its observer (app.shared.SwitchingHolder kind 7) tells the chat
 * activity and dismisses it.
 */
open class BrowserOptions(val chatActivity: Activity) : Dialog(chatActivity)
