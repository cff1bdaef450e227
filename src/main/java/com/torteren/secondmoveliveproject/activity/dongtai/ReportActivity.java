/*
 * Runs a report form: the user picks one of six reasons, writes a description and attaches up to
 * three images, then submits it to the server. The image grid, the picker and the submit check all
 * share mediaList, whose last entry is an empty placeholder that acts as the add tile, so the real
 * image count is its size minus one. Submitting runs a fixed chain: initialise the uploader,
 * compress each image with Luban, upload every compressed file, and only once every upload has
 * reported back post the feedback form with the returned URLs. The fields uploadTotal,
 * compressedPaths, uploadedCount, uploadFailed and uploadedUrls carry progress between these
 * asynchronous callbacks, and each submit resets them.
 */
package com.torteren.secondmoveliveproject.activity.dongtai;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.luck.picture.lib.entity.LocalMedia;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder2;
import com.torteren.secondmoveliveproject.lookimage.ImagePreviewBuilder;
import com.torteren.secondmoveliveproject.lookimage.bean.ImageViewInfo;
import com.torteren.secondmoveliveproject.utils.helper.SystemConfigHelper;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseConstants;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.body.UIProgressResponseCallBack;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.yuxin.jinyun.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.binding.ActivityReportBinding;
import app.matchui.GlideImageLoader;
import app.matchui.ImageUtils;
import app.matchui.ToastUtils;

import callback.UploadInitCallback;
import upload.UploadManager;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * initView sets up adapters and listeners through the binding assigned in initData, so it relies
 * on initData having run first.
 */
public class ReportActivity extends BaseActivity {
    public TextView titleView;
    private void onBackClicked(View view) {
        closePage();
    }
    /**
     * Target id taken from the JubaoID intent extra and sent as the bjbid parameter.
     */
    public String reportId;
    public String identity;
    /**
     * Taken from the leixing extra; sendFeedback calls equals on it, so it must be non-null when a
     * report is sent.
     */
    public String reportType;
    /**
     * Holds six fixed labels added in initData; a reason's index in this list is the value sent as
     * feedbacktype.
     */
    public List<String> reasons = new ArrayList<>();
    public int selectedReason = 0; // 默认第一个选中
    public ActivityReportBinding binding;
    public List<LocalMedia> mediaList = new ArrayList<>(); // 图片列表，末尾为添加按钮
    public BaseRecyclerAdapter imageAdapter;
    public List<String> selectedPaths = new ArrayList<>(); // 存储选中的路径
    /**
     * Number of real images at submit time; the compression and upload callbacks compare their own
     * counts against it to spot the last one.
     */
    public int uploadTotal = 0;
    /**
     * Paths are appended in the order compressions finish, which need not match the order the
     * images were picked.
     */
    public final java.util.ArrayList<String> compressedPaths = new java.util.ArrayList<>(); // 用于接收压缩完成的图片路径
    public final java.util.ArrayList<String> uploadedUrls = new java.util.ArrayList<>(); // 存储上传成功的图片 URL
    public int uploadedCount = 0; // 已处理（成功或失败）的上传数量
    public boolean uploadFailed = false; // 标记是否有图片上传失败

    @Override
    public int getLayoutId() {
        return R.layout.activity_report;
    }

    /**
     * Called once per submit; compression only starts after the uploader reports a successful
     * init.
     */
    public final void initUploaderAndCompress() {
        UploadManager.Companion.getInstance().init(new UploadInitCallback() {

            @Override
            public void initFail() {
                // If the uploader fails to initialise, the loading dialog is dismissed and an
                // upload failure is shown. Nothing is compressed or uploaded.
                super.initFail();
                dismissLoading();
                ToastUtils.showToast("上传失败");
            }

            @Override
            public void initSucess() {
                super.initSucess();
                //根据图片路径列表批量压缩成功后，会进行上传图片逻辑
                for (int i = 0; i < mediaList.size() - 1; i++) {
                    if (!TextUtils.isEmpty(mediaList.get(i).getPath())) {
                        compressAndUpload(mediaList.get(i).getPath());
                    }
                }
            }
        });
    }

