package com.torteren.secondmoveliveproject.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.yuxin.jinyun.R;

/**
 * The panel a list screen shows in place of its list: a loading spinner, an empty notice or a load
 * error. The screens hide it again when rows arrive. A tap on the error notice calls
 * RefreshListener.onRetry, a tap on the empty notice onEmptyClick.
 */
public class StateLayout extends FrameLayout {

    public interface RefreshListener {
        void onRetry();

        void onEmptyClick();
    }

    private final View loadingView;
    private final TextView emptyView;
    private final View errorView;
    private RefreshListener refreshListener;

    public StateLayout(Context context) {
        this(context, null);
    }

    public StateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.state_layout, this, true);
        loadingView = findViewById(R.id.state_loading);
        emptyView = findViewById(R.id.state_empty);
        errorView = findViewById(R.id.state_error);
        errorView.setOnClickListener(v -> {
            if (refreshListener != null) refreshListener.onRetry();
        });
        emptyView.setOnClickListener(v -> {
            if (refreshListener != null) refreshListener.onEmptyClick();
        });
    }

    public void setRefreshListener(RefreshListener listener) {
        refreshListener = listener;
    }

    public void showLoadingView() {
        show(loadingView);
    }

    public void showEmptyView() {
        show(emptyView);
    }

    /** Empty notice with the given text. */
    public void showEmptyView(String text) {
        emptyView.setText(text);
        show(emptyView);
    }

    public void showErrorView() {
        show(errorView);
    }

    private void show(View state) {
        loadingView.setVisibility(state == loadingView ? VISIBLE : GONE);
        emptyView.setVisibility(state == emptyView ? VISIBLE : GONE);
        errorView.setVisibility(state == errorView ? VISIBLE : GONE);
    }
}
