package app.dispatch3

import app.camera.image.CaptureResult2

/** A capture request; its one callback gets the capture's result. */
class ImageAnalysisRequest(var callback: Callback?) {
    fun interface Callback {
        fun onResult(result: CaptureResult2)
    }
}
