package drawcontext

/**
 * Compose's DrawTransform of a draw context (CanvasDrawScope's asDrawTransform), keeping the
 * context it transforms; the app's merged holder is that context.
 */
class DrawContext(val context: Any)
