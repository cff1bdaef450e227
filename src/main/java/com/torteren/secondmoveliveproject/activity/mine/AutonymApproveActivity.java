/*
 * Collects real-name verification data: a name, an ID number of at least 18 characters, and front
 * and back ID photos. Both photo slots launch the same Matisse picker with request code 1900. The
 * shared pickingFront flag, set just before launch, tells onActivityResult which path field and
 * preview to fill. validateAndSubmit checks the fields in a fixed order, then uploadVerification
 * posts a multipart form and closes the screen on code 0. At start, loadVerificationStatus renders
 * the server's HTML notice into tvNotice.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import databinding.ActivityAutonymApproveBinding;
import app.matchui.GlideImageLoader;
import app.matchui.ImageUtils;
import app.matchui.ToastUtils;

import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseConstants;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.body.UIProgressResponseCallBack;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.yuxin.jinyun.R;
import com.zzhoujay.richtext.RichText;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

//实名认证
public class AutonymApproveActivity extends BaseActivity {
    /**
     * Holds the last picker result. It is cleared and then replaced by the list from Matisse on
     * each result.
     */
    public List<String> selectedPaths = new ArrayList<>();
    /**
     * Must be set before the picker opens, because the single request code cannot tell the front
     * slot from the back one.
     */
    public boolean pickingFront;
    /**
     * Stays null until a front photo is picked; validateAndSubmit blocks the upload while this or
     * backImagePath is empty.
     */
    public String frontImagePath;
    public String backImagePath;
    public ActivityAutonymApproveBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.activity_autonym_approve;
    }

    @Override
    public void initData() {
        binding = ActivityAutonymApproveBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        setupTitleBarSimple("实名认证","",true);
    }

    @Override
    public void initView() {
        binding.frontPickView.setOnClickListener(this::onFrontImageClick);
        binding.backPickView.setOnClickListener(this::onBackImageClick);
        binding.tvSubmit.setOnClickListener(this::onSubmitClick);
        loadVerificationStatus();
    }

    private void onFrontImageClick(View view) {
        pickFrontImage();
    }

    private void onBackImageClick(View view) {
        pickBackImage();
    }

    private void onSubmitClick(View view) {
        validateAndSubmit();
    }

    /**
     * 加载实名认证说明
     */
    public final void loadVerificationStatus() {
        EasyHttp.post(BaseNetWorkAllApi.APP_renzheng_getShiming).accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String t) {
                dismissLoading();
                try {
                    JSONObject json = new JSONObject(t);
                    int code = json.getInt("code");
                    if (code == 0) {
                        String data = json.getString("data");
                        JSONObject jsonObject = new JSONObject(data);
                        String shimingrenzheng = jsonObject.getString("shimingrenzheng");
                        RichText.fromHtml(shimingrenzheng).into(binding.tvNotice);
                    }
                    // The server msg is toasted whatever the code, so a successful load shows it
                    // as well.
                    String msg = json.getString("msg");
                    ToastUtils.showToastOnAnyThread(msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException e) {
                dismissLoading();
            }
        });
    }

    /**
     * 选择反面照片
     */
    public void pickBackImage() {
        // The flag is set before the permission checks. If a check fails no picker opens, and the
        // flag is simply overwritten on the next tap.
        pickingFront = false;
        // The picker opens only when both checks return true; otherwise this method does nothing
        // more.
        if (checkCameraPermission()) {
            if (checkStoragePermission()) {
                // Configured for images only, a single selection, camera capture through the app's
                // FileProvider, and portrait orientation. The result comes back to
                // onActivityResult with code 1900.
                Matisse.from(this)
                        .choose(MimeType.ofImage(), false)
                        .countable(true)
                        .capture(true)
                        .theme(R.style.Matisse_Dracula)
                        .captureStrategy(
                                new CaptureStrategy(true, BaseConstants.APP_FileProvider, "test"))
                        .maxSelectable(1)
                        .maxOriginalSize(1)
                        .thumbnailScale(0.85f)
                        .imageEngine(new GlideImageLoader())
                        .originalEnable(true)
                        .autoHideToolbarOnSingleTap(true)
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                        .showSingleMediaType(true)
                        .forResult(1900);
            }
        }
    }

    /**
     * 选择正面照片
     */
    public void pickFrontImage() {
        pickingFront = true;
        if (checkCameraPermission()) {
            if (checkStoragePermission()) {
                // Uses the same picker setup as pickBackImage; only the pickingFront value
                // differs.
                Matisse.from(this)
                        .choose(MimeType.ofImage(), false)
                        .countable(true)
                        .capture(true)
                        .theme(R.style.Matisse_Dracula)
                        .captureStrategy(
                                new CaptureStrategy(true, BaseConstants.APP_FileProvider, "test"))
                        .maxSelectable(1)
                        .maxOriginalSize(1)
                        .thumbnailScale(0.85f)
                        .imageEngine(new GlideImageLoader())
                        .originalEnable(true)
                        .autoHideToolbarOnSingleTap(true)
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                        .showSingleMediaType(true)
                        .forResult(1900);
            }
        }
    }

    /**
     * 校验填写tips
     */
    public void validateAndSubmit() {
        // The checks run in order: name, ID present, ID length, front photo, back photo. Only the
        // first failure is toasted.
        if (TextUtils.isEmpty(binding.etName.getText().toString())) {
            ToastUtils.showToastOnAnyThread("请输入姓名");
        } else if (TextUtils.isEmpty(binding.etIdCard.getText().toString())) {
            ToastUtils.showToastOnAnyThread("请输入身份证号");
        } else if (binding.etIdCard.getText().toString().trim().length() < 18) {
            ToastUtils.showToastOnAnyThread("请输入正确的身份证号");
        } else if (TextUtils.isEmpty(frontImagePath)) {
            ToastUtils.showToastOnAnyThread("请上传身份证正面");
        } else if (TextUtils.isEmpty(backImagePath)) {
            ToastUtils.showToastOnAnyThread("请上传身份证反面");
        } else {
            uploadVerification();
        }
    }

    /**
     * 上传实名认证资料
     */
    public final void uploadVerification() {
        HttpParams httpParams = new HttpParams();
        // For each progress callback, this computes a percentage from the bytes read so far. For
        // example, 512 of 2048 bytes gives 51200 / 2048 = 25.
        UIProgressResponseCallBack progress = new UIProgressResponseCallBack() {

            @Override
            public void onUIResponseProgress(long bytesRead, long contentLength, boolean done) {
                long x = bytesRead * 100;
                long progress = x / contentLength;
            }
        };
        // The name and ID number are sent untrimmed, as typed, even though the length check used
        // the trimmed text.
        httpParams.put("xingming", binding.etName.getText().toString());
        httpParams.put("idcard", binding.etIdCard.getText().toString());
        // Each photo is attached as a file part with its own file name, and both parts share the
        // one progress callback.
        httpParams.put("zhengimg", new File(frontImagePath), new File(frontImagePath).getName(), progress);
        httpParams.put("fanimg", new File(backImagePath), new File(backImagePath).getName(), progress);
        showLoadingMessage("正在上传...");
        EasyHttp.post(BaseNetWorkAllApi.APP_renzheng_save).params(httpParams).accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String t) {
                dismissLoading();
                try {
                    JSONObject json = new JSONObject(t);
                    int code = json.getInt("code");
                    if (code == 0) {
                        // On code 0 the screen closes; the server msg below is toasted whether or
                        // not the code is 0.
                        finish();
                    }
                    String msg=json.getString("msg");
                    ToastUtils.showToastOnAnyThread(msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException e) {
                dismissLoading();
                // On a network error the entered data and chosen photos are kept, so the user can
                // submit again.
                ToastUtils.showToastOnAnyThread("上传失败，请重试");
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns null data, and returning here keeps any photo already chosen
        // for that slot.
        if (data == null) {
            return;
        }
        selectedPaths.clear();
        if (requestCode == 1900) {
            selectedPaths = Matisse.obtainPathResult(data);
            // With maxSelectable set to 1, this loop runs at most once. If there were more paths,
            // the last one would win.
            for (String path: selectedPaths) {
                if (pickingFront) {
                    frontImagePath = path;
                    ImageUtils.loadImageWithErrorHolder(this, path, binding.ivFrontImage);
                } else {
                    backImagePath = path;
                    ImageUtils.loadImageWithErrorHolder(this, path, binding.ivBackImage);
                }
            }
        }
    }
}
