package app.common

import app.files.FileLocation

/**
 * A tap in the files sidebar (SidebarContent) by [id]: the location it selects (3, 6, 7, 8), the
 * section it opens or closes ("sharing" 9, "tree" 10) or the page it names (11, 12, 4, 5: the
 * row's label, as the sharing rows hand theirs on), given to [callback].
 */
class ClickHandler(private val id: Int, private val callback: dm.c_2) : dm.a_2 {
    override fun a(): Any? = callback.invoke(
        when (id) {
            3 -> FileLocation.AllFiles
            6 -> FileLocation.Personal
            7 -> FileLocation.Recent
            8 -> FileLocation.Favorites
            9 -> "sharing"
            10 -> "tree"
            11 -> "Командные папки"
            12 -> "Метки"
            4 -> "Внешнее хранилище"
            else -> "Корзина"
        },
    )
}
