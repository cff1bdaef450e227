/*
 * Abstract base activity that other screens extend to share login-dependent setup, permission
 * prompts, loading spinners, status-bar styling and an overlay video fragment. In onCreate it
 * decides whether to block screenshots, then loads the logged-in user row from the local database,
 * configures the shared EasyHttp client with common headers and the token, and attaches or removes
 * the match-video fragment. The fields userDataBean and permissionDialog are shared state across
 * these steps: initDatabase fills userDataBean before initHttp and updateMatchVideoFragment read
 * it. Each request*Permission method returns true at once when access is held, otherwise shows an
 * explanation dialog next to the system prompt and returns false, and onRequestPermissionsResult
 * closes that dialog and decides whether to send the user to system settings.
 */
package com.torteren.secondmoveliveproject.base;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.by.im.ui.SingleRoomActivity;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBeanDao;
import com.torteren.secondmoveliveproject.activity.ImMatchListActivity;
import com.torteren.secondmoveliveproject.bean.MinePersonalBean;
import com.torteren.secondmoveliveproject.dialog.MessageDialog;
import com.torteren.secondmoveliveproject.dialog.LoadingDialog;
import com.torteren.secondmoveliveproject.dialog.ConfirmDialog;
import com.torteren.secondmoveliveproject.event.RefreshInfoEvent;
import com.torteren.secondmoveliveproject.fragment.MatchVideoFragment;
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.cache.converter.SerializableDiskConverter;
import com.tencent.RxRetrofitHttp.model.HttpHeaders;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.yuxin.jinyun.R;

import java.util.List;

import config.AppConfig;
import config.AppUtils;

import bus.EventBusHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.torteren.secondmoveliveproject.SqlitUtils.DatabaseHelper;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBean;
import permission.PermissionHelper;

import app.matchui.StatusBarUtils;
import app.matchui.StatusBarUtils2;
import app.matchui.OaidManager;

/**
 * 功能:项目Activity基类
 */
public abstract class BaseActivityNew extends AppCompatActivity {
    /**
     * Created on first showLoading or showLoadingMessage and then reused, so only one spinner
     * instance exists per activity.
     */
    public LoadingDialog loadingDialog;
    /**
     * Set by initDatabase on every onCreate; subclasses can use it for further queries on the same
     * user table.
     */
    public UserDataBeanDao userDataBeanDao;
    /**
     * 内存保存用户信息
     */
    public UserDataBean userDataBean;
    /**
     * Tracks the overlay fragment added under the tag "match_video_fragment"; reset to null
     * whenever that fragment is removed.
     */
    public MatchVideoFragment matchVideoFragment;
    /**
     * Holds the explanation dialog shown during a permission request; at most one is kept, and a
     * visible one is dismissed before a new one replaces it.
     */
    public ConfirmDialog permissionDialog;
    /**
     * Read once in onCreate through getStatusBarTransparent; true lays content under a transparent
     * status bar, false uses the light bar from initStatusBar.
     */
    public boolean statusBarTransparent = true;


    /**
     * Handler for the settings button in showPermissionDeniedDialog: closes the dialog, then opens
     * this app's system details page via a "package:" URI so the user can grant permissions by
     * hand.
     */
    private void openAppSettings(MessageDialog messageDialog, View v) {
        messageDialog.getDialog().dismiss();
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.parse("package:" + getPackageName());
        intent.setData(uri);
        startActivity(intent);
    }

    /**
     * Cancel handler for showPermissionDeniedDialog; the View argument is unused and exists only
     * to match the listener lambda.
     */
    public static void dismissDialog(MessageDialog messageDialog,View v) {
        messageDialog.getDialog().dismiss();
    }

