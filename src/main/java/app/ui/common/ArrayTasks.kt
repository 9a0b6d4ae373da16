package app.ui.common

/** Tasks run together, in order (ActionRunnable kind 5 runs them through execute). */
class ArrayTasks(val tasks: Array<Runnable>) {
    companion object {
        @JvmStatic
        fun execute(batch: ArrayTasks) {
            for (task in batch.tasks) task.run()
        }
    }
}
