/*
 * Forwards a picked ContactItem to owner.applyContact, with mode choosing the field: 0 for TO, 1
 * for CC, and any other value for BCC.
 */
package app.mail

import app.contact.ContactItem

class RecipientSelector(
    private val owner: ComposeViewModel,
    private val mode: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> owner.applyContact(RecipientType.TO, p1 as ContactItem)
            1 -> owner.applyContact(RecipientType.CC, p1 as ContactItem)
            else -> owner.applyContact(RecipientType.BCC, p1 as ContactItem)
        }
    }
}
