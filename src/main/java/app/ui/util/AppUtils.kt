/*
 * Pairs a set of abstract members that subclasses implement with a companion of independent static
 * helpers: integer math with rounding and overflow rules, lenient string formatting, waiting for
 * pointer events, reading an image view's request result, a cached vector icon, audio manager
 * lookup, a vertical lazy-list layout, an EGL texture-size probe and typeface style synthesis. The
 * helpers do not call one another and share state through companion fields. scheduleSendIcon
 * caches what createScheduleSendIcon builds. audioManager is read and written by getAudioManager
 * while it holds the companion's lock. queryMaxTextureSize creates and tears down its own EGL
 * objects within a single call.
 */
package app.ui.util

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.media.AudioManager
import android.opengl.EGL14
import android.opengl.EGLConfig
import android.opengl.GLES20
import android.os.Build
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.unit.dp
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.y0_2
import java.math.RoundingMode
import java.util.logging.Level
import java.util.logging.Logger
import java.util.regex.Matcher
import kotlin.math.abs
import kotlin.random.Random

/**
 * Shared static helpers (math, formatting, icons, audio, typefaces, lazy lists, OpenGL queries)
 * together with the abstract members that subclasses implement.
 */
abstract class AppUtils {

    constructor()

    constructor(value: Int)

    abstract fun A(view: View): Int

    abstract fun B(parent: CoordinatorLayout): Int

    abstract fun D(): Int

    abstract fun E(): po.g_2

    abstract fun F(): po.b_2

    abstract fun G(): po.h_2

    abstract fun H(): po.b_2

    abstract fun I(): po.b_2

    abstract fun J(): po.h_2

    abstract fun K(value: Float): Boolean

    abstract fun M(view: View): Boolean

    abstract fun N(first: Float, second: Float): Boolean

    abstract fun O(value: Any?)

    abstract fun R(): po.h_2

    abstract fun S(): po.b_2

    abstract fun T(): po.b_2

    abstract fun U(): po.b_2

    abstract fun V(): po.b_2

    abstract fun W(): po.h_2

    abstract fun X(): po.b_2

    abstract fun Y(): po.h_2

    abstract fun b0(): po.b_2

    abstract fun c0(): po.b_2

    abstract fun d0(): po.h_2

    abstract fun e(params: ViewGroup.MarginLayoutParams): Int

    abstract fun e0(view: View, value: Float): Boolean

    abstract fun f(value: Int): Float

    abstract fun g(): po.h_2

    abstract fun g0(params: ViewGroup.MarginLayoutParams, value: Int)

    abstract fun h(): po.b_2

    abstract fun h0(params: ViewGroup.MarginLayoutParams, first: Int, second: Int)

    abstract fun i0(): po.b_2

    abstract fun j(): po.b_2

    abstract fun j0(): po.h_2

    abstract fun k(): po.b_2

    abstract fun k0(): po.b_2

    abstract fun l(): po.b_2

    abstract fun l0(): po.b_2

    abstract fun m(): po.b_2

    abstract fun m0(): po.h_2

    abstract fun n(): po.b_2

    abstract fun n0(): AppUtils

    abstract fun o(): po.h_2

    abstract fun o0(value: po.g_2): AppUtils

    abstract fun p0(): po.b_2

    abstract fun q(): po.b_2

    abstract fun q0(): po.b_2

    abstract fun r(): po.h_2

    abstract fun r0(): po.b_2

    abstract fun s0(): po.h_2

    abstract fun t(params: ViewGroup.MarginLayoutParams): Int

    abstract fun v(): Int

    abstract fun w(): Int

    abstract fun y(): Int

    abstract fun z(): Int

