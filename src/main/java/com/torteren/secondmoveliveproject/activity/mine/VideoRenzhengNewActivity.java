/*
 * Runs a video verification screen: it loads sample instructions from the server, lets the user
 * record a clip and then uploads that clip. Recording starts the camera activity with request code
 * 258; the result is turned into a video message, whose snapshot is shown and whose path is kept
 * in videoPath for the upload. The upload posts the file while a progress callback updates the
 * dialog that progressHelper creates lazily, and a success code closes the screen. The binding
 * must be set in initData before initView wires the buttons.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.body.UIProgressResponseCallBack;
import com.tencent.RxRetrofitHttp.callback.ProgressDialogCallBack;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.tencent.RxRetrofitHttp.subsciber.IProgressDialog;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.util.FileUtil;
import com.tencent.qcloud.tuikit.tuichat.bean.message.VideoMessageBean;
import com.tencent.qcloud.tuikit.tuichat.component.camera.CameraActivity;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;
import com.yuxin.jinyun.R;
import com.zzhoujay.richtext.RichText;

import java.io.File;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import app.matchui.ImageUtils;
import app.matchui.ToastUtils;
import app.matchui.PermissionUtils;

import databinding.ActivityVideoRenzhengNewBinding;

/**
 * 视频认证
 */
public class VideoRenzhengNewActivity extends BaseActivity {

    /**
     * Bound in initData to the first child of the content view, so it is null until then.
     */
    public ActivityVideoRenzhengNewBinding binding;
    /**
     * Written only in onActivityResult after a readable recording, then read by uploadVideo.
     */
    public String videoPath;
    /**
     * Created lazily by progressHelper and reused by later uploads.
     */
    public ProgressDialog   progressDialog;

    private void onRecordClick(View v){
        // 事件处理
         startCamera();
    }

    private void onUploadClick(View v){
        // 事件处理
        uploadVideo();
    }

