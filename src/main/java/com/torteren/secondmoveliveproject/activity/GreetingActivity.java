/*
 * Edits the user's automatic greeting setup. The setup is one exchange image plus up to three
 * greeting slots shown in a RecyclerView. On start it loads the saved list from the server, splits
 * off the image entry and pads the slots to three. Saving posts the image first, followed by every
 * slot that has content. Slot edits arrive as GreetingBean events on the main thread. Picking an
 * image or recording audio sets pendingIndex; the file then goes through UploadManager init and
 * upload, and the returned path is written to the exchange image (pendingIndex -2) or to the slot
 * at pendingIndex.
 */
package com.torteren.secondmoveliveproject.activity;

import org.greenrobot.eventbus.EventBus;

import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import com.luck.picture.lib.config.SelectMimeType;

import com.luck.picture.lib.basic.PictureSelector;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.luck.picture.lib.entity.LocalMedia;
import com.torteren.secondmoveliveproject.base.BaseActivityNew;
import com.torteren.secondmoveliveproject.base.BaseAppLication;
import com.torteren.secondmoveliveproject.bean.GreetingBean;
import com.torteren.secondmoveliveproject.bean.WrapperBean;
import com.torteren.secondmoveliveproject.fragment.RecordAudioDialog;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.yuxin.jinyun.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import app.adapter.GreetingAdapter;
import callback.UploadInitCallback;
import databinding.ActivityGreetingBinding;
import settings.SoundSettings;
import upload.UploadManager;
import app.matchui.CoverLoader;
import app.matchui.ImageLoader;
import app.matchui.ToastUtils;

public class GreetingActivity extends BaseActivityNew {

    /**
     * View binding inflated in onCreate; every view access below goes through it, so it must be
     * set before initView runs.
     */
    public ActivityGreetingBinding binding;

    public GreetingAdapter adapter;

    /**
     * Remote path of the exchange image, set from the loaded list or from a finished upload; an
     * empty value blocks saving.
     */
    public String imagePath;

    /**
     * Target of the next upload: -1 means none, -2 means the exchange image, and 0 or more is the
     * index of a slot in adapter.items.
     */
    public int pendingIndex = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGreetingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Registers this activity for the GreetingBean events handled by eventMessage.
        EventBus.getDefault().register(this);
        SoundSettings.setEnabled(BaseAppLication.getInstance(), false);
        // initView must run before loadSayHiList, because the load callback writes into adapter
        // and binding views.
        initView();
        //加载数据
        loadSayHiList();
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onSaveClick(View view) {
        saveSayHiList();
    }

    private void onPickClick(View view) {
        // -2 routes the picked image to the exchange image instead of a slot when uploadImage
        // finishes.
        pendingIndex = -2;
        pickImage();
    }

    private void onResetClick(View view) {
        // Clearing the path makes saveSayHiList refuse to save until a new image is picked and
        // uploaded.
        imagePath = "";
        binding.ivExchangeImage.setImageResource(R.drawable.add_image_icon);
    }

    /**
     * 选择本地图片
     */
    public final void pickImage() {
        // Opens the gallery for images only with selection mode 1; the callback uses only the
        // first result.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(CoverLoader.create())
                .setSelectionMode(1)
                .forResult(new PictureSelectCallback());
    }

    public class PictureSelectCallback implements OnResultCallbackListener<LocalMedia> {
        @Override
        public void onResult(ArrayList<LocalMedia> result) {
            // A slot pick marks that slot as an image greeting (sayType 2) before its path is
            // known; the exchange image has no slot to mark.
            if (pendingIndex != -2) {
                adapter.items.get(pendingIndex).sayType = 2;
            }
            // The local file path goes to postImageUpload, which starts the upload shortly after
            // on the main thread.
            postImageUpload(result.get(0).getRealPath());
        }

        @Override
        public void onCancel() {

        }
    }

