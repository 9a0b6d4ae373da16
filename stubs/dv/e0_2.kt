package dv

import accounts.UserAccount

/**
 * R8-merged static helpers. s(account) loads the overview's items (SuspendTask kind 12); nothing in the tree
 * says where they come from, so this stand-in fails and the overview shows the error.
 */
class e0_2 {
    companion object {
        @JvmStatic
        fun s(account: UserAccount): Any? = throw UnsupportedOperationException("the overview's source is not in this tree")
    }
}
