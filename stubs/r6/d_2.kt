package r6

/** DataStore's Data state (internal to datastore-core) under its R8 name: b the value, c its hash code, then the version. */
class d_2(@JvmField val b: Any?, @JvmField val c: Int, version: Int) : app.flow.r0_2<Any?>(version)
