package h2

import android.view.View
import android.view.inputmethod.InputMethodManager

/** Compose foundation InputMethodManagerImpl: b is the view, a() the system InputMethodManager. */
class n_2(@JvmField val b: View) {
    fun a(): InputMethodManager = b.context.getSystemService(InputMethodManager::class.java)!!
}
