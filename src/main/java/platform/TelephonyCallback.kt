package platform

import android.os.Build
import android.telephony.TelephonyDisplayInfo
import androidx.annotation.RequiresApi

/** Refines a 4G network type: 5G non-standalone (overrides 3-5) is reported as 10, else 5. */
@RequiresApi(Build.VERSION_CODES.S)
class TelephonyCallback(private val holder: ExecutorHolder) :
    android.telephony.TelephonyCallback(), android.telephony.TelephonyCallback.DisplayInfoListener {
    override fun onDisplayInfoChanged(info: TelephonyDisplayInfo) {
        val type = info.overrideNetworkType
        holder.updateNetworkType(if (type == 3 || type == 4 || type == 5) 10 else 5)
    }
}
