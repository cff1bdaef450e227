/*
 * Lets the user type feedback text, attach images shown in a three-column grid, and post both to
 * the feedback endpoint. mediaList is the shared state: the adapter draws it, the image handlers
 * edit it, onActivityResult puts new picks at its front, and submitFeedback uploads from it. Its
 * last entry is always an empty LocalMedia that acts as the add-image tile, and every loop over it
 * stops one short so that tile is never shown as a photo or uploaded. Picking images and reading
 * them back are linked by request code 188.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import com.zhihu.matisse.MimeType;

import com.zhihu.matisse.Matisse;

import com.zhihu.matisse.internal.entity.CaptureStrategy;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.luck.picture.lib.entity.LocalMedia;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder2;
import com.torteren.secondmoveliveproject.lookimage.ImagePreviewBuilder;
import com.torteren.secondmoveliveproject.lookimage.bean.ImageViewInfo;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseConstants;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.body.UIProgressResponseCallBack;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.yuxin.jinyun.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import app.matchui.ImageUtils;
import app.matchui.GlideImageLoader;
import app.matchui.ToastUtils;

import app.binding.ActivityIdeaFeedBackBinding;

/**
 * 意见反馈
 */
public class IdeaFeedBackActivity extends BaseActivity {

    /**
     * Replaced on each pick result by the list of path strings read from the result Intent.
     */
    public List<String> pathList = new ArrayList<>();
    /**
     * Picked images, then one placeholder at the end; the grid adapter is built on this same list,
     * so any change here needs a notifyDataSetChanged.
     */
    public List<LocalMedia> mediaList = new ArrayList<>();
    public BaseRecyclerAdapter adapter;

    public ActivityIdeaFeedBackBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.activity_idea_feed_back;
    }

    @Override
    public void initData() {
        // The binding is attached to the first child of the content view instead of being
        // inflated. initView uses binding, so it only works after this has run.
        View root = ((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0);
        binding = ActivityIdeaFeedBackBinding.bind(root);

        setupTitleBarSimple("意见反馈","",true);
    }

    @Override
    public void initView() {
        binding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String trim = s.toString().trim();
                int length = trim.length();
                if (length > 0) {
                    // Only a trimmed length of exactly 300 shows the warning. This watcher does
                    // not cut the text itself, and leading or trailing spaces do not count toward
                    // the length.
                    if (length == 300) {
                        ToastUtils.showToastOnAnyThread("最多输入300字");
                    }
                }
            }
        });

        mediaList.clear();
        // Placeholder for the add-image tile; it must stay the last element.
        mediaList.add(new LocalMedia());
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));

        adapter = new BaseRecyclerAdapter(this, mediaList) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.recy_pic_layoutimage;
            }

            @Override
            public void onBind(BaseViewHolder2 holder, int position) {
                ImageView image = holder.getImageView(R.id.iv_image);
                ImageView iv_remove = holder.getImageView(R.id.iv_remove);
                RelativeLayout rl_all = (RelativeLayout) holder.getView(R.id.rl_all);

                // The last position is always the placeholder, so it gets the add icon and no
                // remove button.
                if (position == getMediaList().size() - 1) {
                    iv_remove.setVisibility(View.GONE);
                    image.setImageResource(R.drawable.add_image_icon);
                } else {
                    iv_remove.setVisibility(View.VISIBLE);
                    ImageUtils.loadImageWithRoundedRadius(IdeaFeedBackActivity.this, getMediaList().get(position).getPath(), image, 10);
                }
                // Index 6 can only be the placeholder when six images are already picked: the list
                // then has seven entries, and the add tile is hidden.
                if (position == 6) {
                    image.setVisibility(View.GONE);
                } else {
                    image.setVisibility(View.VISIBLE);
                }
                iv_remove.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The captured position is safe to use only because notifyDataSetChanged
                        // rebinds every row with fresh positions. The placeholder's remove button
                        // is hidden, so it is never removed here.
                        getMediaList().remove(position);
                        notifyDataSetChanged();
                    }
                });
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (getMediaList().size() > 0) {
                            // The chain below ends with request code 188, which onActivityResult
                            // checks. The count passed to maxSelectable shrinks as images are
                            // added: a list of size 1 (placeholder only) gives 6, and size 4 gives 3.
                            if (position == getMediaList().size() - 1) {
                                //添加图片

                                Matisse.from(IdeaFeedBackActivity.this)
                                        .choose(MimeType.ofImage(), false)
                                        .countable(true)
                                        .capture(false)
                                        .theme(R.style.Matisse_Dracula)
                                        .captureStrategy(new CaptureStrategy(true, BaseConstants.APP_FileProvider, "test"))
                                        .maxSelectable(7 - getMediaList().size())//选择图片数量
                                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                        .thumbnailScale(0.85f)
                                        .imageEngine(new GlideImageLoader())
                                        .showSingleMediaType(true)
                                        .originalEnable(true)
                                        .maxOriginalSize(1)
                                        .autoHideToolbarOnSingleTap(true)
                                        .forResult(188);
                            } else {
                                //查看图片
                                List<ImageViewInfo> urls = new ArrayList<>();
                                // Only entries before the placeholder are previewed. Picked images
                                // fill indexes 0 to size-2, so the tapped position is also the
                                // right start index in urls.
                                urls.clear();
                                for (int i = 0; i < getMediaList().size() - 1; i++) {
                                    ImageViewInfo info = new ImageViewInfo();
                                    info.setUrl(String.valueOf(getMediaList().get(i).getPath()));
                                    urls.add(info);
                                }
                                ImagePreviewBuilder.from(IdeaFeedBackActivity.this)
                                        .setData(urls)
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

        binding.tvSubmit.setOnClickListener(v -> onSubmitClick(v));
    }

    private void onSubmitClick(View v) {
        // Kept apart from the lambda so checkAndSubmit can also be called directly.
        checkAndSubmit();
    }

    /**
     * 校验并提交反馈
     */
    public void checkAndSubmit() {
        String text = binding.etContent.getText().toString();
        // Only an empty string is refused here. The text is not trimmed first, so text that is
        // only spaces still gets submitted.
        if (TextUtils.isEmpty(text)) {
            ToastUtils.showToastOnAnyThread("请输入你要反馈的意见");
            return;
        }
        submitFeedback();
    }

    /**
     * 提交反馈
     */
    public final void submitFeedback() {
        HttpParams params = new HttpParams();

        UIProgressResponseCallBack callBack = new UIProgressResponseCallBack() {
            @Override
            public void onUIResponseProgress(long bytesRead, long contentLength, boolean done) {
                // The percentage is worked out in long arithmetic before the cast, for example 512
                // bytes read of 2048 gives 25. It is only logged.
                int progress = (int) (100 * bytesRead / contentLength);
                Log.e("====IMage=jsonObject==", progress + "==");
            }
        };

        // the last item is the "add image" placeholder and is not uploaded
        for (int i = 0; i < mediaList.size() - 1; i++) {
            // Every file goes under the same "image" key, one entry per picked path. The
            // placeholder is skipped by the loop bound.
            params.put("image", new File(mediaList.get(i).getPath()), new File(mediaList.get(i).getPath()).getName(), callBack);
        }
        params.put("neirong", binding.etContent.getText().toString());

        showLoadingMessage("正在提交");
        // The casts are needed because params, accessToken and timeStamp return a general request
        // type, and execute is called on PostRequest.
        PostRequest post = (PostRequest) ((PostRequest) EasyHttp
                .post(BaseNetWorkAllApi.APP_appshezhi_yijian)
                .params(params))
                .accessToken(true)
                .timeStamp(true);


        post.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                // The loading dialog is closed before parsing, so it also goes away when the JSON
                // is malformed.
                dismissLoading();
                StringBuilder sb = new StringBuilder();
                sb.append(s);
                sb.append("==");
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // A code of 0 closes the screen. The server's msg is shown whether or not the
                    // call worked.
                    if (jsonObject.getInt("code") == 0) {
                        String data = jsonObject.getString("data");
                        finish();
                    }
                    ToastUtils.showToastOnAnyThread("" + jsonObject.getString("msg"));
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToastOnAnyThread("提交失败");
                }
            }

            @Override
            public void onError(ApiException e) {
                // On a failed request the dialog is closed and the error message is shown; the
                // screen stays open.
                dismissLoading();
                StringBuilder sb = new StringBuilder();
                sb.append(e.getMessage());
                sb.append("==");
                ToastUtils.showToastOnAnyThread("" + e.getMessage());

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick can come back with no Intent, so returning early leaves mediaList as it
        // was.
        if (data == null) {
            return;
        }
        if (requestCode == 188) {
            pathList = Matisse.obtainPathResult(data);
            List<LocalMedia> mediaPathList = new ArrayList<>();
            for (String s : pathList) {
                LocalMedia media = new LocalMedia();
                media.setPath(s);
                mediaPathList.add(media);
                Log.e("=====path==", s + "==");
            }

            // The old entries, with the placeholder last, are added after the new picks, so new
            // images come first and the placeholder stays at the end.
            for (int i = 0; i < mediaList.size(); i++) {
                mediaPathList.add(mediaList.get(i));
            }

            mediaList.clear();
            mediaList.addAll(mediaPathList);

            // A full refresh is needed because every position moves when the new items go in
            // front.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Used by the anonymous adapter so that it reads the activity's list through this getter.
     */
    public List<LocalMedia> getMediaList() {
        return mediaList;
    }
}
