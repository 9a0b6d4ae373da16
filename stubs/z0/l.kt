// Stand-in for CameraX's ScreenFlashView (CameraX is not served here): the plain View whose alpha
// app.ui4.AnimationUpdateListener animates.
package z0

import android.content.Context
import android.view.View

open class l(context: Context) : View(context)
