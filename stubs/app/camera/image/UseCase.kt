package app.camera.image

/** CameraX's UseCase (d0.y1_2, a stand-in) under a readable name. */
typealias UseCase = d0.y1_2
