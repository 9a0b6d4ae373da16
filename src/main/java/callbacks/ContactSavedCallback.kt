package callbacks

/** Runs once the contact form's contact is saved (androidx.lifecycle.y0_2 kind 2). */
fun interface ContactSavedCallback {
    fun onSaved()
}
