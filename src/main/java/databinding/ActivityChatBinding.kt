package databinding

import android.view.View
import android.widget.LinearLayout

/** The chat screen's views that its message rows bind: [threadTitleContainer] holds the thread header. */
class ActivityChatBinding(val root: View, @JvmField val threadTitleContainer: LinearLayout)
