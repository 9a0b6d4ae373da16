package ui

import app.core.ColorUtils
import schemes.SchemeRegistry

/** One part of the view themer (ThemeUtils) over the schemes; kind tells the parts apart. */
class SchemeRegistryItem(val schemes: SchemeRegistry, val colorUtils: ColorUtils, val kind: Int)

/** A part of the view themer over the schemes, with the item it builds on, if any. */
class SchemeRegistryPair(val schemes: SchemeRegistry, val item: SchemeRegistryItem? = null)
