package app.drag;

/**
 * The main screen's form of DragStartCallback, used by RemindAdapter3.
 */
public interface DragStartListener extends DragStartCallback {
}
