package sb

import coil.compose.AsyncImagePainter
import kotlinx.coroutines.flow.FlowCollector

/** The collector of a Coil AsyncImagePainter's states: each state goes to the painter's updateState (private: by reflection). */
class i_2(private val painter: AsyncImagePainter) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val update = AsyncImagePainter::class.java.getDeclaredMethod("updateState", AsyncImagePainter.State::class.java)
        update.isAccessible = true
        update.invoke(painter, value)
    }
}
