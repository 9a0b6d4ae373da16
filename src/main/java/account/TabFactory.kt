package account

import di.InstanceHolder

/** The injector's factory of [Tab] (no dependencies). */
enum class TabFactory : InstanceHolder {
    INSTANCE;

    override fun get(): Tab = Tab()
}
