package com.elyeproj.loaderviewlibrary

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

/** The loader-view library's text view (a stand-in: the library is not served, so no loading shimmer is drawn); h sets its text. */
class LoaderTextView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : TextView(context, attrs, defStyleAttr) {
    fun h(text: CharSequence?) {
        setText(text)
    }
}
