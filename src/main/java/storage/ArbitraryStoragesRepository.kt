package storage

/** The stored per-account settings, read and written through [dao] (chat.callbacks.CallbackHolder type 9). */
class ArbitraryStoragesRepository(@JvmField val dao: ArbitraryStoragesDao)
