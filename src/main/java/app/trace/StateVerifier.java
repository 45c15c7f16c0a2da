/*
 * Guards against use after release: once the flag is set, throwIfRecycled throws
 * IllegalStateException until it is cleared. newInstance always returns the default
 * implementation.
 */
package app.trace;

@SuppressWarnings({"WeakerAccess", "unused"})
public abstract class StateVerifier {
    public StateVerifier() {
    }

    public static StateVerifier newInstance() {
        return new DefaultStateVerifier();
    }

    public abstract void setRecycled(boolean isRecycled);

    public abstract void throwIfRecycled();

    public static class DefaultStateVerifier extends StateVerifier {
        /**
         * Volatile so a flag set on one thread is seen by a check on another.
         */
        public volatile boolean isReleased;

        @Override
        public void setRecycled(boolean isRecycled) {
            this.isReleased = isRecycled;
        }

        @Override
        public void throwIfRecycled() {
            if (isReleased) {
                throw new IllegalStateException("Already released");
            }
        }
    }
}
