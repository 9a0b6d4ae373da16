package app.flow

/**
 * DataStore's State (internal to datastore-core) under its R8 names: a is the version. r6.d_2 is
 * Data; m0_2 Final (closed, b the cause); j0_2 UnInitialized; s0_2 ReadException (b the cause);
 * l0_2 the state of a store being initialized.
 */
abstract class r0_2<T>(@JvmField val a: Int)

class m0_2<T>(@JvmField val b: Throwable) : r0_2<T>(Int.MAX_VALUE)

class j0_2<T> : r0_2<T>(-1)

class s0_2<T>(@JvmField val b: Throwable, version: Int) : r0_2<T>(version)

class l0_2<T>(version: Int) : r0_2<T>(version)
