package player;

import media.PlayerError;

/** media3's ExoPlaybackException under an invented name: type 1 is a renderer failure, with the renderer's format support. */
public class RendererPlaybackException extends PlayerError {
    public final int type;
    public final int rendererSupport;

    public RendererPlaybackException(int type, Throwable cause, int errorCode, int rendererSupport) {
        super(type == 1 ? "Renderer error" : "Source error", cause, errorCode);
        this.type = type;
        this.rendererSupport = rendererSupport;
    }
}
