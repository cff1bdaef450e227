// Stand-in for Tencent TUIKit (TUIChat, the app's fork): the one-to-one chat page, reduced to a
// title and the list of messages sent in this session, without the kit's input panel.
package com.tencent.qcloud.tuikit.tuichat.classicui.page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.C2CChatInfo;
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter;

public class TUIC2CChatFragment extends Fragment {
    protected C2CChatInfo chatInfo;
    private final C2CChatPresenter presenter = new C2CChatPresenter();
    private ArrayAdapter<String> messageAdapter;

    public void setChatInfo(C2CChatInfo chatInfo) {
        this.chatInfo = chatInfo;
        presenter.setChatInfo(chatInfo);
    }

    public C2CChatPresenter getPresenter() {
        return presenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(inflater.getContext());
        title.setText(chatInfo == null ? "" : chatInfo.getChatName());
        root.addView(title);
        ListView listView = new ListView(inflater.getContext());
        messageAdapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1);
        listView.setAdapter(messageAdapter);
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.setOnMessagesChanged(this::showMessages);
        initView();
        presenter.loadMessage();
        showMessages();
    }

    @Override
    public void onDestroyView() {
        presenter.setOnMessagesChanged(null);
        super.onDestroyView();
    }

    /** Subclasses set up their own views here. */
    protected void initView() {
    }

    private void showMessages() {
        messageAdapter.clear();
        for (TUIMessageBean message : presenter.getMessages()) {
            messageAdapter.add(message.onGetDisplayString());
        }
    }
}
