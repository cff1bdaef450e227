/*
 * Creates a CodeMessage with only the message set, so the code keeps its default.
 */
package app.matchui;

public class MessageOnlyResult extends CodeMessage {

    public MessageOnlyResult(String message) {
        super.setMessage(message);
    }
}
