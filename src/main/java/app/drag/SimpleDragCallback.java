package app.drag;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DropListener;

/**
 * ItemTouchHelper callback for the sortable lists. Drags are started by the adapters through
 * DragStartCallback (long press), so the helper's own long-press drag and swipe are off. Each
 * move is passed to the adapter; when the row is let go after moving, the screen gets onDrop with
 * the first and the last position of the drag.
 */
public class SimpleDragCallback extends ItemTouchHelper.Callback {

    public final ItemMoveCallback adapter;
    public final DropListener dropListener;

    public int dragFrom = -1;
    public int dragTo = -1;

    public SimpleDragCallback(ItemMoveCallback adapter, DropListener dropListener) {
        this.adapter = adapter;
        this.dropListener = dropListener;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        return makeMovementFlags(dragFlags, 0);
    }

    /**
     * Whether the dragged row may take the place of target. All rows may here.
     */
    public boolean canMoveTo(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        return true;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        if (!canMoveTo(source, target)) {
            return false;
        }
        int from = source.getAdapterPosition();
        int to = target.getAdapterPosition();
        if (dragFrom == -1) {
            dragFrom = from;
        }
        dragTo = to;
        return adapter.onItemMove(from, to);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        adapter.onItemDismiss(viewHolder.getAdapterPosition());
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder instanceof ItemStateCallback) {
            ((ItemStateCallback) viewHolder).onItemSelected();
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        if (viewHolder instanceof ItemStateCallback) {
            ((ItemStateCallback) viewHolder).onItemClear();
        }
        if (dragFrom != -1 && dragTo != -1 && dropListener != null) {
            dropListener.onDrop(dragFrom, dragTo);
        }
        dragFrom = -1;
        dragTo = -1;
    }
}
