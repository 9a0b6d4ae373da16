package chatui

import android.graphics.drawable.Drawable

/** A chat message's image drawable, set on an image view (app.ui2.CallbackDispatcher kind 15); each kind draws itself. */
abstract class MessageDrawable : Drawable()
