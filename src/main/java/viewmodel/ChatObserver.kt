package viewmodel

import android.util.Log
import chat.ChatViewModel
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/** Watches a location shared to note to self (app.mail.ChatSendCoroutine): a failure is logged under [viewModel]'s tag. */
class ChatObserver(@JvmField val viewModel: ChatViewModel, @JvmField val kind: Int) : Observer<Any> {
    override fun onSubscribe(d: Disposable) = Unit

    override fun onNext(value: Any) = Unit

    override fun onError(e: Throwable) {
        Log.e(ChatViewModel.TAG, "Error when sharing location to notes", e)
    }

    override fun onComplete() = Unit
}
