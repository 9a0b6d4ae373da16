package app.talk.call

/** A file of the files listing under the name its favourite menu label (TalkLambdaDispatcher kind 18) uses. */
typealias ListedFile = app.files.FileItem
