/*
 * Shows a call dialog that creates a video call room and keeps its layout in step with the shared
 * AppState flags. Construction wires the click handlers, picks the idle or calling layout, starts
 * a spinning animation and requests recommended users, whose icons fill six avatar slots. Pressing
 * call checks camera and microphone permissions and two busy flags, then asks MatchListViewModel
 * to create a room. The observed result stores the room id and user signature in AppState, logs
 * in, marks video calling active and hides the dialog. Dismissing the dialog clears that flag and
 * notifies the listener.
 */
package com.torteren.secondmoveliveproject.dialog

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.text.TextUtils
import android.view.View
import android.view.animation.AnimationSet
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ScreenUtils
import com.torteren.secondmoveliveproject.bean.NearbyPeopleBean
import com.torteren.secondmoveliveproject.bean.TRTCCreateRoomBean
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.utils.helper.AppStateHelper
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper
import config.AppConfig
import app.binding.DialogCallBinding
import permission.PermissionHelper
import state.AppState
import app.matchui.ImageLoader
import app.matchui.ToastUtils
import viewmodel.HomeListViewModel
import viewmodel.MatchListViewModel

class VideoCallDialog(private val activity: Activity) {

    private val binding: DialogCallBinding = DialogCallBinding.inflate(activity.layoutInflater)
    val dialog: AlertDialog = DialogUtils.createAlertDialog(activity, binding.root, 0,false)
    private lateinit var matchListVM: MatchListViewModel
    private lateinit var homeListVM: HomeListViewModel
    /**
     * Every callback checks for null first, so events that arrive before setListener is called are
     * dropped.
     */
    private var listener: CallListener? = null

    interface CallListener {
        fun onCallStart()
        fun onCallHide()
        fun onDismiss()
    }

    init {
        initViewModels()
        binding.ivMinimize.setOnClickListener { onHangUpClick(it) }
        binding.ivClose.setOnClickListener { onCloseClick(it) }
        binding.btnCall.setOnClickListener { onCallButtonClick(it) }
        dialog.setOnDismissListener { onDialogDismiss(it) }

        // 初始化按钮状态
        updateButtonState()

        binding.ivRotate.scaleX = 1.2f
        binding.ivRotate.scaleY = 1.2f
        startRotateAnimation()
        if (AppStateHelper.isAppActive()) {
            binding.layoutExtra.visibility = View.VISIBLE
        } else {
            binding.layoutExtra.visibility = View.GONE
        }


    }


    fun onHangUpClick(view: View) {
        // While a call runs the dialog is only hidden, which keeps it and its observers alive so
        // it can be shown again. Otherwise it is dismissed, which triggers onDialogDismiss.
        if (AppState.getInstance().isVideoCalling) {
            listener?.onCallHide()
            dialog.hide()
        } else {
            dialog.dismiss()
        }
    }

    fun onCloseClick(view: View) {
        dialog.dismiss()
    }

    fun onCallButtonClick(view: View) {
        val hasCamera = ContextCompat.checkSelfPermission(
            activity,
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED

        val hasMic = ContextCompat.checkSelfPermission(
            activity,
            Manifest.permission.RECORD_AUDIO
        ) == PackageManager.PERMISSION_GRANTED

        // Both permissions are required. If either is missing, the pair is requested with code 100
        // and no room is created, so the user must press call again after granting.
        if (hasCamera&&hasMic) {
            // Two separate busy flags are checked, AppState.isCalling and AppConfig.isCalling.
            // Either one being true blocks a new room.
            if (AppState.getInstance().isCalling) {
                ToastUtils.showToastOnAnyThread("您正在通话中")
                return
            }

            if (AppConfig.isCalling) {
                ToastUtils.showToastOnAnyThread("您正在通话中")
                return
            }

            val data = UserInfoHelper.getUserInfo(activity).data
            matchListVM.createRoom(data.id, data.tengxuncode)
        } else {
            PermissionHelper.requestPermissions(
                activity,
                arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO
                ),
                100
            )
        }


    }

    /**
     * Runs on dismiss only, not on hide. The video calling flag is always cleared. The global
     * calling flag and user signature are reset only when AppState has no room name, so a room in
     * progress keeps its credentials.
     */
    fun onDialogDismiss(di: DialogInterface) {
        AppState.getInstance().isVideoCalling = false
        if (TextUtils.isEmpty(AppState.getInstance().roomName)) {
            AppConfig.isCalling = false
            AppState.getInstance().userSig=null
        }
        listener?.onDismiss()
    }


