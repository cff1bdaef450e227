package chatui;

/**
 * The one-to-one chat page now open: the peer's IM id ("" when none) and whether the current user
 * is a woman, kept for the chat's message views.
 */
public class ChatState {
    public static String chatUserId = "";
    public static boolean isFemale;
}
