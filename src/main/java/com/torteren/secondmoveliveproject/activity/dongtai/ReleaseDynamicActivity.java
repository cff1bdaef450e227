/*
 * A post-composing screen that takes text of up to 200 characters and up to three pictures shown
 * in a three-column grid, then publishes them. publish checks login and text, then either posts at
 * once or starts the image path. That path is initUploadService, then compressSelectedImages, then
 * uploadCompressedImages, then postDynamic, and each stage is started from the previous stage's
 * last asynchronous callback. The stages share pendingCount, compressedPaths, uploadedUrls,
 * uploadedCount and uploadFailed, which are reset at the start of each round. mediaList always
 * ends with one empty placeholder entry that the grid draws as the add tile.
 */
package com.torteren.secondmoveliveproject.activity.dongtai;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import app.binding.ReleaseDynamicBinding;
import app.matchui.DateUtils;
import app.matchui.GlideImageLoader;
import app.matchui.ImageUtils;
import app.matchui.LoginChecker;
import app.matchui.SpHelper;
import app.matchui.ToastUtils;

import callback.UploadInitCallback;
import upload.UploadManager;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import com.google.gson.Gson;
import com.luck.picture.lib.entity.LocalMedia;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder2;
import com.torteren.secondmoveliveproject.bean.RemindDynamicBean;
import com.torteren.secondmoveliveproject.dialog.DynamicTipDialog;
import com.torteren.secondmoveliveproject.lookimage.ImagePreviewBuilder;
import com.torteren.secondmoveliveproject.lookimage.bean.ImageViewInfo;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseConstants;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.body.UIProgressResponseCallBack;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.yuxin.jinyun.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发布动态
 */
public class ReleaseDynamicActivity extends BaseActivity {


    /**
     * Set in initData from the content view's first child; initView dereferences it, so initData
     * must already have run.
     */
    public ReleaseDynamicBinding binding;//数据绑定

    public BaseRecyclerAdapter adapter;
    /**
     * Real images come first and the placeholder comes last, so size() minus one is the image
     * count; two images give a size of 3.
     */
    public List<LocalMedia> mediaList = new ArrayList<>();
    /**
     * Filled by compression callbacks, one entry per selected path; if compression fails, the
     * original path is used instead.
     */
    public ArrayList<String> compressedPaths = new ArrayList<>();

    /**
     * The image total for the current round, the pictures in mediaList; both the compression and
     * upload stages compare their progress against it.
     */
    public int pendingCount;

    /**
     * Storage keys are added in the order uploads complete, and postDynamic joins them into the
     * image parameter.
     */
    public ArrayList<String> uploadedUrls = new ArrayList<>();
    /**
     * Counts uploads that have finished, whether they succeeded or failed, so the last callback
     * can tell the round is over.
     */
    public int uploadedCount;
    /**
     * Any single failed upload sets this, and it blocks posting once all uploads have reported.
     */
    public boolean uploadFailed;

    /**
     * Compression starts only from initSucess, so no upload can begin before the manager is
     * initialised; initFail just hides the loading dialog and nothing is posted.
     */
    public final void initUploadService() {
        UploadManager.Companion.getInstance().init(new UploadInitCallback() {
            @Override
            public void initFail() {
                super.initFail();
                dismissLoading();
            }

            @Override
            public void initSucess() {
                super.initSucess();
                compressSelectedImages();
            }
        });
    }

