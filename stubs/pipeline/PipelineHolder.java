package pipeline;

import builders.ValueBuilder;

/** CameraX's ImageCapture pipeline slot under an invented name: the current pipeline (its first value is the GL processor), or null. */
public final class PipelineHolder {
    public ValueBuilder current;
}
