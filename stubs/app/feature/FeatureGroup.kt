package app.feature

/** CameraX's resolved feature group (a stand-in: CameraX is not served by the registry). */
class FeatureGroup
