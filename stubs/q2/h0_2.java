package q2;

/**
 * Material 3's FloatProducer (internal there; a Java-visible name for it, as app.ui4.ThemedContentLambda holds one):
 * the pull-to-refresh arrow's progress.
 */
public interface h0_2 extends androidx.compose.material3.internal.FloatProducer {
}
