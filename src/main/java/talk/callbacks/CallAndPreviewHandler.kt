/*
 * Serves several unrelated callbacks from one class, chosen by kind and by the object in owner,
 * which most methods cast to the type they need. The callbacks cover recording or assistance
 * request results, a camera preview surface request, a generic type-variable resolver and image
 * scans. computeSymmetricDistance calls estimateModuleDistance, which runs
 * measureTransitionDistance twice. findCenterPattern separately scans rows of a clipped region for
 * a three-run pattern.
 */
package talk.callbacks

import android.graphics.Rect
import android.util.Log
import android.util.Rational
import androidx.camera.view.PreviewView
import assistance.AssistanceController
import assistance.AssistanceErrorState
import app.camera.image.j1_2
import app.camera.image.w1_2
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.util.Arrays
import java.util.concurrent.atomic.AtomicReference
import recording.RecordingController
import recording.RecordingErrorState
import vg.h1_2

open class CallAndPreviewHandler(val kind: Int, val owner: Any) : uk.e_2<Any>, j1_2 {
    constructor() : this(3, h1_2.g0)

    private fun onStart() {}

    private fun onStop() {}

    override fun I(o: Any) {
        when (kind) {
            1 -> {
            }
            else -> Log.d("e", "requestAssistance successful")
        }
    }

    /**
     * Kind 1 reports to a RecordingController and any other kind to an AssistanceController; an
     * owner of another type makes the cast throw.
     */
    override fun onError(e: Throwable) {
        when (kind) {
            1 -> {
                Log.e("h", "failure in CallStartRecordingObserver", e)
                (owner as RecordingController).viewState.k(RecordingErrorState)
            }
            else -> {
                Log.e("e", "failure in RequestAssistanceObserver", e)
                (owner as AssistanceController).viewState.k(AssistanceErrorState)
            }
        }
    }

    override fun d() {
    }

    /**
     * Each estimate is divided by 7, so modA 70 and modB 84 give 154 / 14 = 11. A NaN estimate is
     * dropped and the other is divided by 7 alone; two NaNs give NaN.
     */
    fun computeSymmetricDistance(first: zh.c_2, second: zh.c_2): Float {
        val modA = estimateModuleDistance(first.a.toInt(), first.b.toInt(), second.a.toInt(), second.b.toInt())
        val modB = estimateModuleDistance(second.a.toInt(), second.b.toInt(), first.a.toInt(), first.b.toInt())
        return if (modA.isNaN()) {
            modB / 7.0f
        } else if (modB.isNaN()) {
            modA / 7.0f
        } else (modA + modB) / 14.0f
    }

    // Scans a region around (centerX, centerY) for a black-white-black pattern center and
    // falls back to the first candidate collected during the scan.
    @Throws(dh.f_2::class)
    fun findCenterPattern(moduleSize: Float, allowanceFactor: Float, centerX: Int, centerY: Int): zh.a_2 {
        // Example: moduleSize 4 and allowanceFactor 5 give allowance 20, so centerX 10 clips to
        // startX 0 and, on a wide image, regionWidth 30.
        val allowance = (allowanceFactor * moduleSize).toInt()
        val image = owner as hh.b_2
        val startX = Math.max(0, centerX - allowance)
        val regionWidth = Math.min(image.s - 1, centerX + allowance) - startX
        // Each clipped side must cover at least three module sizes, or dh.f_2.Y is thrown.
        val minSize = 3.0f * moduleSize
        if (regionWidth < minSize) {
            throw dh.f_2.Y
        }
        val startY = Math.max(0, centerY - allowance)
        val regionHeight = Math.min(image.X - 1, centerY + allowance) - startY
        if (regionHeight < minSize) {
            throw dh.f_2.Y
        }
        val scanState = zh.b_2(image, startX, startY, regionWidth, regionHeight, moduleSize)

        val startXPixel: Int = scanState.e
        val modulesSize: Int = scanState.c
        val maxX = startXPixel + modulesSize
        val middleYPixel = scanState.d + scanState.f / 2
        val stateCount = IntArray(3)

        var iGen = 0
        while (iGen < scanState.f) {
            // Search from middle outwards
            val y = middleYPixel + (if (iGen and 0x01 == 0) iGen + 1 shr 1 else -(iGen + 1 shr 1))
            stateCount[0] = 0
            stateCount[1] = 0
            stateCount[2] = 0

            var j = modulesSize
            // Skip to the first black pixel of the line
            while (j < maxX && !image.c(j, y)) {
                j++
            }
            var jLoc = 0
            // jLoc is the counter in use: index 1 counts pixels where c is true, and indexes 0 and
            // 2 count pixels where it is false.
            while (j < maxX) {
                if (image.c(j, y)) {
                    if (jLoc == 1) {
                        stateCount[1]++
                    } else if (jLoc == 2) {
                        if (scanState.a(stateCount)) {
                            val alignmentModelOver = scanState.b(y, j, stateCount)
                            if (alignmentModelOver != null) {
                                return alignmentModelOver
                            }
                        }
                        // The last false run becomes the leading run and the current true pixel
                        // starts a new middle run, so overlapping candidates along the row are
                        // still tested.
                        stateCount[0] = stateCount[2]
                        stateCount[1] = 1
                        stateCount[2] = 0
                        jLoc = 1
                    } else {
                        jLoc++
                        stateCount[jLoc]++
                    }
                } else {
                    if (jLoc == 1) {
                        jLoc++
                    }
                    stateCount[jLoc]++
                }
                j += 1
            }
            // A run still open at the region edge is checked with maxX as its end.
            if (scanState.a(stateCount)) {
                val alignmentModelOver = scanState.b(y, maxX, stateCount)
                if (alignmentModelOver != null) {
                    return alignmentModelOver
                }
            }
            iGen++
        }

        val possibleCenters = scanState.b

        if (possibleCenters.isEmpty()) {
            throw dh.f_2.Y
        }

        return possibleCenters[0] as zh.a_2
    }

