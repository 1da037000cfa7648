/*
 * Success and failure use the same single method, so which text arrives depends on the slot the
 * listener fills.
 */
package network;

/**
 * One listener of a GET: the reply body on success, or the error text on failure.
 */
public interface ReaderEventListener {
    void onResult(String result);
}