    /**
     * Reads the clip's duration and first key frame, saves that frame as an image file, and builds
     * a message from the image path, its width and height, and the duration. Returns null when no
     * frame comes back, the save fails, or any step throws.
     */
    public final TUIMessageBean createVideoMessage(String videoPath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            String durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            long duration = 0;
            Bitmap bitmap = null;

            // OPTION_NEXT_SYNC takes the first sync frame at or after time 0, so the thumbnail is
            // a full key frame.
            bitmap = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_NEXT_SYNC);
            if (bitmap != null) {
                String thumbPath = FileUtil.generateImageFilePath();

                boolean success = FileUtil.saveBitmap(thumbPath, bitmap);
                if (!success) {
                    return null;
                }
                // Parsed only after the thumbnail is saved; a missing or non-numeric duration
                // throws here, and the catch turns that into null.
                duration = Long.parseLong(durationStr);
                return ChatMessageBuilder.buildVideoMessage(thumbPath, videoPath, bitmap.getWidth(), bitmap.getHeight(), duration);
            }
        } catch (Exception e) {
            return null;
        } finally {
            // Runs on every path, including the early returns, so the retriever is released each
            // time.
            try {
                retriever.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Stops at the first permission that is not held. Type 3 adds camera and microphone to the two
     * storage checks; any other type checks storage only.
     */
    public boolean checkPermissions(int type) {
        boolean result = true;
        if (!PermissionUtils.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            return false;
        }
        if (!PermissionUtils.checkPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            return false;
        }
        if (type == 3) {
            if (!PermissionUtils.checkPermission(this, Manifest.permission.CAMERA)) {
                return false;
            }
            if (!PermissionUtils.checkPermission(this, Manifest.permission.RECORD_AUDIO)) {
                return false;
            }
        }
        return result;
    }

    public final void loadSampleVideo(){
        // The request carries the access token and a timestamp.
        PostRequest request = (PostRequest) EasyHttp.post(BaseNetWorkAllApi.APP_renzheng_getShipin)
                .accessToken(true)
                .timeStamp(true);

        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                dismissLoading();
            }

            @Override
            public void onSuccess(String o) {
                dismissLoading();
                try {
                    JSONObject json = new JSONObject(o);
                    int code = json.getInt("code");
                    // A code of 0 means the "data" string can be parsed again as JSON, and its
                    // "shipinrenzheng" field is HTML rendered into tvSample. The server message is
                    // shown whatever the code is.
                    if (code == 0) {
                        String data = json.getString("data");
                        JSONObject object = new JSONObject(data);
                        String sampleHtml = object.getString("shipinrenzheng");
                        RichText.fromHtml(sampleHtml).into(binding.tvSample);
                    }
                    ToastUtils.showToastOnAnyThread(json.getString("msg"));

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Returns silently if any permission is missing. Request code 258 is the value
     * onActivityResult matches.
     */
    public  void startCamera() {
        if (!checkPermissions(3)) {
            return;
        }
        Intent intent = new Intent(this, CameraActivity.class);
        intent.putExtra("camera_type", 258);
        intent.putExtra("tag", "auth");
        this.startActivityForResult(intent, 258);
    }

    public void uploadVideo(){
        uploadVideoFile(videoPath);
    }

    public final void uploadVideoFile(String path){
        //上传回调
        UIProgressResponseCallBack callBack = new UIProgressResponseCallBack() {
            @Override
            public void onUIResponseProgress(long bytesRead, long contentLength, boolean done) {
                // The byte count is multiplied before dividing so integer math keeps the percent:
                // 512000 of 2048000 bytes gives 51200000 / 2048000 = 25.
                int percent = (int) (bytesRead*100/contentLength );
                Log.e("====video=onSuccess==",percent+"==");
                // Uses the same dialog instance that progressHelper hands to the request callback.
                ProgressDialog progressDialog =(ProgressDialog) progressHelper.getDialog();
                progressDialog.setProgress(percent);
                if (done) {
                    progressDialog.setMessage( "上传完成");
                } else {
                    progressDialog.setMessage("正在上传...");
                }

            }
        };

        // The recorded file is sent under the "image" parameter, and the attached callback reports
        // progress.
        PostRequest request = (PostRequest) EasyHttp.post(BaseNetWorkAllApi.APP_saveshipin)
                .params("image", new File(path), callBack);

        // The callback is given progressHelper, so the library callback and the progress listener
        // share one dialog.
        request.execute(new ProgressDialogCallBack<String>(progressHelper, true, true) {

            @Override
            public void onError(ApiException e) {
                // The base callback runs first, then a generic server-error toast is shown.
                super.onError(e);
                ToastUtils.showToastOnAnyThread("服务器异常");
                Log.e("====video=onError==",e.getMessage()+"==");
            }

            @Override
            public void onSuccess(String result) {
                Log.e("====video=onSuccess==",result+"==");
                try {
                    JSONObject json = new JSONObject(result);
                    int code = json.getInt("code");
                    // A code of 0 closes the screen; the server message is shown in either case.
                    if (code == 0) {
                        finish();
                    }
                    ToastUtils.showToastOnAnyThread("" + json.getString("msg"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_renzheng_new;
    }

    @Override
    public void initData() {
        // The layout comes from getLayoutId, so the existing root view is bound here and not
        // inflated again.
        binding= ActivityVideoRenzhengNewBinding.bind(((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0));
        setupTitleBarSimple("视频认证","",true);
    }

    @Override
    public void initView() {

        binding.btnRecord.setOnClickListener(this::onRecordClick);
        binding.btnUpload.setOnClickListener(this ::onUploadClick);
        // The sample is requested once, when the views are set up.
        loadSampleVideo();
    }

    @Override
    public  void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other requests and cancelled recordings.
        if (requestCode == 258 && resultCode == Activity.RESULT_OK) {
            Uri uri = data.getData();
            if (uri != null) {

                // The content URI is turned into a file path first, because the metadata retriever
                // reads from a path.
                String path = FileUtil.getPathFromUri(uri);
                TUIMessageBean videoMessage = createVideoMessage(path);

                VideoMessageBean videoBean= (VideoMessageBean) videoMessage;
                // the video could not be read
                if (videoBean == null) {
                    return;
                }

                String img=videoBean.getSnapshotPath();
                // The path is taken from the built message's video element, not from the local
                // path variable.
                videoPath=videoBean.getV2TIMMessage().getVideoElem().getVideoPath();

                // With no usable path, the upload button is left as it was.
                if(videoPath==null ||videoPath.equals("")) {
                    return;
                }
                ImageUtils.loadImageWithErrorHolder(this,img,binding.ivCover);
                // Upload becomes possible only after a recording has been accepted here.
                binding.btnUpload.setEnabled(true);
                binding.btnUpload.setBackground(getResources().getDrawable(R.drawable.pay_cip_btbg));

            }
        }


    }

    /**
     * Builds the dialog on first request in horizontal style with a maximum of 100, matching the 0
     * to 100 percent the upload callback sets.
     */
    public IProgressDialog progressHelper = new IProgressDialog() {



        @Override
        public Dialog getDialog() {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(VideoRenzhengNewActivity.this);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                progressDialog.setMessage("正在上传...");
                progressDialog.setTitle("文件上传");
                progressDialog.setMax(100);
            }
            return progressDialog;
        }
    };
}
