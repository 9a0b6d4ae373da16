package app.files

/** What the files screen hands its text editor (BrowserScreens.FileEditorScreen) along with the document; nothing reads it yet. */
class EditorState