    /**
     * Returns true only when microphone access is already granted; otherwise it shows the
     * explanation dialog, starts the system request with code 110 and returns false, so callers
     * must wait for onRequestPermissionsResult.
     */
    public boolean requestRecordAudioPermission() {
        int hasPermission = ContextCompat.checkSelfPermission(this,
                Manifest.permission.RECORD_AUDIO);
        if (hasPermission == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // A finishing activity cannot host a dialog, so it reports false without prompting.
        if (isFinishing()) {
            return false;
        }
        if (permissionDialog != null && permissionDialog.getDialog().isShowing()) {
            permissionDialog.getDialog().dismiss();
            permissionDialog = null;
        }
        permissionDialog = new ConfirmDialog(this);
        permissionDialog
                .setTitle("语音权限使用说明")
                .setContent("理由：语音录制需要以下权限，便于后续使用录制相关功能");
        permissionDialog.getDialog().show();
        PermissionHelper.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 110);
        return false;
    }

    /**
     * Same flow as the audio check but for the camera, using request code 10, which the storage
     * requests share.
     */
    public boolean requestCameraPermission() {
        int hasPermission = ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA);
        if (hasPermission == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        if (isFinishing()) {
            return false;
        }
        if (permissionDialog != null && permissionDialog.getDialog().isShowing()) {
            permissionDialog.getDialog().dismiss();
            permissionDialog = null;
        }
        permissionDialog = new ConfirmDialog(this);
        permissionDialog
                .setTitle("获取相机权限")
                .setContent("理由：为了方便用户更换头像，发送动态，上传举报图片及聊天过程中发送图片使用");
        permissionDialog.getDialog().show();
        PermissionHelper.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 10);
        return false;
    }

    /**
     * Picks the permission set by platform level: 34 and above accepts either partial media
     * selection or full image plus video access, 33 needs both image and video, and older versions
     * need write access to external storage.
     */
    public boolean requestStoragePermission() {
        // 读写权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            int hasPermission = ContextCompat.checkSelfPermission(this,
                    Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);


            // On 34+ a user who chose "select photos" holds only READ_MEDIA_VISUAL_USER_SELECTED;
            // that alone counts as enough here, so no prompt is shown.
            if (hasPermission == PackageManager.PERMISSION_GRANTED) {
                return true;
            }

            hasPermission = ContextCompat.checkSelfPermission(this,
                    Manifest.permission.READ_MEDIA_IMAGES);
            int hasVideoPermission = ContextCompat.checkSelfPermission(this,
                    Manifest.permission.READ_MEDIA_VIDEO);
            if (
                    hasPermission == PackageManager.PERMISSION_GRANTED
                            && hasVideoPermission == PackageManager.PERMISSION_GRANTED
            ) {
                return true;
            }

            if (isFinishing()) {
                return false;
            }
            if (permissionDialog != null && permissionDialog.getDialog().isShowing()) {
                permissionDialog.getDialog().dismiss();
                permissionDialog = null;
            }
            permissionDialog = new ConfirmDialog(this);
            permissionDialog
                    .setTitle("存储权限使用说明")
                    .setContent("理由：为了读取设备中的图片和视频，用于头像、动态、聊天等场景");
            permissionDialog.getDialog().show();
            // All three are requested so the system dialog can offer either full or partial media
            // access.
            PermissionHelper.requestPermissions(this, new String[]{
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
            }, 10);
            return false;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            int hasPermission = ContextCompat.checkSelfPermission(this,
                    Manifest.permission.READ_MEDIA_IMAGES);
            int hasVideoPermission = ContextCompat.checkSelfPermission(this,
                    Manifest.permission.READ_MEDIA_VIDEO);
            if (
                    hasPermission == PackageManager.PERMISSION_GRANTED
                            && hasVideoPermission == PackageManager.PERMISSION_GRANTED
            ) {
                return true;
            }
            if (isFinishing()) {
                return false;
            }
            if (permissionDialog != null && permissionDialog.getDialog().isShowing()) {
                permissionDialog.getDialog().dismiss();
                permissionDialog = null;
            }
            permissionDialog = new ConfirmDialog(this);
            permissionDialog
                    .setTitle("存储权限使用说明")
                    .setContent("理由：为了读取设备中的图片和视频，用于头像、动态、聊天等场景");
            permissionDialog.getDialog().show();
            PermissionHelper.requestPermissions(this, new String[]{
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO
            }, 10);
            return false;
        } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            if (isFinishing()) {
                return false;
            }
            if (permissionDialog != null && permissionDialog.getDialog().isShowing()) {
                permissionDialog.getDialog().dismiss();
                permissionDialog = null;
            }
            permissionDialog = new ConfirmDialog(this);
            permissionDialog
                    .setTitle("存储权限使用说明")
                    .setContent("理由：为了读取和保存在使用软件过程中涉及的图片或视频");
            permissionDialog.getDialog().show();
            PermissionHelper.requestPermissions(this, new String[] {
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            }, 10);
            return false;
        }

    }

    /** 应用状态栏内边距 */
    public void applyStatusBarPadding(ViewGroup root) {
        // Only the top padding changes, to the status-bar height, so content drawn under a
        // transparent or layout-fullscreen bar is pushed below it.
        int top = StatusBarUtils.getStatusBarHeight(this);
        root.setPadding(root.getPaddingLeft(), top, root.getPaddingRight(),
                root.getPaddingBottom());
    }

    // 显示转圈
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }

        loadingDialog.show();
    }

    /**
     * Reuses the same dialog as showLoading and sets its text before showing it.
     */
    public void showLoadingMessage(String msg) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.setMessage(msg);
        loadingDialog.show();
    }

    // 关闭转圈
    public void dismissLoading() {
        {
            // Safe to call when no spinner was ever shown, since the dialog is created lazily.
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }
    }

    /**
     * 设置状态栏全透明/系统默认。
     */
    public void setStatusBarTranslucent(boolean fullScreen) {
        // True keeps the layout stable under the bar and makes the bar fully transparent; false
        // delegates to initStatusBar.
        if (fullScreen) {
            Window window = getWindow();
            // Clearing the translucent flag and adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS are both
            // needed for setStatusBarColor to take effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            );
            // 设置全透明
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            initStatusBar();
        }
    }

    /**
     * 黑色字体,亮色状态栏.
     */
    public void initStatusBar() {
        // Dark status-bar icons on a white bar; LAYOUT_FULLSCREEN is still set, so content still
        // extends beneath the bar unless padded, for example with applyStatusBarPadding.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        StatusBarUtils2.setStatusBarColor(this, R.color.white);
    }

    /**
     * With skipRestrictions only storage is checked; otherwise the && stops at the camera check,
     * so the storage request is not made in the same call until the camera is already granted.
     */
    public boolean checkPermissions() {
        if (AppConfig.skipRestrictions) {
            return this.requestStoragePermission();
        }
        return this.requestCameraPermission() && this.requestStoragePermission();
    }

    /**
     * Screenshots are blocked with FLAG_SECURE for logged-out users unless skipRestrictions is
     * set, and for logged-in users whose cached data is missing or whose sex value is not 2; the
     * flag is added before super.onCreate so it is present from the start. The following steps
     * must keep their order, because initHttp and updateMatchVideoFragment read the userDataBean
     * that initDatabase sets.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (!AppUtils.isLoggedIn()) {
            if (!AppConfig.skipRestrictions) {
                this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
            }
        } else {
            if (UserInfoHelper.getUserInfo(this).getData() == null
                    || UserInfoHelper.getUserInfo(this).getData().getSex() != 2) {
                this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
            }
        }
        super.onCreate(savedInstanceState);
        EasyHttp.getInstance().setBaseUrl(BaseNetWorkAllApi.baseUrlIP);
        setStatusBarTranslucent(getStatusBarTransparent());
        initDatabase();
        initHttp();
        updateMatchVideoFragment();
    }

    @Override
    public void onDestroy() {
        // Unregisters from the default EventBus so RefreshInfoEvent deliveries stop once the
        // activity is gone.
        EventBusHelper.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Delivered on the main thread, which the fragment transactions in updateMatchVideoFragment
     * require.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshInfoEvent event) {
        updateMatchVideoFragment();
    }

    /**
     * Handles every request code the same way. If any permission in the result was granted, no
     * denial dialog appears. For example, permissions [IMAGES, VIDEO, VISUAL_USER_SELECTED] with
     * results [denied, denied, granted] on 34+ sets selected and returns early; an empty result,
     * as from a cancelled request, leaves isHavePermission false and shows the settings prompt.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The explanation dialog is only meant to be visible while the system prompt is up, so it
        // is closed as soon as the result arrives.
        if (permissionDialog != null) {
            if (permissionDialog.getDialog().isShowing()) {
                permissionDialog.getDialog().dismiss();
            }
        }
        boolean isHavePermission = false;
        boolean selected = false;

        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                if (
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE &&
                                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED.equals(permissions[i])
                ) {
                    selected = true;
                    isHavePermission =  true;
                } else {
                    isHavePermission =  true;
                }
            }
        }

        if (selected) {
            return;
        }
        if (!isHavePermission) {
            showPermissionDeniedDialog();
        }

    }

    /**
     * 构建公共Header
     */
    public HttpHeaders buildCommonHeaders() {
        // Common headers sent with every EasyHttp request once initHttp registers them; comeFrom
        // is sent under two key spellings with the same value, and version is the fixed string
        // "42".
        HttpHeaders headers = new HttpHeaders();
        headers.put("platform", "Android");
        headers.put("sysNum", "" + AppConfig.sysNum);
        headers.put("comefrom", "" + AppConfig.comeFrom);
        headers.put("comeFrom", "" + AppConfig.comeFrom);
        headers.put("appName", "com.example.app");
        headers.put("version", String.valueOf(42));
        headers.put("shellNum", AppConfig.shellNum);
        headers.put("oaid", OaidManager.loadOaid(this));
        return headers;
    }

    /**
     * 功能:初始化数据库
     */
    public void initDatabase() {
        // Queries the UserDataBean table for rows with States equal to 1 and keeps the first match
        // as the current user.
        userDataBeanDao = DatabaseHelper.getDaoSession(this, "USER_DATA_BEAN").getUserDataBeanDao();
        List<UserDataBean> list = userDataBeanDao.queryBuilder().where(UserDataBeanDao.Properties.States.eq(1)).list();
        if (list != null && list.size() > 0) {
            userDataBean = list.get(0);
        }
        System.out.println("-------->userDataBean1----> " + (userDataBean == null));
        // Falls back to an empty bean, so after this method userDataBean is never null, though its
        // token may be empty.
        if (userDataBean == null) {
            userDataBean = new UserDataBean();
        }
        System.out.println("-------->userDataBean2----> " + (userDataBean == null));
    }

    /**
     * 初始化OkHttp请求
     */
    public void initHttp() {
        // The token is added both as a header and as a common parameter, with + "" turning a null
        // token into the text "null".
        HttpHeaders headers = this.buildCommonHeaders();
        if (userDataBean != null) {
            headers.put("token", userDataBean.getToken() + "");
        }
        HttpParams params = new HttpParams();
        if (userDataBean != null) {
            params.put("token", userDataBean.getToken() + "");
        }
        // 只输出是否存在token，不输出token本身
        System.out.println("devlog----->" + " " + !TextUtils.isEmpty(userDataBean.getToken()));
        // Reconfigures the shared EasyHttp instance on each onCreate: read and write timeouts of
        // 30 seconds, connect timeout of 10 seconds, no retries, a 50 MB cache with version 1, and
        // a hostname verifier built from the base URL.
        EasyHttp.getInstance()
                .debug("RxEasyHttp", false)
                .setReadTimeOut(30000)
                .setWriteTimeOut(30000)
                .setConnectTimeout(10000)
                .setRetryCount(0)  //不自动重试
                .setBaseUrl(BaseNetWorkAllApi.baseUrlIP)//设置全局URL
                .setCacheDiskConverter(new SerializableDiskConverter())//默认缓存使用序列化转化
                .setCacheMaxSize(50 * 1024 * 1024)//设置缓存大小为50M
                .setCacheVersion(1)//缓存版本为1
                .setHostnameVerifier(new BaseAppLication.BaseUrlHostnameVerifier(BaseNetWorkAllApi.baseUrlIP))
                .addCommonHeaders(headers)
                .addCommonParams(params);
    }

    /**
     * 获取用户信息缓存
     */
    public MinePersonalBean.DataBean getUserInfo() {
        // Returns the data part of the cached profile from UserInfoHelper; it can be null when no
        // profile is cached.
        return UserInfoHelper.getUserInfo(this).getData();
    }

    /**
     * 未设置权限，给与提醒
     */
    public void showPermissionDeniedDialog() {
        // Built fresh on each call, with the confirm button relabelled to open the app settings
        // page.
        MessageDialog dialog = new MessageDialog(this);
        dialog.setTitle("权限申请")
              .setContent("您已拒绝相关权限，请前往设置页面手动开启");
        dialog.getBinding().tvConfirm.setText("去设置");
        dialog.getBinding().tvConfirm.setOnClickListener(v -> openAppSettings(dialog, v));
        dialog.getBinding().tvCancel.setOnClickListener(v -> dismissDialog(dialog, v));
        dialog.getDialog().show();
    }

    /**
     * 功能:是否显示匹配视频布局
     */
    public boolean isMatchVideoEnabled() {
        // The overlay is suppressed on the match list and on single chat screens; elsewhere it is
        // enabled only for a cached profile whose sex value is 2, and a missing profile disables
        // it.
        if (this instanceof ImMatchListActivity) {
            return false;
        }
        //单聊
        if (this instanceof SingleRoomActivity) {
            return false;
        }
        MinePersonalBean bean = UserInfoHelper.getUserInfo(this);
        if(bean==null||bean.getData()==null){
            return false;
        }
        return bean.getData().getSex() == 2;
    }

    /**
     * 功能:状态栏透明
     */
    public boolean getStatusBarTransparent() {
        return statusBarTransparent;
    }

    /**
     * 功能:显示初始化匹配视频布局
     */
    public void updateMatchVideoFragment() {
        // Guards run in order: feature enabled for this screen and user, activity still alive,
        // then a non-empty token in userDataBean.
        if (!isMatchVideoEnabled()) return;
        if (isFinishing() || isDestroyed()) return;
        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = fm.findFragmentByTag("match_video_fragment");
        boolean isLogin = userDataBean != null && !TextUtils.isEmpty(userDataBean.getToken());
        if (!isLogin) {
            if (fragment != null) {
                // commitAllowingStateLoss lets this run from a RefreshInfoEvent even after the
                // activity has saved its state.
                fm.beginTransaction().remove(fragment).commitAllowingStateLoss();
                matchVideoFragment = null;
            }
            return;
        }
        boolean displayRobRoom = false;
        // Any exception while reading the profile, such as missing data, leaves displayRobRoom
        // false, which removes the fragment.
        try {
            displayRobRoom = UserInfoHelper.getUserInfo(this).getData().isDisplayRobRoom == 1;
        } catch (Exception e) {
        }
        if (displayRobRoom) {
            if (fragment == null) {
                matchVideoFragment = MatchVideoFragment.getInstance();
                // Adds the fragment over android.R.id.content so it sits above the subclass's
                // layout; the tag lets later calls find it again instead of adding a duplicate.
                fm.beginTransaction().add(android.R.id.content, matchVideoFragment, "match_video_fragment").commitAllowingStateLoss();
            } else if (fragment instanceof MatchVideoFragment) {
                // After recreation the fragment manager restores the existing fragment, so the
                // field is re-pointed to it rather than creating a new one.
                matchVideoFragment = (MatchVideoFragment) fragment;
            }
        } else {
            if (fragment != null) {
                fm.beginTransaction().remove(fragment).commitAllowingStateLoss();
                matchVideoFragment = null;
            }
        }
    }
}
