package profile

import di.InstanceHolder
import javax.inject.Provider

/** The Talk injector's provider of ProfileViewModel over ten others; the view model's body is not in the sources, so asking it throws. */
class ProfileProviderFactory(private vararg val providers: Provider<*>) : InstanceHolder {
    override fun get(): Any = throw UnsupportedOperationException("ProfileViewModel is not in the sources")
}
