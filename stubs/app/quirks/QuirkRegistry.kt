package app.quirks

/** CameraX's DeviceQuirks under the name MultiHolder uses (a stand-in: CameraX is not served; no quirk is known). */
typealias QuirkRegistry = app.camera.quirks.DeviceQuirkList