    companion object {
        @JvmField
        var mainFont: o3.f_2? = null

        @JvmField
        var subFont: o3.b_2? = null

        @JvmField
        var shapeStyle: q3.b_2? = null

        /**
         * Cache for createScheduleSendIcon: it is null until the first call builds the icon, and
         * every later call returns the stored value.
         */
        @JvmField
        var scheduleSendIcon: ImageVector? = null

        @JvmField
        var scheduleSendIconOutlined: ImageVector? = null

        /**
         * Cache for getAudioManager. The path there that waits on a latch returns this field with
         * !!, so that call throws if the field is still null when the latch releases.
         */
        @JvmField
        var audioManager: AudioManager? = null

        /**
         * Waits for main-pass pointer events until one of the matching type arrives whose changes all
         * pass the check, and returns that event's first change.
         */
        @JvmStatic
        suspend fun awaitMainResult(scope: b4.s0_2): Any? {
            // Each pass suspends in scope.b until the next Main-pass event arrives. Events whose
            // flags miss 0x42, or that fail the per-change check, are dropped, and the loop waits
            // again.
            while (true) {
                val event = scope.b(PointerEventPass.Main) as b4.n_2
                // An event is examined further only when d has at least one of the bits in 0x42
                // set.
                if ((event.d and 0x42) != 0) {
                    val changes = event.a as List<*>
                    var index = 0
                    while (true) {
                        if (index >= changes.size) {
                            return changes[0]
                        }
                        // The first failing change makes break leave the inner loop. The whole
                        // event is discarded and the outer loop waits for the next one.
                        if (!b4.v_2.a(changes[index] as b4.w_2)) {
                            break
                        }
                        index++
                    }
                }
            }
        }

        /**
         * Returns the completed result of the request attached to [imageView], or null when there is
         * no request or it has not completed yet.
         * Synchronized on the view's request manager.
         */
        @JvmStatic
        fun getLoadedRequest(imageView: ImageView): bc.l? {
            // The same object serves as the lock and as the holder of X. Reading X and then its
            // job therefore happens under one lock shared with any other code synchronized on it.
            val requestManager = gc.g_2.c(imageView)
            synchronized(requestManager) {
                val disposable = requestManager.X
                var result: bc.l? = null
                if (disposable != null) {
                    val job = disposable.X as pm.e0_2
                    var completed: Any? = null
                    // A throw from E() is swallowed and leaves completed null, so it yields the
                    // same null result as a missing request.
                    try {
                        completed = job.E()
                    } catch (e: Throwable) {
                    }
                    // If a non-null value is not a bc.l, this cast throws ClassCastException.
                    result = completed as bc.l?
                }
                return result
            }
        }

        /**
         * Finds the next match of [matcher] starting at [from], or returns null when there is none.
         */
        @JvmStatic
        fun findMatch(matcher: Matcher, from: Int, input: CharSequence): mm.h_2? {
            // Matcher.find(int) resets the matcher and searches from index from. It throws
            // IndexOutOfBoundsException when from is negative or beyond the input length.
            if (!matcher.find(from)) {
                return null
            }
            return mm.h_2(matcher, input)
        }

        @JvmStatic
        fun createScheduleSendIcon(): ImageVector {
            // Returns the cached icon when there is one, so the paths below are normally built
            // only once.
            scheduleSendIcon?.let { return it }
            // The 24 by 24 viewport matches the 24dp default size, so one path unit is one dp at
            // default size. autoMirror flips the drawing in right-to-left layouts.
            val icon = ImageVector.Builder(
                name = "AutoMirrored.Outlined.ScheduleSend",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f,
                autoMirror = true
            ).apply {
                // First path: a circle of radius 5 centred at (17, 17), traced with curves from
                // its top point (17, 12). A separate closed shape for the clock hands sits inside
                // it.
                path(fill = SolidColor(Color.Black)) {
                    moveTo(17f, 12f)
                    curveToRelative(-2.76f, 0f, -5f, 2.24f, -5f, 5f)
                    reflectiveCurveToRelative(2.24f, 5f, 5f, 5f)
                    curveToRelative(2.76f, 0f, 5f, -2.24f, 5f, -5f)
                    reflectiveCurveTo(19.76f, 12f, 17f, 12f)
                    close()
                    moveTo(18.65f, 19.35f)
                    lineToRelative(-2.15f, -2.15f)
                    verticalLineTo(14f)
                    horizontalLineToRelative(1f)
                    verticalLineToRelative(2.79f)
                    lineToRelative(1.85f, 1.85f)
                    lineTo(18.65f, 19.35f)
                    close()
                }
                // Second path: the arrow outline as one closed shape starting at (11, 12). It
                // includes a straight edge from (3, 4) down to (3, 20).
                path(fill = SolidColor(Color.Black)) {
                    moveTo(11f, 12f)
                    lineToRelative(-6f, -1.5f)
                    verticalLineTo(7.01f)
                    lineToRelative(8.87f, 3.74f)
                    curveToRelative(0.94f, -0.47f, 2.0f, -0.75f, 3.13f, -0.75f)
                    curveToRelative(0.1f, 0f, 0.19f, 0.01f, 0.28f, 0.01f)
                    lineTo(3.0f, 4.0f)
                    verticalLineToRelative(16.0f)
                    lineToRelative(7.0f, -2.95f)
                    curveToRelative(0f, -0.02f, 0f, -0.03f, 0f, -0.05f)
                    curveToRelative(0f, -0.8f, 0.14f, -1.56f, 0.39f, -2.28f)
                    lineTo(5.0f, 16.99f)
                    verticalLineTo(13.5f)
                    lineTo(11f, 12f)
                    close()
                }
            }.build()
            // Stores the new icon in the cache before returning it.
            return icon.also { scheduleSendIcon = it }
        }

        @JvmStatic
        @Synchronized
        fun getAudioManager(context: Context): AudioManager {
            val appContext = context.applicationContext
            if (appContext != null) {
                audioManager = null
            }
            audioManager?.let { return it }

            // A thread with its own looper, other than the main one, does not fetch the service
            // directly. The work goes to the executor from r7.a_2.i() and this thread waits on the
            // latch. The main thread and threads without a looper take the direct path below.
            val looper = Looper.myLooper()
            if (looper != null && looper != Looper.getMainLooper()) {
                // The manager is created on the background executor; block until it is ready.
                val latch = r7.e_2()
                r7.a_2.i().execute(i0.t_2(20, appContext, latch))
                // Blocks until the latch releases. Because the method is @Synchronized, other
                // callers wait for the background work as well.
                latch.a()
                return audioManager!!
            }
            // Direct path: gets the service from the application context and caches it for later
            // calls.
            val manager = appContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            audioManager = manager
            return manager
        }

        @JvmStatic
        fun getDrawable(context: Context, id: Int): Drawable? {
            return p.e2_2.b().c(context, id)
        }

        @JvmStatic
        fun lenientFormat(
            template: String,
            vararg args: Any?
        ): String {
            // Each element is replaced in place by its string form, so after this loop the array
            // holds only strings.
            @Suppress("UNCHECKED_CAST")
            val values = args as Array<Any?>
            for (index in values.indices) {
                val arg = values[index]
                values[index] = if (arg == null) {
                    "null"
                } else {
                    // A throwing toString does not stop formatting. The value becomes a marker
                    // naming the class, the identity hash and the exception type, and the failure
                    // is logged at WARNING.
                    try {
                        arg.toString()
                    } catch (e: Exception) {
                        val objectToString =
                            arg.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(arg))
                        Logger.getLogger("com.google.common.base.Strings")
                            .log(Level.WARNING, "Exception during lenientFormat for $objectToString", e)
                        "<" + objectToString + " threw " + e.javaClass.name + ">"
                    }
                }
            }

            // The capacity guess is the template length plus 16 characters per argument; the
            // builder grows if that is too small.
            val builder = StringBuilder(template.length + values.size * 16)
            var templateStart = 0
            var i = 0
            // Each pass fills the next %s with the next value and stops when either runs out. For
            // example, lenientFormat("a %s b %s", 1) leaves the second %s as it is and gives "a 1
            // b %s".
            while (i < values.size) {
                val pattern = "%s"
                val placeholderStart = template.indexOf(pattern, templateStart)
                if (placeholderStart == -1) {
                    break
                }
                builder.append(template, templateStart, placeholderStart)
                builder.append(values[i])
                templateStart = placeholderStart + pattern.length
                i++
            }
            // Copies the rest of the template after the last filled placeholder, including any
            // unfilled %s.
            builder.append(template, templateStart, template.length)

            // Values left over are appended in square brackets, so lenientFormat("x=%s", 1, 2, 3)
            // gives "x=1 [2, 3]".
            if (i < values.size) {
                builder.append(" [")
                builder.append(values[i++])
                while (i < values.size) {
                    builder.append(", ")
                    builder.append(values[i++])
                }
                builder.append(']')
            }

            return builder.toString()
        }

