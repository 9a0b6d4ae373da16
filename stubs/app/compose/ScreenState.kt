package app.compose

import androidx.compose.runtime.State
import kotlinx.coroutines.Job

/** Stand-in for a Compose internal scope state: finished flag, cancel handle and dirty mark (DispatchLambda kinds 3, 4). */
interface ScreenState {
    val finished: State<*>
    val cancelHandle: Job?
    var dirty: Boolean
}
