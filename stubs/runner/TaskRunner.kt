package runner

/** OkHttp's TaskRunner under an invented name: each new queue is a small working TaskQueue (in.b_2). */
class TaskRunner {
    fun newQueue(): `in`.b_2 = `in`.b_2()
}
