package state;

/**
 * The app's call and match state, shared by the call screens, the match list and the main page.
 */
public class AppState {
    private static final AppState INSTANCE = new AppState();

    /** Told when the match room changes or the other side enters it. */
    public interface RoomListener {
        void onRoomChanged(String roomId, boolean isPeerEnterRoom);
    }

    /** A call is going on. */
    public boolean isInCall;
    /** The running call ended within its first seconds. */
    public boolean shortCall;
    public boolean isCalling;
    public boolean isVideoCalling;
    /** The user is in a one-to-one call room. */
    public boolean isChating;
    /** A video match is running. */
    public boolean matching;

    /** The match room the user is in, 0 when none. */
    public int roomId;
    public String roomKey;
    public String roomName;
    /** What joining the room returned. */
    public String roomData;
    public int currentRoomId;
    public int currentId;
    /** The other user of the call, and the signatures for entering the room. */
    public String userId;
    public String userSig;
    public String sig;

    public RoomListener roomListener;

    public static AppState getInstance() {
        return INSTANCE;
    }

    /** Forgets the room the user was in. */
    public void leaveRoom() {
        roomId = 0;
        roomKey = null;
        roomName = null;
        roomData = null;
    }
}
