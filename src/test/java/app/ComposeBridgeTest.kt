package app

import android.content.Intent
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.Density
import app.compose.SkipGroupLambda
import app.ui8.DialogButtonContent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.torvanex.pelrotra.mobile.R

/** First-commit content written as compiled Compose casts the runtime's composer to t2.p_2 (build/bridge.txt). */
@RunWith(RobolectricTestRunner::class)
class ComposeBridgeTest {

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    @Test
    fun dialogButtonContentRendersItsLabel() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val view = ComposeView(activity)
        activity.setContentView(view)
        val kind = mutableIntStateOf(1)
        view.setContent {
            // kind 1 casts the composer to t2.p_2 and draws the change-password label
            DialogButtonContent(kind.intValue).invoke(null, currentComposer, 0)
            SkipGroupLambda.INSTANCE.invoke(currentComposer, 0)
        }
        shadowOf(Looper.getMainLooper()).idle()

        val root = (view.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
        val label = activity.getString(R.string.nc_change_password)
        assertTrue("$label in ${texts(root)}", label in texts(root))
        // recomposed after a state change: kind 4 draws the save label
        kind.intValue = 4
        shadowOf(Looper.getMainLooper()).idle()
        val save = activity.getString(R.string.save)
        assertTrue("$save in ${texts(root)}", save in texts(root))

        // states made by the runtime, cast to the short-named state types
        val count = mutableIntStateOf(1) as t2.a1_2
        count.x(count.w() + 1)
        assertEquals(2, count.intValue)
        assertEquals(2, (count as androidx.compose.runtime.MutableState<Int>).value)
        val text = mutableStateOf("a") as t2.d1_2
        (text as t2.u0_2<Any?>).value = "b"
        assertEquals("b", text.value)
        assertEquals(text.policy, text.i())

        // an activity result launcher made by the registry (d.j_2, O is launch)
        val launcher = activity.activityResultRegistry.register("bridge", ActivityResultContracts.StartActivityForResult()) {}
        (launcher as d.j_2).O(Intent(activity, ComponentActivity::class.java))
        assertEquals(ComponentActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)

        // a density and a continuation (a class from the coroutines jar) under their stub types
        assertEquals(activity.resources.displayMetrics.density, (Density(activity) as e5.c_2).a())
        assertTrue(kotlinx.coroutines.runBlocking { coroutineContext[kotlinx.coroutines.Job] is tl.c_2 })
    }
}
