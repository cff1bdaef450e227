package app.matchui;

/**
 * A result code with its message; the code is 0 until set.
 */
public class CodeMessage {
    private int code;
    private String message;

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
