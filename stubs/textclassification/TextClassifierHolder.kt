package textclassification

import android.content.Context
import android.view.textclassifier.TextClassifier
import kotlinx.coroutines.sync.Mutex

/** A text field's text classifier, made once per field (mutex guards making it). */
class TextClassifierHolder(val context: Context) {
    val mutex = Mutex()
    var classifier: TextClassifier? = null
}
