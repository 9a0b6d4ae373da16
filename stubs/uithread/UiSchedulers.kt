package uithread

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Scheduler

/** RxAndroid's AndroidSchedulers under an invented name: main is mainThread(). */
object UiSchedulers {
    @JvmStatic
    fun main(): Scheduler = AndroidSchedulers.mainThread()
}
