package app.animation

import android.animation.ValueAnimator
import app.sweep.SweepView
import org.osmdroid.views.MapView

// osmdroid CustomZoomButtonsController's private fade-out state, read by reflection for its animator listener
// (TypedUpdateListener kind 2): stopped = detached, animator = mFadeOutAnimation, fraction = mAlpha01, view = mMapView.

private fun zoomField(name: String) = SweepView::class.java.getDeclaredField(name).apply { isAccessible = true }

private val detachedField by lazy { zoomField("detached") }
private val fadeOutField by lazy { zoomField("mFadeOutAnimation") }
private val alphaField by lazy { zoomField("mAlpha01") }
private val mapViewField by lazy { zoomField("mMapView") }

val SweepView.stopped: Boolean get() = detachedField.getBoolean(this)

val SweepView.animator: ValueAnimator get() = fadeOutField.get(this) as ValueAnimator

var SweepView.fraction: Float
    get() = alphaField.getFloat(this)
    set(value) = alphaField.setFloat(this, value)

val SweepView.view: MapView get() = mapViewField.get(this) as MapView
