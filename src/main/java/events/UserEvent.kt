package events

/**
 * Talk's arbitrary-storage row (account id, key, object, value: one long, then three strings, the layout
 * parcel.ParcelCreator kind 5 reads) under an invented name: storage.model.ArbitraryStorage.
 */
typealias UserEvent = storage.model.ArbitraryStorage
