/*
 * Runs one of many small behaviours, chosen by the integer index fixed at construction, as a
 * single-argument function. The two captured values and the call argument are cast to the types
 * each branch expects. Branches cover layout placement, outline drawing, accessibility updates on
 * resume, recomposer shutdown, server status checks, lazy item setup, and font resolution backed
 * by a shared typeface cache. Branch 8 builds another instance with index 7 and hands it on as its
 * draw step. Any index other than 0 through 28 falls to the final placement-list branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.lambdas

import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.layout.Placeable
import app.animation.k2
import android.os.Build
import android.view.View
import android.view.accessibility.AccessibilityManager
import androidx.concurrent.futures.p_2
import androidx.lifecycle.v_2
import app.compat.d_2
import app.filesystem.i0_2
import app.chat.e_2
import app.ui6.g_2
import e5.j_2
import app.collections.k0_2
import app.compose.h1_2
import app.background2.l2
import java.util.concurrent.CancellationException
import kn.f_2
import kotlin.jvm.functions.Function2
import urls.ApiUrls
import app.mail.e3_2
import o3.x_2
import app.compose.content.ka_2
import app.compose.content.s8_2
import pm.y_2
import pm.z_2
import q1.e1_2
import q1.g1_2
import q1.h2_2
import app.session2.l0_2
import app.session2.o0_2
import qr.UserEventDetail
import ru.pelrotra.talk.account.ServerSelectionActivity
import ru.pelrotra.talk.models.json.generic.Status
import ru.torvanex.pelrotra.mobile.R
import s4.d0_2
import t1.k
import t1.u_2
import t2.n2
import t2.o1_2
import t2.q1_2
import t2.u0_2
import t2.w_2
import u1.v0_2
import w4.c0_2
import w4.e0_2
import app.ui8.q0

/**
 * Single function object whose behaviour is selected by [index]; [first] and [second] are the captured values.
 */
class LambdaDispatch(val index: Int, val first: Any?, val second: Any?) : (Any?) -> Any? {

