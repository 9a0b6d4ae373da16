// Stand-ins for CameraX PreviewView's internals (CameraX is not served here), written from their callers in
// talk.callbacks.CallAndPreviewHandler (the surface request) and app.dispatch5.DispatchTask (kind 28).
package z0

import java.util.concurrent.atomic.AtomicReference

/**
 * The preview view's rendering implementation: j(request, onSurfaceNotInUse) takes a surface request (the stand-in
 * renders no frames, as the PreviewView stand-in shows none).
 */
open class PreviewViewImplementation(@JvmField val previewView: Any?, @JvmField val transformation: Any?) {
    open fun j(request: Any?, onSurfaceNotInUse: bb.o_2?) {}
}

/** The SurfaceView implementation. */
open class o_2(previewView: Any?, transformation: Any?) : PreviewViewImplementation(previewView, transformation)

/**
 * The TextureView implementation: h its current surface request and g that request's surface, i whether its texture
 * is kept after release and k the texture kept for that, l the callback run once the surface is no longer in use.
 */
open class q_2(previewView: Any?, transformation: Any?) : PreviewViewImplementation(previewView, transformation) {
    @JvmField var h: Any? = null
    @JvmField var g: Any? = null
    @JvmField var i = false
    @JvmField var k = AtomicReference<Any?>()
    @JvmField var l: bb.o_2? = null

    override fun j(request: Any?, onSurfaceNotInUse: bb.o_2?) {
        h = request
        l = onSurfaceNotInUse
    }
}

/** The listener of a surface request's transformation: the request's camera, the scale type and the implementation it updates. */
class c_2(@JvmField val camera: Any?, @JvmField val scaleType: Any?, @JvmField val implementation: PreviewViewImplementation?)
