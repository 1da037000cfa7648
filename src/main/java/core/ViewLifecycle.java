package core;

/**
 * The lifecycle contract of a screen; its callers call none of it.
 */
public interface ViewLifecycle {
}
