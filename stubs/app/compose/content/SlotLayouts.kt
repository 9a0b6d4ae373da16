package app.compose.content

import androidx.compose.runtime.Composer

/** Material 3 ScaffoldKt's private ScaffoldLayout under a readable name, in compiled form (fab position unboxed). */
object SlotLayouts {
    @JvmStatic
    fun layout(
        fabPosition: Int,
        topBar: app.dispatch.ComposableSlot,
        content: app.dispatch.ComposableSlot,
        snackbar: Function2<*, *, *>,
        fab: Function2<*, *, *>,
        contentWindowInsets: q1.ComposeSlotHolder,
        bottomBar: Function2<*, *, *>,
        composer: Composer,
        changed: Int,
    ) {
        callBridge(
            "androidx.compose.material3.ScaffoldKt", "access\$ScaffoldLayout-FMILGgc",
            fabPosition, topBar, content, snackbar, fab, contentWindowInsets, bottomBar, composer, changed,
        )
    }
}
