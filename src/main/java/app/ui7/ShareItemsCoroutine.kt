package app.ui7

import android.util.Log
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import ru.pelrotra.talk.models.json.generic.GenericOverall

/** Hears a status request of [dialog] (kind 1: the status message reverted, ActionClickListener kind 0); once done the dialog closes. */
class ShareItemsCoroutine(private val dialog: StatusDialog, private val kind: Int) : Observer<GenericOverall> {
    override fun onSubscribe(d: Disposable) = Unit

    override fun onNext(t: GenericOverall) = Unit

    override fun onError(e: Throwable) {
        Log.e(StatusDialog::class.java.simpleName, "status request $kind failed", e)
    }

    override fun onComplete() = dialog.dismiss()
}
