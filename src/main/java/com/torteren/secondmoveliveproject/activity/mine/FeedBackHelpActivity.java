/*
 * A help and feedback menu: it shows a version label, opens the feedback, contact, help list,
 * agreement and about screens, and checks for an app update. Each row's private click handler
 * forwards to a public method; five start an activity and checkUpdate runs requestVersionCheck.
 * requestVersionCheck shows a loading message, posts the channel id and a version number, and on a
 * zero code reads the data object. By updatestate it then calls showUpdateDialog, non-forced or
 * forced, with the link chosen by AppConfig.useOriginalUrl. versionDialog holds the latest dialog,
 * and its buttons dismiss it.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.dialog.CustomDialog;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.yuxin.jinyun.R;

import config.AppConfig;

import org.json.JSONObject;

import app.matchui.ToastUtils;

import app.binding.FeedBackHelpBinding;

public class FeedBackHelpActivity extends BaseActivity {

    public FeedBackHelpBinding binding;

    /**
     * Replaced on each showUpdateDialog call; the listeners dismiss the dialog this field holds at
     * click time.
     */
    public CustomDialog versionDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feed_back_help;
    }

    @Override
    public void initData() {
        binding = FeedBackHelpBinding.bind(((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0));
        setupTitleBarSimple("帮助反馈", "", true);
    }

    @Override
    public void initView() {
        // The label is a literal and is not read from the package or from the update response.
        binding.tvVersion.setText("V40.2.0");
        // Each row gets a private handler that forwards to a public method, so those methods can
        // also be called directly.
        binding.itemIdeaFeedBack.setOnClickListener(this::onIdeaClick);
        binding.itemContactUs.setOnClickListener(this::onContactClick);
        binding.itemHelpList.setOnClickListener(this::onHelpListClick);
        binding.itemAgreement.setOnClickListener(this::onAgreementClick);
        binding.itemCheckUpdate.setOnClickListener(this::onCheckUpdateClick);
        binding.itemAboutUs.setOnClickListener(this::onAboutClick);
    }

    private void onIdeaClick(View view){
        openIdeaFeedBack();
    }

    private void onContactClick(View view){
        openContactUs();
    }

    private void onHelpListClick(View view){
        openHelpList();
    }

    private void onAgreementClick(View view){
        openAgreement();
    }

    private void onCheckUpdateClick(View view){
        checkUpdate();
    }

    private void onAboutClick(View view){
        openAboutUs();
    }

    /**
     * 检查更新
     */
    public void checkUpdate() {
        requestVersionCheck();
    }

    /**
     * 意见反馈
     */
    public void openIdeaFeedBack() {
        startActivity(new android.content.Intent(this, IdeaFeedBackActivity.class));
    }

    /**
     * 帮助列表
     */
    public void openHelpList() {
        startActivity(new android.content.Intent(this, HelpListActivity.class));
    }

    /**
     * 联系我们
     */
    public void openContactUs() {
        startActivity(new android.content.Intent(this, ContactUsActivity.class));
    }

    /**
     * 用户协议与隐私
     */
    public void openAgreement() {
        startActivity(new android.content.Intent(this, AgreementSetActivity.class));
    }

    /**
     * 关于我们页面
     */
    public void openAboutUs() {
        startActivity(new android.content.Intent(this, AboutUsActivity.class));
    }

    public final void showUpdateDialog(boolean isForce, String content,
                                  String newversion, String url) {
        versionDialog = new CustomDialog(this, R.style.MyDialog);

        versionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        versionDialog.setContentView(R.layout.room_version_updata_layout);
        // setCancelable receives isForce as is, so back press closes the dialog only when isForce
        // is true.
        versionDialog.setCancelable(isForce);

        TextView tv_versionText = versionDialog.findViewById(R.id.tv_versionText);
        TextView tv_versionsss = versionDialog.findViewById(R.id.tv_versionsss);
        tv_versionsss.setText(newversion);
        // With content "Fixes" and newversion "2.1" the text becomes "Fixes(2.1)".
        tv_versionText.setText(content + "(" + newversion + ")");

        // The close button is visible only when isForce is true; INVISIBLE keeps its space in the
        // layout.
        if (isForce) {
            versionDialog.findViewById(R.id.tv_close).setVisibility(
                    View.VISIBLE);
        } else {
            versionDialog.findViewById(R.id.tv_close).setVisibility(
                    View.INVISIBLE);
        }

        versionDialog.findViewById(R.id.tv_versionSJ).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        versionDialog.dismiss();

                        // An empty url only closes the dialog and starts no intent.
                        if (url.equals(""))
                            return;
                        // An ACTION_VIEW intent with the parsed URI lets any app that handles the
                        // link open it.
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(url);
                        intent.setData(content_url);
                        startActivity(intent);
                    }
                });

        versionDialog.findViewById(R.id.tv_close).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        versionDialog.dismiss();
                    }
                });

        versionDialog.show();
    }

    public final void requestVersionCheck() {
        // Both onSuccess and onError call dismissLoading before anything else, so the message
        // never outlives the request.
        showLoadingMessage("检测中...");

        // qudaoid comes from AppConfig.channelId, while verint is sent as a fixed string.
        PostRequest request = EasyHttp.post(BaseNetWorkAllApi.APP_appversion)
                .params("qudaoid", "" + AppConfig.channelId)
                .params("verint", "42")
                .accessToken(true)
                .timeStamp(true);

        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                dismissLoading();
                new StringBuilder().append(response).append("==");
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getInt and getString throw on a missing key, unlike optInt; any missing
                    // field in data lands in the catch, which shows the up-to-date toast.
                    if (jsonObject.getInt("code") == 0) {

                        String data = jsonObject.getString("data");
                        JSONObject dataObject = new JSONObject(data);
                        String content = dataObject.getString("content");
                        int updatestate = dataObject.getInt("updatestate");
                        String url = dataObject.getString("url");
                        String urlnew = dataObject.getString("urlnew");
                        String verint = dataObject.getString("verint");
                        String vername = dataObject.getString("vername");

                        // updatestate 1 shows the dialog with isForce false and 2 with isForce
                        // true; any other value shows nothing.
                        if (updatestate == 1) {
                            showUpdateDialog(false, content, vername,
                                    AppConfig.useOriginalUrl ? url : urlnew);
                        } else if (updatestate == 2) {
                            showUpdateDialog(true, content, vername,
                                    AppConfig.useOriginalUrl ? url : urlnew);
                        }

                    } else {
                        // A nonzero code shows the server's msg as a toast.
                        ToastUtils.showToastOnAnyThread(""
                                + jsonObject.getString("msg"));
                    }

                } catch (Exception e) {
                    ToastUtils.showToastOnAnyThread("已是最新版本！");
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(ApiException e) {
                dismissLoading();
            }
        });

    }
}
