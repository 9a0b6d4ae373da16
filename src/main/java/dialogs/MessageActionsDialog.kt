package dialogs

/** The chat's message actions sheet, kept in app.dialogs. */
typealias MessageActionsDialog = app.dialogs.MessageActionsDialog