        @JvmStatic
        fun log2Ceil(x: Int): Int {
            // Zero and negative inputs have no base-2 logarithm, so they are rejected before any
            // rounding branch runs.
            if (x <= 0) {
                throw IllegalArgumentException("x ($x) must be > 0")
            }
            // mode is fixed to CEILING, so the result comes from the UP/CEILING branch.
            val mode = RoundingMode.CEILING
            val accum = x
            when (mode) {
                RoundingMode.UNNECESSARY, RoundingMode.DOWN, RoundingMode.FLOOR -> {
                    if (mode == RoundingMode.UNNECESSARY) {
                        tr.o_2.f(accum > 0 && (accum and (accum - 1) == 0))
                    }
                    return 31 - Integer.numberOfLeadingZeros(accum)
                }
                RoundingMode.UP, RoundingMode.CEILING -> {
                    // Counts the bits needed to hold x - 1. For x = 5 this is 32 - nlz(4) = 32 -
                    // 29 = 3, and 2^3 = 8 is the smallest power of two that is at least 5. For x =
                    // 8 it is also 3, and for x = 1 it is 32 - 32 = 0.
                    return 32 - Integer.numberOfLeadingZeros(accum - 1)
                }
                RoundingMode.HALF_DOWN, RoundingMode.HALF_UP, RoundingMode.HALF_EVEN -> {
                    val leadingZeros = Integer.numberOfLeadingZeros(accum)
                    val cmp = -0x4afb0ccd ushr leadingZeros
                    val logFloor = 31 - leadingZeros
                    return logFloor + (cmp - accum ushr 31)
                }
                else -> throw AssertionError()
            }
        }

