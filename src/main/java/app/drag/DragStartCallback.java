package app.drag;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lets an adapter ask its screen to start dragging a row (the screen hands it to its
 * ItemTouchHelper).
 */
public interface DragStartCallback {

    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
