/*
 * Callback interface whose one method receives the source and target positions of a drop.
 */
package app.util;

public interface DropListener {

    void onDrop(int from, int to);
}
