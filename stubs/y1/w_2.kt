// Stand-in: Compose foundation's private TextFieldMeasurePolicy (CoreTextField), not reachable from its public API;
// written from its caller in app.talk.ComposeLambda. The state here is the small working copy y1.m0_2, which lays out
// no text of its own, so the node takes the size of the state's last text layout, within the constraints.
package y1

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth

class w_2(
    @JvmField val state: m0_2,
    @JvmField val onTextLayout: dm.c_2,
    @JvmField val value: x4.x_2,
    @JvmField val offsetMapping: x4.q_2,
    @JvmField val density: e5.c_2,
    @JvmField val minLines: Int,
) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val size = state.d()?.size
        return layout(constraints.constrainWidth(size?.width ?: 0), constraints.constrainHeight(size?.height ?: 0)) {}
    }
}