    override fun c(d: wk.b_2) {
    }

    override fun e(w1: w1_2) {
        val uc = owner as PreviewView
        if (!uk.k.u()) {
            // Off the main thread: run again on the main executor.
            t5.c_2.d(uc.context).execute {
                e(w1)
            }
            return
        }
        k0.k.k("PreviewView", "Surface requested by Preview.")
        val request = w1.d
        uc.l0 = request.r()
        val viewPort = uc.k0_3
        val ro: Rect = request.r().h()
        Rational(ro.width(), ro.height())
        // The rectangle is assigned under viewPort's monitor, so readers that also lock viewPort
        // see the new value.
        synchronized(viewPort) {
            viewPort.b = ro
        }
        w1.b(t5.c_2.d(uc.context), bb.o_2(this, request, w1, 10))
        // e0 is replaced when it is not a z0.o_2 or when PreviewView.b(w1, uc.s) holds. It becomes
        // a z0.q_2 if that call holds and a new z0.o_2 otherwise, so an existing z0.o_2 stays
        // while the call is false.
        if (uc.e0 !is z0.o_2 || PreviewView.b(w1, uc.s)) {
            uc.e0 = if (PreviewView.b(w1, uc.s)) {
                val textureHolder = z0.q_2(uc, uc.g0)
                textureHolder.i = false
                textureHolder.k = AtomicReference()
                textureHolder
            } else {
                z0.o_2(uc, uc.g0)
            }
        }
        // The crop takes e0 as input, so it is built only after e0 is settled; it is then kept in
        // j0 and sent through request.b().
        val crop = z0.c_2(request.r(), uc.i0, uc.e0)
        uc.j0.set(crop)
        request.b().b(
            t5.c_2.d(uc.context),
            crop
        )
        uc.e0.j(w1, bb.o_2(this, crop, request, 11))
        // The indexOfChild check keeps f0 from being added again on later requests.
        if (uc.indexOfChild(uc.f0) == -1) {
            uc.addView(uc.f0)
        }
    }

    fun resolveTypeVariable(variable: TypeVariable<*>, context: zg.b_2): Type {
        // A mapped type is resolved further with v. Without a mapping, the bounds are resolved and
        // compared with the originals: the same variable is returned when zg.w_2.a holds and
        // nothing changed, otherwise a new one with the same declaration and name. A variable with
        // no bounds is returned as it is.
        val resolved: Type? = (owner as h1_2).get(zg.c_2(variable)) as Type?
        if (resolved == null) {
            val bounds = variable.bounds

            if (bounds.isNotEmpty()) {
                val resolvedBounds = xf.e_2(8, context).w(bounds)

                return if (zg.w_2.a && Arrays.equals(bounds, resolvedBounds)) {
                    variable
                } else {
                    zg.b0_2.f(variable.genericDeclaration, variable.name, resolvedBounds)
                }
            }

            return variable
        } else {
            return xf.e_2(8, context).v(resolved)
        }
    }

