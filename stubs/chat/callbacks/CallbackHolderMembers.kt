package chat.callbacks

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.VectorizedFloatAnimationSpec

/** VectorizedFloatAnimationSpec's members under the names CallbackHolder calls. */
fun <V : AnimationVector> VectorizedFloatAnimationSpec<V>.durationNanos(initialValue: V, targetValue: V, initialVelocity: V): Long =
    getDurationNanos(initialValue, targetValue, initialVelocity)

fun <V : AnimationVector> VectorizedFloatAnimationSpec<V>.valueAtNanos(playTimeNanos: Long, initialValue: V, targetValue: V, initialVelocity: V): V =
    getValueFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity)

fun <V : AnimationVector> VectorizedFloatAnimationSpec<V>.velocityAtNanos(playTimeNanos: Long, initialValue: V, targetValue: V, initialVelocity: V): V =
    getVelocityFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity)

fun <V : AnimationVector> VectorizedFloatAnimationSpec<V>.endVelocity(initialValue: V, targetValue: V, initialVelocity: V): V =
    getEndVelocity(initialValue, targetValue, initialVelocity)

/** retrofit2.HttpException's code() as the property CallbackHolder reads. */
val retrofit2.HttpException.code: Int
    get() = code()

/** AndroidFlingSpline.flingPosition under the name CallbackHolder calls. */
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
fun androidx.compose.animation.AndroidFlingSpline.sample(time: Float): fling.FlingPosition =
    flingPosition(time).let { fling.FlingPosition(it.distanceCoefficient, it.velocityCoefficient) }

/** LiveData.setValue under the R8 name CallbackHolder calls. */
fun <T> androidx.lifecycle.MutableLiveData<T>.k(value: T) = setValue(value)

/** coil's Logger.log with the priority first, as CallbackHolder passes it; below the logger's level nothing is logged. */
fun coil.util.Logger.log(priority: Int, tag: String, message: String, throwable: Throwable?) {
    if (level <= priority) log(tag, priority, message, throwable)
}

/** RoomDatabase.getQueryContext, internal to Kotlin callers. */
fun androidx.room.RoomDatabase.queryContext(): kotlin.coroutines.CoroutineContext = ba.RoomInternals.queryContext(this)
