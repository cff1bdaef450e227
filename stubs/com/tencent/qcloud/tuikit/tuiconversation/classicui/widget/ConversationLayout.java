// Stand-in for Tencent TUIKit (TUIConversation): the conversation page's view, holding the list
// and handing its actions to the presenter.
package com.tencent.qcloud.tuikit.tuiconversation.classicui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.presenter.ConversationPresenter;

public class ConversationLayout extends RelativeLayout {
    private final ConversationListLayout conversationList;
    private ConversationPresenter presenter;

    public ConversationLayout(Context context) {
        this(context, null);
    }

    public ConversationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        conversationList = new ConversationListLayout(context);
        addView(conversationList, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setPresenter(ConversationPresenter presenter) {
        this.presenter = presenter;
    }

    /** Sets up the list adapter and loads the conversations. */
    public void initDefault() {
        ConversationListAdapter adapter = new ConversationListAdapter();
        conversationList.setAdapter(adapter);
        if (presenter != null) {
            presenter.setAdapter(adapter);
            presenter.loadConversation();
        }
    }

    public ConversationListLayout getConversationList() {
        return conversationList;
    }

    /** Hides the folded group row; the stand-in folds no conversations, so there is none. */
    public void hideFoldedItem(boolean hide) {
    }

    public void markConversationHidden(ConversationInfo conversation) {
        if (presenter != null) {
            presenter.removeConversation(conversation);
        }
    }

    public void deleteConversation(ConversationInfo conversation) {
        if (presenter != null) {
            presenter.removeConversation(conversation);
        }
    }
}
