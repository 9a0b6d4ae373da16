/*
 * Stateless ImageAnalysisRequest with one shared instance exposed through INSTANCE.
 */
package app.filter;

public final class LoadFilter implements ImageAnalysisRequest {
    public static final LoadFilter INSTANCE = new LoadFilter();
}
