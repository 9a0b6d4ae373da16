// Stand-in for Play services' DynamiteModule (not served by the registry here): no Play services on the device.
package com.google.android.gms.dynamite

/** DynamiteModule: its V2 loader class holds the shared module class loader in sClassLoader. */
class DynamiteModule private constructor() {
    class DynamiteLoaderClassLoader private constructor() {
        companion object {
            @JvmField var sClassLoader: ClassLoader? = null
        }
    }
}
