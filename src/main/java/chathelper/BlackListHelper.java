package chathelper;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListFilter;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The conversations filed in one IM conversation group ("c2c_" + user id), as the main page keeps
 * them after the IM login: joinGroup names the group, load reads its conversations from IM,
 * add files one more.
 */
public class BlackListHelper {

    public interface Callback {
        void onLoaded(boolean success, List<String> list);
    }

    private static String group;
    private static final Set<String> ids = new LinkedHashSet<>();

    /** Forgets the group and its conversations (a new login). */
    public static void reset() {
        group = null;
        ids.clear();
    }

    public static void joinGroup(String name) {
        group = name;
    }

    /** Reads the group's conversations from IM; the list is empty when none is filed. */
    public static void load(Callback callback) {
        V2TIMConversationListFilter filter = new V2TIMConversationListFilter();
        filter.setConversationGroup(group);
        V2TIMManager.getConversationManager().getConversationListByFilter(filter, 0, 100,
                new V2TIMValueCallback<V2TIMConversationResult>() {
                    @Override
                    public void onSuccess(V2TIMConversationResult result) {
                        List<String> list = new ArrayList<>();
                        for (V2TIMConversation conversation : result.getConversationList()) {
                            list.add("c2c_" + conversation.getUserID());
                        }
                        ids.addAll(list);
                        callback.onLoaded(true, list);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        callback.onLoaded(false, new ArrayList<>());
                    }
                });
    }

    public static void clear() {
        ids.clear();
    }

    /** Files a conversation ("c2c_" + user id) in the group. */
    public static void add(String conversationId) {
        ids.add(conversationId);
    }

    /** Files the conversation with this user (IM id) in the named group. */
    public static void addToList(String name, String userId) {
        joinGroup(name);
        add("c2c_" + userId);
    }
}
