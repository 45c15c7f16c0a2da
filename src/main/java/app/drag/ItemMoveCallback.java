package app.drag;

/**
 * Implemented by a drag-sortable adapter: SimpleDragCallback reports each move and swipe to it.
 */
public interface ItemMoveCallback {

    /**
     * A dragged row passed over the row at toPosition.
     */
    boolean onItemMove(int fromPosition, int toPosition);

    /**
     * A row was swiped away.
     */
    void onItemDismiss(int position);
}
