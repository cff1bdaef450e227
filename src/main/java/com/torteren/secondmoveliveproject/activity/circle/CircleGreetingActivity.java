/*
 * Edits the greeting entries for one circle: a required cover image plus three rows that can hold
 * text, image or voice content. On start it fetches the circle's saved greetings, takes a leading
 * image entry as the cover and pads the rows to three. Row views send GreetingBean events that
 * either replace a row or ask to pick an image or record audio. selectedIndex is the state shared
 * between that request and the asynchronous picker, recorder and upload callbacks, which write the
 * returned upload key back into the cover or the chosen row. Saving posts the cover first and then
 * every row that has content.
 */
package com.torteren.secondmoveliveproject.activity.circle;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import callback.UploadInitCallback;

import com.google.gson.Gson;
import com.luck.picture.lib.entity.LocalMedia;
import com.torteren.secondmoveliveproject.base.BaseActivityNew;
import com.torteren.secondmoveliveproject.base.BaseAppLication;
import com.torteren.secondmoveliveproject.bean.GreetingBean;
import com.torteren.secondmoveliveproject.bean.WrapperBean;
import com.torteren.secondmoveliveproject.bean.circle.CircleBean;
import com.torteren.secondmoveliveproject.fragment.RecordAudioDialog;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.yuxin.jinyun.R;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import upload.UploadManager;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import settings.SoundSettings;
import bus.EventBusHelper;
import app.adapter.GreetingAdapter;
import reflect.TypeReference;
import app.matchui.CoverLoader;
import app.matchui.ImageLoader;
import app.matchui.ToastUtils;
import app.binding.ActivityCircleGreetingBinding;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Needs a CircleBean in the launching intent, because both loading and saving read its id.
 */
public class CircleGreetingActivity extends BaseActivityNew{
    public ActivityCircleGreetingBinding binding;
    public GreetingAdapter adapter;
    /**
     * Its id is sent as the groupId string when loading and is stamped on each saved row.
     */
    public CircleBean circle;
    /**
     * Holds the cover's upload key or the loaded content. An empty value makes saveGreetings
     * refuse to send.
     */
    public String imagePath;
    // -2: the cover image is being picked, -1: nothing selected, otherwise the greeting row
    public int selectedIndex = -1;
    private void onBackClicked(View v) {
        finish();
    }

    private void onSaveClicked(View v) {
        saveGreetings();
    }

    /**
     * Setting -2 first tells the picker result and the upload success to target the cover, not a
     * row.
     */
    private void onPickImageClicked(View v) {
        selectedIndex = -2;
        openPictureSelector();
    }

    /**
     * Clearing also blocks saving until a new cover is uploaded.
     */
    private void onClearImageClicked(View v) {imagePath = ""; binding.ivImage.setImageResource(R.drawable.add_image_icon);   }

    /**
     * The uploader must initialise before each upload. If init fails, only the loading indicator
     * is removed and the selection is left unchanged.
     */
    private void startImageUpload(String path) {
        showLoading();
        UploadManager.Companion.getInstance().init(new UploadInitCallback(){
            @Override
            public void initFail() {
                super.initFail();
                dismissLoading();
            }

            @Override
            public void initSucess() {
                super.initSucess();
                doImageUploadTask(path);
            }

        });
    }

    /**
     * Allows one image. The result goes to PictureResultCallback, which relies on selectedIndex
     * having been set by the caller.
     */
    public final void openPictureSelector() {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(CoverLoader.create())
                .setMaxSelectNum(1)
                .forResult(new PictureResultCallback());
    }

