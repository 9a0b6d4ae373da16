package storage

/**
 * Stores per-account settings as key/value rows (Talk's ArbitraryStorageManager): the value goes
 * under [key] for account [accountId], [objectType] tells which object it belongs to ("" for the
 * account itself).
 */
fun interface ArbitraryStorageManager {
    fun storeStorageSetting(accountId: Long, key: String, value: String?, objectType: String?)
}
