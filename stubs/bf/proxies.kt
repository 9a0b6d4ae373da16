package bf

import android.os.IBinder

/** Play services' binder proxy base under its R8 name: e the remote binder, f its interface descriptor. */
open class a_2(@JvmField val e: IBinder, @JvmField val f: String)

/** Play services' parcel codecs under their R8 name: a the class loader parcels are read with. */
object b_2 {
    @JvmField
    val a: ClassLoader? = b_2::class.java.classLoader
}
