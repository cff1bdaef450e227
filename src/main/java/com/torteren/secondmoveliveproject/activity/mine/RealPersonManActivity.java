/*
 * Runs a two-step real-person verification screen. First the user picks a profile image, through
 * the system photo picker on newer Android or Matisse on older versions; it is compressed with
 * Luban and uploaded, and the returned URL goes into imageUrl. Tapping submit is refused until
 * imageUrl is set; otherwise it opens CameraActivity with request code 257. The captured photo is
 * compressed and uploaded into realPicUrl, and submitAuth then posts both URLs. Both selection
 * paths and the camera path meet in the compress-then-upload methods, which share the loading
 * indicator and the URL fields.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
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

import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import com.zhihu.matisse.internal.entity.CaptureStrategy;

import top.zibin.luban.OnCompressListener;
import top.zibin.luban.Luban;

import upload.UploadManager;
import upload.UploadManager.UploadListener;

import callback.UploadInitCallback;

import app.matchui.GlideImageLoader;
import app.matchui.ImageUtils;
import app.matchui.ToastUtils;

import app.binding.SubmitPersonBinding;

/**
 * 真人认证：先上传形象照，再拍摄真人照并提交认证
 */
public class RealPersonManActivity extends BaseActivity {

    public TextView titleView;

    public SubmitPersonBinding binding;
    /**
     * Request code for the Matisse flow. It must differ from 257, which onActivityResult
     * reserves for the camera result.
     */
    public int requestCode = 1;
    /**
     * Filled from Matisse's result; only its last entry is kept in imagePath.
     */
    public List<String> selectedPaths = new ArrayList<>();
    /**
     * Local path of the chosen profile image, set by either picker path before compression.
     */
    public String imagePath;
    /**
     * Server URL of the uploaded camera photo; set only after a successful upload, just before
     * submitAuth reads it.
     */
    public String realPicUrl;
    /**
     * Server URL of the uploaded profile image; onClick checks this before it opens the camera.
     */
    public String imageUrl;
    /**
     * Registered in a field initializer so registration happens before the activity starts, which
     * the Activity Result API requires; the callback gets null when the user cancels the picker.
     */
    public final ActivityResultLauncher<PickVisualMediaRequest> pickImageLauncher = registerForActivityResult(
            new ActivityResultContracts.PickVisualMedia(),
            uri -> {
                onImagePicked(uri);
            });
    /**
     * A null uri means the picker was dismissed, so nothing changes and no loading indicator is
     * shown.
     */
    private void onImagePicked(Uri uri) {
        if (uri != null) {
            // For a content uri this tries the MediaStore DATA column first, and falls back below
            // if that gives null.
            String resolvedPath = resolveFilePath(this, uri);
            if (resolvedPath == null) {
                // The photo picker's uris have no file path; their content is copied to a file.
                resolvedPath = FileUtil.getPathFromUri(uri);
            }
            if (resolvedPath == null) {
                ToastUtils.showToastOnAnyThread("上传失败");
                return;
            }
            imagePath = resolvedPath;
            // Shows the local file right away, while compression and upload run in the background.
            ImageUtils.loadImageWithPlaceholder(this, imagePath,binding.personPic);

            compressAndUploadImage(imagePath);
        }
    }

    /**
     * Starts the loading indicator that uploadImage's callbacks dismiss on success, failure or
     * init failure.
     */
    public final void compressAndUploadImage(String path) {
        // 压缩上传形象照
        showLoading2();
        // ignoreBy(100) makes Luban pass files under 100 KB through unchanged, so onSuccess can
        // receive a file that was not compressed.
        Luban.with(RealPersonManActivity.this).load(new File(path)).ignoreBy(100).setCompressListener(new OnCompressListener() {
            @Override
            public void onSuccess(File file) {
                Log.e("zq", "压缩成功，压缩后图片位置:" + file.getPath() + "压缩后图片大小:" + file.length() / 1024 + "KB");
                uploadImage(file);
            }

            @Override
            public void onError(Throwable e) {
                // On compression failure only the indicator is dismissed; no upload starts, so
                // imageUrl keeps its earlier value.
                dismissLoading();
                Log.e("zq", "压缩失败,原图上传");
            }

            @Override
            public void onStart() {
                Log.e("zq", "开始压缩");
            }
        }).launch();
    }

