package app.layout

import androidx.compose.ui.platform.ViewConfiguration

/** A layout node's ViewConfiguration (timeouts and touch slop). */
class NodeSettings(@JvmField val viewConfiguration: ViewConfiguration)
