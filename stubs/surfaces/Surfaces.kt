package surfaces

/** CameraX's DeferrableSurface under a second name. */
typealias DeferrableSurface = impl.DeferrableSurface

/** A node of a nested list: a [Group] of children, a camera.CameraInfoHolder leaf, or any other leaf. */
interface Node

class Group(val children: List<Any?>) : Node
