package parcel

import android.app.AlertDialog
import com.blikoon.qrcodescanner.QrCodeActivity
import ru.torvanex.pelrotra.mobile.R

/**
 * A module of the Talk client's injector (app.di.TalkComponent), also used as a plain lock object
 * (MultiHolder's locale list); kind tells the uses apart.
 */
class ErrorConsumer(val kind: Int) {
    companion object {
        /** The QR scanner's decode failure (qrscanner.ScanResultHandler): a dialog saying no code was read; nothing once the activity is gone. */
        @JvmStatic
        fun showDecodeFailure(activity: QrCodeActivity?) {
            if (activity == null || activity.isFinishing) return
            AlertDialog.Builder(activity).setMessage("Не удалось распознать QR-код")
                .setPositiveButton(R.string.qr_code_positive_button_confirm, null).show()
        }
    }
}
