/*
 * Creates a CodeMessage with its code and message set from the constructor arguments.
 */
package app.matchui;

public class CodeMessageResult extends CodeMessage {

    public CodeMessageResult(int code, String message) {
        super.setCode(code);
        super.setMessage(message);
    }
}
