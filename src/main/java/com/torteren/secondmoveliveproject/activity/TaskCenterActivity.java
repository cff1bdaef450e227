/*
 * Shows the user's task center: a horizontal sign-in calendar, a novice task list and a daily task
 * list, each filled from its own server request. Tapping a task row either opens the screen where
 * the task is done, or claims the reward when the task is complete but not yet received. Claiming
 * a reward or signing in reloads the task lists and the sign record, so what is on screen follows
 * the server's state. The task lists also reload in every onResume, so progress made on other
 * screens shows up on return. Sign-in requests go through a SignInViewModel, and onSignInResult
 * handles their results.
 */
package com.torteren.secondmoveliveproject.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torteren.secondmoveliveproject.activity.dongtai.ReleaseDynamicNewActivity;
import com.torteren.secondmoveliveproject.activity.home.WebViewActivity;
import com.torteren.secondmoveliveproject.activity.mine.EditDataActivity;
import com.torteren.secondmoveliveproject.activity.mine.RealPersonAuthActivity;
import com.torteren.secondmoveliveproject.activity.mine.RechargeActivity;
import com.torteren.secondmoveliveproject.activity.mine.VipNewActivity;
import com.torteren.secondmoveliveproject.activity.mine.AutonymApproveActivity;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.bean.MineRenWuDataBean;
import com.torteren.secondmoveliveproject.bean.SignBean;
import com.torteren.secondmoveliveproject.bean.SignInResultBean;
import com.torteren.secondmoveliveproject.bean.WrapperBean;
import com.torteren.secondmoveliveproject.dialog.CustomDialog;
import com.torteren.secondmoveliveproject.dialog.SignInRewardDialog;
import com.torteren.secondmoveliveproject.utils.helper.SystemConfigHelper;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.request.GetRequest;
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.yuxin.jinyun.R;

import app.base.BaseListAdapter;

import app.adapter.SignTaskAdapter;
import app.adapter.TaskListAdapter;
import app.binding.ActivityTaskCenterBinding;
import app.matchui.ToastUtils;
import viewmodel.SignInViewModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

@Route(path = "/mine/task_center")
public class TaskCenterActivity extends BaseActivity {

