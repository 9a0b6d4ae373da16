package app.node

import app.compose.DensityScope

/** A placed node's LayoutCoordinates (stand-in type), which positions are resolved against. */
interface NodeState : DensityScope
