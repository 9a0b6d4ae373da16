package camera

/** CameraX's ConfigSource: which table a surface combination is checked against. */
enum class EventFormKt { CAPTURE_SESSION_TABLES, FEATURE_COMBINATION_TABLE }