    /**
     * Fills the adapter from the server list. For example, a reply of [image, A, B, C, D] makes
     * the image the cover and A, B, C the rows, and D is dropped. A reply of [A] gives rows A,
     * empty, empty.
     */
    public final void loadGreetingList() {
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.CIRCLE_SAY_HI_LIST)
                .params("groupId", "" + circle.id)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String t) {
                        System.out.println(Thread.currentThread().getName() + "=================");
                        dismissLoading();
                        try {
                            JSONObject obj = new JSONObject(t);
                            // Any code other than 0 leaves the rows unfilled and shows no message.
                            if(obj.getInt("code")==0)
                            {
                                Gson gson = new Gson();
                                // The anonymous TypeReference subclass keeps the generic list type
                                // so Gson can build GreetingBean items.
                                WrapperBean<ArrayList<GreetingBean>> wrapper =
                                        gson.fromJson(t,
                                                new TypeReference<WrapperBean<ArrayList<GreetingBean>>>() {
                                                }.getType()
                                        );
                                // an image greeting at the top is the cover, the rest fill up to three rows
                                for(int i = 0; i<wrapper.data.size();i++)
                                {
                                    // Only position 0 can become the cover. An image entry later
                                    // in the list is used as a row.
                                    if( i == 0 && wrapper.data.get(0).sayType==2)
                                    {
                                        imagePath = wrapper.data.get(0).content;
                                        ImageLoader.INSTANCE.loadImage(imagePath,binding.ivImage);
                                    }
                                    else  if(adapter.items.size() < 3 ) adapter.items.add(wrapper.data.get(i));
                                }
                                while(adapter.items.size()<3) adapter.items.add(new GreetingBean());
                                // The padding above guarantees three rows, so a row index from a
                                // view event stays within the list.
                                adapter.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            // A parse or mapping failure shows the same toast as a network error.
                            Toast.makeText(getBaseContext(),"获取失败",Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        dismissLoading();
                        Toast.makeText(getBaseContext(),"获取失败",Toast.LENGTH_SHORT).show();

                    }
                });
    }


    /**
     * Must run before loadGreetingList, which adds items to this adapter.
     */
    public final void initView() {
        binding.btnBack.setOnClickListener(this::onBackClicked);
        adapter = new GreetingAdapter(this,null);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.btnSave.setOnClickListener(this::onSaveClicked);
        binding.ivImage.setOnClickListener(this::onPickImageClicked);
        binding.btnClearImage.setOnClickListener(this::onClearImageClicked);
    }

    /**
     * Builds the payload with the cover first. For example, rows [A, empty, C] become [cover, A,
     * C]. Rows with empty content are skipped, including a voice row whose upload has not
     * finished.
     */
    public final void saveGreetings() {
        if (TextUtils.isEmpty(imagePath)) {
            ToastUtils.showToastOnAnyThread("请选择图片");
            return;
        }

        ArrayList<GreetingBean>    greetings = new ArrayList<>();
        // Built with type 2, the same value that marks an image entry when loading.
        greetings.add(new GreetingBean(2,imagePath,""+circle.id));
        for(int i=0;i<adapter.items.size();i++)
        {
            if(!TextUtils.isEmpty(adapter.items.get(i).content)){
                adapter.items.get(i).groupId = ""+circle.id;
                greetings.add(adapter.items.get(i));
            }
        }
        Gson gson  = new Gson();
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.CIRCLE_SAY_HI_DEFAULT)
                .upJson(gson.toJson(greetings)).accessToken(true).timeStamp(true)
                .execute(new SimpleCallBack<String>() {
              @Override
              public void onSuccess(String t) {
                  dismissLoading();

                  try {
                      JSONObject obj;
                      obj = new JSONObject(t);
                      // Only code 0 shows the success toast and closes the screen. Other codes
                      // keep it open with no message.
                      if(obj.getInt("code")==0)
                      {
                          ToastUtils.showToastOnAnyThread("设置成功");
                          finish();
                      }
                  } catch (JSONException e) {
                      e.printStackTrace();
                  }

              }

              @Override
              public void onError(ApiException e) {
                  dismissLoading();
                  Toast.makeText(getBaseContext(),"保存失败",Toast.LENGTH_SHORT).show();
              }

          });
    }


    /**
     * Records audio for the row in selectedIndex, which eventMessage set before calling this.
     */
    public final void showRecordDialog() {
        RecordAudioDialog recordDialog = RecordAudioDialog.newInstance();
        recordDialog.show(getSupportFragmentManager(), RecordAudioDialog.class.getSimpleName());
        recordDialog.setCancelListener(new RecordAudioDialog.OnRecordCancelListener() {
            @Override
            public void onCancel() {
                recordDialog.dismiss();
            }
        });
        recordDialog.setFinishListener(new RecordAudioDialog.OnRecordFinishListener() {
            @Override
            public void onRecordFinished(int totalDur, String path) {
                System.out.println("-----> " + path + "  " +totalDur);
                // The duration and voice type are set before uploading, so the row holds them
                // while its content is still the old value.
                adapter.items.get(selectedIndex).size =totalDur;
                adapter.items.get(selectedIndex).sayType = 3;
                startAudioUpload(path);
            }
        });
    }

    /**
     * Uses only the first result, which matches the picker's limit of one image.
     */
    public class PictureResultCallback implements OnResultCallbackListener<LocalMedia> {
        @Override
        public void onResult(ArrayList<LocalMedia> result) {
            // A row pick is marked as an image entry at this point. A cover pick (-2) leaves every
            // row unchanged.
            if(selectedIndex != -2) adapter.items.get(selectedIndex).sayType = 2;
            scheduleImageUpload(result.get(0).getRealPath());
        }

        @Override
        public void onCancel() {
        }
    }

    /**
     * Runs on the main thread, so it can change the adapter directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMessage(GreetingBean greeting) {
        // A bean without isOpenPic is a finished edit that replaces the row at its index.
        if(!greeting.isOpenPic)
        {
            adapter.items.set(greeting.index,greeting);
            adapter.notifyDataSetChanged();
        }
        else
        {
            // The index is kept for the picker or recorder callbacks. Types other than 2 and 3
            // only set it.
            selectedIndex = greeting.index;
            if(greeting.sayType == 2)
            {
                openPictureSelector();
            }
            else if(greeting.sayType == 3)
            {
                // Without permission at this moment the dialog is not shown, and selectedIndex
                // keeps the row index.
                if(requestRecordAudioPermission())
                {
                    showRecordDialog();
                }
            }

        }
    }

    /**
     * Uploads the recording under the same "image/" prefix as pictures. The returned key becomes
     * the row's content.
     */
    public final void doAudioUpload(String path) {
        UploadManager.Companion.getInstance().upload("image/", path, new UploadManager.UploadListener() {
            @Override
            public void success(@NonNull String key) {
                // Called from the uploader's callback, while the list is updated on the UI thread
                // below.
                dismissLoading();
                System.out.println("-----> " + key + "    " + Thread.currentThread().getName());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Unlike the image path, the index is reset only when a row was updated.
                        if(selectedIndex!=-1){
                            adapter.items.get(selectedIndex).content=key;
                            adapter.notifyDataSetChanged();
                            selectedIndex  = -1;
                        }
                    }
                });
            }

            @Override
            public void progress(int progress) {
                System.out.println("-----> " + progress);
            }

            @Override
            public void failure() {
                System.out.println("-----> " + "failure");
                ToastUtils.showToastOnAnyThread("获取音频失败,请重试");
                dismissLoading();
            }
        });
    }
    /**
     * Uses the same init-then-upload sequence as startImageUpload. The try only covers starting
     * init, not the later callbacks.
     */
    public final void startAudioUpload(String path) {
        try {
            showLoading();
            UploadManager.Companion.getInstance().init(new UploadInitCallback(){
                @Override
                public void initFail() {
                    super.initFail();
                    dismissLoading();
                }

                @Override
                public void initSucess() {
                    super.initSucess();
                    doAudioUpload(path);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The success callback routes the key by selectedIndex: -2 goes to the cover, a row index goes
     * to that row's content, and -1 is ignored.
     */
    public final void doImageUploadTask(String path) {
        UploadManager.Companion.getInstance().upload("image/", path, new UploadManager.UploadListener() {
            @Override
            public void success(@NonNull String key) {
                dismissLoading();
                System.out.println("-----> " + key + "    " + Thread.currentThread().getName());
                runOnUiThread(() -> {
                    if(selectedIndex == -2)
                    {
                        imagePath = key;
                        ImageLoader.INSTANCE.loadImage(key,binding.ivImage);
                    }
                    else  if(selectedIndex!=-1)
                    {
                        adapter.items.get(selectedIndex).content=key;
                        adapter.notifyDataSetChanged();
                    }
                    // Resetting to -1 means a further success with no new selection changes
                    // nothing.
                    selectedIndex  = -1;
                });
            }

            @Override
            public void progress(int progress) {
                System.out.println("-----> " + progress);
            }

            @Override
            public void failure() {
                // Failure only shows a toast and hides loading, so selectedIndex keeps its value.
                ToastUtils.showToastOnAnyThread("获取图片失败,请重试");
                dismissLoading();
            }
        });
    }

    /**
     * The parameter shadows the field, so the cover field changes only after the upload succeeds.
     */
    public final void scheduleImageUpload(String imagePath) {
        try {
            // start the upload shortly after the picker has returned
            binding.recyclerView .postDelayed(() -> startImageUpload(imagePath), 50);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The steps run in order: the binding exists before views are set up, the EventBus
     * registration lets row events arrive, and the circle is read before initView and
     * loadGreetingList use it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCircleGreetingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        applyStatusBarPadding(binding.titleBar);
        EventBusHelper.getDefault().register(this);
        SoundSettings.setEnabled(BaseAppLication.getContext(),false);
        // The "data" extra must hold a CircleBean. loadGreetingList reads circle.id right away.
        circle = (CircleBean) getIntent().getSerializableExtra("data");
        initView();
        loadGreetingList();
    }
}