    /**
     * Bound in initData, which must run before initView, because initView and every network
     * callback reach views through this binding.
     */
    public ActivityTaskCenterBinding binding;
    /**
     * Backs the novice task list; its data is replaced as a whole by each successful
     * loadUserTasks.
     */
    public TaskListAdapter noviceAdapter;
    /**
     * Backs the daily task list; it is refreshed the same way as the novice list, from the same
     * response.
     */
    public TaskListAdapter dailyAdapter;
    /**
     * Null until observeViewModel runs at the end of initView; the sign-in button and the check_in
     * task both call signIn on it.
     */
    public SignInViewModel viewModel;
    /**
     * Holds the sign-in day cells; it starts empty and loadSignRecord replaces its days and
     * selected position.
     */
    public SignTaskAdapter signAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_task_center;
    }

    @Override
    public void initData() {
        // Wraps the existing first child of the content frame instead of inflating a new layout,
        // so the binding's views are the ones already on screen.
        binding = ActivityTaskCenterBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        //设置沉浸式状态栏
        setImmersiveStatusBar();

        binding.ivBack.setOnClickListener(this::closePage);
    }

    @Override
    public void initView() {
        // Both task lists scroll vertically, while the sign-in row set up below scrolls
        // horizontally.
        binding.rvNoviceTask.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.rvDailyTask.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        noviceAdapter = new TaskListAdapter();
        binding.rvNoviceTask.setAdapter(noviceAdapter);
        // Only taps on the row's action view reach the child-click listener; the click handler
        // checks the same id again.
        noviceAdapter.addChildClickViewIds(R.id.tv_itemOnclick);
        noviceAdapter.setOnItemChildClickListener(this::onNoviceItemClick);

        // 每日任务列表
        dailyAdapter = new TaskListAdapter();
        binding.rvDailyTask.setAdapter(dailyAdapter);
        dailyAdapter.addChildClickViewIds(R.id.tv_itemOnclick);
        dailyAdapter.setOnItemChildClickListener(this::onDailyItemClick);

        // 规则按钮
        if (TextUtils.equals(SystemConfigHelper.getConfig().getMode(), "1")) {
            binding.ruleButton.setVisibility(View.GONE);
        } else {
            binding.ruleButton.setVisibility(View.VISIBLE);
            binding.ruleButton.setOnClickListener(this::onRuleClick);
        }

        // The sign-in button stays disabled until loadSignRecord reports that today is not yet
        // signed, so it can't be tapped before the record has loaded.
        binding.tvSignIn.setEnabled(false);
        binding.tvSignIn.setOnClickListener(this::onSignInClick);

        //签到初始化
        signAdapter = new SignTaskAdapter(new ArrayList<>());
        binding.rvSign.setAdapter(signAdapter);
        // The days lie in a single horizontal row.
        binding.rvSign.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // The sign record request is sent before the view model exists, but signIn can only be
        // reached through the button after that request's callback enables it.
        loadSignRecord();
        observeViewModel();
    }
    private void closePage(View view) {
        finish();
    }
    /**
     * Runs for each sign-in result. On code 0 it shows the reward dialog and reloads both the task
     * lists and the sign record, which then turns the button into its signed state; any other code
     * only shows the server message.
     */
    private void onSignInResult(WrapperBean<SignInResultBean> dataBean) {
        dismissLoading();
        if (dataBean.code == 0) {
            SignInRewardDialog dialog = new SignInRewardDialog(this, dataBean.data);
            dialog.getDialog().show();
            loadUserTasks();
            loadSignRecord();
        } else {
            ToastUtils.showToastOnAnyThread(dataBean.msg);
        }
    }
    /**
     * Acts on a novice row by its state: an incomplete task (isCompleted 0) opens the screen
     * chosen by its jumpType, and a completed but unreceived task (1 and 0) claims its reward. Any
     * other combination, such as an already-received task, does nothing.
     */
    private void onNoviceItemClick(BaseListAdapter adapter, View view, int position) {
        int id = view.getId();
        if (id == R.id.tv_itemOnclick) {
            MineRenWuDataBean.TaskItemBean taskItemBean = noviceAdapter.getData().get(position);
            if (taskItemBean.getIsCompleted() == 0) {
                String jumpType = taskItemBean.getJumpType();
                switch (jumpType) {
                    case "profile":
                        startActivity(new Intent(this, EditDataActivity.class));
                        break;
                    case "vip":
                        startActivity(new Intent(this, VipNewActivity.class));
                        break;
                    case "recharge":
                        startActivity(new Intent(this, RechargeActivity.class));
                        break;
                    case "real_auth":
                        startActivity(new Intent(this, RealPersonAuthActivity.class));
                        break;
                    case "identity_auth":
                        startActivity(new Intent(this, AutonymApproveActivity.class));
                        break;
                    case "message":
                        // 跳转聊天
                        Intent i = new Intent(TaskCenterActivity.this, MainActivity.class);
                        i.putExtra("task", "chat");
                        startActivity(i);
                        finish();
                        break;
                    case "dynamic":
                        startActivity(new Intent(this, ReleaseDynamicNewActivity.class));
                        break;
                    case "h5":
                        Intent intent = new Intent(this, WebViewActivity.class);
                        // The web page receives the task's jump URL and uses the task name as its
                        // title.
                        intent.putExtra("url", taskItemBean.getJumpUrl());
                        intent.putExtra("title", taskItemBean.getTaskName());
                        startActivity(intent);
                        break;
                    case "home":
                        // 跳转首页
                        i = new Intent(TaskCenterActivity.this, MainActivity.class);
                        i.putExtra("task", "home");
                        startActivity(i);
                        finish();
                        break;
                    // An unknown jumpType does nothing.
                    default:
                        break;
                }
            } else if (taskItemBean.getIsCompleted() == 1 && taskItemBean.getIsReceived() == 0) {
                // The record id, not the row position, identifies the task to the server.
                claimReward(taskItemBean.getRecordId());
            }
        }
    }
    /**
     * Handles daily rows the same way as onNoviceItemClick, with one more jump type, check_in,
     * which signs in directly instead of opening a screen.
     */
    private void onDailyItemClick(BaseListAdapter adapter, View view, int position) {
        int id = view.getId();
        if (id == R.id.tv_itemOnclick) {
            MineRenWuDataBean.TaskItemBean taskItemBean = dailyAdapter.getData().get(position);
            if (taskItemBean.getIsCompleted() == 0) {
                String jumpType = taskItemBean.getJumpType();
                switch (jumpType) {
                    case "profile":
                        startActivity(new Intent(this, EditDataActivity.class));
                        break;
                    case "vip":
                        startActivity(new Intent(this, VipNewActivity.class));
                        break;
                    case "recharge":
                        startActivity(new Intent(this, RechargeActivity.class));
                        break;
                    case "real_auth":
                        startActivity(new Intent(this, RealPersonAuthActivity.class));
                        break;
                    case "identity_auth":
                        startActivity(new Intent(this, AutonymApproveActivity.class));
                        break;
                    case "check_in":
                        // The result of this call arrives in onSignInResult, which refreshes both
                        // lists.
                        viewModel.signIn();
                        break;
                    case "message":
                        // 跳转聊天
                        Intent i = new Intent(TaskCenterActivity.this, MainActivity.class);
                        i.putExtra("task", "chat");
                        startActivity(i);
                        finish();
                        break;
                    case "dynamic":
                        startActivity(new Intent(this, ReleaseDynamicNewActivity.class));
                        break;
                    case "h5":
                        Intent intent = new Intent(this, WebViewActivity.class);
                        intent.putExtra("url", taskItemBean.getJumpUrl());
                        intent.putExtra("title", taskItemBean.getTaskName());
                        startActivity(intent);
                        break;
                    case "home":
                        // 跳转首页
                        i = new Intent(TaskCenterActivity.this, MainActivity.class);
                        i.putExtra("task", "home");
                        startActivity(i);
                        finish();
                        break;
                    default:
                        break;
                }
            } else if (taskItemBean.getIsCompleted() == 1 && taskItemBean.getIsReceived() == 0) {
                claimReward(taskItemBean.getRecordId());
            }
        }
    }
    private void onRuleClick(View view) {
        loadTaskRule();
    }
    private void onSignInClick(View view) {
        // The same call as the check_in task, so both paths end in onSignInResult.
        viewModel.signIn();
    }
    /**
     * Posts for the sign-in record, then updates the day cells and the sign-in button from the
     * response. The raw JSON decides code and todaySigned, and Gson maps the same string into
     * SignBean for the day list. A failed request changes nothing on screen, and any parse error
     * is caught and printed.
     */
    public final void loadSignRecord() {
        PostRequest post = EasyHttp.post(BaseNetWorkAllApi.APP_SIGN_RECORD);
        post.accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                new StringBuilder().append(s).append("==");
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    JSONObject data = jsonObject.optJSONObject("data");
                    String node = data == null ? "" : data.optString("node");
                    String todaySigned = data == null ? "" : data.optString("todaySigned");

                    if (code == 0) {
                        com.google.gson.Gson gson = new com.google.gson.Gson();
                        SignBean bean = gson.fromJson(s, SignBean.class);
                        // onDay from the response marks the current day in the row.
                        signAdapter.setSelectedPosition(Integer.parseInt(bean.getData().getOnDay()));
                        signAdapter.getList().clear();
                        // The adapter gets a fresh copy of the server list rather than the parsed
                        // list itself.
                        signAdapter.setList(new ArrayList<>(bean.getData().getList()));
                        signAdapter.notifyDataSetChanged();

                        // Only todaySigned equal to "1" shows the finished style and keeps the
                        // button disabled; any other value, including a missing field read as an
                        // empty string, enables it for signing in.
                        if (TextUtils.equals(todaySigned, "1")) {
                            binding.tvSignIn.setBackgroundResource(R.drawable.shape_sign_in_finish);
                            binding.tvSignIn.setText("已签到");
                            binding.tvSignIn.setTextColor(getResources().getColor(R.color.white45));
                            binding.tvSignIn.setEnabled(false);
                        } else {
                            binding.tvSignIn.setBackgroundResource(R.drawable.shape_black_3a);
                            binding.tvSignIn.setText("立即签到");
                            binding.tvSignIn.setTextColor(getResources().getColor(R.color.white));
                            binding.tvSignIn.setEnabled(true);
                        }

                    } else {
                        ToastUtils.showToastOnAnyThread("" + jsonObject.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException e) {
                new StringBuilder().append(e.getMessage()).append("==");
            }
        });
    }
    /**
     * Claims the reward for one task record through a GET carrying recordId. On code 0 it reloads
     * the task lists, so the row moves to its received state. On failure the server message is
     * shown, and the loading indicator is dismissed on both outcomes.
     */
    public final void claimReward(int id) {
        showLoadingMessage("加载中...");
        GetRequest get = EasyHttp.get(BaseNetWorkAllApi.CLAIM_THE_TASK);
        get.params("recordId", String.valueOf(id)).accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                dismissLoading();
                new StringBuilder().append(s).append("==");
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        // loadUserTasks shows its own loading indicator, so one follows right
                        // after this one is dismissed.
                        loadUserTasks();
                    } else {
                        String message = jsonObject.getString("msg");
                        ToastUtils.showToastOnAnyThread(message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException e) {
                new StringBuilder().append(e.getMessage()).append("==");
                dismissLoading();
            }
        });
    }
    /**
     * Fetches the system config entry "task_rule" and shows its data string in the rule dialog. A
     * non-zero code only shows the message, and the loading indicator is dismissed on success and
     * on error.
     */
    public final void loadTaskRule() {
        showLoadingMessage("加载中...");
        GetRequest get = EasyHttp.get(BaseNetWorkAllApi.GET_SYSTEM_CONFIG);
        get.params("key", "task_rule").accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            @SuppressLint("NotifyDataSetChanged")
            public void onSuccess(String s) {
                dismissLoading();
                new StringBuilder().append(s).append("==");
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        // The rule text is the whole data field, read as a string.
                        String rule = jsonObject.getString("data");
                        showRuleDialog(rule);

                    } else {
                        String message = jsonObject.getString("msg");
                        ToastUtils.showToastOnAnyThread("" + message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException e) {
                new StringBuilder().append(e.getMessage()).append("==");
                dismissLoading();
            }
        });
    }
    public final void observeViewModel() {
        viewModel = new SignInViewModel();
        // Registers onSignInResult, bound to this activity, as the handler for sign-in results.
        viewModel.getSignInResult().observe(this, this::onSignInResult);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Reloading here covers the first display and every return from a task screen, such as the
        // profile or recharge screen.
        loadUserTasks();
    }
    /**
     * Posts for the user's tasks with type "0" and fills both lists from one response. A list that
     * is null or empty hides its whole section rather than showing an empty list. For example, no
     * novice tasks and three daily tasks leave only the daily section visible.
     */
    public final void loadUserTasks() {
        showLoadingMessage("加载中...");
        PostRequest post = EasyHttp.post(BaseNetWorkAllApi.APP_GET_USER_TASKS);
        post.params("type", "0").accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            @SuppressLint("NotifyDataSetChanged")
            public void onSuccess(String s) {
                dismissLoading();
                new StringBuilder().append(s).append("==");
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        com.google.gson.Gson gson = new com.google.gson.Gson();
                        MineRenWuDataBean bean = gson.fromJson(s, MineRenWuDataBean.class);
                        MineRenWuDataBean.DataBean dataBean = bean.getData();
                        List<MineRenWuDataBean.TaskItemBean> noviceTask = dataBean.getNoviceTask();
                        List<MineRenWuDataBean.TaskItemBean> dailyTask = dataBean.getDailyTask();
                        if (noviceTask != null && noviceTask.size() > 0) {
                            // The list is copied into a new ArrayList, so the adapter never holds
                            // the parsed response's own list.
                            noviceAdapter.setList(new ArrayList<>(noviceTask));
                            noviceAdapter.notifyDataSetChanged();
                            binding.noviceTaskLayout.setVisibility(View.VISIBLE);
                        } else {
                            binding.noviceTaskLayout.setVisibility(View.GONE);
                        }

                        if (dailyTask != null && dailyTask.size() > 0) {
                            dailyAdapter.setList(new ArrayList<>(dailyTask));
                            dailyAdapter.notifyDataSetChanged();
                            binding.dailyTaskLayout.setVisibility(View.VISIBLE);
                        } else {
                            binding.dailyTaskLayout.setVisibility(View.GONE);
                        }
                    } else {
                        String message = jsonObject.getString("msg");
                        ToastUtils.showToastOnAnyThread("" + message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException e) {
                new StringBuilder().append(e.getMessage()).append("==");
                dismissLoading();
            }
        });
    }
    /**
     * Builds a modal rule dialog: the title is fixed, the body is the server text, and it can only
     * be closed through its button.
     */
    public final void showRuleDialog(String content) {
        CustomDialog customDialog = new CustomDialog(this, R.style.MyDialog);
        // Window features must be requested before setContentView, so this call has to stay above
        // it.
        customDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        customDialog.setContentView(R.layout.dialog_rule_layout);
        // With cancel turned off, neither back nor an outside tap closes the dialog; the tv_btn
        // listener below is the only way out.
        customDialog.setCancelable(false);
        TextView title = customDialog.findViewById(R.id.tv_dialog_title);
        title.setText("任务规则");
        TextView tv_dialog_content = customDialog.findViewById(R.id.tv_dialog_content);
        tv_dialog_content.setText(content);
        TextView know = customDialog.findViewById(R.id.tv_btn);
        know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }
        });
        customDialog.show();
    }
}
