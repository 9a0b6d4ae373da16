package groups

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer

/** A compiled lazy-list header lambda (scope, index, Composer, changed) picked by [kind]; kind 2 shows the group's [title]. */
class GroupHeaderLambda(private val title: String, private val kind: Int) : (Any?, Int, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, index: Int, composer: Composer, changed: Int) {
        check(kind == 2) { "GroupHeaderLambda kind $kind" }
        runtime.composeWith(composer) { Text(title) }
    }
}