        /**
         * Returns a random `int` in the specified range.
         * @throws IllegalArgumentException if the range is empty
         */
        @JvmStatic
        fun randomIntInRange(range: IntRange): Int {
            val start = range.start
            val end = range.endInclusive

            if (range.isEmpty()) {
                throw IllegalArgumentException("Cannot get random in empty range: $range")
            }

            val startInt: Int = start
            val endInt: Int = end

            // Random.nextInt(from, until) excludes until, so end + 1 is passed. For 3..7 the call
            // is nextInt(3, 8).
            return if (endInt < Int.MAX_VALUE) {
                Random.nextInt(startInt, endInt + 1)
            } else if (startInt > Int.MIN_VALUE) {
                Random.nextInt(startInt - 1, endInt) + 1
            } else {
                // Both ends at the Int limits means the whole Int range, which a plain nextInt()
                // covers.
                Random.nextInt()
            }
        }

        /**
         * Lays out the lazy items of [content] in a vertically scrolling list driven by [state].
         */
        @Composable
        @JvmStatic
        fun layoutWithArrangement(
            modifier: Modifier,
            state: t1.v_2,
            itemAlignment: t1.c_2,
            contentPadding: q1.j1_2,
            flingBehavior: m1.k1_2,
            userScrollEnabled: Boolean,
            overscrollEffect: OverscrollEffect,
            verticalArrangement: Arrangement.Vertical,
            horizontalArrangement: Arrangement.Horizontal,
            content: dm.c_2
        ) {
            val latestContent = t2.q_2.E(content, currentComposer)
            // Keyed only on state, so a new state rebuilds both derived states. The result is a
            // bound reference to the value getter, so each call reads the current value rather
            // than one captured here.
            val itemProviderLambda = remember(state) {
                val intervalContentState = t2.q_2.u(nv.m_2(latestContent, 21), t2.e_2.e0)
                val itemProviderState = t2.q_2.u(q2.o_2(6, intervalContentState, state), t2.e_2.e0)
                itemProviderState::value
            }
            // The constant false key never changes, so this object is recreated only when state
            // changes.
            val semanticState = remember(state, false) { t1.y_2(state) }
            val composer = currentComposer
            // Remembered without keys, so the same scope is kept for as long as this call site
            // stays in the composition.
            val coroutineScope = remember { t2.q_2.r(composer) }
            val graphicsContext = i4.m1_2.g.current
            val stickyItems: u1.e0_2? = if (!i4.m1_2.v.current) u1.c1_2.a else null
            // Rebuilt whenever a listed key changes. The literal false and true keys never change,
            // so they cannot trigger a rebuild by themselves.
            val measurePolicy = remember(
                state,
                itemAlignment,
                contentPadding,
                false,
                true,
                horizontalArrangement,
                verticalArrangement,
                graphicsContext
            ) {
                t1.m_2(
                    state,
                    contentPadding,
                    itemProviderLambda,
                    itemAlignment,
                    verticalArrangement,
                    horizontalArrangement,
                    coroutineScope,
                    graphicsContext,
                    stickyItems
                )
            }
            val orientation = Orientation.Vertical
            // With user scrolling off, the plain Modifier adds nothing and no scroll-state object
            // is remembered.
            val scrollModifier = if (userScrollEnabled) {
                val scrollState = remember(state) { t1.d_2(state) }
                u1.l.m(scrollState, state.n, orientation)
            } else {
                Modifier
            }
            // The modifier chain is applied in this order: the caller's modifier, state.k_2,
            // state.l_2, the u1.l.n wrapper, the scroll modifier, state.m.i, and finally the
            // k1.o_2.t wrapper, which also takes the overscroll effect, the fling behaviour and
            // the scroll switch.
            u1.l.a(
                itemProviderLambda,
                k1.o_2.t(
                    u1.l.n(
                        modifier.then(state.k_2).then(state.l_2),
                        itemProviderLambda,
                        semanticState,
                        orientation,
                        userScrollEnabled
                    ).then(scrollModifier).then(state.m.i),
                    state,
                    orientation,
                    overscrollEffect,
                    userScrollEnabled,
                    flingBehavior,
                    state.f
                ),
                state.o,
                measurePolicy
            )
        }

