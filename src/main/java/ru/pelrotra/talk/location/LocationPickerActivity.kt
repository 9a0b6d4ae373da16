package ru.pelrotra.talk.location

import android.content.Intent
import compat.HostActivity

/** The location picker screen: [onLocationSelected] hands the picked place back to the screen that opened it. */
class LocationPickerActivity : HostActivity() {
    fun onLocationSelected(latitude: Double?, longitude: Double?, address: String?) {
        setResult(
            RESULT_OK,
            Intent().putExtra(EXTRA_LATITUDE, latitude).putExtra(EXTRA_LONGITUDE, longitude).putExtra(EXTRA_ADDRESS, address)
        )
        finish()
    }

    companion object {
        const val REQUEST_CODE = 1
        const val EXTRA_LATITUDE = "latitude"
        const val EXTRA_LONGITUDE = "longitude"
        const val EXTRA_ADDRESS = "address"
    }
}
