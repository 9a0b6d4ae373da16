package app.ui.diagnose

/** The push check's outcome that the diagnose screen's results show (DiagnoseContentLambda, DiagnoseResultLambda). */
open class EmojiPageView

/** The outcome where push notifications work: the results add nc_push_notification_message for it. */
class ActionType : EmojiPageView()
