/*
 * Stateless ImageAnalysisRequest whose shared instance is reached through the INSTANCE field.
 */
package app.filter;

public final class ReplaceFilter implements ImageAnalysisRequest {
    public static final ReplaceFilter INSTANCE = new ReplaceFilter();
}
