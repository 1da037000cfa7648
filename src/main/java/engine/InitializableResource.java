/*
 * initialize is the one step this kind of resource takes before its first use.
 */
package engine;

/**
 * A resource with work to do before its first use, off the thread that decoded it.
 */
public interface InitializableResource {
    void initialize();
}
