/*
 * Collects a profile of sex, avatar, nickname, birthday, a "definition" type and an invite code,
 * then submits it and routes onward. Most state is keyed by sex: birthday, nickname, edited flags
 * and avatar path each have a male and a female field. The sex == 1 / else getters and setters
 * pick between the two, and selectMale and selectFemale store the outgoing birthday text before
 * redrawing the form from the new side. Submitting validates the form, optionally compresses and
 * uploads the avatar through UploadManager, posts the profile, updates the local user database and
 * cached user info, then asks LauncherViewModel for the pay config and pay status. The observers
 * of those two results choose between the next page and LauncherPayActivity. initData must run
 * before initView because it creates the binding that every other method uses.
 */
package com.torteren.secondmoveliveproject.activity.login;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBeanDao;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.BaseAppLication;
import com.torteren.secondmoveliveproject.bean.MinePersonalBean;
import com.torteren.secondmoveliveproject.bean.WrapperBean;
import com.torteren.secondmoveliveproject.bean.login.LauncherPayConfigBean;
import com.torteren.secondmoveliveproject.dialog.SimpleConfirmDialog;
import com.torteren.secondmoveliveproject.dialog.StringListDialog;
import com.torteren.secondmoveliveproject.dialog.TimePickerDialog;
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseConstants;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;
import com.yuxin.jinyun.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

import binding.PerfectInfoBinding;
import callback.UploadInitCallback;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import top.zibin.luban.OnCompressListener;
import top.zibin.luban.Luban;
import config.AppConfig;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.DaoMaster;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBean;
import com.torteren.secondmoveliveproject.SqlitUtils.DatabaseHelper;
import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.model.AppData;
import navigation.RouteNavigator;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import router.ActivityRouter;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBeanDao;
import upload.UploadManager;
import app.matchui.DateUtils;
import app.matchui.GlideImageLoader;
import app.matchui.ImageUtils;
import app.matchui.ToastUtils;
import viewmodel.UserViewModel;
import viewmodel.LauncherViewModel;

/**
 * Reachable through ARouter at /login/perfect_info; routeToNext later reads the optional
 * router_redirect_path and router_redirect_bundle extras of the intent that opened this screen.
 */
@Route(path = "/login/perfect_info")
public class PerfecttheinformationActivity extends BaseActivity  {

    /**
     * Paths returned by Matisse. Only the last one is used as the avatar.
     */
    private List<String> selectedPaths = new ArrayList<>();
    /**
     * Created in observeViewModels; supplies the pay config and pay status LiveData that finish
     * the submit flow, so it must exist before submitProfile's success callback calls
     * fetchPayConfig.
     */
    private LauncherViewModel payViewModel;
    /**
     * Set only when the pay config reports frontPay == 1, then passed as the pay_data extra when
     * the pay status returns 1002; stays null otherwise.
     */
    private LauncherPayConfigBean payConfig;
    private PerfectInfoBinding binding;
    /**
     * Holds the most recently created birthday picker dialog.
     */
    private Dialog pickerDialog;
    /**
     * Loads the definition list whose arrival sets a random default type through applyRandomType.
     */
    private UserViewModel definitionViewModel;
    /**
     * Filled from OpenInstall install data in initData; stays empty when the install carries no
     * inviteCode.
     */
    private String inviteCode = "";
    /**
     * Birthday text per sex, written by setBirthday and read by getBirthday; null until the first
     * store for that side.
     */
    private String birthdayMan;
    private String birthdayWoman;
    private String manNickname;
    private String womanNickname;
    /**
     * True only after the user confirms a date in the picker; refreshBirthdayView draws a set
     * birthday white and a default one in the dimmer white75.
     */
    private boolean manBirthdaySet;
    private boolean womanBirthdaySet;
    /**
     * True when the nickname came from typing rather than from a random or restored value; decides
     * the nickname text colour when the side is redrawn.
     */
    private boolean manNicknameEdited;
    private boolean womanNicknameEdited;
    /**
     * Local file path of the chosen avatar per sex; an empty value makes submitProfile send the
     * AppConfig default avatar for that sex.
     */
    private String manAvatarPath;
    private String womanAvatarPath;
    /**
     * Avatar path captured at submit time so the compression callbacks can still upload the
     * original file when compression fails.
     */
    private String uploadImagePath;
    /**
     * 1 is treated as male and any other value as female by every sex-keyed getter and setter;
     * selectFemale sets 2. Starts at 1, matching the selectMale call in initView.
     */
    private int sex = 1;
    /**
     * Request code that ties the Matisse result in onActivityResult to openImagePicker.
     */
    private final int pickRequestCode = 17;
    /**
     * Raised around programmatic setText calls so the TextWatcher records the text as not
     * user-edited and colours it white75; it must be lowered right after, or real typing would
     * also count as unedited.
     */
    private boolean suppressNicknameWatcher = false;
    private String entryType;
    /**
     * Lets the irreversible-sex toast appear only on the first female selection.
     */
    private boolean sexWarningShown = false;

