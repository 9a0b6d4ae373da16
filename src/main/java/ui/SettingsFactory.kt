package ui

import app.core.ColorUtils
import di.InstanceHolder
import javax.inject.Provider
import schemes.SchemeRegistry

/** The injector's factory of the view themer's parts over the schemes; kind is the part's kind (0 or 1). */
class SettingsFactory(private val schemes: Provider<*>, private val colorUtils: Provider<*>, private val kind: Int) : InstanceHolder {
    override fun get(): SchemeRegistryItem = SchemeRegistryItem(schemes.get() as SchemeRegistry, colorUtils.get() as ColorUtils, kind)
}
