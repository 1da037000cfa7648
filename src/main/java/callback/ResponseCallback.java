/*
 * Callback pair through which form POST results reach callers such as PayParamsCallback.
 */
package callback;

/**
 * Reply of a form POST: the body of a 2xx answer, or a failure when the server can't be reached or
 * answers with another status. Both arrive on the main thread.
 */
public interface ResponseCallback {
    void onSuccess(String response);

    void onFailure();
}
