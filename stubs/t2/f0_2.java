package t2;

/** Compose runtime DisposableEffectResult under its short name. */
public interface f0_2 extends androidx.compose.runtime.DisposableEffectResult {
}