    // Walks the line from (fromX, fromY) towards (toX, toY) and returns the length of the first
    // black-white-black run, or NaN if there is none.
    fun measureTransitionDistance(fromX: Int, fromY: Int, toX: Int, toY: Int): Float {
        // Swapping axes for steep lines lets the loop step once per pixel along the longer axis,
        // with y moving at most one per step.
        val steep = Math.abs(toY - fromY) > Math.abs(toX - fromX)
        var x1 = fromX
        var y1 = fromY
        var x2 = toX
        var y2 = toY
        if (steep) {
            x1 = fromY
            y1 = fromX
            x2 = toY
            y2 = toX
        }
        val deltaX = Math.abs(x2 - x1)
        val deltaY = Math.abs(y2 - y1)
        // Bresenham error term: with deltaX 10 and deltaY 4, error starts at -5, and y advances
        // after the 2nd, 4th, 7th and 9th pixels, four steps in all.
        var error = -deltaX / 2
        var x = x1
        var y = y1
        val xStep = if (x < x2) 1 else -1
        val yStep = if (y < y2) 1 else -1
        var currentPixel = 0
        while (x != x2 + xStep) {
            val xx = if (steep) y else x
            val yy = if (steep) x else y
            // The state advances each time c changes along the line. State 0 waits for a false
            // pixel, 1 for a true one and 2 for a false one, which returns the distance from the
            // start.
            if (currentPixel == 1 == (owner as hh.b_2).c(xx, yy)) {
                if (currentPixel == 2) {
                    val xResult = x - x1
                    val yResult = y - y1
                    return Math.sqrt((xResult * xResult + yResult * yResult).toDouble()).toFloat()
                }
                currentPixel++
            }

            error += deltaY
            if (error > 0) {
                if (y == y2) {
                    break
                }
                y += yStep
                error -= deltaX
            }
            x += xStep
        }
        // Found black-white-black; measure up to the end of the line
        if (currentPixel == 2) {
            val xResult = x2 + xStep - x1
            val yResult = y2 - y1
            return Math.sqrt((xResult * xResult + yResult * yResult).toDouble()).toFloat()
        }
        return Float.NaN
    }

    // Adds the run measured towards (toX, toY) to the run measured in the mirrored direction,
    // clipped to the image bounds.
    fun estimateModuleDistance(fromX: Int, fromY: Int, toX: Int, toY: Int): Float {
        val image = owner as hh.b_2
        var scale: Float
        val otherToTopLeftDistance = measureTransitionDistance(fromX, fromY, toX, toY)

        // The target is mirrored through the start and clipped to the image: fromX 10 and toX 30
        // give possibleX3 -10, so scale = 10 / 20 = 0.5 and x becomes 0.
        var possibleX3 = fromX - (toX - fromX)

        if (possibleX3 < 0) {
            scale = fromX.toFloat() / (fromX - possibleX3)
            possibleX3 = 0
        } else if (possibleX3 >= image.s) {
            scale = (image.s - 1 - fromX).toFloat() / (possibleX3 - fromX)
            possibleX3 = image.s - 1
        } else {
            scale = 1.0f
        }

        // The y offset is shrunk by the x scale. If y still falls outside, scale is recomputed for
        // y and also shrinks the x offset in the return below.
        val possibleY3 = (fromY - (toY - fromY) * scale).toInt()
        val y3: Int

        if (possibleY3 < 0) {
            scale = fromY.toFloat() / (fromY - possibleY3)
            y3 = 0
        } else if (possibleY3 >= image.X) {
            scale = (image.X - 1 - fromY).toFloat() / (possibleY3 - fromY)
            y3 = image.X - 1
        } else {
            scale = 1.0f
            y3 = possibleY3
        }

        // Both runs begin at (fromX, fromY), so that pixel is counted twice and 1 is subtracted;
        // NaN from either run yields NaN.
        return measureTransitionDistance(
            fromX, fromY, ((possibleX3 - fromX) * scale + fromX).toInt(), y3) + otherToTopLeftDistance - 1.0f
    }
}