        @JvmStatic
        fun ceilDiv(p: Int, q: Int): Int {
            val mode = RoundingMode.CEILING
            // A zero divisor is reported with the same message the JVM uses for integer division
            // by zero.
            if (q == 0) {
                throw ArithmeticException("/ by zero")
            }
            val div = p / q
            val rem = p - q * div // equal to p % q

            // An exact quotient needs no rounding in any mode.
            if (rem == 0) {
                return div
            }

            /*
     * Normal Java division rounds towards 0, consistently with RoundingMode.DOWN. We just have to
     * deal with the cases where rounding towards 0 is wrong, which typically depends on the sign of
     * p / q.
     *
     * signum is 1 if p and q are both nonnegative or both negative, and is -1 otherwise.
     */
            val signum = 1 or (p xor q shr Int.SIZE_BITS - 1)
            // mode is fixed to CEILING, so a non-exact quotient gains one only when the true
            // quotient is positive. For 7 / 2: div is 3, rem is 1, signum is 1, and the result is
            // 4. For -7 / 2: div is -3, rem is -1, signum is -1, and the result is -3, the ceiling
            // of -3.5.
            when (mode) {
                RoundingMode.UNNECESSARY -> {
                    tr.o_2.f(rem == 0)
                    return div
                }
                RoundingMode.DOWN -> return div
                RoundingMode.FLOOR -> return if (signum < 0) div + signum else div
                RoundingMode.UP -> return div + signum
                RoundingMode.CEILING -> return if (signum > 0) div + signum else div
                RoundingMode.HALF_DOWN, RoundingMode.HALF_UP, RoundingMode.HALF_EVEN -> {
                    // We need to check if abs(rem) >= abs(q) - abs(rem); rewritten to avoid overflow.
                    val absRem = abs(rem)
                    val cmpRemToHalfDivisor : Int = absRem - (abs(q) - absRem)
                    // subtracting two nonnegative ints can't overflow
                    // cmpRemToHalfDivisor has the same sign as compare(abs(rem), abs(q) / 2).
                    if (cmpRemToHalfDivisor == 0) { // exactly on the half mark
                        return if ((mode == RoundingMode.HALF_UP)) div + signum // round up
                        else div // round down
                    } else if (cmpRemToHalfDivisor > 0) { // closer to the UP value
                        return div + signum
                    } else {
                        return div
                    }
                }
                else -> throw AssertionError()
            }
        }

