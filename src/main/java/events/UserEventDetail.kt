package events

/**
 * The arbitrary-storage row's Room entity (parcel.ParcelCreator kind 6 reads it in the same layout as kind 5) under an
 * invented name; one class, storage.model.ArbitraryStorage, serves as both row and entity here.
 */
typealias UserEventDetail = storage.model.ArbitraryStorage
