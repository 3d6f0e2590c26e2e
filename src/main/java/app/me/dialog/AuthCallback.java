/*
 * Declares three no-argument callbacks: authorization, authorization status and prompt.
 */
package app.me.dialog;

public interface AuthCallback {
    void onAuthorizationCallback();
    void onAuthorizationStatusCallback();
    void onPromptCallback();
}
