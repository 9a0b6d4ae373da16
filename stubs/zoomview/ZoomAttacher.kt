package zoomview

/** PhotoView's PhotoViewAttacher under a second invented name: the stand-in touch.LongPressTarget. */
typealias ZoomAttacher = touch.LongPressTarget
