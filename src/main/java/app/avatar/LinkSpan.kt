/*
 * A clickable text span whose kind picks what a click does: post a SpanClickEvent with its URL,
 * open the URL through an ACTION_VIEW intent, or do nothing. Kind 1 is also drawn without an
 * underline.
 */
package app.avatar

import android.content.Intent
import android.net.Uri
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import application.MainApplication
import bus.EventHub
import events.SpanClickEvent

/**
 * Clickable span whose behaviour depends on [kind]: 0 posts a click event,
 * 1 opens the URL in a new task, 2 does nothing on click.
 */
class LinkSpan : ClickableSpan {
    private val kind: Int
    private val value: Any

    constructor(url: String, kind: Int) {
        this.kind = kind
        value = url
    }

    /**
     * This constructor fixes kind to 2, so the stored value is never read as a URL.
     */
    constructor(spanUrl: s4.m_2) {
        kind = 2
        value = spanUrl
    }

    override fun onClick(view: View) {
        when (kind) {
            0 -> EventHub.getDefault().post(SpanClickEvent(value as String))
            1 -> {
                val i = Intent(Intent.ACTION_VIEW, Uri.parse(value as String))
                // The intent is started from the application context, which is not an activity, so
                // it needs FLAG_ACTIVITY_NEW_TASK.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                val context = MainApplication.context!!
                context.applicationContext.startActivity(i)
            }
            else -> value as s4.m_2
        }
    }

    override fun updateDrawState(tp: TextPaint) {
        when (kind) {
            1 -> {
                super.updateDrawState(tp)
                tp.isUnderlineText = false
            }
            else -> super.updateDrawState(tp)
        }
    }
}
