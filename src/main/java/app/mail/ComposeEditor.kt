package app.mail

/** The mail editor's web view under the name its formatting commands (TalkLambdaDispatcher kind 13) use. */
typealias ComposeEditor = WebViewLoader
