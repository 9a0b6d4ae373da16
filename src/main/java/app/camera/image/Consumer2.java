/*
 * Single-method callback that accepts one CreateTemplateFolderAction value.
 */
package app.camera.image;

public interface Consumer2 {
    void accept2(CreateTemplateFolderAction value);
}