    /**
     * Returns null when the uri is neither content nor file, when the query returns no row or no
     * DATA column, or when the query throws; callers treat null as "try another resolver".
     */
    public final String resolveFilePath(Context context, Uri uri) {
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            Cursor cursor = null;
            try {
                String[] proj = {MediaStore.Images.Media.DATA};
                cursor = context.getContentResolver().query(uri, proj, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                    if (columnIndex >= 0) {
                        return cursor.getString(columnIndex);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Closed in finally so the cursor is released on both the early return and the
                // exception path.
                if (cursor != null) cursor.close();
            }
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }



    @Override
    public int getLayoutId() {
        return R.layout.activity_real_person_man;
    }

    @Override
    public void initData() {
        // Binds to the first child of the content frame, the layout already set from getLayoutId,
        // rather than inflating a second copy.
        ViewGroup root = findViewById(android.R.id.content);
        View contentView = root.getChildAt(0);
        binding = SubmitPersonBinding.bind(contentView); // ✅ 手动 bind 已经 inflate 的 view
        // initView uses titleView and binding, so it depends on this method having run first.
        titleView = findViewById(R.id.tv_title);
        findViewById(R.id.rl_back).setOnClickListener(this::onClick);
    }

    @Override
    public void initView() {
        titleView.setText("真人认证");
        binding.personPic.setOnClickListener(this::onClick);
        binding.tvSubmit.setOnClickListener(this::onClick);
    }


    /**
     * Either path hands its result back asynchronously: the photo picker to onImagePicked, Matisse
     * to onActivityResult under requestCode.
     */
    public final void openImagePicker() {
        // SDK 34 and above use the system photo picker, which needs no storage permission. Older
        // versions go through Matisse, and only after checkStoragePermission passes.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
            PickVisualMediaRequest request = new PickVisualMediaRequest.Builder()
                    .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                    .build();
            pickImageLauncher.launch(request);
        } else {
            // When the permission check fails, nothing opens here and the user has to tap again.
            if (checkStoragePermission()) {
                // maxSelectable(1) limits the result to one path, which the loop in
                // onActivityResult depends on.
                Matisse.from(RealPersonManActivity.this)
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
                        .forResult(requestCode);
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent, which covers most cancellations, skips both branches.
        if (data == null) {
            return;
        }

        if (requestCode == 257 && resultCode == RESULT_OK) {
            // The camera returns a uri; FileUtil turns it into a local path that Luban can read as
            // a File.
            String path = FileUtil.getPathFromUri(data.getData());
            ImageUtils.loadImageWithErrorHolder(this, path,binding.personPic);
            //压缩真人照
            Luban.with(this).load(new File(path)).ignoreBy(100).setCompressListener(new OnCompressListener() {
                @Override
                public void onSuccess(File file) {
                    Log.e("zq", "压缩成功，压缩后图片位置:" + file.getPath() + "压缩后图片大小:" + file.length() / 1024 + "KB");
                    uploadRealPic(file); // 上传压缩后图片
                }

                @Override
                public void onError(Throwable e) {
                    Log.e("zq", "压缩失败,原图上传");
                    // Unlike the profile image path, a compression failure here still uploads the
                    // uncompressed original.
                    uploadRealPic(new File(path));
                }

                @Override
                public void onStart() {
                    Log.e("zq", "开始压缩");
                }
            }).launch();
        } else if (requestCode == this.requestCode) {
            selectedPaths = Matisse.obtainPathResult(data);
            // Leaves the last selected path in imagePath; with one selection allowed that is the
            // only one, and an empty list leaves imagePath unchanged.
            for (String path : selectedPaths) {
              imagePath =  path;
            }
            ImageUtils.loadImageWithPlaceholder(this, imagePath,binding.personPic);
            compressAndUploadImage(imagePath);
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.personPic:
                openImagePicker();

                break;
            case R.id.rl_back:
                finish();
                break;
            case R.id.tvSubmit:
                // Blocks the camera step until uploadImage has stored the profile image URL.
                if (TextUtils.isEmpty(imageUrl)) {
                    ToastUtils.showToastOnAnyThread("请先上传图片");
                    return;
                }

                if (!checkCameraPermission()) {
                    return;
                }
                // camera_type and the request code both use 257, so the result comes back through
                // the 257 branch of onActivityResult.
                Intent intent = new Intent(this, CameraActivity.class);
                intent.putExtra("camera_type", 257);
                intent.putExtra("tag", "auth");

                startActivityForResult(intent, 257);
                break;
        }
    }

    /**
     * Called only from uploadRealPic's success, so realPicUrl is set; imageUrl was checked before
     * the camera opened.
     */
    public final void submitAuth() {

        showLoadingMessage("认证中");
        EasyHttp.post(BaseNetWorkAllApi.APP_REALAUTH)
                .params("realPic", realPicUrl)
                .params("image", imageUrl)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        dismissLoading();
                    }

                    @Override
                    public void onSuccess(String response) {
                        dismissLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.optInt("code");
                            // Only code 0 closes the screen with RESULT_OK; any other code keeps
                            // the user here. The server's msg is shown in both cases.
                            if (code == 0) {
                                setResult(RESULT_OK);
                                finish();
                            }
                            ToastUtils.showToastOnAnyThread(jsonObject.optString("msg"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Called only from compressAndUploadImage's success callback; the loading indicator is already
     * showing. The upload manager is initialized before every upload.
     */
    public final void uploadImage(File file) {
        UploadManager.Companion.getInstance().init(new UploadInitCallback() {
            @Override
            public void initFail() {
                super.initFail();
                dismissLoading();
            }

            @Override
            public void initSucess() {
                super.initSucess();

                UploadManager.Companion.getInstance().upload("image/", file.getAbsolutePath(), new UploadListener() {
                    @Override
                    public void success(@NonNull String url) {
                        dismissLoading();
                        if (!TextUtils.isEmpty(url)) {

                            // Setting this is what lets the submit button proceed to the camera.
                            imageUrl = url;
                        } else {
                            ToastUtils.showToastOnAnyThread("上传失败");

                        }
                    }

                    @Override
                    public void failure() {
                        ToastUtils.showToastOnAnyThread("上传失败");
                        dismissLoading();
                    }

                    @Override
                    public void progress(int progress) {
                        System.out.println("-----> " + progress);

                    }
                });
            }
        });

    }

    /**
     * Starts its own loading indicator because the camera result path has none; success dismisses
     * it before submitAuth shows its own "认证中" message.
     */
    public final void uploadRealPic(File file) {
        showLoading2();
        UploadManager.Companion.getInstance().init(new UploadInitCallback() {
            @Override
            public void initFail() {
                super.initFail();
                dismissLoading();
            }

            @Override
            public void initSucess() {
                super.initSucess();

                UploadManager.Companion.getInstance().upload("image/", file.getAbsolutePath(), new UploadListener() {
                    @Override
                    public void success(@NonNull String url) {
                        dismissLoading();
                        if (!TextUtils.isEmpty(url)) {

                            realPicUrl = url;
                            // Chains straight into submission, so an empty URL or an upload
                            // failure stops the flow, and the user must take the photo again to
                            // retry.
                            submitAuth();
                        } else {
                            ToastUtils.showToastOnAnyThread("上传失败");

                        }
                    }

                    @Override
                    public void failure() {
                        ToastUtils.showToastOnAnyThread("上传失败");
                        dismissLoading();
                    }

                    @Override
                    public void progress(int progress) {
                        System.out.println("-----> " + progress);

                    }
                });
            }
        });

    }

}
