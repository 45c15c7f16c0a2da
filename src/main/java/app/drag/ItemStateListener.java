package app.drag;

/**
 * The main screen's form of ItemStateCallback, used by RemindAdapter3's rows.
 */
public interface ItemStateListener extends ItemStateCallback {
}