    @Override
    public void initData() {
        // Binds to the first child of the content frame, which is the root of the layout returned
        // by getLayoutId.
        binding = ActivityReportBinding.bind(((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0));
        titleView = (TextView) findViewById(R.id.tv_title);
        findViewById(R.id.rl_back).setOnClickListener(view -> onBackClicked(view));
        titleView.setText("举报");
        reportId = getIntent().getStringExtra("JubaoID");
        reportType = getIntent().getStringExtra("leixing");
        identity = getIntent().getStringExtra("identity");
        // The request is asynchronous; the fixed reasons below are added straight away and do not
        // wait for its reply.
        loadReasonList();
        // 初始化举报原因列表
        reasons.add("恶意骚扰");
        reasons.add("诈骗");
        reasons.add("政治暴恐");
        reasons.add("盗用侵权");
        reasons.add("传播谣言");
        reasons.add("其他");
        // 初始化图片列表，包含一个添加按钮
        mediaList.clear();
        // Every later change to the list keeps this empty entry last, and onBind treats the last
        // position as the add tile.
        mediaList.add(new LocalMedia()); // 添加按钮占位
    }

    /**
     * 举报原因列表
     */
    public final void loadReasonList() {
        new HttpParams();
        EasyHttp.post(BaseNetWorkAllApi.APP_addFeedback_list)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String data) {

                        dismissLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            // A non-zero code shows the server's msg as a toast; a reply that is
                            // not valid JSON is only logged.
                            if (jsonObject.getInt("code") == 0) {
                                new com.google.gson.Gson();


                            } else {
                                ToastUtils.showToast(jsonObject.getString("msg"));

                            }
                        } catch (JSONException jsonException) {
                            jsonException.printStackTrace();

                        }

                    }

