package app.support

import androidx.appcompat.widget.ActionMenuView
import widgets.OverflowPresenter

/** ActionMenuView's presenter under its R8 name (the library keeps it in a private field). */
val ActionMenuView.w0: OverflowPresenter?
    get() = ActionMenuView::class.java.getDeclaredField("mPresenter").apply { isAccessible = true }.get(this)
        ?.let(::OverflowPresenter)