    /**
     * Last step of the submit flow, fed by the pay status LiveData: code 0 routes on, code 1002
     * opens LauncherPayActivity with the stored payConfig and closes this screen, and any other
     * code shows the server message and keeps the form open.
     */
    private void handleSubmitResult(WrapperBean bean) {
        if (bean.code == 0) {
            routeToNext();
        } else if (bean.code == 1002) {
            startActivity(new Intent(PerfecttheinformationActivity.this, LauncherPayActivity.class)
                    .putExtra("pay_data", payConfig));
            finish();
        } else {
            ToastUtils.showToastOnAnyThread(bean.msg);
        }
    }

    /**
     * Ignores the bean and picks a random entry from the shared BaseAppLication.definitionList as
     * the default type; with 4 entries, nextInt(4) yields an index from 0 to 3. An empty list
     * leaves the type text untouched.
     */
    private void applyRandomType(WrapperBean bean) {
        if (!BaseAppLication.definitionList.isEmpty()) {
            int randomIndex = new Random().nextInt(BaseAppLication.definitionList.size());
            if (randomIndex >= BaseAppLication.definitionList.size()) {
                binding.tvDefinition.setText(BaseAppLication.definitionList.get(0));
            } else {
                binding.tvDefinition.setText(BaseAppLication.definitionList.get(randomIndex));
            }
        }
    }

    /**
     * Handles the pay config requested after a successful submit. With frontPay == 1 the config is
     * kept and pay status is fetched, so navigation waits for handleSubmitResult; any other
     * frontPay routes on at once. A non-zero code shows the message and leaves the user on this
     * screen. The cast expects data to hold a LauncherPayConfigBean whenever code is 0.
     */
    private void handlePayConfigResult(WrapperBean bean) {
        if (bean.code == 0) {
            LauncherPayConfigBean launcherPayConfigBean = (LauncherPayConfigBean) bean.data;
            if (launcherPayConfigBean.frontPay == 1) {
                payConfig = launcherPayConfigBean;
                payViewModel.fetchPayStatus();
                return;
            }
            routeToNext();
            return;
        }
        ToastUtils.showToastOnAnyThread(bean.msg);
    }

    /**
     * These click handlers match View.OnClickListener so initView can bind them as method
     * references; each ignores the view and forwards to its action method.
     */
    private void onAvatarClicked(View view) {
        openImagePicker();
    }

    private void onMaleSelected(View view) {
        selectMale();
    }

    private void onFemaleSelected(View view) {
        selectFemale();
    }

    private void onBirthdayClicked(View view) {
        onBirthdayAction();
    }

    private void onTypeClicked(View view) {
        showTypePicker();
    }

    private void onSubmitClicked(View view) {
        onSubmitAction();
    }

    private void onBackClicked(View view) {
        showExitDialog();
    }

    private void onRandomNicknameClicked(View view) {
        requestRandomNicknameAction();
    }

    /**
     * Launcher of the system photo picker; the picked Uri (or null on cancel) goes to {@link #onImagePicked(Uri)}.
     */
    private final ActivityResultLauncher<PickVisualMediaRequest> pickImageLauncher = registerForActivityResult(
            new ActivityResultContracts.PickVisualMedia(),
            this::onImagePicked);

