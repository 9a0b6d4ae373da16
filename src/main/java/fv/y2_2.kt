package fv

import app.contact.ContactsViewModel

/**
 * Bound references to the contacts view model ([receiver]) with no argument: kind 5
 * closeContactDetail, kind 6 closeAddSheet. [owner], [name] and [signature] name the method.
 */
class y2_2(
    val arity: Int,
    val receiver: Any?,
    val owner: Class<*>,
    val name: String,
    val signature: String,
    val flags: Int,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val viewModel = receiver as ContactsViewModel
        if (kind == 5) viewModel.closeContactDetail() else viewModel.closeAddSheet()
    }
}
