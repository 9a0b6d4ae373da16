package parcel

/**
 * A module of the Talk client's injector (app.di.TalkComponent), also used as a plain lock object
 * (MultiHolder's locale list); kind tells the uses apart.
 */
class ErrorConsumer(val kind: Int)
