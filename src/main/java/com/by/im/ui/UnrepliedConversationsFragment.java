/*
 * Shows the chat conversations whose last message came from the other side. Each time the fragment
 * resumes, it asks the IM SDK for the first 50 conversations with an empty filter. It keeps those
 * whose last message exists and was not sent by this user, converts them to ConversationInfo and
 * replaces the adapter's rows with them. Taps on a row go through openChatListener.
 */
package com.by.im.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListFilter;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.interfaces.OnConversationAdapterListener;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.util.TUIConversationUtils;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.widget.ConversationListAdapter;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.widget.ConversationListLayout;
import com.tencent.qcloud.tuikit.tuiconversation.commonutil.ConversationUtils;

import java.util.ArrayList;
import java.util.List;

import chat.AdminChatHelper;

/**
 * The "未回复" tab of MessageConversationFragment: the conversations whose last message came from
 * the other side, i.e. not answered yet. Loaded like AccostConversationFragment (one page of 50).
 */
public class UnrepliedConversationsFragment extends Fragment {
    /**
     * Rebuilt in each onCreateView; it stays null until the view exists.
     */
    public ConversationListLayout listLayout;
    /**
     * Created once with the fragment, so a rebuilt view gets the same adapter back, and a callback
     * that arrives after the view is gone still has an adapter to write to.
     */
    public final ConversationListAdapter adapter = new ConversationListAdapter();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        listLayout = new ConversationListLayout(requireContext());
        listLayout.setAdapter(adapter);
        adapter.setOnConversationAdapterListener(openChatListener(requireActivity()));
        return listLayout;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume keeps the tab current after a chat: once the user answers, the
        // last message is their own, and the row drops out on the next resume. Only the first
        // page, starting at 0 with 50 conversations, is examined, so the tab can show fewer than
        // 50 rows even when older unanswered chats exist.
        V2TIMManager.getConversationManager().getConversationListByFilter(new V2TIMConversationListFilter(), 0, 50,
                new V2TIMValueCallback<V2TIMConversationResult>() {
                    @Override
                    public void onSuccess(V2TIMConversationResult result) {
                        List<V2TIMConversation> unreplied = new ArrayList<>();
                        for (V2TIMConversation conversation : result.getConversationList()) {
                            // A conversation with no last message at all is left out along with
                            // the answered ones.
                            if (conversation.getLastMessage() != null && !conversation.getLastMessage().isSelf()) {
                                unreplied.add(conversation);
                            }
                        }
                        // The rows are replaced as a whole rather than merged, so conversations
                        // answered since the last load disappear; the explicit notify then redraws
                        // the list.
                        adapter.onDataSourceChanged(ConversationUtils.convertV2TIMConversationList(unreplied));
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(int code, String desc) {
                    }
                });
    }

    /** Opens a tapped conversation: folded rows are ignored; the admin chat opens the service page, others their chat page. */
    public static OnConversationAdapterListener openChatListener(Activity activity) {
        return new OnConversationAdapterListener() {
            @Override
            public void onItemClick(View view, int viewType, ConversationInfo info) {
                // The rows with the fold mark give no reaction to a tap.
                if (info.isMarkFold()) {
                    return;
                }
                // With the literal first, a conversation whose id is null does not throw; it falls
                // through to the standard chat page.
                if ("administrator".equals(info.getId())) {
                    AdminChatHelper.startChat(activity, info);
                } else {
                    TUIConversationUtils.startChatActivity(info);
                }
            }

            @Override
            public void onItemLongClick(View view, ConversationInfo info) {
            }

            @Override
            public void onConversationChanged(List<ConversationInfo> dataSource) {
            }
        };
    }
}
