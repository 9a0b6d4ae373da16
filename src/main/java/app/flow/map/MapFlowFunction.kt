package app.flow.map

import androidx.compose.ui.unit.Constraints
import app.size.Dimension
import app.size.Size2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * [source]'s values mapped by kind. Kind 5: layout constraints to the image size they allow (a
 * bounded side in pixels, an unbounded one the source's own); zero-size constraints give nothing.
 */
class MapFlowFunction(private val source: Flow<*>, private val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect { value ->
            val constraints = value as Constraints
            if (!constraints.isZero) {
                collector.emit(
                    Size2(
                        if (constraints.hasBoundedWidth) Dimension.Pixels(constraints.maxWidth) else Dimension.Original,
                        if (constraints.hasBoundedHeight) Dimension.Pixels(constraints.maxHeight) else Dimension.Original,
                    ),
                )
            }
        }
    }
}
