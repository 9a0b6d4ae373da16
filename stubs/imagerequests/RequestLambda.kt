package imagerequests

import android.view.textclassifier.TextClassificationContext
import android.view.textclassifier.TextClassificationManager
import android.view.textclassifier.TextClassifier
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import textclassification.TextClassifierHolder

/** Requests merged by kind; kind 2: a new text classification session for the holder's field, kept in the holder. */
class RequestLambda(private val kind: Int, private val holder: TextClassifierHolder, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Any? {
    /**
     * Unlike the merged lambda it imitates, this stub ignores kind and the continuation: every
     * call, of any kind, creates a new session and stores it in the holder.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val manager = holder.context.getSystemService(TextClassificationManager::class.java) ?: return null
        val context = TextClassificationContext.Builder(holder.context.packageName, TextClassifier.WIDGET_TYPE_EDITTEXT).build()
        return manager.createTextClassificationSession(context).also { holder.classifier = it }
    }
}
