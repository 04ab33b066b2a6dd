package app.zoom;

/**
 * Builds a GestureState from a GestureInput.
 */
public interface GestureStateFactory {
    GestureState createState(GestureInput input);
}
