// Stand-in for Play services' DynamiteModule's private statics (the library keeps them private): no Play services on the device,
// so there is no remote module loader and no remote module version.
package af

import android.content.Context
import android.os.IBinder
import android.os.Parcel

/** DynamiteModule's statics under R8 names: c the V2 decision, d the module path, e the V2 disabled flag, h/i the thread-local cursor and time. */
object e_2 {
    @JvmField var c: Boolean? = null
    @JvmField var d: String? = null
    @JvmField var e: Boolean = false
    @JvmField val h: ThreadLocal<Any?> = ThreadLocal()
    @JvmField val i: ThreadLocal<Long> = ThreadLocal.withInitial { 0L }

    /** Installs a class loader for the remote module (none here: the loader stays as given). */
    @JvmStatic fun d(loader: ClassLoader?) {}

    /** Whether the Play services package may be trusted for modules: there is none here. */
    @JvmStatic fun b(context: Context): Boolean = false

    /** The remote module version: no remote module. */
    @JvmStatic fun c(context: Context, remoteFlag: Boolean, v2: Boolean): Int = throw b_2("No Play services here")

    /** The IDynamiteLoader binder: none here. */
    @JvmStatic fun e(context: Context): Loader? = null

    /** IDynamiteLoader's proxy: b transacts, c obtains the request parcel, f queries the module cursor. */
    interface Loader {
        fun c(): Parcel

        fun b(data: Parcel, code: Int): Parcel

        fun f(wrapper: ze.b_2, remoteFlag: Boolean, time: Long): IBinder?
    }
}