    @Override
    public void initData() {
        // The first child of android.R.id.content is the layout inflated from getLayoutId.
        binding = ReleaseDynamicBinding.bind(((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0));
        binding.tvTitle.setText("发布动态");

        binding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter uses the trimmed length, so "  hi " shows 2/200; when the trimmed
                // text is empty the previous count stays on screen.
                String trimmed = s.toString().trim();
                if (trimmed.length() > 0) {
                    // The toast fires only when the trimmed length is exactly 200.
                    if (trimmed.length() == 200) {
                        ToastUtils.showToastOnAnyThread("最多输入200字");
                    }
                    binding.tvCount.setText(trimmed.length() + "/200");
                }
            }
        });
        binding.ivBack.setOnClickListener(view -> onBackClick(view));
        binding.tvRelease.setOnClickListener(view -> onPublishClick(view));

    }

    @Override
    public void initView() {
        // Starts the grid with only the placeholder, so just the add tile is shown.
        mediaList.clear();
        LocalMedia media = new LocalMedia();
        mediaList.add(media);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new BaseRecyclerAdapter(this, mediaList) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.recy_pic_layoutimage;
            }

            @Override
            public void onBind(BaseViewHolder2 holder, final int position) {

                ImageView iv_image = holder.getImageView(R.id.iv_image);
                ImageView iv_remove = holder.getImageView(R.id.iv_remove);
                RelativeLayout rl_all = (RelativeLayout) holder.getView(R.id.rl_all);

                // The last position is always the placeholder: it has no remove button and shows
                // the add drawable, while other positions load their image with a corner radius of
                // 10.
                if (position == mediaList.size() - 1) {
                    iv_remove.setVisibility(View.GONE);
                    iv_image.setImageResource(R.drawable.haoyou_dongtai_addimage);
                } else {
                    iv_remove.setVisibility(View.VISIBLE);
                    ImageUtils.loadImageWithRoundedRadius(ReleaseDynamicActivity.this, mediaList.get(position).getPath(), iv_image, 10);
                }

                // With three images the placeholder sits at index 3 and is hidden, so the add tile
                // disappears once the grid is full.
                if (position == 3) {
                    iv_image.setVisibility(View.GONE);
                } else {
                    iv_image.setVisibility(View.VISIBLE);
                }


                iv_remove.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes by the position captured at bind time; notifyDataSetChanged
                        // rebinds every item, so the captured positions are refreshed.
                        mediaList.remove(position);
                        notifyDataSetChanged();
                    }
                });

                iv_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (checkReadStoragePermission()) {
                            if (mediaList.size() <= 0) {
                                return;
                            }
                            // Tapping the add tile opens the picker with a limit of 4 minus size:
                            // only the placeholder (size 1) allows 3, and two images (size 3)
                            // allow 1. The result returns to onActivityResult with request code
                            // 188.
                            if (position == mediaList.size() - 1) {
                                Matisse.from(ReleaseDynamicActivity.this).choose(MimeType.ofImage(), false)
                                        .countable(true)
                                        .capture(false)
                                        .theme(R.style.Matisse_Dracula)
                                        .captureStrategy(new CaptureStrategy(true, BaseConstants.APP_FileProvider))
                                        .maxSelectable(4 - mediaList.size())
                                        .maxOriginalSize(1)
                                        .thumbnailScale(0.85f)
                                        .imageEngine(new GlideImageLoader())
                                        .originalEnable(true)
                                        .autoHideToolbarOnSingleTap(true)
                                        .restrictOrientation(1)
                                        .showSingleMediaType(true)
                                        .forResult(188);

                            } else {
                                // Builds the preview list from every entry except the placeholder;
                                // because the placeholder is last, the tapped position matches the
                                // preview index.
                                List<ImageViewInfo> imageViewInfoList = new ArrayList<>();
                                imageViewInfoList.clear();
                                ImageViewInfo iinfo = null;
                                for (int i = 0; i < mediaList.size() - 1; i++) {
                                    iinfo = new ImageViewInfo();
                                    iinfo.setUrl(String.valueOf(mediaList.get(i).getPath()));
                                    imageViewInfoList.add(iinfo);
                                }

                                ImagePreviewBuilder.from(ReleaseDynamicActivity.this)
                                        .setData(imageViewInfoList)
                                        .setSingleFling(true)
                                        .setDrag(false)
                                        .setCurrentIndex(position)
                                        .setIndicatorMode(ImagePreviewBuilder.ImageIndicatorMode.Number)
                                        .start();
                            }

                        }

                    }
                });
            }
        };
        binding.recyclerView.setAdapter(adapter);

        // The tip dialog appears whenever the stored "isShowDynamicTip" string is empty; nothing
        // in this class writes that key.
        boolean isShowTip = !TextUtils.isEmpty(SharedPreferencesUtils.getString(
                ReleaseDynamicActivity.this, "isShowDynamicTip", ""));
        if (!isShowTip) {
            DynamicTipDialog.showTip(ReleaseDynamicActivity.this);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_release_dynamic;
    }

    /**
     * Resets the per-round state before launching one asynchronous compression per picture in the grid.
     * pendingCount is fixed before the loop, so a callback that finishes early still compares
     * against the full total.
     */
    public final void compressSelectedImages() {
        compressedPaths.clear();
        uploadedCount = 0;
        uploadFailed = false;
        pendingCount = mediaList.size() - 1;
        for (int i = 0; i < pendingCount; i++) {
            String path = mediaList.get(i).getPath();
            compressImage(path);
        }
    }

    /**
     * Holds the paths from the most recent picker result; onActivityResult replaces this list
     * rather than appending to it.
     */
    public List<String> selectedPaths = new ArrayList<>();

    /**
     * Success and error each append exactly one path, so compressedPaths reaches pendingCount only
     * after every file has reported; whichever callback comes last starts the uploads.
     */
    public final void compressImage(String path) {
        Luban.with(this)
                .load(new File(path))
                .ignoreBy(100).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
                Log.e("zq", "开始压缩");
            }

            @Override
            public void onSuccess(File file) {
                Log.e("zq", "压缩成功，压缩后图片位置:" + file.getPath() + "压缩后图片大小:" + file.length() / 1024 + "KB");
                compressedPaths.add(file.getAbsolutePath());
                if (compressedPaths.size() == pendingCount) {
                    uploadCompressedImages();
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.e("zq", "压缩失败,原图上传");
                // Falls back to the uncompressed original so the image still counts toward the
                // total.
                compressedPaths.add(path);
                if (compressedPaths.size() == pendingCount) {
                    uploadCompressedImages();
                    dismissLoading();
                }
            }
        }).launch();
    }

    //最终发布动态
    public void publish() {
        // Returns silently, without showing the loading dialog, when the user is not logged in.
        if (!LoginChecker.isLoggedIn()) {
            return;
        }
        if (TextUtils.isEmpty(binding.etContent.getText().toString())) {
            ToastUtils.showToastOnAnyThread("请填写发布内容");
            return;
        }
        // The loading dialog stays up until the post, an upload failure or an init failure
        // dismisses it.
        showLoadingMessage("正在发布...");
        uploadedUrls.clear();
        // At least one real image besides the placeholder sends the flow through upload; otherwise
        // only the text is posted.
        if (mediaList.size() - 1 > 0) {
            initUploadService();
        } else {
            postDynamic();
        }
    }

    /**
     * Starts one upload per path under the "image/" prefix. Every callback increments
     * uploadedCount, so the last one to finish decides the outcome: with three uploads and one
     * failure, the count reaches 3 with uploadFailed set, a toast is shown and nothing is posted.
     */
    public final void uploadCompressedImages() {
        for (String path : compressedPaths) {
            UploadManager.Companion.getInstance().upload("image/", path, new UploadManager.UploadListener() {
                @Override
                public void success(@NonNull String storageKey) {
                    System.out.println("-----> " + storageKey);
                    uploadedUrls.add(storageKey);
                    uploadedCount++;
                    // Posting happens only here, and only when every upload has reported and none
                    // failed.
                    if (uploadedCount == pendingCount) {
                        if (uploadFailed) {
                            dismissLoading();
                            ToastUtils.showToastOnAnyThread("上传失败");
                        } else {
                            postDynamic();
                        }
                    }
                }

                @Override
                public void failure() {
                    System.out.println("-----> failure");
                    uploadedCount++;
                    uploadFailed = true;
                    // If the failing upload is the last to report, it closes the dialog itself;
                    // otherwise the final success callback does.
                    if (uploadedCount == pendingCount) {
                        dismissLoading();
                        ToastUtils.showToastOnAnyThread("上传失败");
                    }
                }

                @Override
                public void progress(int percent) {
                    System.out.println("-----> " + percent);
                }
            });
        }
    }

    /**
     * Builds the form and posts it. uploadedUrls must already hold every key, because it is read
     * once here.
     */
    public final void postDynamic() {
        final HttpParams params = new HttpParams();
        UIProgressResponseCallBack progressResponseCallBack = new UIProgressResponseCallBack() {
            @Override
            public void onUIResponseProgress(long bytesRead, long contentLength, boolean done) {
                // The percent is bytesRead times 100 divided by contentLength, so 512 of 2048
                // gives 25; it is only logged.
                final int progress = (int) ((bytesRead * 100) / contentLength);
                Log.e("====IMage=jsonObject==", progress + "==");
            }
        };
        // Longitude and latitude are each skipped when they are null or the literal string "null".
        if (userInfo.getLon() != null) {
            if (!userInfo.getLon().equals("null")) {
                params.put("lon", "" + userInfo.getLon());
            }
        }
        if (userInfo.getLat() != null) {
            if (!userInfo.getLat().equals("null")) {
                params.put("lat", "" + userInfo.getLat());
            }
        }
        // The city is always sent as an empty string.
        params.put("city", "");
        params.put("message", binding.etContent.getText().toString());
        String uploadimageStr = "";
        // Each key gets a trailing comma, and the last comma is cut off afterwards: ["a","b"]
        // becomes "a,b," and then "a,b". With no images the image parameter is left out entirely.
        for (String url : uploadedUrls) {
            uploadimageStr += url + ",";
        }
        if (!TextUtils.isEmpty(uploadimageStr)) {
            uploadimageStr = uploadimageStr.substring(0, uploadimageStr.length() - 1);
            params.put("image", uploadimageStr);
        }
        EasyHttp.post(BaseNetWorkAllApi.APP_ADDDONGTAI_NEW)
                .params(params)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {

                    @Override
                    public void onSuccess(String s) {
                        dismissLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // Code 0 means success. A stored record from another date is reset to
                            // count 0, and any count below 3 is then raised to 3 and saved; a
                            // count of 1 from today becomes 3, while a count already at 3 leaves
                            // storage untouched. The screen then closes.
                            if (jsonObject.getInt("code") == 0) {
                                SpHelper helper = new SpHelper(ReleaseDynamicActivity.this);
                                String remindJson = (String) helper.get("sp_remind_dynamic", "");
                                RemindDynamicBean data;
                                if (!TextUtils.isEmpty(remindJson)) {
                                    data = new Gson().fromJson(remindJson, RemindDynamicBean.class);
                                } else {
                                    data = new RemindDynamicBean();
                                }
                                String currentDate = DateUtils.getCurrentDate();
                                if (!TextUtils.equals(data.date, currentDate)) {
                                    data.date = currentDate;
                                    data.count = 0;
                                }
                                if (data.count < 3) {
                                    data.count = 3;
                                    helper.put("sp_remind_dynamic", new Gson().toJson(data));
                                }
                                finish();
                            }
                            // The server's msg is shown for both success and non-zero codes.
                            ToastUtils.showToastOnAnyThread(jsonObject.getString("msg"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // A request error only dismisses the loading dialog; the screen stays open
                        // so the user can try again.
                        dismissLoading();
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns null data, so nothing changes.
        if (data == null) {
            return;
        }
        if (requestCode == 188) {
            selectedPaths = Matisse.obtainPathResult(data);
            // New picks go before the existing entries, which keeps the placeholder last: [A,
            // placeholder] plus B and C becomes [B, C, A, placeholder].
            List<LocalMedia> mlist = new ArrayList<>();
            for (String path : selectedPaths) {
                LocalMedia media = new LocalMedia();
                media.setPath(path);
                mlist.add(media);
                Log.e("=====path==", path + "==");
            }

            for (int i = 0; i < mediaList.size(); i++) {
                mlist.add(mediaList.get(i));
            }
            mediaList.clear();
            mediaList.addAll(mlist);
            adapter.notifyDataSetChanged();
        }
    }

    //取消点击事件
    public void onBackClick(View v) {
        // Closes the screen without publishing anything.
        finish();
    }

    //发布点击事件
    private void onPublishClick(View v) {
        // Publish button, which starts the whole validation and upload chain.
        publish();
    }

}