    /**
     * The pivot point, in the view's own coordinates, is half the screen width on both axes. For
     * example, on a 1080 px wide screen the image turns about (540, 540).
     */
    fun startRotateAnimation() {
        val screenWidth = ScreenUtils.getScreenWidth()
        // 设置旋转动画，从 0 度到 -360 度
        val rotateAnimation = RotateAnimation(
            0f, -360f,
            screenWidth.toFloat() / 2,
            screenWidth.toFloat() / 2
        )
        rotateAnimation.duration = 5000 // 动画持续时间 5 秒
        rotateAnimation.repeatMode = RotateAnimation.RESTART // 重复模式
        rotateAnimation.repeatCount = RotateAnimation.INFINITE // 无限循环
        // Passing true makes the set's linear interpolator apply to the rotation, so each 5 second
        // turn runs at constant speed.
        val animationSet = AnimationSet(true)
        animationSet.interpolator = LinearInterpolator() // 线性插值器
        animationSet.addAnimation(rotateAnimation)
        binding.ivRotate.startAnimation(animationSet)
    }


    private fun initViewModels() {
        matchListVM = MatchListViewModel()
        homeListVM = HomeListViewModel()

        // 观察创建房间结果
        matchListVM.createRoomResult.observeForever { data ->
            val roomResultBean = data as WrapperBean<TRTCCreateRoomBean>
            // Code 0 means success. Any other code only shows the returned msg, and all state
            // stays unchanged.
            if (roomResultBean.code == 0) {
                AppState.getInstance().roomId = roomResultBean.data.roomId
                AppState.getInstance().userSig = roomResultBean.data.userSig
                AppState.getInstance().generateTengxunCodeAndLogin(
                    "${UserInfoHelper.getUserInfo(activity).data.tengxuncode}",
                    roomResultBean.data.roomId,
                    roomResultBean.data.userSig
                )
                // onCallStart fires before isVideoCalling becomes true. updateButtonState then
                // switches to the calling layout. The dialog is hidden rather than dismissed so
                // that onDialogDismiss does not clear the flag just set.
                listener?.onCallStart()
                AppState.getInstance().isVideoCalling = true   //视频通话中
                updateButtonState()
                listener?.onCallHide()
                dialog.hide()
            } else {
                ToastUtils.showToastOnAnyThread(roomResultBean.msg)
            }
        }

        // 观察推荐用户结果
        homeListVM.recommendUsers.observeForever { data ->
            val body = data as WrapperBean<ArrayList<NearbyPeopleBean.DataBean>>
            // At least six users are needed because loadAvatars reads indexes 0 to 5. With fewer,
            // the avatar views keep their layout defaults. Entries past the sixth are collected
            // but never shown.
            if (body.code == 0 && body.data.size >= 6) {
                val list: ArrayList<String> = ArrayList()
                body.data.forEach { item ->
                    list.add(item.usericon)
                }
                loadAvatars(list)
            }
        }

        // 加载推荐用户
        homeListVM.loadRecommendUsers(1)
    }


    /**
     * 加载头像
     */
    private fun loadAvatars(list: ArrayList<String>) {
        ImageLoader.loadImage(list[0], binding.ivAvatar1)
        ImageLoader.loadImage(list[1], binding.ivAvatar2)
        ImageLoader.loadImage(list[2], binding.ivAvatar3)
        ImageLoader.loadImage(list[3], binding.ivAvatar4)
        ImageLoader.loadImage(list[4], binding.ivAvatar5)
        ImageLoader.loadImage(list[5], binding.ivAvatar6)
    }


    /**
     * 更新按钮状态
     */
    private fun updateButtonState() {
        // In the calling state btnCall is disabled and layoutCalling replaces layoutIdle. In the
        // idle state layoutCalling is set to GONE, while the idle layout only ever becomes
        // INVISIBLE and so keeps its space.
        if (AppState.getInstance().isVideoCalling) {
            binding.layoutIdle.visibility = View.INVISIBLE
            binding.btnCall.isEnabled = false
            binding.layoutCalling.visibility = View.VISIBLE
        } else {
            binding.layoutIdle.visibility = View.VISIBLE
            binding.btnCall.isEnabled = true
            binding.layoutCalling.visibility = View.GONE
        }
    }


    /**
     * Passing null stops all further callbacks.
     */
    fun setListener(listener: CallListener?) {
        this.listener = listener
    }
}
