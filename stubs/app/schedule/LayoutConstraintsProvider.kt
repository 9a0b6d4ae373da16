package app.schedule

import app.layout.NodeSettings

/** Foundation's text selection ClicksCounter (internal; stand-in): counts clicks under [settings]' timeouts. */
class LayoutConstraintsProvider(@JvmField val settings: NodeSettings)
