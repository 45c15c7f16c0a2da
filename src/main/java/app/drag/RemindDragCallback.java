package app.drag;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppSettings;
import app.util.DropListener;

/**
 * Drag callback of the main screen's list. Rows move only among the open reminders: not onto
 * the header row at remindStartPos, and not past remindEndPos, the last row before the finished
 * section (MainActivity.listReload sets both; remindEndPos stays 0 when there is no finished
 * section).
 */
public class RemindDragCallback extends SimpleDragCallback {

    public RemindDragCallback(ItemMoveListener adapter, DropListener dropListener) {
        super(adapter, dropListener);
    }

    @Override
    public boolean canMoveTo(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        int to = target.getAdapterPosition();
        if (to <= AppSettings.remindStartPos) {
            return false;
        }
        if (AppSettings.remindEndPos > 0 && to > AppSettings.remindEndPos) {
            return false;
        }
        return true;
    }
}
