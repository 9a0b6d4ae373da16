package app.compose;

/**
 * Compose foundation's lazy-layout item provider (the value a lazy layout's derivedStateOf holds,
 * StateSetter kind 6) under an invented name: the real LazyLayoutItemProvider, no members of its own.
 */
public interface ComposeContent extends androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider {
}
