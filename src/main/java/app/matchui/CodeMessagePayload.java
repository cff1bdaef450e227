/*
 * Creates a CodeMessage with its code and message set from the constructor arguments.
 */
package app.matchui;

public class CodeMessagePayload extends CodeMessage {

    public CodeMessagePayload(int code, String message) {
        super.setCode(code);
        super.setMessage(message);
    }

}
