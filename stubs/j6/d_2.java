package j6;

import androidx.compose.foundation.contextmenu.ContextMenuPopupPositionProviderKt;

import kotlin.jvm.functions.Function0;

/**
 * Foundation's context menu popup position provider under its R8 name (Compose 1.8: the menu's
 * position in the anchor comes from a lambda giving a packed IntOffset). f places the popup there,
 * moved to stay inside the window.
 */
public final class d_2 {
    public final Function0 localPosition;

    public d_2(Function0 localPosition) {
        this.localPosition = localPosition;
    }

    public long f(e5.k anchorBounds, long windowSize, e5.m_2 layoutDirection, long popupContentSize) {
        long local = (Long) localPosition.invoke();
        int x = ContextMenuPopupPositionProviderKt.alignPopupAxis(anchorBounds.a + (int) (local >> 32),
                (int) (popupContentSize >> 32), (int) (windowSize >> 32), layoutDirection == e5.m_2.Ltr);
        int y = ContextMenuPopupPositionProviderKt.alignPopupAxis(anchorBounds.b + (int) local,
                (int) popupContentSize, (int) windowSize, true);
        return ((long) x << 32) | (y & 0xffffffffL);
    }
}
