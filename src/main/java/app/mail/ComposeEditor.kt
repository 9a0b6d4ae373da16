package app.mail

/** The mail editor's web view under the name its formatting commands (TalkLambdaDispatcher kind 13) use. */
typealias ComposeEditor = WebViewLoader

/** The same editor as the compose screen's send step (app.ui7.MultiActionTask kind 8) names it. */
typealias MailEditor = WebViewLoader
