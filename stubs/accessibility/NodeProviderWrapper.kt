/*
 * Text searches and extra-data requests are not handed on to compat, unlike AndroidX's.
 */
package accessibility

import android.os.Bundle
import android.view.accessibility.AccessibilityNodeInfo
import android.view.accessibility.AccessibilityNodeProvider

/** AndroidX's AccessibilityNodeProviderCompat.AccessibilityNodeProviderApi26: the platform provider handing on to [compat]. */
class NodeProviderWrapper(@JvmField val compat: chat.callbacks.CallbackHolder) : AccessibilityNodeProvider() {
    override fun createAccessibilityNodeInfo(virtualViewId: Int): AccessibilityNodeInfo? = compat.createNodeInfo(virtualViewId)?.unwrap()

    override fun performAction(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean = compat.performAction(virtualViewId, action, arguments)

    override fun findFocus(focus: Int): AccessibilityNodeInfo? = compat.findFocus(focus)?.unwrap()
}
