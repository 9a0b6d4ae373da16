package app.fade

import android.view.View

/** Fades [fadedView]: app.ui4.AnimationUpdateListener mode 2 sets its alpha on each frame. */
class FadeAnimator(val fadedView: View)
