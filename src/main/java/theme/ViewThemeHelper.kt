package theme

import schemes.SchemeRegistry
import ui.SchemeRegistryPair

/** The view themer's helper part over the schemes and a pair (ThemeUtils' helper). */
class ViewThemeHelper(val schemes: SchemeRegistry, val pair: SchemeRegistryPair) {
    companion object
}