    public final void loadSayHiList() {
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.getSayHiList)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String content) {
                        System.out.println(Thread.currentThread().getName() + "=================");
                        dismissLoading();
                        try {
                            JSONObject object = new JSONObject(content);
                            int code = object.getInt("code");
                            if (code == 0) {
                                // Gson needs the full generic type from the TypeReference to map
                                // data as a list of GreetingBean.
                                WrapperBean<ArrayList<GreetingBean>> greetings = new Gson().fromJson(content, new reflect.TypeReference<WrapperBean<ArrayList<GreetingBean>>>() {
                                }.getType());
                                // Only the first entry can become the exchange image, and only if
                                // its sayType is 2; every other entry fills slots until three are
                                // held. Example: [image, text, voice] sets imagePath from the
                                // image and fills slots [text, voice], while four text entries
                                // keep only the first three.
                                for (int i = 0; i < greetings.data.size(); i++) {
                                    if (i == 0 && greetings.data.get(0).sayType == 2) { // 图片交换
                                        imagePath = greetings.data.get(0).content;
                                        ImageLoader.INSTANCE.loadImage(imagePath, binding.ivExchangeImage);
                                    } else {
                                        // Slots are appended to whatever items already holds,
                                        // capped at three.
                                        if (adapter.items.size() < 3) {
                                            adapter.items.add(greetings.data.get(i));
                                        }
                                    }
                                }
                                // Pads to exactly three slots so each row has a bean to edit;
                                // padding beans have empty content and are dropped when saving.
                                while (adapter.items.size() < 3) {
                                    adapter.items.add(new GreetingBean());
                                }
                                adapter.notifyDataSetChanged();

                                //状态 0.等待审核 1.审核通过 2.审核拒绝 3.未认证
                                if (TextUtils.equals(greetings.msg, "0")) {
                                    binding.tvAuditStatus.setText("审核中");
                                } else if (TextUtils.equals(greetings.msg, "1")) {
                                    binding.tvAuditStatus.setText("审核通过");
                                } else if (TextUtils.equals(greetings.msg, "2")) {
                                    binding.tvAuditStatus.setText("审核不通过");
                                } else if (TextUtils.equals(greetings.msg, "3")) {
                                    binding.tvAuditStatus.setText("未认证");
                                }
                            }
                        } catch (Exception jsonException) {
                            // Any parse or mapping error shows the load failure message. A
                            // non-zero code only hides the loading view.
                            Toast.makeText(GreetingActivity.this.getBaseContext(), "获取失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        dismissLoading();
                        Toast.makeText(GreetingActivity.this.getBaseContext(), "获取失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }


    public final void saveSayHiList() {
        // An exchange image is required; without it nothing is sent.
        if (TextUtils.isEmpty(imagePath)) {
            ToastUtils.showToastOnAnyThread("请选择拍照交换图片");
            return;
        }

        ArrayList<GreetingBean> requestData = new ArrayList<>();
        // The exchange image always goes first with sayType 2, matching how loadSayHiList reads
        // entry 0 as the image.
        requestData.add(new GreetingBean(2, imagePath));
        for (int i = 0; i < adapter.items.size(); i++) {
            // Slots with empty content, padding beans included, are left out. Example: slots
            // [text, empty, voice] send [image, text, voice].
            if (!TextUtils.isEmpty(adapter.items.get(i).content)) {
                requestData.add(adapter.items.get(i));
            }
        }

        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.setSayHiDefault)
                .upJson(new Gson().toJson(requestData))
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String content) {
                        dismissLoading();
                        try {
                            JSONObject object = new JSONObject(content);
                            //先判断接口返回数据是否正确
                            int code = object.getInt("code");
                            String message = object.optString("msg");
                            // The server message is shown whether or not the save succeeded; only
                            // code 0 closes the screen.
                            ToastUtils.showToastOnAnyThread(message);
                            if (code == 0) {
                                finish();
                            }
                        } catch (JSONException jsonException) {
                            jsonException.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        dismissLoading();
                        Toast.makeText(GreetingActivity.this.getBaseContext(), "保存失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    public final void showRecordDialog() {
        // The dialog acts on the slot chosen through eventMessage, so pendingIndex must hold a
        // slot index before it opens.
        RecordAudioDialog recordAudioDialog = RecordAudioDialog.newInstance();
        recordAudioDialog.show(getSupportFragmentManager(), RecordAudioDialog.class.getSimpleName());
        recordAudioDialog.setCancelListener(new RecordAudioDialog.OnRecordCancelListener() {
            @Override
            public void onCancel() {
                recordAudioDialog.dismiss();
            }
        });
        recordAudioDialog.setFinishListener(new RecordAudioDialog.OnRecordFinishListener() {
            @Override
            public void onRecordFinished(int duration, String audioPath) {
                System.out.println("-----> " + audioPath + "  " + duration);
                // The duration goes into size and the slot becomes a voice greeting (sayType 3)
                // before upload; content is filled only once the upload returns a path.
                adapter.items.get(pendingIndex).size = duration;
                adapter.items.get(pendingIndex).sayType = 3;
                initAndUploadAudio(audioPath);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMessage(GreetingBean bean) {
        // Events without isOpenPic carry finished slot data and replace the slot at bean.index.
        if (!bean.isOpenPic) {
            adapter.items.set(bean.index, bean);
            adapter.notifyDataSetChanged();
        } else {
            // Stores which slot the image or recording belongs to; the upload callbacks write the
            // resulting path there.
            this.pendingIndex = bean.index;
            if (bean.sayType == 2) {
                pickImage();
            } else if (bean.sayType == 3) {
                // The recorder opens only when requestRecordAudioPermission returns true.
                if (requestRecordAudioPermission()) showRecordDialog();
            }
        }
    }

    /**
     * audioPath is passed on to uploadAudio. An init failure hides the loading view with no
     * message and uploads nothing.
     */
    public final void initAndUploadAudio(String audioPath) {
        try {
            showLoading();
            // Upload needs a successful init first, so uploadAudio is called only from initSucess.
            UploadManager.Companion.getInstance().init(new UploadInitCallback() {
                @Override
                public void initFail() {
                    super.initFail();
                    dismissLoading();
                }

                @Override
                public void initSucess() {
                    super.initSucess();
                    uploadAudio(audioPath);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void uploadAudio(String audioPath) {
        UploadManager.Companion.getInstance().upload("image/", audioPath, new UploadManager.UploadListener() {
            @Override
            public void success(@NonNull String filepath) {
                dismissLoading();
                System.out.println("-----> " + filepath + "    " + Thread.currentThread().getName());
                // The slot update is posted with runOnUiThread before it touches adapter.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Writes the uploaded path into the slot's content and then clears
                        // pendingIndex; at -1 no slot is waiting, so nothing changes.
                        if (pendingIndex != -1) {
                            adapter.items.get(pendingIndex).content = filepath;
                            adapter.notifyDataSetChanged();
                            pendingIndex = -1;
                        }
                    }
                });
            }

            @Override
            public void failure() {
                System.out.println("-----> failure");
                // On failure, pendingIndex and the slot's sayType and size stay as they were set
                // before the upload.
                ToastUtils.showToastOnAnyThread("获取音频失败,请重试");
                dismissLoading();
            }

            @Override
            public void progress(int progress) {
                System.out.println("-----> " + progress);
            }
        });
    }

    private void initAndUploadImage(String path) {
        showLoading();
        // Same init-then-upload order as initAndUploadAudio: uploadImage runs only after
        // initSucess, and initFail just hides the loading view.
        UploadManager.Companion.getInstance().init(new UploadInitCallback() {
            @Override
            public void initFail() {
                super.initFail();
                dismissLoading();
            }

            @Override
            public void initSucess() {
                super.initSucess();
                uploadImage(path);
            }
        });
    }

    public final void uploadImage(String path) {
        UploadManager.Companion.getInstance().upload("image/", path, new UploadManager.UploadListener() {
            @Override
            public void success(@NonNull String filepath) {
                dismissLoading();
                System.out.println("-----> " + filepath + "    " + Thread.currentThread().getName());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // -2 sends the path to the exchange image; a slot index writes it into
                        // that slot's content, whose sayType was already set to 2 in
                        // PictureSelectCallback.
                        if (pendingIndex == -2) {
                            imagePath = filepath;
                            ImageLoader.INSTANCE.loadImage(filepath, binding.ivExchangeImage);
                        } else if (pendingIndex != -1) {
                            adapter.items.get(pendingIndex).content = filepath;
                            adapter.notifyDataSetChanged();
                        }
                        // Cleared in every case so the next upload starts with no target until one
                        // is set again.
                        pendingIndex = -1;
                    }
                });
            }

            @Override
            public void failure() {
                ToastUtils.showToastOnAnyThread("获取图片失败,请重试");
                dismissLoading();
            }

            @Override
            public void progress(int progress) {
                System.out.println("-----> " + progress);
            }
        });
    }

    /**
     * The imagePath parameter is the local file from the picker, not the field that holds the
     * uploaded path.
     */
    public final void postImageUpload(String imagePath) {
        try {
            System.out.println(Thread.currentThread().getName() + "-------------------");
            // postDelayed on the RecyclerView runs initAndUploadImage on the main thread 50 ms
            // later.
            binding.recyclerView.postDelayed(() -> {
                initAndUploadImage(imagePath);
            }, 50);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void initView() {
        binding.titleBar.tvTitle.setText("自动匹配设置");
        binding.titleBar.ivBack.setOnClickListener(this::onBackClick);
        // The adapter's items list is the slot list that loading, events and uploads all index
        // into.
        adapter = new GreetingAdapter(this, null);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        binding.tvSave.setOnClickListener(this::onSaveClick);
        // Tapping the exchange image sets pendingIndex to -2 and opens the picker; the reset
        // button clears the image.
        binding.ivExchangeImage.setOnClickListener(this::onPickClick);
        binding.btnResetImage.setOnClickListener(this::onResetClick); //重置图片
    }
}
