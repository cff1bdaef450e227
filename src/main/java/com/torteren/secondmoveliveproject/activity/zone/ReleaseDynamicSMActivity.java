/*
 * Publishes a check-in post made of typed text and one camera photo. Publishing runs as a chain of
 * callbacks: upload SDK init, Luban compression, upload of the file, then a POST of the text, the
 * returned image URL, the target id and the current user's id. A loading message appears at the
 * start and is dismissed wherever the chain stops: init failure, upload failure, a request error
 * or any response. imagePath is the state shared along the chain, and only the camera result sets
 * it.
 */
package com.torteren.secondmoveliveproject.activity.zone;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.luck.picture.lib.entity.LocalMedia;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.yuxin.jinyun.R;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import upload.UploadManager;
import callback.UploadInitCallback;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import binding.ReleaseDynamicSMBinding;
import app.matchui.ImageLoader;
import app.matchui.LoginChecker;
import app.matchui.ToastUtils;

public class ReleaseDynamicSMActivity extends BaseActivity {

    public ReleaseDynamicSMBinding binding;
    /**
     * Id of the other party, taken from the "im_target_id" extra and sent as "otherId"; null if
     * the extra is absent.
     */
    public String targetId;
    /**
     * Real path of the last photo taken; it stays null until the camera returns a result, and
     * while null, publishing stops at the photo prompt.
     */
    public String imagePath;

    @Override
    public void initData() {
        binding = ReleaseDynamicSMBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        targetId = getIntent().getStringExtra("im_target_id");
        binding.tvTitle.setText("发布签到");
        binding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString().trim();
                // The counter uses trimmed text, so leading and trailing spaces are not counted;
                // for example, "  hi " shows 2/200.
                if (content.length() > 0) {
                    // The toast fires only when the trimmed length is exactly 200.
                    if (content.length() == 200) {
                        ToastUtils.showToastOnAnyThread("最多输入200字");
                    }
                    binding.tvCount.setText(content.length() + "/200");
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_release_dynamic_sm;
    }

    @Override
    public void initView() {
        binding.btnBack.setOnClickListener(this::onBackClick);
        binding.btnPublish.setOnClickListener(this::onPublishClick);
        binding.ivPickImage.setOnClickListener(this::onPickImageClick);
    }

    public void onBackClick(View v) {
        finishActivity();
    }

    private void onPublishClick(View v) {
        publishDynamic();
    }

    private void onPickImageClick(View v) {
        // Opens the camera for an image rather than a gallery picker.
        PictureSelector.create(ReleaseDynamicSMActivity.this)
                .openCamera(SelectMimeType.ofImage())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // Only the first result is used, and a new photo replaces both the
                        // previous path and its preview.
                        LocalMedia media = result.get(0);
                        imagePath = media.getRealPath();
                        ImageLoader.INSTANCE.loadImage(imagePath, binding.ivPickImage);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    public void publishDynamic() {
        // When the user is not logged in, nothing happens and no message is shown.
        if (LoginChecker.isLoggedIn()) {
            // Emptiness is checked on the raw text, so whitespace-only content passes this check.
            if (TextUtils.isEmpty(binding.etContent.getText().toString())) {
                ToastUtils.showToastOnAnyThread("请填写发布内容");
            }else if(!TextUtils.isEmpty(imagePath)){
                showLoadingMessage("正在发布...");
                // The upload SDK is initialised on every publish, before compression starts.
                initUploadSdk();
            }
            else  {
                ToastUtils.showToastOnAnyThread("请拍摄照片");
            }

        }
    }

    public final void initUploadSdk() {
        UploadManager.Companion.getInstance().init(new UploadInitCallback() {
            @Override
            public void initFail() {
                super.initFail();
                // An init failure only hides the loading message; no toast is shown.
                dismissLoading();
            }

            @Override
            public void initSucess() {
                super.initSucess();
                // Reads the field, so it uses whichever photo is current when init succeeds.
                compressImage(imagePath);
            }
        });
    }

    // compress the picture; on failure the original file is uploaded
    public final void compressImage(String imagePath) {
        // ignoreBy(200) makes Luban pass files of 200 KB or less through without compressing them.
        Luban.with(this)
                .load(new File(imagePath))
                .ignoreBy(200)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        Log.e("zq", "开始压缩");
                    }

                    @Override
                    public void onSuccess(File file) {
                        Log.e("zq", "压缩成功，压缩后图片位置:" + file.getPath() + "压缩后图片大小:" + (file.length() / 1024) + "KB");
                        // The compressed file's absolute path, not the original, is what gets
                        // uploaded.
                        uploadImage(file.getAbsolutePath());
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("zq", "压缩失败,原图上传");
                        uploadImage(imagePath);
                    }
                }).launch();
    }

    public final void uploadImage(String imagePath) {
        // Uploads under the "image/" prefix; progress values are only printed.
        UploadManager.Companion.getInstance().upload("image/", imagePath, new UploadManager.UploadListener() {
            @Override
            public void progress(int progress) {
                System.out.println("-----> " + progress);
            }

            @Override
            public void success(@NonNull String url) {
                System.out.println("-----> " + url);
                // The URL returned by the upload is what is posted as "image".
                submitDynamic(url);
            }

            @Override
            public void failure() {
                System.out.println("-----> failure");
                dismissLoading();
                ToastUtils.showToastOnAnyThread("上传失败");
            }
        });
    }

    public final void submitDynamic(String url) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("message", binding.etContent.getText().toString());
        httpParams.put("image", url);
        httpParams.put("otherId", targetId);
        // userId is sent as a string built from the stored user's id.
        httpParams.put("userId", UserInfoHelper.getUserInfo(this).getData().getId() + "");

        PostRequest request = EasyHttp.post(BaseNetWorkAllApi.APP_ZONE_DYNAMIC_RELEASE)
                .params(httpParams)
                .accessToken(true)
                .timeStamp(true);
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                dismissLoading();
            }

            @Override
            public void onSuccess(String s) {
                // Loading is dismissed before parsing, so it disappears whatever the reply holds.
                dismissLoading();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // getInt throws JSONException when "code" is missing or not numeric, which
                    // lands in the catch and shows nothing.
                    if (jsonObject.getInt("code") == 0) {
                        ToastUtils.showToastOnAnyThread("发布成功");
                        finish();
                    }
                    // Also runs after the success branch, so the success toast is followed by the
                    // server's message.
                    ToastUtils.showToastOnAnyThread(jsonObject.getString("msg"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void finishActivity() {
        finish();
    }
}
