/*
 * Profile editing screen: it shows the signed-in user's avatar, photo wall, labels, voice
 * signature, video and basic fields, and sends each change to the server as soon as it is picked.
 * Each single-field edit sets pendingType and calls submitProfileField, which picks the endpoint
 * and parameters from that value and from the indices the pickers leave behind. Photos go through
 * a pipeline: PictureSelector fills pendingPaths, Luban compresses each file, UploadManager
 * uploads them, and the joined URLs are posted, with compressedPaths, uploadedCount and
 * uploadFailed tying these asynchronous steps together. Option lists for height, weight, income,
 * occupation and city load in the background at start, and each picker reads whatever has arrived
 * when it opens. The profile response is written to userInfo, preferences and the local user cache
 * before the views are redrawn from them.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;

import com.luck.picture.lib.basic.PictureSelector;

import top.zibin.luban.OnCompressListener;

import top.zibin.luban.Luban;

import android.app.Dialog;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.luck.picture.lib.entity.LocalMedia;
import com.torteren.secondmoveliveproject.activity.EditlAbelActivity;
import com.torteren.secondmoveliveproject.activity.login.QuickLoginActivity;
import com.torteren.secondmoveliveproject.activity.mine.auth.VoiceRecordActivity;
import com.torteren.secondmoveliveproject.base.AppManager;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.BaseAppLication;
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder2;
import com.torteren.secondmoveliveproject.bean.CityJsonBean;
import com.torteren.secondmoveliveproject.bean.EditDataWorkBean;
import com.torteren.secondmoveliveproject.bean.EditNianShouRuBean;
import com.torteren.secondmoveliveproject.bean.EditShenGaoBean;
import com.torteren.secondmoveliveproject.bean.EditTizhongBean;
import com.torteren.secondmoveliveproject.bean.MinePersonalBean;
import com.torteren.secondmoveliveproject.bean.WrapperBean;
import com.torteren.secondmoveliveproject.dialog.StringListDialog;
import com.torteren.secondmoveliveproject.dialog.TimePickerDialog;
import com.torteren.secondmoveliveproject.lookimage.ImagePreviewBuilder;
import com.torteren.secondmoveliveproject.lookimage.bean.ImageViewInfo;
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.body.UIProgressResponseCallBack;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.yuxin.jinyun.R;

import account.AvatarManager;

import binding.EditDataBinding;

import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBeanDao;

import callback.UploadInitCallback;

import com.torteren.secondmoveliveproject.SqlitUtils.DatabaseHelper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import picker.OptionsPicker;

import upload.UploadManager;

import app.matchui.CoverLoader;
import app.matchui.DateUtils;
import app.matchui.ImageLoader;
import app.matchui.ImageUtils;
import app.matchui.ToastUtils;

import viewmodel.UserViewModel;

/**
 * Registered with ARouter under /mine/edit_data so other code can open the screen by that path.
 */
