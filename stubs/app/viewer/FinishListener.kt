package app.viewer

/** The media viewer library's finish callback under an invented name. */
interface FinishListener {
    fun onFinish()
}
