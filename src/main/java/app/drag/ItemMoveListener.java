package app.drag;

/**
 * The main screen's form of ItemMoveCallback, used by RemindAdapter3 and RemindDragCallback.
 */
public interface ItemMoveListener extends ItemMoveCallback {
}
