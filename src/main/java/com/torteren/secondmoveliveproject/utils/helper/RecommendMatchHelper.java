/*
 * Drives the match call for a host Activity. startMatch first reshows a hidden call dialog.
 * Otherwise nonzero freetime opens a VideoCallDialog directly, and zero freetime requests the
 * balance, whose observer picks the call dialog or a recharge dialog. The constructor registers a
 * forever balance observer, an EventBus subscription and a lifecycle observer, and release, run on
 * host destroy, undoes them once. Room id, room key, the in-call flag and one room listener live
 * in the shared AppState singleton.
 */
package com.torteren.secondmoveliveproject.utils.helper;

import android.app.Activity;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.OnLifecycleEvent;

import com.torteren.secondmoveliveproject.bean.BalanceBean;
import com.torteren.secondmoveliveproject.bean.WrapperBean;
import com.torteren.secondmoveliveproject.dialog.VideoCallDialog;

import state.AppState;
import event.ImCallEvent;
import bus.EventBusHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import viewmodel.MatchListViewModel;
import viewmodel.UserViewModel;

import app.matchui.RechargeDialog;
import app.matchui.ToastUtils;

public class RecommendMatchHelper implements LifecycleObserver {

    public interface RecommendActions {
        void onCallHide();

        /**
         * 对话框重新显示前调用
         */
        void onDialogReshow();

        void onDismiss();

        void onRoomUpdate(String roomId, boolean isPeerEnterRoom);

        void onCallStart();
    }

    public final Activity activity;
    public final RecommendActions callback;
    public final UserViewModel presenter;
    public final MatchListViewModel matchListViewModel;

    public RecommendMatchHelper(Activity activity, LifecycleOwner lifecycleOwner, RecommendActions callback) {
        this.activity = activity;
        this.callback = callback;
        presenter = new UserViewModel();
        matchListViewModel = new MatchListViewModel();

        // observeForever ignores the lifecycle, so release must remove this observer.
        presenter.getBalanceLiveData().observeForever(balanceObserver);
        EventBusHelper.getDefault().register(this);
        lifecycleOwner.getLifecycle().addObserver(this);
    }

    public VideoCallDialog dialog;

    public final Observer<WrapperBean<BalanceBean>> balanceObserver = bean -> onBalanceResult(bean);

    private void onBalanceResult(WrapperBean<BalanceBean> bean) {
        // Only code 0 counts as success. Empty diamonds opens recharge. "99.5" parses below 100
        // and opens recharge, while "100" opens the call dialog. An unparsable value is only
        // printed.
        if (bean.code == 0) {
            if (TextUtils.isEmpty(bean.data.diamonds)) {
                showRechargeDialog();
            } else {
                try {
                    Double diamonds = Double.valueOf(Double.parseDouble(bean.data.diamonds));
                    if (diamonds < 100) {
                        showRechargeDialog();
                    } else {
                        showRoomDialog();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else
            ToastUtils.showToastOnAnyThread(bean.msg);
    }

    /**
     * The in-call flag is cleared even with no dialog, but the room is left only when a dialog
     * exists.
     */
    public void hideCallDialog() {
        AppState.getInstance().isInCall = false;
        if (dialog != null) {
            AppState.getInstance().leaveRoom();
            dialog.getDialog().dismiss();
        }
    }

    public final void showRoomDialog() {
        // AppState holds a single listener, so each call replaces whatever was registered before.
        roomListener = new AppState.RoomListener() {
            @Override
            public void onRoomChanged(String roomId, boolean isPeerEnterRoom) {
                callback.onRoomUpdate(roomId, isPeerEnterRoom);
            }
        };
        AppState.getInstance().roomListener = roomListener;

        // An existing dialog is reused. A new one gets a listener that disbands a nonzero room,
        // notifies the host and nulls the field, so the next call builds a fresh dialog.
        if (dialog == null) {
            dialog = new VideoCallDialog(activity);
            dialog.setListener(new VideoCallDialog.CallListener() {
                @Override
                public void onDismiss() {
                    System.out.println("matchlog---->delRoom 111");
                    if (AppState.getInstance().roomId != 0) {
                        System.out.println("matchlog---->delRoom 222");
                        matchListViewModel.disbandRoom(AppState.getInstance().roomId + "");
                    }
                    if (TextUtils.isEmpty(AppState.getInstance().roomKey)) {
                        System.out.println("matchlog---->release555555");
                        System.out.println("matchlog---->delRoom 333");
                    }
                    callback.onDismiss();
                    dialog = null;
                }

                @Override
                public void onCallStart() {
                    callback.onCallStart();
                }

                @Override
                public void onCallHide() {
                    callback.onCallHide();
                }
            });
        }
        if (!dialog.getDialog().isShowing())
            dialog.getDialog().show();
    }

    public final void showRechargeDialog() {
        RechargeDialog dialog = new RechargeDialog(activity);
        dialog.setPayCallback(new RechargeDialog.PayCallback() {
            @Override
            public void onPaySuccess() {
            }
        });
        dialog.getDialog().show();
    }

    public boolean release;

    private AppState.RoomListener roomListener;

    /**
     * The flag makes release run once. The shared room listener is cleared only while it is still
     * this helper's, leaving one set by another owner in place.
     */
    public void release() {
        if (release) return;
        release = true;
        presenter.getBalanceLiveData().removeObserver(balanceObserver);
        EventBusHelper.getDefault().unregister(this);
        if (roomListener != null && AppState.getInstance().roomListener == roomListener) {
            AppState.getInstance().roomListener = null;
        }
        roomListener = null;
        if (dialog != null && dialog.getDialog().isShowing()) {
            dialog.getDialog().dismiss();
        }
        dialog = null;
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    public void onHostDestroy() {
        release();
    }

    /**
     * Called on each host resume. With no active call, any dialog is dismissed and dropped, and
     * onDismiss reaches the host even when no dialog existed.
     */
    public void resumeDialog() {
        if (!AppState.getInstance().isInCall) {
            if (dialog != null) {
                dialog.getDialog().dismiss();
                dialog = null;
            }

            callback.onDismiss();
        }
    }

    /**
     * True only for a dialog that exists but is hidden; startMatch treats false as a cue to start
     * over.
     */
    public boolean tryShowDialog() {
        if (dialog != null && !dialog.getDialog().isShowing()) {
            callback.onDialogReshow();
            dialog.getDialog().show();
            return true;
        }
        return false;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onHostResume() {
        resumeDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImCallEvent(ImCallEvent event) {
        // Only an event with inCall false hides the dialog; MAIN delivery keeps the dismissal on
        // the UI thread.
        if (!event.inCall) {
            hideCallDialog();
        }
    }

    public void startMatch() {
        if (!tryShowDialog()) {
            // Zero freetime defers the choice to balanceObserver once loadBalance returns.
            if (UserInfoHelper.getUserInfo(activity).getData().freetime != 0) {
                showRoomDialog();
            } else {
                presenter.loadBalance();
            }
        }
    }
}
