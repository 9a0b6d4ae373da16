package app.camera.image;

/**
 * The value a Consumer2 accepts; no source reads a member of it, so it is only passed along.
 */
public final class CreateTemplateFolderAction {
}
