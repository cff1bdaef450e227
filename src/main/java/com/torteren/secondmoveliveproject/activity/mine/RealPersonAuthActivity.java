/*
 * Runs real-person verification through two uploads and a final submit. The user first picks a
 * photo, which is compressed and uploaded to set imageUrl. Submit then opens the in-app camera,
 * and the captured picture is compressed and uploaded to set realPicUrl, after which submitAuth
 * posts both URLs. Above API 33 the system photo picker is used; otherwise a selector styled
 * Matisse_Dracula runs after a storage permission check, and both routes end in compressAndUpload.
 * When the intent's force flag is set, neither the back button nor key presses can leave the
 * screen.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import top.zibin.luban.OnCompressListener;

import top.zibin.luban.Luban;

import com.zhihu.matisse.Matisse;

import com.zhihu.matisse.internal.entity.CaptureStrategy;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseConstants;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.qcloud.tuikit.timcommon.util.FileUtil;
import com.tencent.qcloud.tuikit.tuichat.component.camera.CameraActivity;
import com.yuxin.jinyun.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import callback.UploadInitCallback;
import config.AppConfig;
import app.binding.RealPersonAuthBinding;
import com.zhihu.matisse.MimeType;
import upload.UploadManager;
import app.matchui.GlideImageLoader;
import app.matchui.ImageUtils;
import app.matchui.ToastUtils;

public class RealPersonAuthActivity extends BaseActivity {

    public TextView titleView;
    public RealPersonAuthBinding binding;
    /**
     * Read from intent_is_force. When true, the back button and onKeyDown refuse to close the
     * screen.
     */
    public boolean forceAuth;
    /**
     * Request code the selector's result comes back with. onActivityResult checks the camera code,
     * 1 + 256, first, so the two values must stay different.
     */
    public int matisseRequestCode = 1;
    /**
     * Local path of the picked photo. From the selector it ends up as the last path returned.
     */
    public String imagePath;
    public List<String> selectedPaths = new ArrayList<>();
    /**
     * Remote path of the camera shot. Only uploadRealPicture sets it, just before calling
     * submitAuth.
     */
    public String realPicUrl;
    /**
     * Remote path of the picked photo. Submit will not open the camera while this is empty.
     */
    public String imageUrl;

    /**
     * Registered in a field initializer, so registration happens while the activity is
     * constructed, before it starts, as registerForActivityResult requires.
     */
    public final androidx.activity.result.ActivityResultLauncher<androidx.activity.result.PickVisualMediaRequest> pickImageLauncher =
            registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia(), this::onImagePicked);

    @Override
    public int getLayoutId() {
        return R.layout.activity_real_person_auth;
    }

    @Override
    public void initData() {
        binding = RealPersonAuthBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        titleView = findViewById(R.id.tv_title);
        findViewById(R.id.rl_back).setOnClickListener(this::onClick);
        // Defaults to false when the caller passes no flag.
        forceAuth = getIntent().getBooleanExtra("intent_is_force", false);
    }

    @Override
    public void initView() {
        titleView.setText("真人认证");
        binding.ivPersonPic.setOnClickListener(this::onClick);
        binding.tvSubmit.setOnClickListener(this::onClick);
    }

    /**
     * Picker callback. A null uri, which the photo picker returns when nothing is chosen, does
     * nothing. Otherwise the uri is turned into a file path, shown in the view and sent for
     * compression and upload.
     */
    private void onImagePicked(android.net.Uri uri) {
        if (uri != null) {
            new StringBuilder().append("选中的图片 URI: ").append(uri.toString());
            // resolveUriPath returns null when no file path can be found for the uri.
            String path = resolveUriPath(this, uri);
            if (path == null) {
                // The photo picker's uris have no file path; their content is copied to a file.
                path = FileUtil.getPathFromUri(uri);
            }
            if (path == null) {
                ToastUtils.showToast("上传失败");
                return;
            }
            imagePath = path;
            ImageUtils.loadImageSimple(this, imagePath, binding.ivPersonPic);
            compressAndUpload(imagePath);
        }
    }

    /**
     * Compresses the file with the xi builder, configured with 100, then uploads the result
     * through uploadImageForPath. If compression fails, the original file is uploaded instead, so
     * an upload follows either way.
     */
    public final void compressAndUpload(String path) {
        showLoading2();
        Luban.with(this)
                .load(new File(path))
                .ignoreBy(100)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        Log.e("zq", "开始压缩");
                    }

                    @Override
                    public void onSuccess(File file) {
                        Log.e("zq", "压缩成功，压缩后图片位置:" + file.getPath() + "压缩后图片大小:" + file.length() / 1024 + "KB");
                        uploadImageForPath(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The loading indicator closes here and reopens at once, because
                        // uploadImageForPath shows it again.
                        dismissLoading();
                        Log.e("zq", "压缩失败,原图上传");
                        uploadImageForPath(new File(path));
                    }
                })
                .launch();
    }

    /**
     * For content URIs it queries the MediaStore DATA column and takes the first row. For file
     * URIs it uses the path directly. Any other scheme, a missing row or column, or an exception
     * during the query yields null. The cursor is closed in finally on every path.
     */
    public final String resolveUriPath(Context context, android.net.Uri uri) {
        String path = null;
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            android.database.Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(uri, new String[]{android.provider.MediaStore.Images.Media.DATA}, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndex(android.provider.MediaStore.Images.Media.DATA);
                    if (columnIndex >= 0) {
                        path = cursor.getString(columnIndex);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            path = uri.getPath();
        }
        return path;
    }

    /**
     * Above API 33 the system photo picker needs no storage permission, so it launches directly.
     * Otherwise the method returns early unless checkReadStoragePermission passes, then opens the
     * selector; its result arrives in onActivityResult under matisseRequestCode.
     */
    public final void pickImage() {
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.TIRAMISU) {
            androidx.activity.result.PickVisualMediaRequest request = new androidx.activity.result.PickVisualMediaRequest.Builder()
                    .setMediaType(androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build();
            pickImageLauncher.launch(request);
        } else {
            if (!checkReadStoragePermission()) {
                return;
            }
            Matisse.from(this)
                    .choose(MimeType.ofImage(), false)
                    .countable(true)
                    .capture(false)
                    .theme(R.style.Matisse_Dracula)
                    .capture(false)
                    .captureStrategy(new CaptureStrategy(true, BaseConstants.APP_FileProvider, "test"))
                    .maxSelectable(1)
                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                    .thumbnailScale(0.85f)
                    .imageEngine(new GlideImageLoader())
                    .showSingleMediaType(true)
                    .originalEnable(true)
                    .maxOriginalSize(1)
                    .autoHideToolbarOnSingleTap(true)
                    .forResult(matisseRequestCode);
        }
    }

    /**
     * Posts both uploaded URLs. On code 0 it either opens CertificationAuditActivity, when
     * AppConfig.auditPageEnabled is set, or shows a pending toast and returns RESULT_OK to the
     * caller; the screen finishes in both cases. Other codes show the server's msg and keep the
     * screen open for another try.
     */
    public final void submitAuth() {
        showLoadingMessage("认证中");
        EasyHttp.post(BaseNetWorkAllApi.APP_REALAUTH)
                .params("realPic", realPicUrl)
                .params("image", imageUrl)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String data) {
                        dismissLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            if (jsonObject.optInt("code") == 0) {
                                if (AppConfig.auditPageEnabled) {
                                    startActivity(new Intent(RealPersonAuthActivity.this, CertificationAuditActivity.class));
                                    finish();
                                } else {
                                    ToastUtils.showToast("审核中");
                                    setResult(RESULT_OK);
                                    finish();
                                }
                            } else {
                                ToastUtils.showToast(jsonObject.optString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        dismissLoading();
                        ToastUtils.showToast("认证失败");
                    }
                });
    }

    /**
     * Initializes the UploadManager singleton on every call and starts the upload, under the
     * image/ prefix, only after initSucess. A non-empty returned path becomes imageUrl. An empty
     * path or a failure shows an upload-failed toast, and imageUrl keeps its previous value.
     */
    public final void uploadImageForPath(File file) {
        showLoading2();
        UploadManager.Companion.getInstance().init(new UploadInitCallback() {
            @Override
            public void initSucess() {
                super.initSucess();
                UploadManager.Companion.getInstance().upload("image/", file.getAbsolutePath(), new UploadManager.UploadListener() {
                    @Override
                    public void success(@NonNull String path) {
                        dismissLoading();
                        if (!TextUtils.isEmpty(path)) {
                            imageUrl = path;
                        } else {
                            ToastUtils.showToast("上传失败");
                        }
                    }

                    @Override
                    public void progress(int progress) {
                        System.out.println("-----> " + progress);
                    }

                    @Override
                    public void failure() {
                        ToastUtils.showToast("上传失败");
                        dismissLoading();
                    }
                });
            }

            @Override
            public void initFail() {
                super.initFail();
                dismissLoading();
            }
        });
    }

    /**
     * Same sequence as uploadImageForPath, but the result goes to realPicUrl and starts submitAuth
     * at once. It shows no loading indicator of its own because onActivityResult already did.
     */
    public final void uploadRealPicture(File file) {
        UploadManager.Companion.getInstance().init(new UploadInitCallback() {
            @Override
            public void initSucess() {
                super.initSucess();
                UploadManager.Companion.getInstance().upload("image/", file.getAbsolutePath(), new UploadManager.UploadListener() {
                    @Override
                    public void success(@NonNull String path) {
                        dismissLoading();
                        if (!TextUtils.isEmpty(path)) {
                            realPicUrl = path;
                            submitAuth();
                        } else {
                            ToastUtils.showToast("上传失败");
                        }
                    }

                    @Override
                    public void progress(int progress) {
                        System.out.println("-----> " + progress);
                    }

                    @Override
                    public void failure() {
                        ToastUtils.showToast("上传失败");
                        dismissLoading();
                    }
                });
            }

            @Override
            public void initFail() {
                super.initFail();
                dismissLoading();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data intent is ignored for every request code, so the camera has to return an
        // intent that carries the image URI.
        if (data == null) return;

        // 1 + 256 matches both the request code and the camera_type extra that onClick uses to
        // start CameraActivity.
        if (requestCode == 1 + 256 && resultCode == RESULT_OK) {
            String path = FileUtil.getPathFromUri(data.getData());
            showLoading2();
            ImageUtils.loadImageSimple(this, path, binding.ivPersonPic);
            // If compression fails, the uncompressed capture is uploaded instead, so submitAuth
            // still runs.
            Luban.with(this)
                    .load(new File(path))
                    .ignoreBy(100)
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                            Log.e("zq", "开始压缩");
                        }

                        @Override
                        public void onSuccess(File file) {
                            Log.e("zq", "压缩成功，压缩后图片位置:" + file.getPath() + "压缩后图片大小:" + file.length() / 1024 + "KB");
                            uploadRealPicture(file);
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.e("zq", "压缩失败,原图上传");
                            uploadRealPicture(new File(path));
                        }
                    })
                    .launch();
            // Stops the camera result from also being checked against the selector's code.
            return;
        }

        if (requestCode == matisseRequestCode) {
            selectedPaths = Matisse.obtainPathResult(data);
            // The loop keeps only the last path, so with several selections the final one is used.
            // An empty list leaves imagePath unchanged.
            for (String path : selectedPaths) {
                imagePath = path;
            }
            ImageUtils.loadImageSimple(this, imagePath, binding.ivPersonPic);
            compressAndUpload(imagePath);
        }
    }

    /**
     * Back is ignored while forceAuth is set. The photo view opens the picker. Submit first needs
     * imageUrl from the photo upload, then camera permission, and only then starts CameraActivity.
     * The actual submit happens after the capture is uploaded, in uploadRealPicture.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                if (forceAuth) return;
                finish();
                break;
            case R.id.personPic:
                pickImage();
                break;
            case R.id.tvSubmit:
                if (TextUtils.isEmpty(imageUrl)) {
                    ToastUtils.showToast("请先上传图片");
                    return;
                }
                if (!checkCameraPermission()) return;
                Intent intent = new Intent(this, CameraActivity.class);
                intent.putExtra("camera_type", 1 + 256);
                intent.putExtra("tag", "auth");
                startActivityForResult(intent, 1 + 256);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false for every key while forceAuth is set skips super.onKeyDown, where the
        // default back handling begins.
        if (forceAuth) return false;
        return super.onKeyDown(keyCode, event);
    }
}