    /**
     * Handles the nullable Uri picked by the system photo picker.
     *
     * @param selectedImage Selected image URI, or null when nothing was picked.
     */
    private void onImagePicked(Uri selectedImage) {
        if (selectedImage != null) {
            // The resolved path is stored for the current sex only, so each side keeps its own
            // avatar. A null path from getFilePathFromUri leaves that side empty, and
            // submitProfile then sends the default avatar.
            if (sex == 1) {
                manAvatarPath = getFilePathFromUri(this, selectedImage);
            } else {
                womanAvatarPath = getFilePathFromUri(this, selectedImage);
            }
            if (sex == 1) {
                ImageUtils.loadImageWithPlaceholder(PerfecttheinformationActivity.this, manAvatarPath, binding.ivAvatar);
            } else {
                ImageUtils.loadImageWithPlaceholder(PerfecttheinformationActivity.this, womanAvatarPath, binding.ivAvatar);
            }
            binding.avatarAddIcon.setVisibility(View.GONE);
            binding.avatarAddText.setVisibility(View.GONE);

        } else {
            // Cancelling the picker brings back the add icon and text over the avatar.
            binding.avatarAddIcon.setVisibility(View.VISIBLE);
            binding.avatarAddText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 退出页面逻辑
     */
    private void exitActivity() {
        // Runs when the exit dialog is confirmed: performLogout is called with true before this
        // screen finishes.
        BaseActivity.performLogout(PerfecttheinformationActivity.this, true);
        finish();
    }

    /**
     * Like the other sex-keyed getters, returns the field for the current side; 1 selects the male
     * field and any other value the female field.
     */
    private String getNickname() {
        return sex == 1 ? manNickname : womanNickname;
    }

    /**
     * Resolves a picker Uri to a file path. A content Uri is queried for the MediaStore DATA
     * column, and a file Uri gives its path directly. Returns null for any other scheme, an empty
     * cursor, a missing column or a query that throws; the cursor is closed in finally on every
     * path.
     */
    private String getFilePathFromUri(Context context, Uri uri) {
        String filePath = null;
        if (ContentResolver.SCHEME_CONTENT.equalsIgnoreCase(uri.getScheme())) {
            // 如果是 content URI，尝试从 MediaStore 获取文件路径
            Cursor cursor = null;
            try {
                String[] projection = {MediaStore.Images.Media.DATA};
                cursor = context.getContentResolver().query(uri, projection, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                    if (columnIndex >= 0) {
                        filePath = cursor.getString(columnIndex);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        } else if (ContentResolver.SCHEME_FILE.equalsIgnoreCase(uri.getScheme())) {
            // 如果是 file URI，直接获取路径
            filePath = uri.getPath();
        }
        return filePath;
    }

    /**
     * Opens an image picker whose result sets the avatar for the current sex. Above API 33 the
     * system photo picker answers through pickImageLauncher. Otherwise Matisse is used, only when
     * checkStoragePermission returns true; it is limited to one image and returns through
     * onActivityResult with pickRequestCode. If the permission check fails, nothing is launched
     * here.
     */
    public void openImagePicker() {
        // Android 14 及以上使用系统照片选择器
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
            pickImageLauncher.launch(new PickVisualMediaRequest.Builder()
                    .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                    .build());
        } else if (checkStoragePermission()) {
            Matisse.from(this)
                    .choose(MimeType.ofImage(), false)
                    .countable(true)
                    .capture(false)
                    .theme(R.style.Matisse_Dracula)
                    .captureStrategy(new CaptureStrategy(true, BaseConstants.APP_FileProvider))
                    .maxSelectable(1)
                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                    .thumbnailScale(0.85F)
                    .imageEngine(new GlideImageLoader())
                    .showSingleMediaType(true)
                    .originalEnable(true)
                    .maxOriginalSize(1)
                    .autoHideToolbarOnSingleTap(true)
                    .forResult(pickRequestCode);
        }
    }

    /**
     * Asks the server for a random nickname for the given sex. requestSex is captured so that a
     * reply arriving after the user switched sex is still stored, marked not edited, under the
     * side that asked. A response code other than "0", or unparsable JSON, changes nothing; a
     * network error only hides the loading view.
     */
    private void requestRandomNickname() {
        final int requestSex = sex;
        showLoadingMessage("加载中...");
        EasyHttp.get(BaseNetWorkAllApi.GET_RAND_NICK)
                .params("sex", ""+requestSex)
                .timeStamp(true)
                .execute(
                new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        dismissLoading();
                    }

                    @Override
                    public void onSuccess(String result) {
                        dismissLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            String code = jsonObject.getString("code");
                            jsonObject.getString("msg");
                            if (code.equals("0")) {
                                String dataStr = jsonObject.getString("data");

                                storeNicknameForSex(requestSex, dataStr, false);
                                // Only update UI if the current sex matches what was selected
                                if (sex == requestSex) {
                                    // Suppressing the watcher makes it treat this text as
                                    // generated, so the text turns white75 and the edited flag
                                    // stays false.
                                    suppressNicknameWatcher = true;
                                    binding.etNickname.setText(dataStr);
                                    binding.etNickname.setSelection(binding.etNickname.length());
                                    suppressNicknameWatcher = false;
                                }
                            }

                        } catch (JSONException jsonException) {
                            jsonException.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Creates both view models and observes them with this activity as lifecycle owner, so results
     * are delivered only while it is active. The definition list load starts immediately, but the
     * pay LiveData emit only after submitProfile calls fetchPayConfig.
     */
    private void observeViewModels() {
        definitionViewModel = new UserViewModel();
        definitionViewModel.getDefinitionListLiveData().observe(this, this::applyRandomType);
        definitionViewModel.loadAppDefinitionList();

        payViewModel = new LauncherViewModel();
        payViewModel.getPayConfig().observe(this, this::handlePayConfigResult);
        payViewModel.getPayStatus().observe(this, this::handleSubmitResult);
    }

    private boolean isBirthdaySet() {
        return sex == 1 ? manBirthdaySet : womanBirthdaySet;
    }

    /**
     * Leaves the form after a completed profile. A non-empty router_redirect_path extra is opened
     * together with the router_redirect_bundle extra; otherwise the main page opens. In both cases
     * this activity finishes.
     */
    private void routeToNext() {
        String redirectPath = getIntent().getStringExtra("router_redirect_path");
        if (!TextUtils.isEmpty(redirectPath)) {
            ActivityRouter.navigate(this,
                    redirectPath,
                    getIntent().getBundleExtra("router_redirect_bundle"));
        } else {
            RouteNavigator.openMainPage(this);
        }
        finish();
    }

    private boolean isNicknameEdited() {
        return sex == 1 ? manNicknameEdited : womanNicknameEdited;
    }

    /**
     * Switches the form to the female side. The displayed birthday is stored before sex changes,
     * so it is saved under the side being left. Then the invite hint changes, the avatar shows the
     * stored female image or the default head with add hints, and birthday and nickname are
     * redrawn from the female fields. Redrawing may request a random nickname.
     */
    public void selectFemale() {
        binding.etInviteCode.setHint("请输入邀请码");
        setBirthday(binding.tvBirthday.getText().toString());
        sex = 2;
        updateInviteCodeField();
        binding.femaleCheck.setSelected(true);
        binding.maleCheck.setSelected(false);
        if (TextUtils.isEmpty(womanAvatarPath)) {
            binding.ivAvatar.setImageResource(R.mipmap.ic_head_girl);
            binding.avatarAddIcon.setVisibility(View.VISIBLE);
            binding.avatarAddText.setVisibility(View.VISIBLE);
        } else {
            ImageUtils.loadImageWithPlaceholder(PerfecttheinformationActivity.this, womanAvatarPath, binding.ivAvatar);
            binding.avatarAddIcon.setVisibility(View.GONE);
            binding.avatarAddText.setVisibility(View.GONE);
        }
        // Shown once per activity instance, the first time female is picked.
        if (!sexWarningShown) {
            sexWarningShown = true;
            ToastUtils.showToastOnAnyThread("选择性别后不可修改，请谨慎选择");
        }
        refreshBirthdayView();
        refreshNicknameView();
    }

    /**
     * Mirror of selectFemale for the male side, without the warning toast; initView calls it once
     * so the form opens on the male side.
     */
    public void selectMale() {
        binding.etInviteCode.setHint("请输入邀请码(非必填)");
        setBirthday(binding.tvBirthday.getText().toString());
        sex = 1;
        updateInviteCodeField();

        binding.maleCheck.setSelected(true);
        binding.femaleCheck.setSelected(false);
        if (TextUtils.isEmpty(manAvatarPath)) {
            binding.ivAvatar.setImageResource(R.mipmap.ic_head_man);
            binding.avatarAddIcon.setVisibility(View.VISIBLE);
            binding.avatarAddText.setVisibility(View.VISIBLE);
        } else {
            ImageUtils.loadImageWithPlaceholder(PerfecttheinformationActivity.this, manAvatarPath, binding.ivAvatar);
            binding.avatarAddIcon.setVisibility(View.GONE);
            binding.avatarAddText.setVisibility(View.GONE);
        }
        refreshBirthdayView();
        refreshNicknameView();
    }

    /**
     * Uploads the file under the "image/" prefix. Success passes the returned string to
     * submitProfile as the avatar url; failure shows a toast and hides loading. On success the
     * loading view stays up until submitProfile's request ends.
     */
    private void uploadAvatar(String imagePath) {
        UploadManager.getInstance().upload("image/", imagePath, new UploadManager.UploadListener() {

            @Override
            public void success(@NonNull String data) {
                System.out.println("-----> " + data);
                submitProfile(data);
            }

            @Override
            public void failure() {
                System.out.println("-----> failure");
                ToastUtils.showToastOnAnyThread("上传失败");
                dismissLoading();
            }

            @Override
            public void progress(int progress) {
                System.out.println("-----> " + progress);
            }

        });
    }

    /**
     * The confirm action of this dialog logs out and closes the screen through exitActivity.
     */
    public void showExitDialog() {
        new SimpleConfirmDialog(this).showWithListener(this::exitActivity);
    }

    /**
     * Shows the current side's birthday, or "1994-01-01" when none is stored. For example, a fresh
     * female side shows 1994-01-01 in white75 until a date is confirmed.
     */
    private void refreshBirthdayView() {
        String birthday = getBirthday();
        boolean birthdaySet = isBirthdaySet();
        binding.tvBirthday.setText(TextUtils.isEmpty(birthday) ? "1994-01-01" : birthday);
        binding.tvBirthday.setTextColor(getResources().getColor(birthdaySet ? R.color.white : R.color.white75));
    }

    /**
     * Restores the stored nickname for the current side, or fetches a random one when the side has
     * none. Setting the text with the watcher suppressed resets the edited flag to false, so the
     * flag read beforehand is written back afterwards to keep a typed nickname marked edited.
     */
    private void refreshNicknameView() {
        String nickname = getNickname();
        if (!TextUtils.isEmpty(nickname)) {
            boolean nicknameEdited = isNicknameEdited();
            suppressNicknameWatcher = true;
            binding.etNickname.setText(nickname);
            binding.etNickname.setSelection(binding.etNickname.length());
            binding.etNickname.setTextColor(getResources().getColor(nicknameEdited ? R.color.white : R.color.white75));
            suppressNicknameWatcher = false;
            setNicknameEdited(nicknameEdited);
        } else {
            requestRandomNickname();
        }
    }

    /**
     * Unlike the sex-keyed setters below, takes the sex as a parameter so an asynchronous reply
     * can write to the side that asked.
     */
    private void storeNicknameForSex(int currentSex, String nickname, boolean edited) {
        if (currentSex == 1) {
            manNickname = nickname;
            manNicknameEdited = edited;
        } else {
            womanNickname = nickname;
            womanNicknameEdited = edited;
        }
    }

    /**
     * Stores the birthday on the current side; selectMale and selectFemale call it before changing
     * sex, so it saves the side being left.
     */
    private void setBirthday(String birthday) {
        if (sex == 1) {
            birthdayMan = birthday;
        } else {
            birthdayWoman = birthday;
        }
    }

    private void setBirthdaySet(boolean birthdaySet) {
        if (sex == 1) {
            manBirthdaySet = birthdaySet;
        } else {
            womanBirthdaySet = birthdaySet;
        }
    }

    private void setNickname(String nickname) {
        if (sex == 1) {
            manNickname = nickname;
        } else {
            womanNickname = nickname;
        }
    }

    private void setNicknameEdited(boolean nicknameEdited) {
        if (sex == 1) {
            manNicknameEdited = nicknameEdited;
        } else {
            womanNicknameEdited = nicknameEdited;
        }
    }

    /**
     * Both branches keep the invite layout visible and enabled; only the required marker differs,
     * enabled for sex 2 and disabled otherwise.
     */
    private void updateInviteCodeField() {
        if (this.sex == 2) {
            binding.inviteCodeLayout.setVisibility(View.VISIBLE);
            binding.inviteCodeRequired.setEnabled(true);
            binding.inviteCodeLayout.setEnabled(true);
        } else {
            binding.inviteCodeLayout.setVisibility(View.VISIBLE);
            binding.inviteCodeRequired.setEnabled(false);
            binding.inviteCodeLayout.setEnabled(true);
        }
    }

    private String getBirthday() {
        return sex == 1 ? birthdayMan : birthdayWoman;
    }

    /**
     * Opens a date picker preset from list, read as year, month and day, and capped at today's
     * year, month and day. A confirmed date is drawn white and stored as a set birthday on the
     * current side. Cancelling changes nothing.
     */
    private void showBirthdayPicker(List<Integer> list) {
        TimePickerDialog.TimePickerBuilder builder = new TimePickerDialog.TimePickerBuilder(this);
        builder.setListener(new TimePickerDialog.DateSelectListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onDatesSelected(int[] result) {
                // Month and day above 9 are used as they are; smaller values get a leading zero,
                // and the year is never padded. For example, {1994, 3, 7} becomes "1994-03-07" and
                // {1994, 12, 25} becomes "1994-12-25".
                String date = result[0] + "-" +
                        (result[1] > 9 ? result[1] : ("0" + result[1])) +
                        "-" +
                        (result[2] > 9 ? result[2] : ("0" + result[2]));
                binding.tvBirthday.setText(date);
                binding.tvBirthday.setTextColor(getResources().getColor(R.color.white));
                setBirthday(date);
                setBirthdaySet(true);
            }

            @Override
            public void onCancel() {
            }
        });
        builder.setSelectedYear(list.get(0) - 1);
        builder.setSelectedMonth(list.get(1) - 1);
        builder.setSelectedDay(list.get(2) - 1);
        //时间选择器的范围设置
        builder.setMaxYear(DateUtils.getCurrentYear());
        builder.setMaxMonth(DateUtils.parseDateParts(DateUtils.getCurrentDate()).get(1));
        builder.setMaxDay(DateUtils.parseDateParts(DateUtils.getCurrentDate()).get(2));
        pickerDialog = builder.create();
        pickerDialog.show();
    }

    public void requestRandomNicknameAction() {
        requestRandomNickname();
    }

    /**
     * Builds a list dialog over the shared definition list; picking an item writes it to the type
     * field and dismisses the dialog.
     */
    public void showTypePicker() {
        StringListDialog dialog = new StringListDialog(this);
        dialog.getBinding().tvTitle.setText("选择类型");
        dialog.setItems(BaseAppLication.definitionList);
        dialog.setListener(new StringListDialog.OnItemSelectListener() {
            @Override
            public void onItemSelected(@NonNull String item) {
                binding.tvDefinition.setText(item);
                dialog.getDialog().dismiss();
            }
        });
    }

    /**
     * Presets the picker from the displayed birthday, or from 1994-01-01 when the field is empty.
     */
    public void onBirthdayAction() {
        String birthday = binding.tvBirthday.getText().toString();
        if (TextUtils.isEmpty(birthday)) {
            showBirthdayPicker(DateUtils.parseDateParts("1994-01-01"));
        } else {
            showBirthdayPicker(DateUtils.parseDateParts(birthday));
        }
    }

    /**
     * Validates nickname, sex, birthday and type in that order, stopping with a toast at the first
     * one that fails. The avatar of the current side then decides the path. With a file,
     * UploadManager is initialised, the file is compressed and uploaded, and submitProfile gets
     * the url. Without one, submitProfile is called with an empty url so the default avatar is
     * sent.
     */
    public void onSubmitAction() {
        if (TextUtils.isEmpty(binding.etNickname.getText().toString())) {
            ToastUtil.toastLongMessage("请输入昵称");
            return;
        }
        if (this.sex == 0) {
            ToastUtil.toastLongMessage("请选择性别");
            return;
        }
        if (TextUtils.isEmpty(binding.tvBirthday.getText().toString())) {
            ToastUtil.toastLongMessage("请选择生日");
            return;
        }
        if (TextUtils.isEmpty(binding.tvDefinition.getText().toString())) {
            ToastUtil.toastLongMessage("请选择属性");
            return;
        }
        //获取到最终的性别 选择
        if (sex == 1) {
            uploadImagePath = manAvatarPath;
        } else {
            uploadImagePath = womanAvatarPath;
        }
        if (!TextUtils.isEmpty(uploadImagePath)) {
            showLoading2();
            UploadManager.getInstance().init(new UploadInitCallback() {

                @Override
                public void initFail() {
                    super.initFail();
                    dismissLoading();
                }

                @Override
                public void initSucess() {
                    super.initSucess();

                    // Luban leaves files under 500 KB uncompressed. On a compression error the
                    // original file is uploaded instead, so a compression failure alone does not
                    // lose the avatar.
                    Luban.with(PerfecttheinformationActivity.this)
                            .load(new File(uploadImagePath))
                            .ignoreBy(500)
                            .setCompressListener(new OnCompressListener() {

                                @Override
                                public void onStart() {
                                    Log.e("compress", "开始压缩");
                                }

                                @Override
                                public void onError(Throwable e) {
                                    dismissLoading();

                                    Log.e("compress", "压缩失败,原图上传");
                                    uploadAvatar(uploadImagePath);
                                }

                                @Override
                                public void onSuccess(File file) {
                                    Log.e("compress", "压缩成功，压缩后图片位置:" + file.getPath() + "压缩后图片大小:" + file.length() / 1024 + "KB");
                                    uploadAvatar(file.getAbsolutePath());
                                }
                            }).launch();
                }
            });

        } else {
            showLoading2();
            submitProfile("");
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_perfecttheinformation;
    }

    @Override
    public void initData() {
        // The binding wraps the first child of the content view, so the layout from getLayoutId
        // must already be set; initView and every later method dereference this field.
        binding = PerfectInfoBinding.bind(((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0));
        setFullScreenStatusBarMode(true);

        // OpenInstall delivers install parameters through the callback below. A JSON payload with
        // an inviteCode fills both the editable and the read-only view and shows only the
        // read-only one, while submitProfile still reads the now hidden edit text. Malformed JSON
        // is printed and ignored.
        OpenInstall.setDebug(true);
        OpenInstall.init(this);
        OpenInstall.getInstall(new AppInstallAdapter() {
            @Override
            public void onInstall(@NonNull AppData installData) {
                installData.getChannel();
                String data = installData.getData();
                if (!TextUtils.isEmpty(data)) {
                    try {
                        // 转换成json格式
                        JSONObject jsonObject = new JSONObject(data);
                        //解析邀请码数据
                        inviteCode = jsonObject.optString("inviteCode");
                        if (!TextUtils.isEmpty(inviteCode)) {
                            binding.etInviteCode.setText(inviteCode);
                            binding.tvInviteCode.setText(inviteCode);
                            binding.etInviteCode.setVisibility(View.GONE);
                            binding.tvInviteCode.setVisibility(View.VISIBLE);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

            }
        });
    }

    @Override
    public void initView() {
        entryType = getIntent().getStringExtra("type");

        // Every text change stores the text on the current side. A change made while
        // suppressNicknameWatcher is set counts as generated (white75, not edited); any other
        // change counts as typed (white, edited).
        binding.etNickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (suppressNicknameWatcher) {
                    binding.etNickname.setTextColor(getResources().getColor(R.color.white75));
                    setNicknameEdited(false);
                } else {
                    binding.etNickname.setTextColor(getResources().getColor(R.color.white));
                    setNicknameEdited(true);
                }
                setNickname(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        binding.ivAvatar.setOnClickListener(this::onAvatarClicked);

        binding.maleOption.setOnClickListener(this::onMaleSelected);
        binding.femaleOption.setOnClickListener(this::onFemaleSelected);
        binding.tvBirthday.setOnClickListener(this::onBirthdayClicked);
        binding.tvDefinition.setOnClickListener(this::onTypeClicked);
        binding.submitButton.setOnClickListener(this::onSubmitClicked);
        findViewById(R.id.rl_back).setOnClickListener(this::onBackClicked);
        binding.randomNicknameButton.setOnClickListener(this::onRandomNicknameClicked);
        // The male side is the starting one; selectMale also draws its birthday and nickname,
        // sending a nickname request when none is stored.
        updateInviteCodeField();
        selectMale();
        // When the AppConfig flag is set, one block of the form and its divider are hidden;
        // otherwise both are shown.
        if (AppConfig.reviewMode) {
            binding.reviewHiddenLayout.setVisibility(View.GONE);
            binding.reviewHiddenDivider.setVisibility(View.GONE);
        } else {
            binding.reviewHiddenLayout.setVisibility(View.VISIBLE);
            binding.reviewHiddenDivider.setVisibility(View.VISIBLE);
        }

        // Observers are registered before any submit can happen, so the pay LiveData always have a
        // handler when they emit.
        observeViewModels();
        requestRandomNickname();
    }

    /**
     * 完善资料
     */
    private void submitProfile(String url) {
        // Posts the profile form. An empty url sends the AppConfig default avatar: the woman
        // default for sex 2 and the man default for any other value. The endpoint is
        // APP_COMPLETEMATERIAL_TWO when the cached user info already has sex 2, otherwise
        // APP_completeMaterial, so it follows the stored sex rather than the one picked here. The
        // ANDROID_ID goes both as a parameter and as the equipmentId header.
        HttpParams params = new HttpParams();
        if (!TextUtils.isEmpty(url)){
            params.put("ossImage", url);
        }else {
            if (sex == 2){
                params.put("ossImage", AppConfig.defaultWomanAvatar);
            }else {
                params.put("ossImage", AppConfig.defaultManAvatar);
            }
        }
        params.put("shengri", binding.tvBirthday.getText().toString());
        params.put("nicheng", binding.etNickname.getText().toString());
        params.put("yaoqingma", binding.etInviteCode.getText().toString());
        params.put("sex", sex + "");
        params.put("comeFrom", AppConfig.comeFrom + "");
        params.put("definition",binding.tvDefinition.getText().toString());
        params.put("appName", "com.yuxin.jinyun");
        params.put("equipmentId",Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));

        String apiUrl = BaseNetWorkAllApi.APP_completeMaterial;
        MinePersonalBean minePersonalBean = UserInfoHelper.getUserInfo(this);
        // 根据性别选择不同的 API 端点
        if (minePersonalBean.getData() != null && minePersonalBean.getData().getSex() == 2) {
            apiUrl = BaseNetWorkAllApi.APP_COMPLETEMATERIAL_TWO;
        }
        EasyHttp.post(apiUrl)
                .params(params)
                .headers("equipmentId", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID))
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        dismissLoading();
                        ToastUtils.showToastOnAnyThread(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String response) {
                        dismissLoading();

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");

                            // On code 0 the sex is written to the first local user row with States
                            // 1, and the cached user info receives the sex and that row's id. The
                            // pay config is then fetched to decide the next screen. The
                            // registration flag key is the user code followed by
                            // isRegisterIdentification, so each account keeps its own flag.
                            if (code == 0) {
                                DatabaseHelper dbHelper = new DatabaseHelper(PerfecttheinformationActivity.this, "USER_DATA_BEAN");
                                SQLiteDatabase db = dbHelper.getWritableDatabase();
                                DaoMaster daoMaster = new DaoMaster(db);
                                UserDataBeanDao userDao = daoMaster.newSession().getUserDataBeanDao();
                                List<UserDataBean> userDataBeans = userDao.queryBuilder().where(UserDataBeanDao.Properties.States.eq(1)).list();

                                if (userDataBeans != null && !userDataBeans.isEmpty()) {
                                    userDataBeans.get(0).setSex(sex + "");
                                    /* 更新数据 */
                                    userDao.update(userDataBeans.get(0));
                                }
                                db.close();
                                MinePersonalBean minePersonalBean = UserInfoHelper.getUserInfo(PerfecttheinformationActivity.this);
                                if (minePersonalBean.getData() != null) {
                                minePersonalBean.getData().setSex(sex);
                                if (userDataBeans != null && !userDataBeans.isEmpty()) {
                                    minePersonalBean.getData().setId(userDataBeans.get(0).getId());
                                }
                                }

                                UserInfoHelper.saveUserInfo(PerfecttheinformationActivity.this, minePersonalBean);

                                // From here the flow continues in handlePayConfigResult; this
                                // callback does not navigate itself.
                                payViewModel.fetchPayConfig();
                                if (minePersonalBean.getData() != null) {
                                    SharedPreferencesUtils.saveBoolean(PerfecttheinformationActivity.this, minePersonalBean.getData().getUsercode() + "isRegisterIdentification", true);
                                }


                            } else {
                                // A non-zero code shows the server message and keeps the form open
                                // for another try.
                                ToastUtils.showToastOnAnyThread(msg);
                            }
                        } catch (JSONException jsonException) {
                            jsonException.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Handles only the Matisse result. Data is null when that picker was cancelled; the add
        // hints then return and no path changes.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == pickRequestCode) {
            if (data == null) {
                binding.avatarAddIcon.setVisibility(View.VISIBLE);
                binding.avatarAddText.setVisibility(View.VISIBLE);
                return;
            } else {
                selectedPaths = Matisse.obtainPathResult(data);
            }

            // Each returned path overwrites the current side's path; maxSelectable(1) in
            // openImagePicker limits the result to one image. An empty list leaves the path as it
            // was, while the hints below are still hidden.
            for (String path : selectedPaths) {
                if (sex == 1) {
                    manAvatarPath = path;

                } else {
                    womanAvatarPath = path;
                }
            }

            if (sex == 1) {
                ImageUtils.loadImageWithPlaceholder(PerfecttheinformationActivity.this, manAvatarPath, binding.ivAvatar);
            } else {
                ImageUtils.loadImageWithPlaceholder(PerfecttheinformationActivity.this, womanAvatarPath, binding.ivAvatar);
            }
            binding.avatarAddIcon.setVisibility(View.GONE);
            binding.avatarAddText.setVisibility(View.GONE);
        }
    }

    /**
     * Consumes the back key on key-down, so the system back does not close this screen; leaving
     * goes through the rl_back button and its confirm dialog.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event){
        if(keyCode == KeyEvent.KEYCODE_BACK){
            if(event.getAction() == KeyEvent.ACTION_DOWN){
                return true;
            }

        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * On every resume, if the cached user already has sex 2, the stored definition (when
     * non-empty) and the stored birthday are written straight into the views. A missing birthday
     * shows "2000-10-10" instead. This bypasses setBirthday, so the per-side birthday fields stay
     * unchanged until the next sex switch stores the displayed text.
     */
    @Override
    public void onResume() {
        super.onResume();
        MinePersonalBean minePersonalBean = UserInfoHelper.getUserInfo(this);
        if (minePersonalBean.getData() != null && minePersonalBean.getData().getSex() == 2) {
            if (!TextUtils.isEmpty(minePersonalBean.getData().definition)){
                binding.tvDefinition.setText(minePersonalBean.getData().definition);
            }
            binding.tvBirthday.setText(TextUtils.isEmpty(minePersonalBean.getData().getBirthday()) ? "2000-10-10" : minePersonalBean.getData().getBirthday());

        }
    }
}
