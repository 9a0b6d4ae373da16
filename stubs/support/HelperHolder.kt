@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_INTERFACE")
// Stand-in: two library classes merged under one name, written from their callers in chat/callbacks/CallbackHolder.kt:
// androidx.core's SoftwareKeyboardControllerCompat(view) (handed to the insets controllers, :284) and Compose
// animation-core's private spring Animations (one FloatSpringSpec per vector component, :314).

package support

import android.view.View
import androidx.compose.animation.core.FloatAnimationSpec
import androidx.compose.animation.core.FloatSpringSpec
import animation.AnimationSpecs
import animation.Vector

class HelperHolder private constructor(val view: View?, private val anims: Array<FloatSpringSpec>) : AnimationSpecs {
    constructor(view: View) : this(view, emptyArray())

    constructor(dampingRatio: Float, stiffness: Float, visibilityThreshold: Vector) :
        this(null, Array(visibilityThreshold.size) { FloatSpringSpec(dampingRatio, stiffness, visibilityThreshold[it]) })

    override fun get(index: Int): FloatAnimationSpec = anims[index]
}
