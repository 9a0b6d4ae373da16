package conversations

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import ru.AppPreferencesImpl

/** Kind 13: stores a voice message's waveform (boxed values) in the app settings under its file name. */
class ConversationLambda(
    private val preferences: AppPreferencesImpl,
    private val filename: String,
    private val waveform: Array<Float>,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        preferences.saveWaveFormForFile(filename, waveform)
        return Unit
    }
}
