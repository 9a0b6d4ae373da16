package app.compose.content;

/** Material 3 DrawerState under a readable name; the runtime's DrawerState is one (build/bridge.txt). */
public interface SheetMetrics {
}
