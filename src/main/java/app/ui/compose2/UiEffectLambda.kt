/*
 * Packs seven unrelated actions into one single-argument function, and kind picks the action. Each
 * action reads subject, flag and payload from construction and the argument of each call. The
 * actions register callbacks, pick a colour, build views or a video renderer, set up items or
 * labels, and handle a server check result. Each branch casts these values to the types it needs,
 * so values that do not fit the kind throw on invoke. What flag means differs from branch to
 * branch.
 */
package app.ui.compose2

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.compose2.CleanupAction
import app.ui.items.ItemBinding
import app.ui.keys.ItemKeySelector
import app.ui.lazy.ItemContentType
import app.ui.listeners.ActionLongClickListener
import app.ui.listeners.FlagClickListener
import app.ui.rows.ItemRowContent
import kotlin.jvm.internal.Ref
import org.webrtc.EglBase
import org.webrtc.RendererCommon
import org.webrtc.SurfaceViewRenderer
import ru.pelrotra.talk.account.ServerSelectionActivity
import ru.torvanex.pelrotra.mobile.R
import java.security.cert.CertificateException

class UiEffectLambda(
    @JvmField val subject: Any?,
    @JvmField val flag: Boolean,
    @JvmField val payload: Any?,
    @JvmField val kind: Int,
) : (Any?) -> Any? {

    /**
     * Stores onLongClick as subject and onClick as payload with kind 4, which is the order branch
     * 4 reads them back in.
     */
    constructor(flag: Boolean, onClick: () -> Unit, onLongClick: () -> Unit) : this(onLongClick, flag, onClick, 4)

    constructor(flag: Boolean, subject: Any?, payload: Any?, kind: Int) : this(subject, flag, payload, kind)

    override fun invoke(argument: Any?): Any? {
        when (kind) {
            0 -> {
                val holder = subject as StateHolder
                @Suppress("UNCHECKED_CAST")
                val action = payload as () -> Unit
                // With flag clear nothing is added to holder.list. With flag set, the action is
                // added and paired with removeCallback in the result.
                return if (!flag) {
                    NoOpDisposableResult(0)
                } else {
                    val callback = action
                    holder.list.add(callback)
                    val removeCallback = coil.decode.a_2(2, holder, callback)
                    ActionDisposableResult(0, removeCallback)
                }
            }

            1 -> {
                val binding = subject as ItemBinding
                val scheme = argument as xj.s_2
                // Returns a colour int. With flag set it comes from the container's context
                // resources, and otherwise it is derived from the scheme argument.
                val color = if (flag) {
                    (binding.container as LinearLayout).context.getColor(R.color.high_emphasis_text)
                } else {
                    xj.t_2.a.C().b(scheme)
                }
                return color
            }

            // argument must be a Context; the Context builds a new renderer on each call.
            2 -> {
                val eglContext = subject as EglBase.Context
                @Suppress("UNCHECKED_CAST")
                val rendererRef = payload as Ref.ObjectRef<Any?>
                val context = argument as Context
                val surfaceViewRenderer = SurfaceViewRenderer(context)
                // Must come before the setters that follow: it binds the renderer to the given EGL
                // context, and it passes no renderer events.
                surfaceViewRenderer.init(eglContext, null)
                // flag decides whether the picture is mirrored.
                surfaceViewRenderer.setMirror(flag)
                surfaceViewRenderer.setZOrderOnTop(true)
                surfaceViewRenderer.setEnableHardwareScaler(false)
                surfaceViewRenderer.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT)
                // Storing the renderer in the shared ref lets code that holds the same ref reach
                // it later.
                rendererRef.element = surfaceViewRenderer
                return surfaceViewRenderer
            }

            3 -> {
                val items = subject as List<*>
                @Suppress("UNCHECKED_CAST")
                val itemCallback = payload as (Any?) -> Any?
                val scope = argument as s1.g_2
                // Builds the per-index key, content type and row content from the same items list,
                // so all three follow the same indices as size.
                val keySelector = ItemKeySelector(2)
                val size = items.size
                val keyByIndex = b4.d0_2(19, keySelector, items)
                val contentTypeByIndex = ItemContentType(5, items)
                val itemContent = ItemRowContent(items, flag, itemCallback)
                scope.r(size, keyByIndex, contentTypeByIndex, b3.j_2(itemContent, true, -632812321))
                return Unit
            }

            4 -> {
                @Suppress("UNCHECKED_CAST")
                val onClick = payload as () -> Unit
                @Suppress("UNCHECKED_CAST")
                val onLongClick = subject as () -> Unit
                val context = argument as Context
                val view: View = TextView(context)
                // flag is handed to the click listener, while the long-click listener gets a fixed
                // 0.
                view.setOnClickListener(FlagClickListener(flag, onClick))
                view.setOnLongClickListener(ActionLongClickListener(0, onLongClick))
                return view
            }

            5 -> {
                val description = subject as String
                val tooltipState = payload as p2.x7_2
                val receiver = argument as p4.a0_2
                // The extra call on receiver runs only when flag is set, before the action entry
                // and description are applied.
                if (flag) {
                    p4.y_2.d(receiver, 0)
                }
                val action = i2.j_2(19, tooltipState)
                receiver.set(p4.m_2.v, p4.a_2(null, action as () -> Boolean))
                p4.y_2.e(receiver, description)
                return Unit
            }

            else -> {
                // argument is cast to a non-null Throwable even when flag is set, so both outcomes
                // need one.
                val activity = subject as ServerSelectionActivity
                val url = payload as String
                val throwable = argument as Throwable
                if (flag) {
                    activity.checkServer(url.replace("https://", "http://", false), false)
                } else {
                    // The message is chosen in order: the localized message if there is one, then
                    // the certificate error when the cause is a CertificateException, else the
                    // generic error.
                    if (throwable.localizedMessage != null) {
                        activity.showErrorMessage(throwable.localizedMessage)
                    } else if (throwable.cause is CertificateException) {
                        val resources = activity.resources!!
                        activity.showErrorMessage(resources.getString(R.string.nc_certificate_error))
                    } else {
                        activity.showGenericError()
                    }
                    // The detail and hint texts are forced visible unless the detail text is
                    // INVISIBLE, so a GONE detail text is shown too.
                    if ((activity.binding.errorDetailText as TextView).visibility != View.INVISIBLE) {
                        (activity.binding.errorDetailText as TextView).visibility = View.VISIBLE
                        (activity.binding.errorHintText as TextView).visibility = View.VISIBLE
                    }
                    // Runs after the message and visibility updates on every failure path.
                    activity.onServerCheckFailed()
                }
                return Unit
            }
        }
    }
}
