/*
 * Callback with no arguments for a task that succeeds or fails.
 */
package app.matchui;

public interface TaskCallback {
    void onSuccess();

    void onFailure();
}