@Route(path = "/mine/edit_data")
public class EditDataActivity extends BaseActivity {
    /**
     * Adapters for the city and occupation popups, rebuilt each time their popup opens; click
     * handlers in one column call notifyDataSetChanged on the other columns' adapters, so all
     * columns must be built before the popup is shown.
     */
    public BaseRecyclerAdapter cityAdapter, provinceAdapter, areaAdapter, occupationParentAdapter, occupationChildAdapter;
    /**
     * Selects the request submitProfileField builds: 2 sex, 3 birthday, 4 address, 5 photo wall, 6
     * height, 7 weight, 8 occupation, 9 income. It is read again when the reply arrives, so a new
     * pick made while a request is in flight changes how that reply is handled.
     */
    public int pendingType;
    public RelativeLayout layoutVideo, layoutVoiceRecord;
    public ImageFilterView ivVideoCover;
    public ImageView ivHeader, ivVideoPlay, ivVideoThumb, ivVoice;
    public RecyclerView rvPhotos, rvLabels, rvCityArea;
    public TextView tvNickname, tvSex, tvSignature, tvBirthday, tvAddress, tvHeight, tvWeight, tvOccupation, tvIncome, tvVoiceStatus, tvVideoStatus, tvVoiceHint, tvVideoCustom, tvPhotoTitle, tvRemark, tvSubtitle, tvVoiceHintTop, tvType, tvVoiceSeconds;
    public BaseRecyclerAdapter photoAdapter, labelAdapter;
    /**
     * Path of the avatar image picked last; the Luban error handler uploads this original file
     * when compression fails.
     */
    public String currentImagePath;
    public boolean isAndroidQ = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    /**
     * Photo wall entries plus one trailing empty LocalMedia that the adapter draws as the add
     * tile, so code that counts photos subtracts one. For example, two photos give a list of three
     * entries.
     */
    public List<LocalMedia> photoList = new ArrayList<>();
    /**
     * Real paths of newly picked photos waiting for compression; cleared when the photo list is
     * submitted and whenever an activity returns an Intent.
     */
    public List<String> pendingPaths = new ArrayList<>();
    /**
     * Option lists filled by the load methods; each successful load replaces the field with a new
     * list, and the pickers copy the values each time they open.
     */
    public List<EditNianShouRuBean.DataBean> incomeList = new ArrayList<>();
    public List<EditTizhongBean.DataBean> weightList = new ArrayList<>();
    public List<EditShenGaoBean.DataBean> heightList = new ArrayList<>();
    /**
     * Indices into heightList, incomeList and weightList set by the pickers and read by
     * submitProfileField; as int fields they start at 0.
     */
    public int selectedHeightIndex, selectedIncomeIndex, selectedWeightIndex;
    /**
     * Label names shown in rvLabels; the label adapter holds this same list object, so it is
     * changed in place rather than replaced.
     */
    public List<String> labelList = new ArrayList<>();
    /**
     * Holds the birthday picker dialog created by showBirthdayDialog.
     */
    public Dialog dialog;
    /**
     * Size of the current photo batch; the compression and upload steps each move on only when
     * their counts reach it.
     */
    public int pendingImageCount;
    public final int maxPhotoCount = 18;
    /**
     * Profile parsed from the last successful loadUserInfo reply.
     */
    public MinePersonalBean minePersonalBean;
    /**
     * Player for the voice signature; built in playVoice, released on error and in onDestroy.
     */
    public MediaPlayer voicePlayer;
    /**
     * voiceUrl comes from the profile reply; voiceSource is what MediaPlayer loads, and it stays
     * empty until the first tap on the voice row copies voiceUrl into it.
     */
    public String voiceUrl, voiceSource = "";
    /**
     * voicePlaying turns true in onPrepared and false on stop or error; needPrepare tells
     * playVoice to build a fresh MediaPlayer and is set back to true after each stop or error.
     */
    public boolean voicePlaying, needPrepare = true;
    /**
     * Cascade data for the address picker: provinceList comes from loadCityList, while cityList
     * and areaList are refilled in place from the chosen province and city so their adapters see
     * the change.
     */
    public List<CityJsonBean.DataBean.ListBean> provinceList = new ArrayList<>();
    public List<CityJsonBean.DataBean.ListBean.CitiesListBean> cityList = new ArrayList<>();
    public List<CityJsonBean.DataBean.ListBean.CitiesListBean.AreaListBean> areaList = new ArrayList<>();
    /**
     * -1 means no choice made yet in the address popup; a province tap sets city and area to 0,
     * and a city tap sets area to 0.
     */
    public int selectedCityIndex = -1, selectedProvinceIndex = -1, selectedAreaIndex = -1;
    /**
     * Occupation groups and the jobs of the chosen group; the job list is refilled in place from
     * occupationParentList.
     */
    public List<EditDataWorkBean.DataBean> occupationParentList = new ArrayList<>();
    public List<EditDataWorkBean.DataBean.ZhiyeListBean> occupationChildList = new ArrayList<>();
    /**
     * -1 until a group or job is tapped; tapping a group resets the job index to 0.
     */
    public int selectedOccupationParent = -1, selectedOccupationChild = -1;
    /**
     * Endpoint chosen by submitProfileField, kept in a field so the reply callback can use it in
     * its log text.
     */
    public String apiUrl;
    /**
     * Compressed file paths of the current batch, or the original path where compression failed,
     * in the order compressions finish.
     */
    public ArrayList<String> compressedPaths = new ArrayList<>();
    /**
     * Counts finished uploads of the batch, successful or not; uploadFailed records that at least
     * one of them failed.
     */
    public int uploadedCount;
    public boolean uploadFailed;
    /**
     * URLs returned by the uploader for this batch; submitProfileField appends them after the
     * existing photos.
     */
    public ArrayList<String> uploadedUrls = new ArrayList<>();
    public EditDataBinding binding;
    /**
     * Sends definition and video-wall changes; its LiveData results are observed in
     * initVideoViewModel.
     */
    public UserViewModel videoViewModel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_data;
    }

    @Override
    public void initData() {
        ViewGroup contentView = findViewById(android.R.id.content);
        // The inflated layout root is the first child of android.R.id.content, so binding that
        // child reaches every view of activity_edit_data.
        binding = EditDataBinding.bind(contentView.getChildAt(0));
        ivHeader = binding.ivHeader;
        rvPhotos = binding.rvPhotos;
        ivVideoThumb = binding.ivVideoThumb;
        tvPhotoTitle = binding.tvPhotoTitle;
        tvBirthday = binding.tvBirthday;
        tvAddress = binding.tvAddress;
        tvSex = binding.tvSex;
        tvNickname = binding.tvNickname;
        tvSignature = binding.tvSignature;
        tvHeight = binding.tvHeight;
        tvWeight = binding.tvWeight;
        tvOccupation = binding.tvOccupation;
        tvIncome = binding.tvIncome;
        tvVoiceStatus = binding.tvRecordVoice;
        layoutVoiceRecord = binding.rlVoiceSign;
        ivVoice = binding.ivVoice;
        tvVoiceSeconds = binding.tvVoiceSeconds;
        tvVideoStatus = binding.tvVideoStatus;
        layoutVideo = binding.rlVideo;
        ivVideoCover = binding.ivVideoCover;
        // The delete icon also serves as the video indicator; updateVideoPreview shows it only
        // when a video URL exists.
        ivVideoPlay = binding.ivVideoDelete;
        tvVideoCustom = binding.tvVideoCustom;
        tvRemark = binding.tvRemark;
        tvSubtitle = binding.tvSubtitle;
        tvType = binding.tvType;
        rvLabels = binding.rvLabels;
        tvVoiceHint = binding.tvVoiceHint;
        tvVoiceHintTop = binding.tvVoiceHintTop;
        // Each row calls one handler; the voice row and the record button share onClick, which
        // tells them apart by view id.
        binding.rlAvatar.setOnClickListener(view -> pickAvatarImage());
        binding.rlNickname.setOnClickListener(view -> openNicknameEditor());
        binding.rlType.setOnClickListener(view -> showTypePicker());
        binding.rlSign.setOnClickListener(view -> openSignEditor());
        binding.rlBirthday.setOnClickListener(view -> showBirthdayPicker());
        binding.rlCity.setOnClickListener(view -> onCityPickerClick());
        binding.rlOther.setOnClickListener(view -> onPlaceholderClick());
        binding.rlHeight.setOnClickListener(view -> showHeightPicker());
        binding.rlWeight.setOnClickListener(view -> showWeightPicker());
        binding.rlOccupation.setOnClickListener(view -> showOccupationEditor());
        binding.rlIncome.setOnClickListener(view -> showIncomePicker());
        binding.rlLabel.setOnClickListener(view -> openLabelActivity());
        binding.ivVideoDelete.setOnClickListener(view -> deleteVideo());
        binding.ivVideoCover.setOnClickListener(view -> pickAndUploadVideo());
        binding.rlVoiceSign.setOnClickListener(this::onClick);
        binding.tvRecordVoice.setOnClickListener(this::onClick);
        setupTitleBarSimple("编辑资料", "", true);
        // Rebuilds photoList from the comma-separated xingxiang string and appends the empty add
        // slot. For example "a,b" gives entries a, b and the slot; with no photos only the slot is
        // added.
        if (userInfo.getXingxiang() != null && !userInfo.getXingxiang().equals("")) {
            photoList.clear();
            String[] pics = userInfo.getXingxiang().split(",");
            Log.e("=imageNew==", pics.length + "==");
            for (int i = 0; i < pics.length; i++) {
                LocalMedia media = new LocalMedia();
                media.setPath(pics[i]);
                photoList.add(media);
            }
            photoList.add(new LocalMedia());
        } else {
            photoList.clear();
            photoList.add(new LocalMedia());
        }
        // Labels come from a comma-separated string; parts that are the literal text "null" are
        // dropped.
        if (userInfo.getBiaoqianname() != null && !userInfo.getBiaoqianname().equals("")) {
            labelList.clear();
            String[] labels = userInfo.getBiaoqianname().split(",");
            for (int i = 0; i < labels.length; i++) {
                if (!labels[i].equals("null")) {
                    labelList.add(labels[i]);
                }
            }
        }
    }

    @Override
    public void initView() {
        // Starts the profile and option-list requests; they return asynchronously, so the views
        // are first drawn from the cached userInfo and drawn again when loadUserInfo succeeds.
        loadUserInfo();
        loadHeightList();
        loadWeightList();
        loadOccupationList();
        loadIncomeList();
        loadCityList();
        refreshUserInfoViews();
        // Creates videoViewModel, which showTypePicker, deleteVideo and uploadVideo call into.
        initVideoViewModel();
        rvLabels.setLayoutManager(new GridLayoutManager(this, 5));
        rvPhotos.setLayoutManager(new GridLayoutManager(this, 3));
        // Draws photoList in a three-column grid; the last position is the add tile, every earlier
        // one a photo with a delete icon.
        photoAdapter = new BaseRecyclerAdapter(this, photoList) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.recy_pic_layoutimage;
            }

            @Override
            public void onBind(BaseViewHolder2 holder, int position) {
                ImageView ivPhoto = holder.getImageView(R.id.iv_image);
                ImageView ivDelete = holder.getImageView(R.id.iv_remove);
                RelativeLayout layoutAll = (RelativeLayout) holder.getView(R.id.rl_all);
                if (position == photoList.size() - 1) {
                    ivDelete.setVisibility(View.GONE);
                    ivPhoto.setImageResource(R.drawable.add_image_icon);
                } else {
                    ivDelete.setVisibility(View.VISIBLE);
                    // Photos load through ImageUtils with a radius argument of 10.
                    ImageUtils.loadImageWithRoundedRadius(EditDataActivity.this, photoList.get(position).getPath(), ivPhoto, 10);
                }
                // With six photos the list has seven entries and the add tile sits at index 6, so
                // hiding position 6 hides the add tile once the wall is full.
                if (position == 6) {
                    ivPhoto.setVisibility(View.GONE);
                } else {
                    ivPhoto.setVisibility(View.VISIBLE);
                }
                // The title shows the photo count without the add slot, out of 6, and is set again
                // on every bind.
                int photoCount = photoList.size() - 1;
                tvPhotoTitle.setText("个人形象照片(" + photoCount + "/6)");
                ivDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The server delete is sent, and the local list and cached xingxiang
                        // change at once without waiting for its reply. The rebuilt string skips
                        // the add slot because its path is empty.
                        deletePhotoOnServer(photoList.get(position).getPath());
                        photoList.remove(position);
                        List<String> kept = new ArrayList<>();
                        for (LocalMedia m : photoList) {
                            if (!TextUtils.isEmpty(m.getPath())) {
                                kept.add(m.getPath());
                            }
                        }
                        userInfo.setXingxiang(TextUtils.join(",", kept));
                        userDataDao.update(userInfo);
                        notifyDataSetChanged();
                    }
                });
                ivPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (photoList.size() > 0) {
                            if (position == photoList.size() - 1) {
                                // Lists of more than seven entries, that is more than six photos,
                                // open no picker.
                                if (photoList.size() > 7) {
                                    return;
                                }
                                if (checkCameraPermission() && checkStoragePermission()) {
                                    // The count passed to setMaxSelectNum is 7 - size, which equals
                                    // 6 minus the current photo count because of the trailing slot.
                                    // For example, 3 photos give a list of 4 entries and pass 3.
                                    PictureSelector.create(EditDataActivity.this)
                                            .openGallery(SelectMimeType.ofImage())
                                            .setImageEngine(CoverLoader.create())
                                            .setMaxSelectNum(7 - photoList.size())
                                            .forResult(new OnResultCallbackListener<LocalMedia>() {
                                                @Override
                                                public void onResult(ArrayList<LocalMedia> images) {
                                                    // The batch is recorded as real paths, pendingType
                                                    // is set to 5 for the later submit, and compression
                                                    // starts only after UploadManager reports that it
                                                    // initialised.
                                                    if (images.isEmpty()) {
                                                        return;
                                                    }
                                                    showLoading2();
                                                    pendingPaths.clear();
                                                    for (LocalMedia media : images) {
                                                        pendingPaths.add(media.getRealPath());
                                                    }
                                                    pendingType = 5;
                                                    UploadManager.Companion.getInstance().init(new UploadInitCallback() {
                                                        @Override
                                                        public void initFail() {
                                                            super.initFail();
                                                            dismissLoading();
                                                            ToastUtils.showToastOnAnyThread("上传失败");
                                                        }

                                                        @Override
                                                        public void initSucess() {
                                                            super.initSucess();
                                                            compressAndUploadPending();
                                                        }
                                                    });
                                                }

                                                @Override
                                                public void onCancel() {
                                                }
                                            });
                                }
                            } else {
                                // The preview lists every photo except the add slot and opens at
                                // the tapped position; positions line up because the slot is last.
                                List<ImageViewInfo> list = new ArrayList<>();
                                list.clear();
                                for (int i = 0; i < photoList.size() - 1; i++) {
                                    ImageViewInfo info = new ImageViewInfo();
                                    info.setUrl(String.valueOf(photoList.get(i).getPath()));
                                    list.add(info);
                                }
                                ImagePreviewBuilder.from(EditDataActivity.this).setData(list).setSingleFling(true)
                                        .setDrag(false).setCurrentIndex(position)
                                        .setIndicatorMode(ImagePreviewBuilder.ImageIndicatorMode.Number).start();
                            }
                        }
                    }
                });
            }
        };
        rvPhotos.setAdapter(photoAdapter);
    }

    /**
     * The new nickname comes back in onActivityResult under request 10001 as the Result extra.
     */
    public void openNicknameEditor() {
        Intent intent = new Intent(this, AmentNameActivity.class);
        startActivityForResult(intent, 10001);
    }

    /**
     * Opens the signature editor with type "singer"; the text returns under request 10002.
     */
    public void openSignEditor() {
        Intent intent = new Intent(this, EditQianMingActivity.class);
        intent.putExtra("type", "singer");
        startActivityForResult(intent, 10002);
    }

    /**
     * Lists BaseAppLication.definitionList; a choice updates tvType at once and sends the value
     * through videoViewModel, whose reply is toasted by showWrapperMessage.
     */
    public void showTypePicker() {
        StringListDialog dialog = new StringListDialog(this);
        dialog.getBinding().tvTitle.setText("选择类型");
        dialog.setItems(BaseAppLication.definitionList);
        dialog.setListener(new StringListDialog.OnItemSelectListener() {
            @Override
            public void onItemSelected(@NonNull String value) {
                tvType.setText(value);
                dialog.getDialog().dismiss();
                videoViewModel.updateDefinition(value);
            }
        });
    }

    /**
     * Fetches the profile and, on code 0, copies every field into userInfo, preferences and the
     * user cache. It then updates the IM profile and redraws the views. Code 1001 clears the cache
     * and preferences, closes every activity and opens QuickLoginActivity. Every non-zero code
     * shows the server's msg.
     */
    public final void loadUserInfo() {
        showLoading2();
        // Profile request carrying the access token and timestamp; the loading indicator stays up
        // until either callback runs.
        PostRequest postRequest = EasyHttp.post(BaseNetWorkAllApi.APP_getMessage).accessToken(true).timeStamp(true);
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                dismissLoading();
                new StringBuilder().append("=====个人信息=onSuccess==").append(userInfo.getUserId());
                new StringBuilder().append(s).append("==");
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        // The raw reply is saved through UserInfoHelper first, because
                        // refreshUserInfoViews reads video, video state and definition back from
                        // that stored copy.
                        UserInfoHelper.saveUserInfo(EditDataActivity.this, s);
                        Gson gson = new Gson();
                        minePersonalBean = gson.fromJson(s, MinePersonalBean.class);
                        // Opens the user cache under the "USER_DATA_BEAN" name; the filled
                        // userInfo is written to it with insertOrReplace below.
                        UserDataBeanDao userCache = DatabaseHelper.getDaoSession(EditDataActivity.this, "USER_DATA_BEAN").getUserDataBeanDao();

                        userInfo.setStates(1);
                        userInfo.setCharmvalue("" + minePersonalBean.getData().getCharmvalue());
                        userInfo.setCode(minePersonalBean.getData().getCode());
                        userInfo.setCreatetime(minePersonalBean.getData().getCreatetime());
                        userInfo.setDiamonds("" + minePersonalBean.getData().getDiamonds());
                        userInfo.setDongtai("" + minePersonalBean.getData().getDongtai());
                        userInfo.setDongtaiall("" + minePersonalBean.getData().getDongtaiall());
                        userInfo.setEndonlinetime("" + minePersonalBean.getData().getEndonlinetime());
                        userInfo.setFansnumall("" + minePersonalBean.getData().getFansnumall());
                        userInfo.setGiftfunction("" + minePersonalBean.getData().getGiftfunction());
                        userInfo.setGuanzhu("" + minePersonalBean.getData().getGuanzhu());
                        userInfo.setInvitationcode("" + minePersonalBean.getData().getInvitationcode());
                        userInfo.setJinbi("" + minePersonalBean.getData().getJinbi());
                        userInfo.setLoginname("" + minePersonalBean.getData().getLoginname());
                        userInfo.setMessagealert("" + minePersonalBean.getData().getMessagealert());
                        userInfo.setMi("" + minePersonalBean.getData().getMi());
                        userInfo.setNearfunction("" + minePersonalBean.getData().getNearfunction());
                        userInfo.setOnlinestatus("" + minePersonalBean.getData().getOnlinestatus());
                        userInfo.setStatus(minePersonalBean.getData().getStatus());
                        userInfo.setPic("" + minePersonalBean.getData().getPic());
                        userInfo.setSex("" + minePersonalBean.getData().getSex());
                        userInfo.setShipinstate("" + minePersonalBean.getData().getShipinstate());
                        userInfo.setShipinzb("" + minePersonalBean.getData().getShipinzb());
                        userInfo.setStates(minePersonalBean.getData().getStates());
                        userInfo.setTeenagers("" + minePersonalBean.getData().getTeenagers());
                        userInfo.setUsercode("" + minePersonalBean.getData().getUsercode());

                        userInfo.setYinpinzb("" + minePersonalBean.getData().getYinpinzb());

                        userInfo.setAddress(minePersonalBean.getData().getAddress());
                        userInfo.setXingxiang(minePersonalBean.getData().getXingxiang());
                        userInfo.setBirthday(minePersonalBean.getData().getBirthday());
                        userInfo.setMysign(minePersonalBean.getData().getMysign());
                        userInfo.setNick(minePersonalBean.getData().getNick());

                        userInfo.setId(minePersonalBean.getData().getId());
                        userInfo.setTengxuncode(minePersonalBean.getData().getTengxuncode());

                        userInfo.setFansnum(minePersonalBean.getData().getFansnum());
                        userInfo.setLat(minePersonalBean.getData().getLat());
                        userInfo.setLon(minePersonalBean.getData().getLon());

                        userInfo.setBiaoqianname(minePersonalBean.getData().getBiaoqianname());
                        userInfo.setNianshouru(minePersonalBean.getData().getNianshouru());
                        userInfo.setShengao(minePersonalBean.getData().getShengao());
                        userInfo.setZhiyename(minePersonalBean.getData().getZhiyename());
                        userInfo.setTizhong(minePersonalBean.getData().getTizhong());

                        userInfo.setIsguizu(minePersonalBean.getData().getIsguizu());
                        userInfo.setMedal(minePersonalBean.getData().getMedal());
                        userInfo.setGuizutime(minePersonalBean.getData().getGuizutime());
                        userInfo.setNobleid(minePersonalBean.getData().getNobleid());

                        userInfo.setHeadWear(minePersonalBean.getData().getHeadWear());
                        userInfo.setRoomcollectnum(minePersonalBean.getData().getRoomcollectnum());
                        userInfo.setIswanshan(minePersonalBean.getData().getIswanshan());
                        userInfo.setIssendimg(minePersonalBean.getData().getIssendimg());
                        userInfo.setMinimgmoney(minePersonalBean.getData().getMinimgmoney());

                        userInfo.setVip(minePersonalBean.getData().getVipMap().getIsVip());
                        // Copies issendimg, minimgmoney, status and sex into SharedPreferences
                        // under the keys shown.
                        SharedPreferencesUtils.saveInt(EditDataActivity.this, "isSendFile", minePersonalBean.getData().getIssendimg());
                        SharedPreferencesUtils.saveString(EditDataActivity.this, "isSendFileExplain", minePersonalBean.getData().getMinimgmoney());
                        SharedPreferencesUtils.saveInt(EditDataActivity.this, "Shimingrenzheng", userInfo.getStatus());
                        SharedPreferencesUtils.saveInt(EditDataActivity.this, "UserSex", minePersonalBean.getData().getSex());
                        userCache.insertOrReplace(userInfo);
                        // Builds the IM profile update; an empty avatar URL or nickname is not set
                        // on it, and a non-empty avatar is also handed to AvatarManager.
                        V2TIMUserFullInfo fullInfo = new V2TIMUserFullInfo();

                        if (!TextUtils.isEmpty(minePersonalBean.getData().getPic())) {
                            fullInfo.setFaceUrl(minePersonalBean.getData().getPic());
                            AvatarManager.getInstance().setAvatar(minePersonalBean.getData().getPic());
                        }
                        if (!TextUtils.isEmpty(minePersonalBean.getData().getNick())) {
                            fullInfo.setNickname(minePersonalBean.getData().getNick());
                        }
                        // getIsVip is parsed as an integer for the IM level; a value that does not
                        // parse is printed and the level is left unset.
                        try {
                            fullInfo.setLevel(Integer.valueOf(minePersonalBean.getData().getVipMap().getIsVip()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Neither outcome of the IM update changes the screen.
                        V2TIMManager.getInstance().setSelfInfo(fullInfo, new V2TIMCallback() {
                            @Override
                            public void onSuccess() {

                            }

                            @Override
                            public void onError(int code, String desc) {
                                new StringBuilder().append("==onError==").append(desc);
                            }
                        });
                        refreshUserInfoViews();

                        // The VOICE entry's status picks the voice row state: 2 shows 重新录制 with
                        // the play row, 1 shows 审核中 and makes the record button unclickable,
                        // anything else shows 去录制. Entries with other names are skipped.
                        List<MinePersonalBean.DataBean.UserAuthDtoListBean> authList = minePersonalBean.getData().getUserAuthDtoList();
                        for (int i = 0; i < authList.size(); i++) {
                            if (authList.get(i).getAuthNameEn().equals("VOICE")) {

                                if (authList.get(i).getStatus() == 2) {
                                    tvVoiceStatus.setText("重新录制");
                                    tvVoiceHint.setVisibility(View.GONE);
                                    layoutVoiceRecord.setVisibility(View.VISIBLE);
                                } else if (authList.get(i).getStatus() == 1) {
                                    tvVoiceStatus.setText("审核中");
                                    tvVoiceHint.setVisibility(View.VISIBLE);
                                    layoutVoiceRecord.setVisibility(View.GONE);
                                    tvVoiceStatus.setClickable(false);
                                } else {
                                    layoutVoiceRecord.setVisibility(View.GONE);
                                    tvVoiceHint.setVisibility(View.VISIBLE);
                                    tvVoiceStatus.setText("去录制");
                                }

                            }
                        }


                        // With no signature object the play row is hidden; with a voice URL it is
                        // kept for playback, the top hint is hidden and the length is shown as
                        // seconds followed by s.
                        if (minePersonalBean.getData().getSignatureDto() == null) {
                            layoutVoiceRecord.setVisibility(View.GONE);
                        } else {

                            if (!TextUtils.isEmpty(minePersonalBean.getData().getSignatureDto().getVoiceUrl())) {
                                tvVoiceHintTop.setVisibility(View.GONE);
                                voiceUrl = minePersonalBean.getData().getSignatureDto().getVoiceUrl();
                                tvVoiceSeconds.setText(minePersonalBean.getData().getSignatureDto().getSeconds() + "s");
                            }
                        }


                    } else {
                        // Code 1001 signs the user out: the cached users and preferences are
                        // wiped, every activity is finished and the login screen opens. The
                        // server's msg is still toasted afterwards.
                        if (code == 1001) {
                            DatabaseHelper.getDaoSession(EditDataActivity.this, "USER_DATA_BEAN").getUserDataBeanDao().deleteAll();

                            SharedPreferencesUtils.SharedPreRemove(EditDataActivity.this);
                            AppManager.finishAllActivities();
                            Intent intent = new Intent(EditDataActivity.this, QuickLoginActivity.class);
                            startActivity(intent);

                        }
                        ToastUtils.showToastOnAnyThread(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // A network failure only hides the loading indicator; the views keep the cached
            // values.
            @Override
            public void onError(ApiException e) {
                dismissLoading();
                new StringBuilder().append(e.getMessage()).append("==");
            }
        });
    }

    /**
     * Bound to the rlOther row; it takes no action.
     */
    public void onPlaceholderClick() {
    }

    public void onCityPickerClick() {
        showCityPicker();
    }

    public void openLabelActivity() {
        Intent intent = new Intent(EditDataActivity.this, EditlAbelActivity.class);
        startActivityForResult(intent, 10003);
    }

    /**
     * Opens the date picker preset from the parts of the date 1994-01-01.
     */
    public void showBirthdayPicker() {

        showBirthdayDialog(DateUtils.parseDateParts("1994-01-01"));


    }

    /**
     * Avatar flow: pick one image, compress it with Luban, upload the file, then post the
     * resulting URL through uploadAvatarUrl. Nothing opens unless both camera and storage
     * permission checks pass.
     */
    public void pickAvatarImage() {
        if (checkCameraPermission() && checkStoragePermission()) {
            PictureSelector.create(this)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(CoverLoader.create())
                    .setSelectionMode(SelectModeConfig.SINGLE)
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onCancel() {
                        }

                        // The path is getCompressPath when it is not empty, otherwise getRealPath.
                        // With neither, nothing is uploaded.
                        @Override
                        public void onResult(ArrayList<LocalMedia> images) {
                            if (images.isEmpty()) {
                                return;
                            }
                            LocalMedia media = images.get(0);
                            String path;
                            if (!TextUtils.isEmpty(media.getCompressPath())) {
                                path = media.getCompressPath();
                            } else {
                                if (!TextUtils.isEmpty(media.getRealPath())) {
                                    path = media.getRealPath();
                                } else {
                                    if (!TextUtils.isEmpty(media.getRealPath())) {
                                        path = media.getRealPath();
                                    } else {
                                        path = "";
                                    }
                                }
                            }

                            if (!TextUtils.isEmpty(path)) {
                                currentImagePath = path;
                                showLoading2();

                                // Luban leaves files under the ignoreBy threshold of 500
                                // uncompressed, and onSuccess then receives a file to upload
                                // either way. If compression fails the original picked file is
                                // uploaded instead.
                                Luban.with(EditDataActivity.this).load(new File(currentImagePath)).ignoreBy(500).setCompressListener(new OnCompressListener() {
                                    @Override
                                    public void onStart() {
                                        Log.e("zq", "开始压缩");
                                    }

                                    @Override
                                    public void onSuccess(File result) {
                                        Log.e("zq", "压缩成功，压缩后图片位置:" + result.getPath()
                                                + "压缩后图片大小:" + result.length() / 1024 + "KB");
                                        uploadPicture(result.getAbsolutePath());
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        dismissLoading();
                                        Log.e("zq", "压缩失败,原图上传");
                                        uploadPicture(currentImagePath);
                                    }
                                }).launch();
                            }
                        }
                    });
        }
    }

    /**
     * Copies each height value into a string list so picker positions match heightList; a choice
     * sets the label and selectedHeightIndex and sends type 6. If the list has not loaded yet the
     * picker has no rows.
     */
    public void showHeightPicker() {
        OptionsPicker<String> pickerView = new OptionsPicker<>(this);

        ArrayList<String> list = new ArrayList<>();

        for (int i = 0; i < heightList.size(); i++) {

            list.add(heightList.get(i).getValue());

        }
        pickerView.setPickerData(list);
        pickerView.setOnOptionsSelectListener(new OptionsPicker.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                String height = list.get(options1);
                tvHeight.setText(height);
                selectedHeightIndex = options1;
                pendingType = 6;
                submitProfileField("");
            }
        });
        pickerView.show();


    }

    /**
     * Same flow as the height picker over incomeList; a choice sets selectedIncomeIndex and sends
     * type 9.
     */
    public void showIncomePicker() {

        OptionsPicker<String> pickerView = new OptionsPicker<>(this);

        ArrayList<String> list = new ArrayList<>();

        for (int i = 0; i < incomeList.size(); i++) {

            list.add(incomeList.get(i).getValue());

        }
        pickerView.setPickerData(list);
        pickerView.setOnOptionsSelectListener(new OptionsPicker.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                String income = list.get(options1);
                selectedIncomeIndex = options1;
                tvIncome.setText(income);
                pendingType = 9;
                submitProfileField("");

            }
        });
        pickerView.show();
    }

    /**
     * An empty URL resets the cover to the add icon and hides the delete button; otherwise the
     * cover is drawn from the video URL and the button shown. An empty URL saved by deleteVideo
     * ends up in the first branch.
     */
    public final void updateVideoPreview(String videoUrl, boolean firstFrame) {
        if (TextUtils.isEmpty(videoUrl)) {
            ivVideoCover.setImageResource(R.drawable.add_image_icon);
            ivVideoPlay.setVisibility(View.GONE);
            return;
        }
        ImageLoader.INSTANCE.loadBitmap(videoUrl, ivVideoCover);
        ivVideoPlay.setVisibility(View.VISIBLE);
    }

    /**
     * Video flow: pick one video, show the uploading message, initialise UploadManager, then
     * upload the first item's real path. The saved URL comes back through the video-wall LiveData,
     * whose observer hides the loading indicator.
     */
    public void pickAndUploadVideo() {
        if (checkStoragePermission()) {
            PictureSelector.create(this)
                    .openGallery(SelectMimeType.ofVideo())
                    .setImageEngine(CoverLoader.create())
                    .setSelectionMode(SelectModeConfig.SINGLE)
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        private void showUploading() {
                            showLoadingMessage("上传中。。。");
                        }

                        @Override
                        public void onCancel() {
                        }

                        @Override
                        public void onResult(ArrayList<LocalMedia> images) {
                            // The message is posted through the cover view and appears 100 ms
                            // later rather than at once.
                            ivVideoCover.postDelayed(() -> showUploading(), 100);
                            UploadManager.Companion.getInstance().init(new UploadInitCallback() {
                                @Override
                                public void initSucess() {
                                    super.initSucess();
                                    // Only the first picked item is uploaded, matching the single
                                    // selection mode.
                                    LocalMedia media = images.get(0);
                                    uploadVideo(media.getRealPath());

                                }

                                @Override
                                public void initFail() {
                                    super.initFail();
                                    dismissLoading();

                                }
                            });
                        }


                    });
        }
    }

    /**
     * Saves an empty URL as the video; on success the observer resets the cover to the add icon,
     * on failure it shows 删除失败.
     */
    public void deleteVideo() {

        videoViewModel.updateVideoWall("");

    }

    /**
     * Toasts bean.msg whatever the code.
     */
    public static void showWrapperMessage(WrapperBean bean) {
        if (bean.code == 0) {
            ToastUtils.showToastOnAnyThread(bean.msg);
        } else {
            ToastUtils.showToastOnAnyThread(bean.msg);
        }
    }

    /**
     * Same flow as the height picker over weightList; a choice sets selectedWeightIndex and sends
     * type 7.
     */
    public void showWeightPicker() {
        OptionsPicker<String> pickerView = new OptionsPicker<>(this);

        ArrayList<String> list = new ArrayList<>();

        for (int i = 0; i < weightList.size(); i++) {

            list.add(weightList.get(i).getValue());

        }
        pickerView.setPickerData(list);
        pickerView.setOnOptionsSelectListener(new OptionsPicker.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                String weight = list.get(options1);
                tvWeight.setText(weight);
                selectedWeightIndex = options1;
                pendingType = 7;
                submitProfileField("");
            }
        });
        pickerView.show();
    }

    public void showOccupationEditor() {
        showOccupationPicker();
    }

    /**
     * The first tap on the voice row copies voiceUrl into voiceSource and plays; later taps choose
     * playVoice or stopVoice from voicePlaying. The record button opens VoiceRecordActivity under
     * request 10004.
     */
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rlVoiceSign) {
            if (TextUtils.isEmpty(voiceSource)) {
                Log.e("语音播放", "mp3UrL===>" + "1");
                voiceSource = voiceUrl;
                playVoice();
            } else {
                Log.e("语音播放", "mp3UrL===>" + "2");
                if (!voicePlaying) {
                    playVoice();
                    Log.e("语音播放", "mp3UrL===>" + "4");
                } else {
                    stopVoice();
                    Log.e("语音播放", "mp3UrL===>" + "3");
                }
            }
        } else if (id == R.id.tvRecordVoice) {
            Intent intent = new Intent(this, VoiceRecordActivity.class);
            startActivityForResult(intent, 10004);
        }
    }

    /**
     * Builds a popup with a group column and a job column over the shared occupation lists. The
     * window is dimmed to alpha 0.8 while it is open and set back to 1 in the dismiss listener, so
     * each way of closing it, including an outside touch, restores it.
     */
    public final void showOccupationPicker() {
        View v = View.inflate(EditDataActivity.this, R.layout.activity_city_dialog, null);
        PopupWindow popupWindow = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.anim_menu_bottombar);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        //设置背景半透明
        params.alpha = 0.8f;
        getWindow().setAttributes(params);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });
        TextView tvTitleDialog = v.findViewById(R.id.tv_title_dialog);
        tvTitleDialog.setText("请选择职业");
        RecyclerView recyParent = v.findViewById(R.id.recy_left_sheng);
        RecyclerView recyChild = v.findViewById(R.id.recy_right_city);

        recyParent.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyChild.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        occupationParentAdapter = new BaseRecyclerAdapter(this, occupationParentList) {

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.recy_left_item_layout;
            }

            @Override
            public void onBind(BaseViewHolder2 holder, int position) {
                TextView tv_sf_or_City = holder.getTextView(R.id.tv_sf_or_City);
                tv_sf_or_City.setText("" + occupationParentList.get(position).getName());
                if (position == 0) {
                    holder.getView(R.id.view_line).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.view_line).setVisibility(View.GONE);
                }
                if (selectedOccupationParent == position) {
                    tv_sf_or_City.setTextColor(getResources().getColor(R.color.black));
                } else {
                    tv_sf_or_City.setTextColor(getResources().getColor(R.color.main_text9));
                }
                tv_sf_or_City.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a group refills the job list in place, selects its first job and
                        // redraws both columns.
                        occupationChildList.clear();
                        selectedOccupationChild = 0;
                        selectedOccupationParent = position;
                        occupationChildList.addAll(occupationParentList.get(position).getZhiyeList());
                        notifyDataSetChanged();
                        occupationChildAdapter.notifyDataSetChanged();
                    }
                });
            }
        };

        // Before showing, the job column is filled from the chosen group, or from the first group
        // when none has been tapped.
        if (occupationParentList.size() > 0) {
            if (selectedOccupationParent == -1) {
                occupationChildList.clear();
                occupationChildList.addAll(occupationParentList.get(0).getZhiyeList());
            } else {
                occupationChildList.clear();
                occupationChildList.addAll(occupationParentList.get(selectedOccupationParent).getZhiyeList());
            }
        }

        recyParent.setAdapter(occupationParentAdapter);

        // The job column highlights selectedOccupationChild; tapping a job only moves that index
        // and redraws the column.
        occupationChildAdapter = new BaseRecyclerAdapter(this, occupationChildList) {

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.recy_left_item_layout;
            }

            @Override
            public void onBind(BaseViewHolder2 holder, int position) {
                TextView tv_sf_or_City = holder.getTextView(R.id.tv_sf_or_City);

                if (position == 0) {
                    holder.getView(R.id.view_line).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.view_line).setVisibility(View.GONE);
                }
                if (selectedOccupationChild == position) {
                    tv_sf_or_City.setTextColor(getResources().getColor(R.color.black));
                } else {
                    tv_sf_or_City.setTextColor(getResources().getColor(R.color.main_text9));
                }

                tv_sf_or_City.setText("" + occupationChildList.get(position).getName());
                tv_sf_or_City.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectedOccupationChild = position;
                        notifyDataSetChanged();
                    }
                });
            }
        };
        recyChild.setAdapter(occupationChildAdapter);

        v.findViewById(R.id.tv_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // Confirm sends type 8 only when a job index is set, which needs a tap on a group or a job
        // first; until then the index is -1 and nothing is sent. An empty group list shows 请选择职业.
        v.findViewById(R.id.tv_city_queding).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                if (occupationParentList.size() > 0) {
                    if (selectedOccupationChild >= 0) {
                        pendingType = 8;
                        tvOccupation.setText("" + occupationChildList.get(selectedOccupationChild).getName());
                        submitProfileField("");
                    }
                } else {
                    ToastUtils.showToastOnAnyThread("请选择职业");
                }
            }
        });
        popupWindow.showAtLocation((View) findViewById(R.id.all_linyout), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Starts a photo batch: resets the batch counters, records how many photos there are and
     * launches one Luban compression per path. For example three paths set pendingImageCount to 3,
     * and uploadAllPhotos runs when the third compression callback arrives.
     */
    public final void compressAndUploadPending() {
        showLoading2();
        compressedPaths.clear();
        uploadedCount = 0;
        uploadFailed = false;
        pendingImageCount = pendingPaths.size();
        for (int i = 0; i < pendingImageCount; i++) {
            final String path = pendingPaths.get(i);

            compressSingleImage(path);
        }
    }

    /**
     * Adds the compressed path, or the original path when compression fails, so every photo counts
     * toward the batch total. Only the callback that brings compressedPaths up to
     * pendingImageCount starts the uploads, so they start once per batch.
     */
    public final void compressSingleImage(String path) {

        Luban.with(this).load(new File(path)).ignoreBy(500).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
                Log.e("zq", "开始压缩");
            }

            @Override
            public void onSuccess(File result) {
                Log.e("zq", "压缩成功，压缩后图片位置:" + result.getPath()
                        + "压缩后图片大小:" + result.length() / 1024 + "KB");

                compressedPaths.add(result.getAbsolutePath());

                if (compressedPaths.size() == pendingImageCount) {

                    uploadAllPhotos();

                }

            }

            @Override
            public void onError(Throwable e) {

                Log.e("zq", "压缩失败,原图上传");

                compressedPaths.add(path);

                if (compressedPaths.size() == pendingImageCount) {

                    uploadAllPhotos();

                }
            }
        }).launch();
    }

    /**
     * Uploads one avatar file under the image/ prefix after UploadManager initialises; the
     * returned URL is posted by uploadAvatarUrl, which hides the loading indicator when its
     * request replies.
     */
    public final void uploadPicture(String path) {
        UploadManager.Companion.getInstance().init(new UploadInitCallback() {
            @Override
            public void initSucess() {
                super.initSucess();

                UploadManager.Companion.getInstance().upload("image/", path, new UploadManager.UploadListener() {
                    @Override
                    public void success(@NonNull String url) {
                        uploadAvatarUrl(url);
                    }

                    @Override
                    public void failure() {
                        ToastUtils.showToastOnAnyThread("上传失败");
                        dismissLoading();
                    }

                    @Override
                    public void progress(int progress) {
                        System.out.println("-----> "+progress);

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
     * Builds and posts the request for the field named by pendingType, then toasts the server's
     * msg. Each case reads the state the picker left: label text for sex and birthday, selection
     * indices for the list fields. Only type 5 changes state on success, rebuilding photoList from
     * the string the server returns.
     */
    public final void submitProfileField(String url) {

        HttpParams httpParams = new HttpParams();
        switch (pendingType) {
            case 5:
                // The batch is used up by this submit, so the pending paths are cleared first.
                pendingPaths.clear();
                apiUrl = BaseNetWorkAllApi.APP_upxingxiang;
                String picPaths = "";
                UIProgressResponseCallBack callback = new UIProgressResponseCallBack() {
                    @Override
                    public void onUIResponseProgress(long bytesWritten, long contentLength, boolean done) {


                        Log.e("====IMage=jsonObject==", ((100 * bytesWritten) / contentLength) + "==");
                    }
                };
                // Builds the full photo list as a comma-joined string. Existing entries come
                // first, skipping any whose getPath() is empty, then the newly uploaded URLs. For
                // example, existing "a" and "b" plus uploaded "c" give "a,b,c," before the
                // trailing comma is cut.
                for (LocalMedia media : photoList) {

                    if (!TextUtils.isEmpty(media.getPath())) {
                        picPaths += media.getPath() + ",";
                    }
                }
                for (String uploadedUrl : uploadedUrls) {

                    picPaths += uploadedUrl + ",";

                }


                // With no photos at all the pic parameter is not sent; otherwise the trailing
                // comma is cut off.
                if (!TextUtils.isEmpty(picPaths)) {
                    httpParams.put("pic", picPaths.substring(0, picPaths.length() - 1));

                }

                break;
            case 2:
                apiUrl = BaseNetWorkAllApi.APP_upsex;
                // Sex is taken from the label text: 男 sends 1, any other text sends 2.
                if (tvSex.getText().toString().equals("男")) {

                    httpParams.put("sex", "1");

                } else {
                    httpParams.put("sex", "2");

                }

                break;
            case 3:
                apiUrl = BaseNetWorkAllApi.APP_upbirthday;
                httpParams.put("birthday", tvBirthday.getText().toString());

                break;
            case 4:
                apiUrl = BaseNetWorkAllApi.APP_saveaddress;
                // Sends the province, city and, when the area list is not empty, area ids. A
                // province index of -1 means the first province was shown without a tap, so
                // Math.max turns it into 0. With no cities or no area choice all three ids are
                // sent empty.
                if (cityList.size() > 0) {
                    if (selectedAreaIndex >= 0) {
                        httpParams.put("provinceid", "" + provinceList.get(Math.max(selectedProvinceIndex, 0)).getProvinceid());
                        httpParams.put("cityid", "" + cityList.get(selectedCityIndex).getCityid());
                        if (areaList.size() > 0) {
                            httpParams.put("areaId", "" + areaList.get(selectedAreaIndex).getId());
                        }
                    } else {
                        httpParams.put("cityid", "");
                        httpParams.put("provinceid", "");
                        httpParams.put("areaId", "");
                    }
                } else {
                    httpParams.put("cityid", "");
                    httpParams.put("provinceid", "");
                    httpParams.put("areaId", "");
                }
                break;

            case 6:
                apiUrl = BaseNetWorkAllApi.APP_upshengao;

                // Height, weight and income send the id of the selected entry; when the list is
                // empty the parameter is left out.
                if (heightList.size() > 0) {
                    if (selectedHeightIndex >= 0) {

                        httpParams.put("shengao", heightList.get(selectedHeightIndex).getId() + "");
                    }
                }

                break;
            case 7:
                apiUrl = BaseNetWorkAllApi.APP_uptizhong;

                if (weightList.size() > 0) {
                    if (selectedWeightIndex >= 0) {

                        httpParams.put("tizhong", weightList.get(selectedWeightIndex).getId() + "");
                    }
                }

                break;
            case 8:
                apiUrl = BaseNetWorkAllApi.APP_upzhiye;

                // Sends the chosen job's code, or an empty code when no job is listed or selected.
                if (occupationChildList.size() > 0) {
                    if (selectedOccupationChild >= 0) {

                        httpParams.put("zhiyecode", occupationChildList.get(selectedOccupationChild).getCode() + "");
                    } else {
                        httpParams.put("zhiyecode", "");
                    }
                } else {
                    httpParams.put("zhiyecode", "");
                }

                break;
            case 9:
                apiUrl = BaseNetWorkAllApi.APP_upnianshouru;

                if (incomeList.size() > 0) {
                    if (selectedIncomeIndex >= 0) {

                        httpParams.put("nianshouru", incomeList.get(selectedIncomeIndex).getId() + "");
                    }
                }

                break;
            default:
                break;
        }

        new StringBuilder().append(httpParams.toString()).append("==");
        showLoading2();
        // Every field request carries the access token and timestamp and shows loading until a
        // callback runs.
        PostRequest postRequest = EasyHttp.post(apiUrl).params(httpParams).accessToken(true).timeStamp(true);


        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                dismissLoading();
                new StringBuilder().append("==").append(e.getMessage()).append("==");
            }

            @Override
            public void onSuccess(String result) {
                dismissLoading();
                new StringBuilder().append(apiUrl).append("==").append(result).append("==");
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("code");

                    // The server's msg is toasted for every parsed reply, success or not.
                    ToastUtils.showToastOnAnyThread(jsonObject.getString("msg"));
                    if (code == 0) {
                        // Type 5 replaces photoList with the server's comma-separated list and
                        // adds the add slot back. For example "a,b" gives a, b and the slot, and
                        // "a" gives a and the slot. The same string becomes the cached xingxiang.
                        if (pendingType==5){
                            String pic = jsonObject.getString("data");
                            photoList.clear();
                            List<LocalMedia> localMedias = new ArrayList<>();
                            if (pic.contains(",")){
                                String[] pics = pic.split(",");
                                for (int i = 0; i < pics.length; i++) {
                                    LocalMedia localMedia = new LocalMedia();
                                    localMedia.setPath(pics[i]);
                                    localMedias.add(localMedia);
                                }

                            }else{
                                LocalMedia localMedia = new LocalMedia();
                                localMedia.setPath(pic);
                                localMedias.add(localMedia);

                                photoList.clear();

                            }
                            photoList.addAll(localMedias);
                            photoList.add(new LocalMedia());
                            photoAdapter.notifyDataSetChanged();
                            userInfo.setXingxiang(pic);
                            userDataDao.update(userInfo);

                        }


                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Starts one upload for every path in compressedPaths and counts the callbacks. When the count
     * reaches pendingImageCount the batch is submitted as type 5 only if no upload failed. For
     * example with three photos, two successes and one failure, the third callback sees
     * uploadFailed, toasts 上传失败 and sends nothing.
     */
    public final void uploadAllPhotos() {

        uploadedUrls.clear();

        for (String compressedPath : compressedPaths) {

            UploadManager.Companion.getInstance().upload("image/", compressedPath, new UploadManager.UploadListener() {
                @Override
                public void success(@NonNull String url) {
                    System.out.println("-----> "+url);

                    uploadedUrls.add(url);
                    uploadedCount++;
                    // Only the callback that brings the count up to the batch size acts, so the
                    // submit happens at most once per batch; it relies on pendingType still being
                    // 5 then.
                    if (uploadedCount == pendingImageCount) {
                        if (uploadFailed) {
                            dismissLoading();
                            ToastUtils.showToastOnAnyThread("上传失败");
                        } else {
                            submitProfileField("");
                        }
                    }

                }

                @Override
                public void failure() {
                    System.out.println("-----> failure");

                    uploadedCount++;
                    uploadFailed = true;
                    if (uploadedCount == pendingImageCount) {
                        dismissLoading();
                        ToastUtils.showToastOnAnyThread("上传失败");

                    }
                }

                @Override
                public void progress(int progress) {
                    System.out.println("-----> "+progress);

                }
            });


        }

    }

    /**
     * Applies the Result extra from the editors by request code alone: 10001 nickname, 10002
     * signature, 10003 labels, 10004 voice recorded. A null Intent returns early, so a screen
     * closed without data changes nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        String result = data.getStringExtra("Result");
        pendingPaths.clear();
        switch (requestCode) {


            case 10001:
                tvNickname.setText(result + "");

                break;
            case 10002:
                tvSignature.setText(result + "");

                break;
            case 10003:
                // Labels are refilled in place so labelAdapter, which holds labelList, can redraw
                // them.
                labelList.clear();
                String[] labels = result.split(",");
                for (int i = 0; i < labels.length; i++) {
                    labelList.add(labels[i]);
                }
                labelAdapter.notifyDataSetChanged();
                break;
            case 10004:
                // After a recording the voice row switches to the under-review state, the same as
                // status 1 in loadUserInfo.
                tvVoiceStatus.setText("审核中");
                tvVoiceHint.setVisibility(View.VISIBLE);
                layoutVoiceRecord.setVisibility(View.GONE);
                tvVoiceStatus.setClickable(false);

                break;
            default:
                break;


        }
    }

    /**
     * Stops and releases any MediaPlayer left from voice playback.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (voicePlayer != null) {
            voicePlayer.stop();
            voicePlayer.release();
        }
    }


    /**
     * Plays voiceSource. The animation starts first, then sources that are empty or contain caf
     * return without playing. A new MediaPlayer is built only when needPrepare is set, and
     * playback begins in onPrepared.
     */
    public final void playVoice() {


        Glide.with(this).asGif().load(R.drawable.voice_play).into(ivVoice);
        if (TextUtils.isEmpty(voiceSource)) {
            return;
        }
        // The equals("") check is already covered by isEmpty above; the contains test rejects any
        // source with caf in it.
        if (voiceSource.equals("") || voiceSource.contains("caf")) {
            return;
        }

        try {
            // An earlier player is released before a new one is built, and needPrepare is cleared
            // so a repeated call during preparation does not rebuild it.
            if (needPrepare) {
                Log.e("语音播放", "mp3UrL===>" + voiceSource);
                if (voicePlayer != null) {
                    voicePlayer.release();
                }
                voicePlayer = new MediaPlayer();
                voicePlayer.setDataSource(voiceSource);
                voicePlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                voicePlayer.prepareAsync();
                needPrepare = false;

            }

        } catch (IOException e) {
            e.printStackTrace();
            // If setDataSource fails, the half-built player is released and both flags reset, so
            // the next tap starts from scratch.
            if (voicePlayer != null) {
                voicePlaying = false;
                needPrepare = true;
                voicePlayer.stop();
                voicePlayer.release();
                voicePlayer = null;
            }

        }

        if (voicePlayer == null) {
            return;
        }

        // Completion goes through stopVoice, which restores the still icon and resets the flags.
        voicePlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (voicePlayer != null) {
                    stopVoice();
                }
            }
        });
        // Errors free the player and reset the flags; returning true marks the error handled, so
        // MediaPlayer does not also call the completion listener.
        voicePlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                voicePlaying = false;
                needPrepare = true;
                if (voicePlayer != null) {
                    voicePlayer.stop();
                    voicePlayer.release();
                    voicePlayer = null;
                }
                return true;
            }
        });

        voicePlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // voicePlaying becomes true only when preparation completes, so a tap during
                // preparation calls playVoice again rather than stopVoice.
                voicePlaying = true;
                mp.start();
                mp.seekTo(0);
            }
        });

    }

    /**
     * Restores the still icon, stops playback and sets needPrepare so the next playVoice builds a
     * new player. It expects voicePlayer to be non-null.
     */
    public final void stopVoice() {
        Glide.with(this).load(R.drawable.home_voice_start).into(ivVoice);
        voicePlayer.stop();
        voicePlaying = false;
        // 下次播放时重新准备
        needPrepare = true;
    }

    /**
     * Uploads the video under the image/ prefix; on success the URL is saved through
     * videoViewModel, and on failure 上传失败 is toasted and loading hidden.
     */
    public final void uploadVideo(String path) {
        UploadManager.Companion.getInstance().upload("image/", path, new UploadManager.UploadListener() {
            @Override
            public void success(@NonNull String url) {
                System.out.println("-----> "+url);

                videoViewModel.updateVideoWall(url);
            }

            @Override
            public void failure() {
                System.out.println("-----> failure");
                ToastUtils.showToastOnAnyThread("上传失败");
                dismissLoading();
            }

            @Override
            public void progress(int progress) {
                System.out.println("-----> "+progress);

            }
        });
    }

    /**
     * Saves an uploaded avatar URL. On code 0 it updates the header image, userInfo and the
     * stored personal bean, so later screens read the new picture.
     */
    public final void uploadAvatarUrl(String path) {

        HttpParams httpParams = new HttpParams();
        httpParams.put("image", path);
        PostRequest postRequest = EasyHttp.post(BaseNetWorkAllApi.APP_UPPIC_NEW);

        postRequest.params(httpParams);

        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                dismissLoading();
                ToastUtils.showToastOnAnyThread("上传失败");
            }

            @Override
            public void onSuccess(String result) {
                dismissLoading();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("code");

                    ToastUtils.showToastOnAnyThread(jsonObject.getString("msg"));
                    if (code == 0) {
                        // The header is redrawn from the uploaded URL, not from the local file.
                        ImageUtils.loadImageWithPlaceholder(EditDataActivity.this, path, ivHeader);

                        userInfo.setPic(path);
                        userDataDao.update(userInfo);

                        MinePersonalBean minePersonalBean = UserInfoHelper.getUserInfo(EditDataActivity.this);
                        minePersonalBean.getData().setPic(path);
                        UserInfoHelper.saveUserInfo(EditDataActivity.this, minePersonalBean);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Asks the server to drop one photo URL and toasts its msg; the caller changes the local list
     * and cache itself.
     */
    public final void deletePhotoOnServer(String path) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("pic", path);

        showLoading2();
        PostRequest postRequest = EasyHttp.post(BaseNetWorkAllApi.APP_delxxpic).params(httpParams).accessToken(true).timeStamp(true);


        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                dismissLoading();
            }

            @Override
            public void onSuccess(String result) {
                dismissLoading();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("code");

                    ToastUtils.showToastOnAnyThread(jsonObject.getString("msg"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /** Fills provinceList, which the address picker shows (the list the search filter loads). */
    public final void loadCityList() {
        EasyHttp.post(BaseNetWorkAllApi.APP_SEARCH_CITH_LIST).accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
            }

            // A failed request leaves provinceList as it was, so the address popup opens with
            // whatever was loaded before.
            @Override
            public void onSuccess(String result) {
                try {
                    if (new JSONObject(result).getInt("code") == 0) {
                        provinceList.clear();
                        // provinceList is filled in place because provinceAdapter is built on this
                        // same list object.
                        provinceList.addAll(new Gson().fromJson(result, CityJsonBean.class).getData().getList());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Replaces incomeList with the server's list on code 0, otherwise toasts msg; network errors
     * are ignored and the list stays as it was. Reassigning the field is enough because
     * showIncomePicker copies it each time it opens.
     */
    public final void loadIncomeList() {

        PostRequest postRequest = EasyHttp.post(BaseNetWorkAllApi.APP_getNianShouRu).accessToken(true).timeStamp(true);

        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onSuccess(String result) {

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        Gson gson = new Gson();
                        EditNianShouRuBean incomeBean = gson.fromJson(result, EditNianShouRuBean.class);
                        incomeList.clear();
                        incomeList = incomeBean.getData();

                    } else {
                        ToastUtils.showToastOnAnyThread(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Same pattern as loadIncomeList for heightList, read by showHeightPicker and by type 6.
     */
    public final void loadHeightList() {

        PostRequest postRequest = EasyHttp.post(BaseNetWorkAllApi.APP_getShengao).accessToken(true).timeStamp(true);

        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onSuccess(String result) {

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        Gson gson = new Gson();
                        EditShenGaoBean heightBean = gson.fromJson(result, EditShenGaoBean.class);
                        heightList.clear();
                        heightList = heightBean.getData();


                    } else {
                        ToastUtils.showToastOnAnyThread(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Same pattern as loadIncomeList for weightList, read by showWeightPicker and by type 7.
     */
    public final void loadWeightList() {

        PostRequest postRequest = EasyHttp.post(BaseNetWorkAllApi.APP_getTizhong).accessToken(true).timeStamp(true);

        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onSuccess(String result) {

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        Gson gson = new Gson();
                        EditTizhongBean weightBean = gson.fromJson(result, EditTizhongBean.class);
                        weightList.clear();
                        weightList = weightBean.getData();

                    } else {
                        ToastUtils.showToastOnAnyThread(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Reassigning occupationParentList works because showOccupationPicker builds its group adapter
     * from the field on each open.
     */
    public final void loadOccupationList() {

        PostRequest postRequest = EasyHttp.post(BaseNetWorkAllApi.APP_getZhiYe).accessToken(true).timeStamp(true);

        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onSuccess(String result) {

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        Gson gson = new Gson();
                        EditDataWorkBean occupationBean = gson.fromJson(result, EditDataWorkBean.class);
                        occupationParentList.clear();
                        occupationParentList = occupationBean.getData();


                    } else {
                        ToastUtils.showToastOnAnyThread(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Observes video-wall results: status 0 stores the URL with videostate 1 in the saved personal
     * bean and redraws the cover; otherwise an empty data value shows 删除失败 and a non-empty one
     * 修改失败. Definition results are toasted through showWrapperMessage.
     */
    public final void initVideoViewModel() {
        videoViewModel = new UserViewModel();
        videoViewModel.getVideoWallLiveData().observe(this, baseObjectBean -> {
            dismissLoading();
            if (baseObjectBean.getStatus() == 0) {
                MinePersonalBean minePersonalBean = UserInfoHelper.getUserInfo(EditDataActivity.this);
                minePersonalBean.getData().video = baseObjectBean.getData();
                // videostate 1 leaves tvVideoStatus blank in refreshUserInfoViews, unlike 0 or 2.
                minePersonalBean.getData().videostate = 1;
                UserInfoHelper.saveUserInfo(EditDataActivity.this, minePersonalBean);
                updateVideoPreview(baseObjectBean.getData(), true);
            } else {
                if (TextUtils.isEmpty(baseObjectBean.getData())) {
                    ToastUtils.showToastOnAnyThread("删除失败");
                } else {
                    ToastUtils.showToastOnAnyThread("修改失败");
                }
            }
        });
        videoViewModel.getDefinitionLiveData().observe(this, bean -> EditDataActivity.showWrapperMessage(bean));
    }

    /**
     * Fills the views from userInfo and the stored personal bean. Values that are the literal
     * text "null" are left out. Sex "1" shows 男 and "2" shows 女; anything else leaves the field
     * untouched. The label adapter is rebuilt on each call.
     */
    public final void refreshUserInfoViews() {
        ImageUtils.loadImageWithPlaceholder(this, "" + userInfo.getPic(), ivHeader);
        tvNickname.setText("" + userInfo.getNick());

        if (userInfo.getSex() != null && !userInfo.getSex().equals("")) {

            if (userInfo.getSex().equals("1")) {
                tvSex.setText("男");
            } else if (userInfo.getSex().equals("2")) {
                tvSex.setText("女");
            }
        }

        // Video, video state and definition come from the stored personal bean rather than
        // userInfo, so loadUserInfo saves it before calling here. State 0 shows *视频审核中, 2 shows
        // *视频驳回 and any other value clears the label.
        MinePersonalBean personalBean = UserInfoHelper.getUserInfo(this);

        updateVideoPreview(personalBean.getData().video, false);
        if (personalBean.getData().videostate == 0) {
            tvVideoStatus.setText("*视频审核中");
        } else if (personalBean.getData().videostate == 2) {
            tvVideoStatus.setText("*视频驳回");
        } else {
            tvVideoStatus.setText("");
        }

        if (userInfo.getMysign() != null && !userInfo.getMysign().equals("null")) {
            tvSignature.setText(userInfo.getMysign());
        }
        if (userInfo.getBirthday() != null && !userInfo.getBirthday().equals("null")) {
            tvBirthday.setText(userInfo.getBirthday());
        }
        if (userInfo.getAddress() != null && !userInfo.getAddress().equals("null")) {
            tvAddress.setText(userInfo.getAddress());
        }
        if (userInfo.getShengao() != null && !userInfo.getShengao().equals("null")) {
            tvHeight.setText("" + userInfo.getShengao());
        }
        if (userInfo.getTizhong() != null && !userInfo.getTizhong().equals("null")) {
            tvWeight.setText("" + userInfo.getTizhong());
        }
        if (userInfo.getZhiyename() != null && !userInfo.getZhiyename().equals("null")) {
            tvOccupation.setText("" + userInfo.getZhiyename());
        }
        if (userInfo.getNianshouru() != null && !userInfo.getNianshouru().equals("null")) {
            tvIncome.setText("" + userInfo.getNianshouru());
        }

        // The new adapter is kept in labelAdapter, which onActivityResult notifies after the label
        // editor returns.
        labelAdapter = new BaseRecyclerAdapter(this, labelList) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.layout_gexing_item_abel;
            }

            @Override
            public void onBind(BaseViewHolder2 holder, int position) {
                holder.getTextView(R.id.tv_biaoqian).setText(labelList.get(position));
            }
        };
        rvLabels.setAdapter(labelAdapter);
        tvType.setText(UserInfoHelper.getUserInfo(EditDataActivity.this).getData().definition);

    }

    /**
     * Opens the date picker preset to dateParts, each part passed less one, and limited to the
     * current year, month and day. A chosen date is written as year-month-day with two-digit month
     * and day and sent as type 3; for example 1994, 3 and 7 give 1994-03-07, while 12 stays 12.
     */
    public final void showBirthdayDialog(List<Integer> dateParts) {

        TimePickerDialog.TimePickerBuilder builder = new TimePickerDialog.TimePickerBuilder(this);
        builder.setListener(new TimePickerDialog.DateSelectListener() {
            @Override
            public void onDatesSelected(int[] date) {
                pendingType = 3;
                tvBirthday.setText(date[0] +
                        "-" + (date[1] > 9 ? date[1] : "0" + date[1]) +
                        "-" + (date[2] > 9 ? date[2] : "0" + date[2]));
                submitProfileField("");
            }

            @Override
            public void onCancel() {
            }
        });
        builder.setSelectedYear(dateParts.get(0) - 1).setSelectedMonth(dateParts.get(1) - 1).setSelectedDay(dateParts.get(2) - 1);
        builder.setMaxYear(DateUtils.getCurrentYear());
        // The month and day limits come from today's date split into parts by DateUtils.
        builder.setMaxMonth(DateUtils.parseDateParts(DateUtils.getCurrentDate()).get(1));
        builder.setMaxDay(DateUtils.parseDateParts(DateUtils.getCurrentDate()).get(2));
        dialog = builder.create();

        dialog.show();

    }

    /**
     * Builds a three-column province, city and area popup over the shared lists, dimming the
     * window while it is open. Taps move the indices down the cascade; confirm writes the address
     * label and sends type 4, which reads the same indices.
     */
    public final void showCityPicker() {
        View v = View.inflate(EditDataActivity.this, R.layout.activity_city_dialog, null);
        PopupWindow popupWindow = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.anim_menu_bottombar);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        //设置背景半透明
        params.alpha = 0.8f;
        getWindow().setAttributes(params);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });
        TextView tvTitleDialog = v.findViewById(R.id.tv_title_dialog);
        tvTitleDialog.setText("请选择城市");
        RecyclerView recySheng = v.findViewById(R.id.recy_left_sheng);
        RecyclerView recyCity = v.findViewById(R.id.recy_right_city);
        // Only this popup uses the layout's third column, so it is made visible here.
        rvCityArea = v.findViewById(R.id.recy_right_area);
        rvCityArea.setVisibility(View.VISIBLE);

        recySheng.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyCity.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvCityArea.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));


        provinceAdapter = new BaseRecyclerAdapter(this, provinceList) {

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.recy_left_item_layout;
            }

            @Override
            public void onBind(BaseViewHolder2 holder, int position) {
                TextView tv_sf_or_City = holder.getTextView(R.id.tv_sf_or_City);
                tv_sf_or_City.setText("" + provinceList.get(position).getProvince());
                if (position == 0) {
                    holder.getView(R.id.view_line).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.view_line).setVisibility(View.GONE);
                }
                if (selectedProvinceIndex == position) {
                    tv_sf_or_City.setTextColor(getResources().getColor(R.color.black));
                } else {
                    tv_sf_or_City.setTextColor(getResources().getColor(R.color.main_text9));
                }
                tv_sf_or_City.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A province tap refills cities and areas in place, selects the first city
                        // and area, and redraws all three columns. For example tapping the third
                        // province loads its cities and the areas of its first city.
                        cityList.clear();
                        areaList.clear();

                        selectedCityIndex = 0;
                        selectedAreaIndex = 0;
                        selectedProvinceIndex = position;
                        cityList.addAll(provinceList.get(position).getCitiesList());

                        areaList.addAll(cityList.get(selectedCityIndex).getAreaList());


                        notifyDataSetChanged();
                        cityAdapter.notifyDataSetChanged();
                        areaAdapter.notifyDataSetChanged();

                    }
                });
            }
        };

        // Fills the city and area columns for the chosen province and city, or for the first of
        // each when no province has been tapped.
        if (provinceList.size() > 0) {


            if (selectedProvinceIndex == -1) {
                cityList.clear();
                cityList.addAll(provinceList.get(0).getCitiesList());
                areaList.clear();
                areaList.addAll(cityList.get(0).getAreaList());
            } else {
                cityList.clear();
                cityList.addAll(provinceList.get(selectedProvinceIndex).getCitiesList());
                areaList.clear();
                areaList.addAll(cityList.get(selectedCityIndex).getAreaList());
            }


        }

        recySheng.setAdapter(provinceAdapter);


        cityAdapter = new BaseRecyclerAdapter(this, cityList) {

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.recy_left_item_layout;
            }

            @Override
            public void onBind(BaseViewHolder2 holder, int position) {
                TextView tv_sf_or_City = holder.getTextView(R.id.tv_sf_or_City);

                if (position == 0) {
                    holder.getView(R.id.view_line).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.view_line).setVisibility(View.GONE);

                }
                if (selectedCityIndex == position) {
                    tv_sf_or_City.setTextColor(getResources().getColor(R.color.black));

                } else {
                    tv_sf_or_City.setTextColor(getResources().getColor(R.color.main_text9));

                }

                tv_sf_or_City.setText(cityList.get(position).getCity() + "");
                tv_sf_or_City.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A city tap reloads the areas of that city and selects its first area.
                        selectedCityIndex = position;
                        selectedAreaIndex = 0;
                        areaList.clear();
                        areaList.addAll(cityList.get(selectedCityIndex).getAreaList());
                        notifyDataSetChanged();
                        cityAdapter.notifyDataSetChanged();
                        areaAdapter.notifyDataSetChanged();

                    }
                });
            }
        };
        // Refills areaList again from the chosen city, or from the first city when none has been
        // tapped.
        if (cityList.size() > 0) {

            if (selectedCityIndex == -1) {
                areaList.clear();
                areaList.addAll(cityList.get(0).getAreaList());
            } else {
                areaList.clear();
                areaList.addAll(cityList.get(selectedCityIndex).getAreaList());
            }
        }


        recyCity.setAdapter(cityAdapter);

        areaAdapter = new BaseRecyclerAdapter(this, areaList) {

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.recy_left_item_layout;
            }

            @Override
            public void onBind(BaseViewHolder2 holder, int position) {
                TextView tv_sf_or_City = holder.getTextView(R.id.tv_sf_or_City);

                if (position == 0) {
                    holder.getView(R.id.view_line).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.view_line).setVisibility(View.GONE);

                }
                if (selectedAreaIndex == position) {
                    tv_sf_or_City.setTextColor(getResources().getColor(R.color.black));

                } else {
                    tv_sf_or_City.setTextColor(getResources().getColor(R.color.main_text9));

                }

                tv_sf_or_City.setText(areaList.get(position).getName() + "");
                tv_sf_or_City.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectedAreaIndex = position;
                        notifyDataSetChanged();
                    }
                });
            }
        };

        rvCityArea.setAdapter(areaAdapter);

        v.findViewById(R.id.tv_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // Confirm sends type 4 only when a city index is set, which needs a province or city tap
        // first. The label joins the city and area names, or shows the city alone when it has no
        // areas; with no cities at all 请选择城市 is shown.
        v.findViewById(R.id.tv_city_queding).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                if (cityList.size() > 0) {

                    if (selectedCityIndex >= 0) {

                        pendingType = 4;

                        if (areaList.size() > 0) {
                            tvAddress.setText(cityList.get(selectedCityIndex).getCity() + areaList.get(selectedAreaIndex).getName());


                        } else {
                            tvAddress.setText(cityList.get(selectedCityIndex).getCity() + "");
                        }
                        submitProfileField("");
                    }
                } else {
                    ToastUtils.showToastOnAnyThread("请选择城市");
                }

            }
        });
        popupWindow.showAtLocation((View) findViewById(R.id.all_linyout), Gravity.BOTTOM, 0, 0);
    }

}
