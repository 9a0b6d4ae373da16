package widgets

/** A view that receives content (ViewCompat.performReceiveContent's view). */
typealias ReceiveContentView = android.view.View
