package storage.model

/** One row of the ArbitraryStorage table: [value] stored under [key] for account [accountIdentifier] and object [objectString]. */
class ArbitraryStorage(
    @JvmField val accountIdentifier: Long,
    @JvmField val key: String?,
    @JvmField val objectString: String?,
    @JvmField val value: String?,
)