        @JvmStatic
        fun isContinuationByte(b: Byte) = b < -64

        @JvmStatic
        fun checkElementsNotNull(arrayLen: Int, elements: Array<out Any?>) {
            // Only the first arrayLen slots are checked, so nulls after them pass. An arrayLen of
            // 0 checks nothing. An arrayLen above the array size throws
            // ArrayIndexOutOfBoundsException once the loop passes the end.
            for (index in 0 until arrayLen) {
                if (elements[index] == null) {
                    throw NullPointerException("at index $index")
                }
            }
        }

        /**
         * Collects the tasks registered through [key] and runs all of them, rethrowing the first
         * failure with the later ones attached as suppressed exceptions.
         */
        @JvmStatic
        suspend fun runAllSuspending(tasks: List<*>, key: r6.k) {
            // jobs starts empty and is filled only through the callback given to key.a. Only
            // entries present once key.a returns are run below.
            val jobs = ArrayList<suspend () -> Unit>()
            val callback = y0_2(tasks, jobs, null)
            key.a(callback)
            var failure: Throwable? = null
            // Every job runs in list order, even after an earlier one fails. The first failure is
            // kept, and each later one is passed together with it to k0.k.a.
            for (job in jobs) {
                try {
                    job()
                } catch (e: Throwable) {
                    val first = failure
                    if (first == null) {
                        failure = e
                    } else {
                        k0.k.a(first, e)
                    }
                }
            }
            // With no jobs, or no failures, the method returns normally.
            failure?.let { throw it }
        }

        /**
         * Returns the maximum texture size reported by a temporary OpenGL ES 2 context,
         * or 0 when no matching config exists.
         */
        @JvmStatic
        fun queryMaxTextureSize(): Int {
            val display = (EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY))
            val version = IntArray(2)
            // Writes the EGL major version into version[0] and the minor version into version[1];
            // nothing reads them afterwards.
            EGL14.eglInitialize(display, version, 0, version, 1)

            // Asks for an RGB colour buffer at level 0 that can render OpenGL ES 2 and back a
            // pbuffer surface. The list must end with EGL_NONE.
            val configAttribs = intArrayOf(
                EGL14.EGL_COLOR_BUFFER_TYPE, EGL14.EGL_RGB_BUFFER,
                EGL14.EGL_LEVEL, 0,
                EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                EGL14.EGL_SURFACE_TYPE, EGL14.EGL_PBUFFER_BIT,
                EGL14.EGL_NONE
            )
            val configs = arrayOfNulls<EGLConfig>(1)
            val numConfigs = IntArray(1)
            // Requests at most one config, and numConfigs[0] receives how many were returned.
            EGL14.eglChooseConfig(display, configAttribs, 0, configs, 0, 1, numConfigs, 0)

