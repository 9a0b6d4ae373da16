package emoji

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * Stand-in: the emoji library's search dialog (vanniktech emoji is not served); written from its caller in
 * app/ui/common/SearchClickListener.kt. S sets its arguments and W shows it; callbacks is the keyboard's listener
 * set and searchApi the keyboard's search, which the library's dialog lists results from.
 */
class EmojiSearchDialog : DialogFragment() {
    @JvmField var callbacks: Any? = null
    @JvmField var searchApi: Any? = null

    fun S(arguments: Bundle?) = setArguments(arguments)

    fun W(manager: FragmentManager, tag: String?) = show(manager, tag)
}
