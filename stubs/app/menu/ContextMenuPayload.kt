package app.menu

/** Foundation's context-menu gesture state (internal; an empty stand-in type: nothing makes one). */
class ContextMenuPayload