                    @Override
                    public void onError(ApiException e) {
                        dismissLoading();

                    }
                });
    }

    @Override
    public void initView() {
        setImmersive(true);
        // 初始化 RecyclerView
        binding.rvImages.setLayoutManager(new GridLayoutManager(ReportActivity.this, 3)); // 3列网格
        binding.rvReasons.setLayoutManager(new GridLayoutManager(ReportActivity.this, 3));
        binding.rvReasons.setAdapter(new BaseRecyclerAdapter<String>(ReportActivity.this, reasons) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.recy_report_item;
            }

            @Override
            public void onBind(BaseViewHolder2 holder, final int position) {
                TextView textView = holder.getTextView(R.id.tv_report_item);
                textView.setText(reasons.get(position));
                // The selected reason gets the filled purple background with white text; the
                // others get the translucent style.
                if (selectedReason == position) {
                    textView.setBackground(getResources().getDrawable(R.drawable.bg_purple_9e_round_100));
                    textView.setTextColor(getResources().getColor(R.color.white));
                } else {
                    textView.setBackground(getResources().getDrawable(R.drawable.shape_round_100_white8));
                    textView.setTextColor(getResources().getColor(R.color.white75));
                }
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position captured at bind time stays valid because the reasons list
                        // does not change after initData.
                        selectedReason = position; // 更新选中状态
                        notifyDataSetChanged(); // 刷新列表
                    }
                });
            }
        });
        binding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                String comment = s.toString().trim();
                // The counter and the 200-character notice use the trimmed length. Whitespace-only
                // input shows a count of zero.
                if (comment.length() > 0) {


                    // Uses equality, so the notice appears only when the trimmed length is exactly
                    // 200, for example on typing the 200th character.
                    if (comment.length() == 200) {
                        ToastUtils.showToast("最多输入200字");

                    }
                    binding.tvWordCount.setText(comment.length() + "/200");
                } else {
                    binding.tvWordCount.setText("0/200");
                }
                // Called on every edit because the submit button's enabled state depends on the
                // comment text.
                refreshSubmitButton(); // 刷新提交按钮状态

            }
        });
        // 初始化适配器
        imageAdapter = new BaseRecyclerAdapter<LocalMedia>(ReportActivity.this, mediaList) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_informant_add_picture;
            }

            @Override
            public void onBind(BaseViewHolder2 holder, final int position) {
                ImageView imageView = holder.getImageView(R.id.iv_image);
                ImageView ivRemove = holder.getImageView(R.id.iv_remove);
                RelativeLayout rlAll = (RelativeLayout) holder.getView(R.id.rl_all);
                // The last position is always the placeholder, so it gets the add icon and no
                // remove button.
                if (position == mediaList.size() - 1) {
                    ivRemove.setVisibility(View.GONE);
                    imageView.setImageResource(R.drawable.ic_informant_add_picture_icon); // 添加按钮
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                } else {
                    ivRemove.setVisibility(View.VISIBLE);
                    // 显示已选图片
                    ImageUtils.loadImageWithRoundedRadius(ReportActivity.this, mediaList.get(position).getPath(), imageView, 10);

                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }
                // With three images mediaList holds four entries and the add tile sits at index 3,
                // so hiding it stops a fourth image from being added while the three-image limit
                // holds.
                if (position == 3) {
                    imageView.setVisibility(View.GONE);

                } else {
                    imageView.setVisibility(View.VISIBLE);

                }

                ivRemove.setOnClickListener(new View.OnClickListener() {
                    @SuppressLint({"SetTextI18n", "NotifyDataSetChanged"})
                    @Override
                    public void onClick(View v) {

                        // Removes by the position captured at bind time; notifyDataSetChanged
                        // rebinds every row, so later rows get fresh positions before the next
                        // click.
                        mediaList.remove(position); // 删除选中项
                        notifyDataSetChanged(); // 刷新列表
                        // Size minus one leaves out the placeholder; removing one of three images
                        // leaves size 3 and shows 2/3.
                        binding.tvImageCount.setText("图片或视频（" + (mediaList.size() - 1) + "/3）");
                        refreshSubmitButton(); // 刷新提交按钮状态
                    }
                });
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (mediaList.size() > 0) {
                            if (position == mediaList.size() - 1) {
                                // The picker opens only with storage permission. Its limit 4 -
                                // size keeps the total at three; with one image the size is 2, so
                                // up to two more can be picked. Request code 188 is handled in
                                // onActivityResult.
                                if (checkStoragePermission()) {
                                    // 调用Matisse打开图片选择界面
                                    Matisse.from(ReportActivity.this)
                                            .choose(MimeType.ofImage(), false)
                                            .countable(true)
                                            .capture(false)
                                            .theme(R.style.Matisse_Dracula)
                                            .captureStrategy(new CaptureStrategy(true, BaseConstants.APP_FileProvider))
                                            .maxSelectable(4 - mediaList.size())
                                            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                            .thumbnailScale(0.85f)
                                            .imageEngine(new GlideImageLoader())
                                            .showSingleMediaType(true)
                                            .originalEnable(true)
                                            .maxOriginalSize(1).autoHideToolbarOnSingleTap(true)
                                            .forResult(188);

                                }
                            } else {
                                List<ImageViewInfo> list = new java.util.ArrayList<>();
                                list.clear();
                                // The preview list leaves out the placeholder, so each image's
                                // index matches the adapter position passed to setCurrentIndex.
                                for (int i = 0; i < mediaList.size() - 1; i++) {
                                    ImageViewInfo imageInfo = new ImageViewInfo();
                                    imageInfo.setUrl(mediaList.get(i).getPath() + "");
                                    list.add(imageInfo);

                                }

                                // 预览已选图片
                                ImagePreviewBuilder.from(ReportActivity.this)
                                        .setData(list)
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
        binding.rvImages.setAdapter(imageAdapter);
        refreshSubmitButton(); // 初始化提交按钮状态
        // getUserType must be a numeric string, because Integer.parseInt throws
        // NumberFormatException otherwise; user type 3 hides the informant center entry.
        if (Integer.parseInt(SystemConfigHelper.getConfig().getUserType()) == 3) {
            binding.tvInformantCenter.setVisibility(View.GONE);
        } else {
            binding.tvInformantCenter.setVisibility(View.VISIBLE);
        }
        binding.tvInformantCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openInformantCenter();

            }
        });
        binding.tvSubmit.setOnClickListener(new View.OnClickListener() {
            //提交举报
            @Override
            public void onClick(View v) {
                // Submission is enabled only by refreshSubmitButton, which requires text and at
                // least one image.
                submitReport();

            }
        });
    }

    /**
     * 关闭页面
     */
    public final void closePage() {
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result intent ends handling and leaves the image list untouched.
        if (data == null) {
            return;
        }
        if (requestCode == 188) {
            // 获取选中的路径列表
            selectedPaths = Matisse.obtainPathResult(data);
            // 转换为 LocalMedia 并存储
            List<LocalMedia> newMediaList = new java.util.ArrayList<>();
            // Each picked path is wrapped in a LocalMedia so the grid adapter can show it.
            for (String path : selectedPaths) {
                LocalMedia media = new LocalMedia();
                media.setPath(path);
                newMediaList.add(media);
                Log.e("=====path==", path + "==");
            }

            // 将原有项及添加按钮保留在末尾
            for (int i = 0; i < mediaList.size(); i++) {
                newMediaList.add(mediaList.get(i));
            }

            // 更新列表并刷新
            mediaList.clear();
            mediaList.addAll(newMediaList);

            imageAdapter.notifyDataSetChanged(); // 刷新适配器
            binding.tvImageCount.setText("图片或视频（" + (mediaList.size() - 1) + "/3）");
            refreshSubmitButton(); // 刷新提交按钮状态
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through closePage and is consumed, so the default handling never runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closePage();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }



    /**
     * 意见反馈上传
     */

    public final void sendFeedback() {
        HttpParams params = new HttpParams();
        UIProgressResponseCallBack responseCallBack = new UIProgressResponseCallBack() {
            @Override
            public void onUIResponseProgress(long bytesWritten, long contentLength, boolean done) {
                int progress = (int) ((bytesWritten * 100) / contentLength);
                Log.e("====IMage=jsonObject==", progress + "==");

            }
        };
        params.put("bjbid", reportId + "");
        // Maps the type string to a numeric code; a type other than these four sends no leixing
        // parameter at all.
        if (reportType.equals("room")) {
            params.put("leixing", "2");
        } else if (reportType.equals("dongtai")) {
            params.put("leixing", "1");
        } else if (reportType.equals("user")) {
            params.put("leixing", "3");
        } else if (reportType.equals("jiazu")) {
            params.put("leixing", "4");
        }
        // Sends the zero-based reason index; choosing the second label, at index 1, sends "1".
        params.put("feedbacktype", selectedReason + "");
        // URLs are joined with commas in the order the uploads succeeded; two uploads returning u1
        // and u2 give "u1,u2".
        params.put("img", android.text.TextUtils.join(",", uploadedUrls));
        // Description and contact are sent as typed, without trimming.
        params.put("message", binding.etContent.getText().toString());
        params.put("contact", binding.etContact.getText().toString());

        showLoadingMessage("正在提交");
        EasyHttp.post(BaseNetWorkAllApi.APP_addFeedback)
                .params(params)
                .accessToken(true)
                .timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                dismissLoading();
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // On code 0 the page closes; the server's msg is shown as a toast whatever the
                    // code.
                    if (jsonObject.getInt("code") == 0) {
                        new com.google.gson.Gson();
                        finish();

                    }
                    ToastUtils.showToast(jsonObject.getString("msg"));

                } catch (
                        JSONException jsonException) {
                    jsonException.printStackTrace();


                }

            }

            @Override
            public void onError(ApiException e) {
                dismissLoading();
                // Network or API failure only shows a toast, so the form stays open with its input
                // for another try.
                ToastUtils.showToast("提交失败");

            }
        });
    }

    /**
     * 刷新提交按钮状态
     */
    public final void refreshSubmitButton() {
        // The text is not trimmed here, so whitespace-only input still enables the button even
        // though the counter shows 0/200.
        String comment = binding.etContent.getText().toString();
        int imageCount = mediaList.size() - 1; // 减去添加按钮
        // Both a non-empty comment and at least one real image are needed; without either the
        // button is greyed out and disabled.
        if (!TextUtils.isEmpty(comment) && imageCount > 0) {
            binding.tvSubmit.setTextColor(getResources().getColor(R.color.white));
            binding.tvSubmit.setEnabled(true);
            binding.tvSubmit.setBackgroundResource(R.drawable.bg_purple_9e_round_100);

        } else {
            binding.tvSubmit.setTextColor(getResources().getColor(R.color.white45));
            binding.tvSubmit.setEnabled(false);
            binding.tvSubmit.setBackgroundResource(R.drawable.shape_round_100_white12);

        }
    }

    // 压缩并上传的方法
    public final void compressAndUpload(final String path) {
        // Compression runs asynchronously; with ignoreBy(100), files under about 100 KB are left
        // as they are, and the listener still reports a result for each image.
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
                        Log.e("zq", "压缩成功，压缩后图片位置:" + file.getPath() + " 压缩后图片大小:" + file.length() / 1024 + "KB");
                        compressedPaths.add(file.getAbsolutePath()); // 收集压缩完成的路径
                        // Each image adds exactly one path, so the size reaches uploadTotal only
                        // when all compressions are done, and whichever callback finishes last
                        // starts the uploads.
                        if (compressedPaths.size() == uploadTotal) { // 所有压缩完成后上传
                            uploadImages(); // 调用上传方法
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("zq", "压缩失败，原图上传");
                        // Falling back to the original path keeps the count moving, so a failed
                        // compression does not stall the chain.
                        compressedPaths.add(path); // 压缩失败时收集原路径
                        if (compressedPaths.size() == uploadTotal) { // 所有压缩完成后上传
                            uploadImages(); // 调用上传方法
                        }
                    }
                }).launch();
    }

    /**
     * 打开举报中心
     */
    public void openInformantCenter() {
        startActivity(new Intent(ReportActivity.this, InformantCenterTabAct.class));
    }
    /**
     * 提交举报
     */
    public void submitReport() {
        // 收集用户输入的数据
        String comment = binding.etContent.getText().toString();

        // Only the text is checked here; an image is guaranteed because the submit button stays
        // disabled without one.
        if (TextUtils.isEmpty(comment)) {
            ToastUtils.showToast("请输入举报内容");
            return;
        }
        showLoadingMessage("上传中...");
        // Clears the previous attempt's state so a retry after a failed upload starts counting
        // from zero.
        compressedPaths.clear(); // 清空之前的压缩路径
        uploadedCount = 0; // 重置上传计数
        uploadFailed = false; // 重置失败标志
        uploadedUrls.clear(); // 清空之前的 URL 列表
        // With the placeholder left out, two picked images give a list size of 3 and uploadTotal
        // of 2.
        uploadTotal = mediaList.size() - 1; // 总上传数量（减去添加按钮）
        initUploaderAndCompress();

    }

    // 上传所有压缩后的图片，全部完成后提交举报
    public final void uploadImages() {
        //上传图片
        for (String path : compressedPaths) { // 遍历压缩后的路径列表
            // Starts one upload per path without waiting, so callbacks may come back in any order
            // and are tallied by uploadedCount.
            UploadManager.Companion.getInstance().upload("image/", path, new UploadManager.UploadListener() {
                @Override
                public void success(String imgurl) {
                    System.out.println("-----> " + imgurl);
                    uploadedUrls.add(imgurl); // 收集上传成功的 URL
                    uploadedCount++; // 增加已上传计数
                    // Success and failure callbacks share uploadedCount, so the last callback of
                    // either kind decides the outcome.
                    if (uploadedCount == uploadTotal) { // 所有图片上传完成后提交
                        // A failure reported earlier turns this final success into a failure
                        // message, and no feedback is sent.
                        if (uploadFailed) { // 如果有失败，提示上传失败
                            dismissLoading();
                            ToastUtils.showToast("上传失败");
                        } else { // 如果全部成功，提交数据
                            // sendFeedback reads views and shows dialogs, so it is posted to the
                            // main thread in case the upload callback runs elsewhere.
                            runOnUiThread(() -> sendFeedback()); // 在主线程中调用
                        }
                    }
                }

                @Override
                public void progress(int progress) {
                    System.out.println("-----> " + progress);
                    // The loading dialog is dismissed on the first progress report; sendFeedback
                    // later opens its own "正在提交" dialog.
                    dismissLoading();
                }

                @Override
                public void failure() {
                    System.out.println("-----> failure");
                    // Failures also count, so the total is reached even when some uploads fail.
                    uploadedCount++; // 增加已上传计数（即使失败）
                    uploadFailed = true; // 标记失败
                    // If this failure is the last callback it reports the failure itself; if a
                    // success comes last, that branch reports it through uploadFailed.
                    if (uploadedCount == uploadTotal) { // 所有图片上传完成后提示失败
                        dismissLoading();
                        ToastUtils.showToast("上传失败");
                    }
                }
            });
        }
    }
}
