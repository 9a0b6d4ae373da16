package fv

/** Kind 1: the add-contact sheet's dismiss: ignored while the contact is being saved ([saving]). */
class i1_2(val saving: Boolean, val onDismiss: () -> Unit, val kind: Int) : () -> Unit {
    override fun invoke() {
        if (!saving) onDismiss()
    }
}
