/*
 * Bitmap and drawable results both travel as this interface: the value, its class, its size and
 * its release.
 */
package engine;

/**
 * A decoded image or drawable: its class, the value, its size in bytes, and its release.
 */
public interface DecodedResource<T> {
    Class<T> getResourceClass();

    T get();

    int getSize();

    void recycle();
}
