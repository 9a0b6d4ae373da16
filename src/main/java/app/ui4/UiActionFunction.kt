/*
 * Runs one of five small actions chosen by caseId, each combining the stored payload and flag with
 * the argument passed to invoke. Depending on the case it builds a LoaderTextView, sets flags on a
 * view model, converts a value, calls an action when flag is set, or updates a settings screen
 * after a successful result.
 */
package app.ui4

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import com.elyeproj.loaderviewlibrary.LoaderTextView
import ru.pelrotra.talk.settings.SettingsActivity
import ru.torvanex.pelrotra.mobile.R

class UiActionFunction(@JvmField val payload: Any?, @JvmField val flag: Boolean, @JvmField val caseId: Int) :
    dm.c_2 {
    constructor(flag: Boolean, theme: gu.f_2?, context: Context?) : this(theme, flag, 2)
    constructor(flag: Boolean, payload: Any?, caseId: Int) : this(payload, flag, caseId)

    override fun invoke(invoke: Any?): Any? {
        return when (caseId) {
            0 -> {
                val vm = payload as ChatListState
                val ctx = invoke as Context
                LoaderTextView(ctx, null, 0).apply {
                    h(null)
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    setBackgroundColor(
                        if (flag) {
                            // flag chooses the background: a colour taken from the state's colors
                            // through o3.x_2.z, or the nc_shimmer_default_color resource.
                            o3.x_2.z(vm.colors.a)
                        } else {
                            resources.getColor(R.color.nc_shimmer_default_color, null)
                        }
                    )
                }
            }

            1 -> {
                val viewModel = payload as d.g_2
                val profileData = invoke as LifecycleStartStopEffectScope
                // The same flag is applied to both a and b before d.d_2 receives the scope and the
                // view model.
                viewModel.a.f(flag)
                viewModel.b.f(flag)
                d.d_2(
                    profileData,
                    viewModel
                )
            }

            2 -> {
                val conv = invoke as xj.s_2
                val result = xj.t_2.a
                if (flag) {
                    // Both paths pass conv to result.Z().b, and with flag set the result is also
                    // wrapped by w5.a_2.e with 127.
                    w5.a_2.e(result.Z().b(conv), 127)
                } else {
                    result.Z().b(conv)
                }
            }

            3 -> {
                val vm = payload as dm.a_2
                if (flag) {
                    vm.a()
                }
                Unit
            }

            else -> {
                val activity = payload as SettingsActivity
                // Only a non-null value whose b is the SUCCEEDED constant, compared by identity,
                // triggers K() and then P(flag). A null value or any other state does nothing.
                val authId = invoke as bb.i0_2?
                if (authId?.b === bb.h0_2.SUCCEEDED) {
                    activity.K()
                    activity.P(flag)
                }
                Unit
            }
        }
    }
}
