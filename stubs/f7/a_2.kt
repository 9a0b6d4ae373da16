package f7

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/** androidx.fragment's BackStackRecord (package-private) under its R8 name, over the manager's own transaction: j replace, e commit. */
class a_2(manager: FragmentManager) {
    private val transaction = manager.beginTransaction()

    fun j(containerViewId: Int, fragment: Fragment) {
        transaction.replace(containerViewId, fragment)
    }

    fun e(): Int = transaction.commit()
}
