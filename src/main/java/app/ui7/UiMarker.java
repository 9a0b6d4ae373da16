/*
 * Declares UiMarker, an interface with no methods or constants.
 */
package app.ui7;

public interface UiMarker {}