            // When no config matches, the display is terminated before 0 is returned.
            if (numConfigs[0] == 0) {
                EGL14.eglTerminate(display)
                return 0
            }
            val config = configs[0]

            // The 64 by 64 offscreen surface exists so the context can be made current, since
            // glGetIntegerv reads from the current context.
            val surfaceAttribs = intArrayOf(EGL14.EGL_WIDTH, 64, EGL14.EGL_HEIGHT, 64, EGL14.EGL_NONE)
            val surface = EGL14.eglCreatePbufferSurface(display, config, surfaceAttribs, 0)

            val contextAttribs = intArrayOf(EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE)
            // Client version 2 matches the ES2 bit requested in the config attributes.
            val context = EGL14.eglCreateContext(display, config, EGL14.EGL_NO_CONTEXT, contextAttribs, 0)

            EGL14.eglMakeCurrent(display, surface, surface, context)

            // Query max texture size
            val maxTextureSize = IntArray(1)
            GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_SIZE, maxTextureSize, 0)

            // Unbinds the context and surface before destroying them, then terminates the display.
            // The queried value has already been copied into maxTextureSize.
            EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT)
            EGL14.eglDestroySurface(display, surface)
            EGL14.eglDestroyContext(display, context)
            EGL14.eglTerminate(display)

            return maxTextureSize[0]
        }

        /**
         * Synthesizes bold and/or italic styles on [typeface] when [style] asks for it and the
         * font does not already provide them. Non-[Typeface] values are returned unchanged.
         */
        @JvmStatic
        fun applyTypefaceStyle(
            style: Int,
            typeface: Any?,
            currentWeight: w4.y_2,
            targetWeight: androidx.compose.ui.text.font.FontWeight,
            alternative: Int
        ): Any? {
            // Any value that is not a Typeface, including null, is returned as is.
            if (typeface !is Typeface) return typeface

            // Whether a bolder weight has to be synthesized.
            val isBoldSetting = if ((style and 1) != 0 && currentWeight.b != targetWeight) {
                // Bold is synthesized only when bit 1 of style is set, the weights differ, the
                // target is at or above w4.s_2.Z, and the current weight is below it. A font that
                // is already heavy enough is left alone.
                val defaultThreshold = w4.s_2.Z
                targetWeight.compareTo(defaultThreshold) >= 0 &&
                    currentWeight.b.s.compareTo(defaultThreshold.weight) < 0
            } else {
                false
            }
            // Whether an italic style has to be synthesized.
            val isItalicSetting = (style and 2) != 0 && alternative != 0
            if (!isBoldSetting && !isItalicSetting) {
                // Nothing to synthesize.
                return typeface
            }

            // From Android P, Typeface.create takes an explicit weight and an italic flag, so the
            // target weight is used as is. Older versions accept only the four style constants.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val weight = if (isBoldSetting) targetWeight.s else currentWeight.b.s
                Typeface.create(typeface, weight, isItalicSetting && alternative == 1)
            } else {
                val newItalicStyle = isItalicSetting && alternative == 1
                // Example: style 3 with alternative 1 and bold needed gives BOLD_ITALIC here, and
                // create(typeface, targetWeight.s, true) on P and later.
                val newStyle = when {
                    newItalicStyle && isBoldSetting -> Typeface.BOLD_ITALIC
                    isBoldSetting -> Typeface.BOLD
                    newItalicStyle -> Typeface.ITALIC
                    else -> Typeface.NORMAL
                }
                Typeface.create(typeface, newStyle)
            }
        }

        @JvmStatic
        fun checkedAdd2(a: Int, b: Int): Int {
            // The sum is computed as a Long, which cannot overflow for two Ints, and again as an
            // Int. The two differ only when the Int sum wrapped. For Int.MAX_VALUE + 1, the Long
            // is 2147483648 and the Int is -2147483648, so the method throws.
            val result = a.toLong() + b
            val check = a.toInt() + b
            if (result != check.toLong()) {
                throw ArithmeticException("overflow: checkedAdd($a, $b)")
            }
            return check
        }
    }
}
