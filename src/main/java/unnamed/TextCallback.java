/*
 * Callback for receiving text messages, typed events that carry an extra string, and a finished
 * signal.
 */
package unnamed;

public interface TextCallback {
    void onMessage(String text);

    void onEvent(int msgType, String more);

    void onFinished();
}
