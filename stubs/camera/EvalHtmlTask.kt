package camera

/** CameraX's stream use case of a surface. */
enum class EvalHtmlTask { DEFAULT }
