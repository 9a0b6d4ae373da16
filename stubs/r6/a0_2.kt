package r6

/**
 * A holder under an R8 name whose bodies are picked by [kind]. The one written here is CameraX's
 * StreamConfigurationMapCompat implementation (a stand-in: CameraX is not served): [X] is the
 * camera's android.hardware.camera2.params.StreamConfigurationMap. Kind 4 is geogson's merge function
 * (app.geometry.PositionsTypeAdapter): the positions it is given merged with [X]. Kind 3 is built by a
 * file still out of the build and gets its members with it.
 */
open class a0_2(@JvmField val kind: Int, @JvmField val X: Any?) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        check(kind == 4) { "a0_2 kind $kind is not a function" }
        return (input as ud.a_2).merge(X as ud.a_2)
    }
}
