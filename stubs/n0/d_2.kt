// Stand-in for CameraX (not served here): its surface processor's private output-close lambda under its R8 name;
// written from its caller in app/dispatch5/DispatchTask.kt (kind 2: processor a, output b). The close belongs to
// CameraX's private machinery, so accept does nothing.
package n0

import androidx.core.util.Consumer

class d_2(private val kind: Int, private val a: Any?, private val b: Any?) : Consumer<Any?> {
    override fun accept(event: Any?) {}
}
