package app.drag;

/**
 * Implemented by a view holder that wants to know when it is picked up and let go by a drag.
 */
public interface ItemStateCallback {

    void onItemSelected();

    void onItemClear();
}
