// Stand-in for CameraX's observer of a preview's surface provider (CameraX is not served here), written from its
// caller app.dispatch5.DispatchTask (kind 27): X the preview view it serves.
package ys

class c_2(@JvmField val X: Any?)