    /**
     * Takes the index last and discards its first parameter, so callers using this order get the
     * same object as the primary constructor.
     */
    constructor(ignored: Any?, first: Any?, second: Any?, index: Int) : this(index, first, second)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? = when (index) {
        // Passes the argument connection and the captured entity to the captured dao's
        // entityAdapter.D and returns whatever D returns.
        0 -> {
            val dao = first as ChatItemState
            val entity = second as UserEventDetail
            val connection = arg as ka.a_2
            dao.entityAdapter.D(connection, entity)
        }
        // Flag q0 picks between h1_2.m and scope.g with a zero last argument. In both cases the
        // node's o0 and p0 go through scope.h0 first.
        1 -> {
            val node = first as e1_2
            val placeable = second as Placeable
            val scope = arg as h1_2
            if (node.q0) {
                h1_2.m(scope, placeable, scope.h0(node.o0), scope.h0(node.p0))
            } else {
                scope.g(placeable, scope.h0(node.o0), scope.h0(node.p0), 0.0f)
            }
            Unit
        }
        // The offset comes from calling node.o0 with the scope, as one long holding two ints. For
        // example, 0x0000000500000003 gives x = 5 from the high 32 bits and y = 3 from the low 32
        // bits. Flag p0 then picks h1_2.q or h1_2.r.
        2 -> {
            val node = first as g1_2
            val placeable = second as Placeable
            val scope = arg as h1_2
            val offset = (node.o0.invoke(scope) as j_2).a
            if (node.p0) {
                h1_2.q(scope, placeable, (offset shr 32).toInt(), (offset and 0xffffffffL).toInt())
            } else {
                h1_2.r(scope, placeable, (offset shr 32).toInt(), (offset and 0xffffffffL).toInt(), null, 12)
            }
            Unit
        }
        // Same placement logic as branch 1, but the choice between h1_2.m and scope.g is driven by
        // the node's s0 flag.
        3 -> {
            val node = first as q1.i1_2
            val placeable = second as Placeable
            val scope = arg as h1_2
            if (node.s0) {
                h1_2.m(scope, placeable, scope.h0(node.o0), scope.h0(node.p0))
            } else {
                scope.g(placeable, scope.h0(node.o0), scope.h0(node.p0), 0.0f)
            }
            Unit
        }
        // Calls holder.a with the view, then returns a new e_2 built from tag 9, the holder and
        // the view, for the caller to keep.
        4 -> {
            val holder = first as h2_2
            val view = second as View
            holder.a(view)
            e_2(9, holder, view)
        }
        // Acts only on the ON_RESUME lifecycle event; any other event returns Unit and changes
        // nothing. Each state value is seeded from the manager's current setting before its
        // listener is added. This keeps the state correct even if no change event ever arrives.
        5 -> {
            val state = first as o0_2
            val accessibilityManager = second as AccessibilityManager
            if (arg as v_2 == v_2.ON_RESUME) {
                val enabled = accessibilityManager.isEnabled
                state.Y.value = enabled
                accessibilityManager.addAccessibilityStateChangeListener(state)
                // Touch exploration is tracked only when state.Z was created. Otherwise that part
                // is skipped and only the enabled flag is kept current.
                val touchState = state.Z
                if (touchState != null) {
                    val touchExplorationEnabled = accessibilityManager.isTouchExplorationEnabled
                    touchState.s.value = touchExplorationEnabled
                    accessibilityManager.addTouchExplorationStateChangeListener(touchState)
                }
                // The services state is filled only on API level 33 and above, and only when
                // state.e0 exists. On older releases its values are left untouched.
                if (Build.VERSION.SDK_INT >= 33) {
                    val servicesState = state.e0
                    if (servicesState != null) {
                        servicesState.a.value = o0_2.a(accessibilityManager)
                        servicesState.b.value = o0_2.c(accessibilityManager)
                        l0_2.a(accessibilityManager, d_2.h(servicesState))
                    }
                }
            }
            Unit
        }
        // Passes the captured scope to pm.a0_2.y, together with an e3_2 built from the focus state
        // and the captured state. Returns Unit at once rather than any result of that call.
        6 -> {
            val scope = first as y_2
            val state = second as ka_2
            val coordinates = arg as FocusState
            pm.a0_2.y(scope, null, null, e3_2(coordinates, state, null, 17), 3)
            Unit
        }
        // Reads color.a() on every invocation, so each draw uses the current colour while the
        // outline stays the one captured when this instance was built.
        7 -> {
            val outline = first as androidx.compose.ui.graphics.Outline
            val color = second as s8_2
            x_2.l(arg as q3.d_2, outline, color.a())
            Unit
        }
        // Computes the outline once per cache pass, from the shape and the size and layout
        // direction of cacheScope.s. It then registers an index-7 instance that redraws that
        // outline. This keeps shape evaluation out of every draw call.
        8 -> {
            val shape = first as o3.l0_2
            val color = second as s8_2
            val cacheScope = arg as l3.c_2
            val outline = shape.a(cacheScope.s.c(), cacheScope.s.layoutDirection, cacheScope)
            val drawOutline = LambdaDispatch(7, outline, color)
            cacheScope.b(p_2(23, drawOutline))
        }
        9 -> {
            // Scales the packed size by the scale state and stores it in offsetState. For example,
            // width 100f and height 50f with factor 2 give 200f and 100f. These are packed back as
            // raw float bits: width in the high half, height in the low half.
            val scale = first as n2<*>
            val offsetState = second as u0_2<Any?>
            val size = arg as n3.d_2
            val factor = (scale.value as Number).toFloat()
            val width = Float.fromBits((size.a shr 32).toInt()) * factor
            val height = Float.fromBits((size.a and 0xffffffffL).toInt()) * factor
            // Writes only when a dimension differs, so an unchanged size sets no new value. A NaN
            // dimension never compares equal, so it is written on every call.
            if (Float.fromBits(((offsetState.value as n3.d_2).a shr 32).toInt()) != width
                || Float.fromBits(((offsetState.value as n3.d_2).a and 0xffffffffL).toInt()) != height
            ) {
                val packed = (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
                offsetState.value = n3.d_2(packed)
            }
            Unit
        }
        // Removes any pending posts of the captured runnable from owner.Y; nothing is run.
        10 -> {
            val owner = first as qm.d_2
            val runnable = second as Runnable
            owner.Y.removeCallbacks(runnable)
            Unit
        }
        // Builds one entry per span on the line given by the argument. Each entry pairs an item
        // index with constraints from layout.b at the running span offset. For example, spans 1,
        // 2, 1 starting at item 10 give (10, b(0,1)), (11, b(1,2)) and (12, b(3,1)).
        11 -> {
            var offset = 0
            val provider = first as f_2
            val layout = second as t1.l
            val lineConfig = provider.c(arg as Int)
            var itemIndex = lineConfig.b
            val spans: List<*> = lineConfig.a
            val items = ArrayList<Any?>(spans.size)
            for (i in 0 until spans.size) {
                val span = (spans[i] as t1.b_2).a.toInt()
                val constraints = e5.a_2(layout.b(offset, span))
                items.add(Pair(itemIndex, constraints))
                itemIndex++
                offset += span
            }
            items
        }
        // Handles a single item: its span comes from provider.g, and it is measured from offset 0.
        // The result of factory.D is returned.
        12 -> {
            val layout = first as t1.l
            val factory = second as k
            val itemIndex = arg as Int
            val provider = layout.f as f_2
            val span = provider.g(itemIndex)
            factory.D(itemIndex, 0, span, layout.b(0, span), factory.e)
        }
        // Forwards the same argument to state.A first and then to the callback, if one was
        // captured.
        13 -> {
            val state = first as w_2
            val callback = second as f1.l0_2<Any?>?
            state.A(arg)
            callback?.a(arg)
            Unit
        }
        // Runs under recomposer.c so that the stored cause and the ShutDown state change together.
        // For example, cause IOException with error IllegalStateException gives the cause a
        // suppressed entry. A CancellationException error is dropped instead. A null cause stores
        // null in e.
        14 -> {
            val recomposer = first as q1_2
            val cause = second as Throwable?
            val error = arg as Throwable?
            synchronized(recomposer.c) {
                if (cause != null && error != null) {
                    val suppressed = if (error is CancellationException) null else error
                    if (suppressed != null) {
                        cause.addSuppressed(suppressed)
                    }
                }
                recomposer.e = cause
                recomposer.u.k(null, o1_2.ShutDown)
            }
            Unit
        }
        // Cancels any pending work in node.o0, then resumes the request's waiter with Unit. Both
        // references are cleared, so a second call finds nothing to cancel or resume.
        15 -> {
            val node = first as u1.c_2
            val request = second as u1.d_2
            val result = Unit
            val pending = node.o0
            if (pending != null) {
                pending.b()
            }
            node.o0 = null
            val waiter = request.X
            if (waiter != null) {
                waiter.U(result)
            }
            request.X = null
            result
        }
        // Calls holder.Y.i with the key, then returns a new e_2 built from tag 12, the holder and
        // the key.
        16 -> {
            val holder = first as v0_2
            val key = second
            holder.Y.i(key)
            e_2(12, holder, key)
        }
        // The argument map goes in the middle constructor slot, between the two captured values.
        17 -> v0_2(first as g_2, arg as Map<*, *>, second as e3.e_2)
        // The major version is the text before the first dot, so 25.0.1 gives 25. A null version
        // throws from the not-null assertion. A version with no dot makes substring throw.
        18 -> {
            val activity = first as ServerSelectionActivity
            val url = second as String
            val status = arg as Status
            val version = status.version!!
            val majorVersion = version.substring(0, status.version!!.indexOf(".")).toInt()
            // Capabilities are fetched only for an installed server that is not in maintenance,
            // needs no upgrade and reports major version 13 or higher. The request runs on
            // ml.f_2.b, and its result goes to a TaggedTask holding the activity and url.
            if (status.installed && !status.maintenance && !status.needsUpgrade && majorVersion >= 13) {
                activity.ncApi.getCapabilities(null, ApiUrls.capabilitiesUrl(url)).toObservable()
                    .subscribeOn(ml.f_2.b)
                    .subscribe(app.ui.binding.TaggedTask(11, activity, url))
            } else if (!status.installed) {
                activity.showErrorText(
                    String.format(
                        activity.resources!!.getString(R.string.nc_server_not_installed),
                        activity.resources!!.getString(R.string.nc_server_product_name)
                    )
                )
            } else if (status.needsUpgrade) {
                activity.showErrorText(
                    String.format(
                        activity.resources!!.getString(R.string.nc_server_db_upgrade_needed),
                        activity.resources!!.getString(R.string.nc_server_product_name)
                    )
                )
            } else if (status.maintenance) {
                activity.showErrorText(
                    String.format(
                        activity.resources!!.getString(R.string.nc_server_maintenance),
                        activity.resources!!.getString(R.string.nc_server_product_name)
                    )
                )
            } else if (!status.version!!.startsWith("13.")) {
                activity.showErrorText(
                    String.format(
                        activity.resources!!.getString(R.string.nc_server_version),
                        activity.resources!!.getString(R.string.nc_app_product_name),
                        activity.resources!!.getString(R.string.nc_server_product_name)
                    )
                )
            }
            Unit
        }
        // Registers the item count, a key from i0_2 over the items, a content type from cu.x_2 and
        // the content built from the items and itemContent through scope.r. It then makes a second
        // call through s1.g_2.q.
        19 -> {
            val items = first as List<*>
            val itemContent = second as Function2<*, *, *>
            val scope = arg as s1.g_2
            val keyFactory = d0_2(17)
            val size = items.size
            val key = i0_2(11, keyFactory, items)
            val contentType = cu.x_2(6, items)
            val content = ut.d_2(items, itemContent)
            scope.r(size, key, contentType, b3.j_2(content, true, 802480018))
            s1.g_2.q(scope, null, ut.a_2.a, 3)
            Unit
        }
        // Acts only when the text still has characters after trimming and a controller was
        // captured. If the controller is not an i4.o1_2, the cast throws.
        20 -> {
            val text = first as String
            val keyboardController = second as l2?
            if (text.trim().length > 0 && keyboardController != null) {
                (keyboardController as i4.o1_2).a()
            }
            Unit
        }
        // Resolves a typeface for the request. For a w4.l family it picks the closest font entry
        // and loads it through a cache shared under a lock. Any other family is resolved directly
        // by the platform typeface loader.
        21 -> {
            val resolver = first as w4.j_2
            val request = second as w4.b0_2
            val onAsyncCompletion = arg as (Any?) -> Any?
            val asyncLoader = resolver.d
            val platformLoader = resolver.a
            val fallback = resolver.f
            val family = request.a
            var result: Any?
            if (family !is w4.l) {
                result = null
            } else {
                var fonts: List<*> = family.Z
                val weight = request.b
                val style = request.c
                // An entry counts as an exact match only when its weight equals the request and
                // the requested style is 0. Any other style goes straight to the closest-weight
                // search.
                var matching = ArrayList<Any?>(fonts.size)
                for (i in 0 until fonts.size) {
                    val font = fonts[i]
                    if ((font as w4.y_2).b == weight && style == 0) {
                        matching.add(font)
                    }
                }
                // With no exact match, the list narrows to style matches when any exist; otherwise
                // the full font list stays in use.
                if (matching.isEmpty()) {
                    val styleMatches = ArrayList<Any?>(fonts.size)
                    for (i in 0 until fonts.size) {
                        val font = fonts[i]
                        font as w4.y_2
                        if (style == 0) {
                            styleMatches.add(font)
                        }
                    }
                    if (!styleMatches.isEmpty()) {
                        fonts = styleMatches
                    }
                    // The requested weight is compared with w4.s_2.X and w4.s_2.Y to pick one of
                    // three closest-weight rules.
                    val comparedToLowBound = weight.a(w4.s_2.X)
                    val targetWeight = weight.s
                    // Below the low bound, the closest lighter weight wins, and the closest
                    // heavier one is used only if none is lighter. For example, target 300 with
                    // candidates 200 and 500 picks 200.
                    if (comparedToLowBound < 0) {
                        // Closest weight, preferring lighter ones
                        var lighter: androidx.compose.ui.text.font.FontWeight? = null
                        var heavier: androidx.compose.ui.text.font.FontWeight? = null
                        for (i in 0 until fonts.size) {
                            val candidate = (fonts[i] as w4.y_2).b
                            val candidateWeight = candidate.s
                            if (candidateWeight < targetWeight) {
                                if (lighter == null || candidateWeight > lighter.s) {
                                    lighter = candidate
                                }
                            } else {
                                // Here the candidate is at least the target, so this test means an
                                // exact weight. It ends the scan with both choices set to that
                                // weight.
                                if (candidateWeight <= targetWeight) {
                                    lighter = candidate
                                    heavier = lighter
                                    break
                                }
                                if (heavier == null || candidateWeight < heavier.s) {
                                    heavier = candidate
                                }
                            }
                        }
                        if (lighter == null) {
                            lighter = heavier
                        }
                        // Every entry with the chosen weight is kept, so several fonts sharing one
                        // weight all stay candidates and the first is loaded.
                        matching = ArrayList(fonts.size)
                        for (i in 0 until fonts.size) {
                            val font = fonts[i]
                            if ((font as w4.y_2).b == lighter) {
                                matching.add(font)
                            }
                        }
                    } else {
                        val highBound = w4.s_2.Y
                        // Above the high bound, the preference flips: the closest heavier weight
                        // wins, and a lighter one is used only when none is heavier. For example,
                        // target 700 with candidates 400 and 900 picks 900.
                        if (weight.a(highBound) > 0) {
                            // Closest weight, preferring heavier ones
                            var lighter: androidx.compose.ui.text.font.FontWeight? = null
                            var heavier: androidx.compose.ui.text.font.FontWeight? = null
                            for (i in 0 until fonts.size) {
                                val candidate = (fonts[i] as w4.y_2).b
                                val candidateWeight = candidate.s
                                if (candidateWeight < targetWeight) {
                                    if (lighter == null || candidateWeight > lighter.s) {
                                        lighter = candidate
                                    }
                                } else {
                                    if (candidateWeight <= targetWeight) {
                                        lighter = candidate
                                        heavier = lighter
                                        break
                                    }
                                    if (heavier == null || candidateWeight < heavier.s) {
                                        heavier = candidate
                                    }
                                }
                            }
                            if (heavier != null) {
                                lighter = heavier
                            }
                            matching = ArrayList(fonts.size)
                            for (i in 0 until fonts.size) {
                                val font = fonts[i]
                                if ((font as w4.y_2).b == lighter) {
                                    matching.add(font)
                                }
                            }
                        } else {
                            // Closest weight not above the high bound
                            var lighter: androidx.compose.ui.text.font.FontWeight? = null
                            var heavier: androidx.compose.ui.text.font.FontWeight? = null
                            for (i in 0 until fonts.size) {
                                val candidate = (fonts[i] as w4.y_2).b
                                // Between the bounds, only candidates at or below w4.s_2.Y are
                                // considered, again preferring the closest heavier one.
                                if (candidate.s <= highBound.s) {
                                    val candidateWeight = candidate.s
                                    if (candidateWeight < targetWeight) {
                                        if (lighter == null || candidateWeight > lighter.s) {
                                            lighter = candidate
                                        }
                                    } else {
                                        if (candidateWeight <= targetWeight) {
                                            lighter = candidate
                                            heavier = lighter
                                            break
                                        }
                                        if (heavier == null || candidateWeight < heavier.s) {
                                            heavier = candidate
                                        }
                                    }
                                }
                            }
                            if (heavier != null) {
                                lighter = heavier
                            }
                            matching = ArrayList(fonts.size)
                            for (i in 0 until fonts.size) {
                                val font = fonts[i]
                                if ((font as w4.y_2).b == lighter) {
                                    matching.add(font)
                                }
                            }
                            // If no candidate lay at or below the high bound, the search repeats
                            // over candidates at or above it, with the same heavier-first rule.
                            if (matching.isEmpty()) {
                                // Closest weight not below the high bound
                                val minimum = w4.s_2.Y
                                var lowerMatch: androidx.compose.ui.text.font.FontWeight? = null
                                var upperMatch: androidx.compose.ui.text.font.FontWeight? = null
                                for (i in 0 until fonts.size) {
                                    val candidate = (fonts[i] as w4.y_2).b
                                    if (minimum == null || candidate.s >= minimum.s) {
                                        val candidateWeight = candidate.s
                                        if (candidateWeight < targetWeight) {
                                            if (lowerMatch == null || candidateWeight > lowerMatch.s) {
                                                lowerMatch = candidate
                                            }
                                        } else {
                                            if (candidateWeight <= targetWeight) {
                                                lowerMatch = candidate
                                                upperMatch = lowerMatch
                                                break
                                            }
                                            if (upperMatch == null || candidateWeight < upperMatch.s) {
                                                upperMatch = candidate
                                            }
                                        }
                                    }
                                }
                                if (upperMatch != null) {
                                    lowerMatch = upperMatch
                                }
                                matching = ArrayList(fonts.size)
                                for (i in 0 until fonts.size) {
                                    val font = fonts[i]
                                    if ((font as w4.y_2).b == lowerMatch) {
                                        matching.add(font)
                                    }
                                }
                            }
                        }
                    }
                }
                // Looks up the font's key in cache.X first and then in cache.Y, while holding
                // cache.Z. An entry found in either marks the font as cached even when the entry
                // holds a null typeface. That null then goes straight to the fallback without
                // another load.
                val cache = asyncLoader.a
                val loaded: Pair<Any?, Any?>
                if (matching.size > 0) {
                    val font = matching[0] as w4.y_2
                    var typeface: Any? = null
                    var cached = false
                    synchronized(cache.Z as pe.i_2) {
                        val key = w4.e_2(font)
                        var entry = (cache.X as k2).h(key) as w4.d_2?
                        if (entry == null) {
                            entry = (cache.Y as k0_2).g(key) as w4.d_2?
                        }
                        if (entry != null) {
                            typeface = entry.a
                            cached = true
                        }
                    }
                    // The platform load runs outside the lock, so a slow load does not block other
                    // lookups. If it throws, the fallback's result is used instead and cached like
                    // a loaded typeface.
                    if (!cached) {
                        typeface = try {
                            platformLoader.f(font)
                        } catch (e: Exception) {
                            fallback.invoke(request)
                        }
                        val key = w4.e_2(font)
                        synchronized(cache.Z as pe.i_2) {
                            // A null typeface is recorded in cache.Y as an entry with no typeface,
                            // and a loaded one in cache.X. Either way, later requests for the font
                            // skip the load.
                            if (typeface == null) {
                                (cache.Y as k0_2).m(key, w4.d_2(null))
                            } else {
                                (cache.X as k2).l(key, w4.d_2(typeface))
                            }
                        }
                    }
                    // A missing typeface is replaced by the fallback. The chosen one then passes
                    // through p7.f_2.f0 with request.d, the font entry, the weight and the style.
                    val resolved = if (typeface == null) fallback.invoke(request) else typeface
                    val adjusted = p7.f_2.f0(request.d, resolved, font, request.b, request.c)
                    loaded = Pair(null, adjusted)
                } else {
                    val resolved = fallback.invoke(request)
                    loaded = Pair(null, resolved)
                }
                val pendingFonts = loaded.first as List<*>?
                val initial = loaded.second
                if (pendingFonts == null) {
                    result = w4.d0_2(initial, true)
                } else {
                    val asyncCache = asyncLoader.a
                    val asyncLoad = w4.c_2(pendingFonts, initial, request, asyncCache, onAsyncCompletion, platformLoader)
                    pm.a0_2.y(asyncLoader.b, null, z_2.UNDISPATCHED, u_2(3, asyncLoad, null), 1)
                    result = c0_2(asyncLoad)
                }
            }
            // Families outside w4.l reach this path. A null family or a w4.f_2 uses loader.c with
            // style and weight, and a w4.u_2 uses loader.n with the family. Any other family type
            // throws IllegalStateException.
            if (result == null) {
                val typefaceLoader = resolver.e.X as w4.x_2
                val fontFamily = request.a
                val style = request.c
                val weight = request.b
                val resolved: w4.d0_2?
                if (fontFamily != null && fontFamily !is w4.f_2) {
                    if (fontFamily !is w4.u_2) {
                        resolved = null
                    } else {
                        val typeface = typefaceLoader.n(fontFamily, weight, style)
                        resolved = w4.d0_2(typeface, true)
                    }
                } else {
                    val typeface = typefaceLoader.c(style, weight)
                    resolved = w4.d0_2(typeface, true)
                }
                if (resolved == null) {
                    throw IllegalStateException("Could not load font")
                }
                result = resolved
            }
            result
        }
        // Under the lock in cache.X, stores the loaded result keyed by the request when loaded.b()
        // holds; otherwise it removes that key. Only entries passing b() stay cached.
        22 -> {
            val cache = first as tr.t_2
            val request = second as w4.b0_2
            val loaded = arg as e0_2
            synchronized(cache.X as pe.i_2) {
                if (loaded.b()) {
                    (cache.Y as k2).l(request, loaded)
                } else {
                    (cache.Y as k2).m(request)
                }
            }
            Unit
        }
        // The previous value is fixed when this instance is built. Each call therefore compares
        // against that snapshot with equals, and reports the new value only if it differs.
        23 -> {
            val previous = first as x4.x_2
            val onChange = second as (Any?) -> Any?
            val current = arg as x4.x_2
            if (previous != current) {
                onChange(current)
            }
            Unit
        }
        // drawScope.b() runs first, so the q3.d_2.i call with the captured color comes after it.
        // That second call is made only when state.s or state.t is true.
        24 -> {
            val state = first as y1.m0_2
            val color = second as o3.n_2
            val drawScope = arg as h4.i0_2
            drawScope.b()
            if ((state.s.value as Boolean) || (state.t.value as Boolean)) {
                q3.d_2.i(drawScope, color, 0L, 0L, 0.0f, null, 126)
            }
            Unit
        }
        // A null result from y1.p_2.l places nothing. Each offset provider is called at placement
        // time, and an entry without one is placed at offset 0L.
        25 -> {
            val measurables = first as List<*>
            val measurePolicy = second as y1.o0_2
            val scope = arg as h1_2
            val placements = y1.p_2.l(measurables, measurePolicy.a)
            if (placements != null) {
                for (i in 0 until placements.size) {
                    val entry = placements[i] as Pair<*, *>
                    val placeable = entry.first as Placeable
                    val offsetProvider = entry.second as (() -> Any?)?
                    h1_2.l(scope, placeable, if (offsetProvider != null) (offsetProvider() as j_2).a else 0L)
                }
            }
            Unit
        }
        // Returns a new e_2 built from tag 13, the state and the interaction; no other work
        // happens here.
        26 -> {
            val state = first as u0_2<Any?>
            val interaction = second as o1.i_2
            e_2(13, state, interaction)
        }
        // Bits 1, 2 and 4 of flags.w() select the first, second and third style parts. Each
        // non-null result is chained into the next through c. For example, flags 5 select the
        // first and third parts and leave the second null. With no base style and bit 1 clear, the
        // chain starts from the second part.
        27 -> {
            val text = first as s4.e_2
            val flags = (second as y1.n0_2).b
            val builder = arg as q0
            val paragraph = text.a as s4.m_2
            val styles = paragraph.a()
            val baseStyle = if (styles != null) styles.a else null
            var withFirstFlag = if ((flags.w() and 1) != 0) paragraph.a()?.b else null
            if (baseStyle != null) {
                withFirstFlag = baseStyle.c(withFirstFlag)
            }
            var withSecondFlag = if ((flags.w() and 2) != 0) paragraph.a()?.c else null
            if (withFirstFlag != null) {
                withSecondFlag = withFirstFlag.c(withSecondFlag)
            }
            val withThirdFlag = if ((flags.w() and 4) != 0) paragraph.a()?.d else null
            val mergedStyle = if (withSecondFlag != null) withSecondFlag.c(withThirdFlag) else withThirdFlag
            val holder = kotlin.jvm.internal.u_2()
            // Replaces builder.b with the result of builder.a.b, so the merged style is applied on
            // top of whatever the builder already held.
            builder.b = builder.a.b(ov.e_2(holder, text, mergedStyle, 12))
            Unit
        }
        // Builds a selection path only when controller.b equals the text of the current layout, so
        // a stale layout produces nothing.
        28 -> {
            val controller = first as y1.h1_2
            val text = second as s4.e_2
            val semantics = arg as o3.i0_2
            val target = controller.b
            val layoutState = controller.a
            val layout = layoutState.value as s4.k0_2?
            val layoutText = layout?.a?.a
            var path: o3.h_2? = null
            if (target == layoutText) {
                val layoutResult = layoutState.value as s4.k0_2?
                if (layoutResult != null) {
                    val multiParagraph = layoutResult.b
                    val range = y1.h1_2.c(text, layoutResult)
                    if (range != null) {
                        val end = range.c
                        val start = range.b
                        path = layoutResult.h(start, end)
                        val startBox = layoutResult.b(start)
                        val lastIndex = end - 1
                        val endBox = layoutResult.b(lastIndex)
                        // Left is the smaller of the first and last character box lefts when both
                        // sit on the same line, otherwise 0. For example, start at 40 and end at
                        // 10 on one line give 10. With top 25, the path is moved by (-10, -25).
                        val left = if (multiParagraph.d(start) == multiParagraph.d(lastIndex)) Math.min(endBox.a, startBox.a) else 0.0f
                        val top = startBox.b
                        // Packs (left, top) and flips the sign bit of both floats
                        path.i(((left.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL)) xor -0x7fffffff80000000L)
                    }
                }
            }
            val selection = if (path != null) y1.g1_2(path) else null
            // Sets the selection on the semantics, and calls f(true), only when a path was built.
            if (selection != null) {
                semantics.q(selection)
                semantics.f(true)
            }
            Unit
        }
        else -> {
            val placements = first as List<*>?
            val lazyPlacements = second as List<*>?
            val scope = arg as h1_2
            if (placements != null) {
                for (i in 0 until placements.size) {
                    val entry = placements[i] as Pair<*, *>
                    h1_2.l(scope, entry.first as Placeable, (entry.second as j_2).a)
                }
            }
            if (lazyPlacements != null) {
                for (i in 0 until lazyPlacements.size) {
                    val entry = lazyPlacements[i] as Pair<*, *>
                    val placeable = entry.first as Placeable
                    val offsetProvider = entry.second as (() -> Any?)?
                    h1_2.l(scope, placeable, if (offsetProvider != null) (offsetProvider() as j_2).a else 0L)
                }
            }
            Unit
        }
    }
}
