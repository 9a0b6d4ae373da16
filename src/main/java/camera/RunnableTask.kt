package camera

/** Runs the task its kind names on target. No kind's body is written yet (MultiHolder's kind 12 is its owner's). */
class RunnableTask(val kind: Int, val target: Any?) : Runnable {
    override fun run() {
        throw UnsupportedOperationException("RunnableTask kind $kind")
    }
}
