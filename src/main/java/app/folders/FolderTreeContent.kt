package app.folders

/** The sidebar's folder tree (app.ui5.ScreenContentLambda kind 3: each node through BrowserScreens.FolderNode). */
typealias FolderTreeContent = app.ui5.ScreenContentLambda
