package rendering;

/**
 * CameraX's DualSurfaceProcessor under an invented name (CameraX is not served; no GL here): like the
 * default processor (processing.GlProcessor), its work runs on its own GL thread.
 */
public class GlSession extends processing.GlProcessor {
}
