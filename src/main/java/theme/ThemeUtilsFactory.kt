/*
 * Builds the view themer (ThemeUtils) from six injector providers, one for each constructor
 * argument of ChatSettingsHolder.
 */
package theme

import di.InstanceHolder
import javax.inject.Provider
import schemes.SchemeRegistry
import ui.SchemeRegistryItem
import ui.SchemeRegistryPair

/** The injector's factory of the view themer (ThemeUtils), from its parts' providers. */
class ThemeUtilsFactory(
    private val schemes: Provider<*>,
    private val primaryItem: Provider<*>,
    private val secondaryItem: Provider<*>,
    private val pair: Provider<*>,
    private val helper: Provider<*>,
    private val singlePair: Provider<*>,
) : InstanceHolder {
    /**
     * Each call asks every provider once, in constructor order, and makes a new themer; the casts
     * are non-null, so a provider returning null throws.
     */
    override fun get(): ThemeUtils = ThemeUtils(
        schemes.get() as SchemeRegistry,
        primaryItem.get() as SchemeRegistryItem,
        secondaryItem.get() as SchemeRegistryItem,
        pair.get() as SchemeRegistryPair,
        helper.get() as ViewThemeHelper,
        singlePair.get() as SchemeRegistryPair,
    )
}
