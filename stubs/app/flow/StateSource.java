package app.flow;

/** A kotlinx flow under a readable name (FlowMapper kind 1 collects it; nothing else is called on it). */
public interface StateSource extends Flow {
}
