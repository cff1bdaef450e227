/*
 * Lets the user compose and publish a post made of text plus images, one video or a recorded voice
 * clip, with an optional circle tag and city. Tapping publish checks the input and asks dynamicVM
 * for a reminder; its remindResult observer may show a confirm dialog, then publishWhenReady
 * branches on imageType. Images are compressed with Luban and uploaded in parallel, while video
 * and audio are uploaded after UploadManager init. Every branch ends in submitDynamic or
 * dismissLoading. The flow shares imageType, adapter.list, whose blank entry is the add slot, and
 * the compress and upload counters, so onCreate must build the observers and the adapter before
 * initData uses them.
 */
package com.torteren.secondmoveliveproject.activity.dongtai

import com.luck.picture.lib.interfaces.OnResultCallbackListener

import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig

import com.luck.picture.lib.basic.PictureSelector

import top.zibin.luban.OnCompressListener

import top.zibin.luban.Luban

import app.circle.dialog.CircleSelectDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import callback.UploadInitCallback
import com.alibaba.android.arouter.facade.annotation.Route
import com.luck.picture.lib.entity.LocalMedia
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.base.BaseAppLication
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.dialog.SimpleDialog
import com.torteren.secondmoveliveproject.dialog.TipsDialog
import com.torteren.secondmoveliveproject.fragment.RecordAudioDialog
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import com.tencent.RxRetrofitHttp.model.HttpParams
import com.yuxin.jinyun.R
import java.io.File
import upload.UploadManager
import kotlin.math.ceil
import settings.SoundSettings
import org.json.JSONException
import org.json.JSONObject
import app.adapter.ImageListAdapter
import app.adapter2.CircleSelectListener
import viewmodel.CircleViewModel
import viewmodel.ZoneViewModel
import app.matchui.CoverLoader
import app.matchui.ImageLoader
import app.matchui.MediaPlayerManager
import app.matchui.ToastUtils
import app.binding.ActivityReleaseDynamicNewBinding

@Route(path = "/dongtai/publish")
class ReleaseDynamicNewActivity : BaseActivityNew() {

    private lateinit var binding: ActivityReleaseDynamicNewBinding
    private lateinit var adapter: ImageListAdapter
    private lateinit var viewModel: CircleViewModel
    private lateinit var dynamicVM: ZoneViewModel
    /**
     * Filled only by the circleListData observer and handed to CircleSelectDialog each time the
     * circle chip is tapped.
     */
    private var circles = ArrayList<CircleBean>()
    /**
     * Set by CircleSelectCallback; submitDynamic sends its id as the "lon" parameter only when it
     * is non-null.
     */
    private var selectedCircle: CircleBean? = null

    /**
     * 发表类型
     * 1.图片
     * 2.视频
     * 3.语音
     */
    private var imageType: Int = 1
    //====语音数据====
    var audioPath = ""
    /**
     * Recorded length in seconds from onVoiceRecorded, sent as "seconds" in voice mode.
     */
    private var audioSeconds = 0
    //====视频数据====
    private var videoPath = ""
    /**
     * realPath of the first picked item when the picker returns non-image media; videoPath later
     * receives the uploaded URL for it.
     */
    private var localVideoPath = ""
    /**
     * Duration rounded up to whole seconds, e.g. 12,300 ms gives 12.3 and then 13.
     */
    private var videoTime: Int = 0
    //====图片数据====
    private val compressPath = ArrayList<String>()
    /**
     * Remote URLs in the order uploads finish, which need not be the order the images were picked.
     */
    private val imagePaths = ArrayList<String>()
    private var imageCount = 0
    /**
     * Counts both successful and failed uploads, so the last callback of either kind decides the
     * outcome.
     */
    private var doneCount = 0
    /**
     * Set by any failed image upload; checked only once doneCount reaches imageCount.
     */
    private var isFail = false


    /**
     * Order matters: initObservers creates viewModel and initView creates adapter, and initData
     * uses both.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReleaseDynamicNewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyStatusBarPadding(binding.titleBar)
        initObservers()
        bindListeners()
        initView()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // voicePlayer exists only after playback has been started at least once.
        voicePlayer?.release()
    }

    /**
     * 发表按钮点击事件
     */
    fun onPublishClick(view: View) {
        var text = binding.etContent.text.toString()

        // isBlank rejects whitespace-only text as well as empty text.
        if (text.isBlank()) {
            ToastUtils.showToastOnAnyThread("请输入想发表的内容")
            return
        }

        if (imageType == 1) {
            // Size 1 means only the blank add slot is present, so no image has been picked. Video
            // and voice modes have no such check here.
            if (adapter.list.size == 1) {
                ToastUtils.showToastOnAnyThread("请选择图片")
                return
            }
        }

        // Publishing goes on asynchronously in the remindResult observer, not here.
        dynamicVM.requestReleaseRemind()
    }

    /**
     * 返回键
     */
    fun onBackClick(view: View) {
        finish()
    }

    /**
     * 切换发表类型并刷新菜单样式
     */
    private fun selectMediaType(position: Int) {
        // All three tabs are reset to the unselected look first, so only the chosen one ends up
        // highlighted.
        binding.tvImageType.setTextColor(resources.getColor(R.color.white))
        binding.tvVoiceType.setTextColor(resources.getColor(R.color.white))
        binding.tvVideoType.setTextColor(resources.getColor(R.color.white))

        binding.ivImageType.setImageResource(R.drawable.ic_release_image)
        binding.ivVoiceType.setImageResource(R.drawable.ic_release_voice)
        binding.ivVideoType.setImageResource(R.drawable.ic_release_video)

        // Positions map as 1 image, 2 video, 3 voice, the same codes submitDynamic sends as
        // imageType.
        when (position) {
            1 -> {
                binding.tvImageType.setTextColor(resources.getColor(R.color.release_dynamic_menu))
                binding.ivImageType.setImageResource(R.drawable.ic_release_image_select)
            }

            2 -> {
                binding.tvVideoType.setTextColor(resources.getColor(R.color.release_dynamic_menu))
                binding.ivVideoType.setImageResource(R.drawable.ic_release_video_select)
            }

            3 -> {
                binding.tvVoiceType.setTextColor(resources.getColor(R.color.release_dynamic_menu))
                binding.ivVoiceType.setImageResource(R.drawable.ic_release_voice_select)
            }
        }
        imageType = position
        showHideView()
    }

    /**
     * 根据发表类型刷新视图
     */
    private fun showHideView() {
        // Voice mode shows only the voice area. Mode 0 shows both areas, and modes 1 and 2 show
        // only the media list.
        when (imageType) {
            // 语音
            3 -> {
                binding.voiceLayout.visibility = View.VISIBLE
                binding.rvImages.visibility = View.GONE
            }

            // 文字
            0 -> {
                binding.voiceLayout.visibility = View.VISIBLE
                binding.rvImages.visibility = View.VISIBLE
            }

            else -> {
                binding.voiceLayout.visibility = View.GONE
                binding.rvImages.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 切换定位状态
     */
    fun onLocationSwitchClick(view: View) {
        // The current city text acts as the toggle: blank means off, so a tap turns it on, and
        // non-blank means on, so a tap clears it.
        var text = binding.tvCity.text.toString()
        if (text.isBlank()) {
            // The city comes from the user's profile address. If it is missing, the switch stays
            // off and a toast explains why.
            var city = getUserInfo().address
            if (city.isNullOrBlank()) {
                ToastUtils.showToastOnAnyThread("获取城市信息失败")
                return
            }

            binding.tvCity.text = getUserInfo().address.toString()
            binding.ivLocationSwitch.setImageResource(R.drawable.mine_switch_open);
        } else {
            binding.ivLocationSwitch.setImageResource(R.drawable.mine_switch_close);
            // A blank city is what submitDynamic then sends as "city".
            binding.tvCity.text = ""
        }

    }

    /**
     * 录制语音点击事件
     */
    fun onAudioRecordClick(view: View) {
        // The recorder opens only when the permission check returns true.
        if (requestRecordAudioPermission()) openAudioRecorder()
    }

    /**
     * 播放语音点击事件
     */
    fun onVideoRecordClick(view: View) {
        // Plays the recorded voice clip even though the handler name says video.
        playRecordedVoice()
    }

    /**
     * 移除语音点击事件
     */
    fun onAudioRemoveClick(view: View) {
        // Removal takes effect only on confirm. With audioPath blank, a voice-mode publish skips
        // the upload and submits straight away through uploadAudioIfNeeded.
        val dialog = SimpleDialog(this)
        dialog.binding.tvContent.text = "请确认是否移除当前语音？"
        dialog.dialog.show()
        dialog.binding.tvConfirm.setOnClickListener {
            binding.recordedVoiceLayout.visibility = View.GONE
            binding.recordVoice.visibility = View.VISIBLE
            audioPath = ""
            dialog.dialog.dismiss()
        }
    }

    /**
     * Holds playingState while a clip plays and defaultState otherwise.
     */
    private var state: Int = 0
    private var voicePlayer: MediaPlayerManager? = null
    private val playingState: Int = 4
    private val defaultState: Int = 0

    /**
     * 还原状态
     */
    private fun restoreState() {
        // Called from the player's listener once playback ends.
        state = defaultState
    }

    /**
     * 播放已录制的语音，播放结束后还原状态
     */
    private fun playRecordedVoice() {
        // Each tap builds a new player for the current audioPath. state holds playingState until
        // the player's listener restores it.
        voicePlayer?.release()
        voicePlayer = MediaPlayerManager()
        voicePlayer!!.play(audioPath)
        state = playingState
        // The listener is attached after play() is called on the new player.
        voicePlayer?.setListener { restoreState() }
    }

    /**
     * 初始化控件
     */
    private fun initView() {
        // adapter.list holds picked file paths plus at most one blank string, which the adapter
        // treats as the add slot.
        adapter = ImageListAdapter()
        binding.rvImages.adapter = adapter
        binding.rvImages.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        adapter.setListener(object : ImageListAdapter.ItemListener {
            override fun onItemClick(position: Int) {
                // Removes the tapped item. If the list was full with 9 paths and no slot, a blank
                // slot is appended again, e.g. 9 paths become 8 paths plus "".
                adapter.list.removeAt(position)
                if (adapter.list.none { it.isBlank() }) adapter.list.add("")
                adapter.notifyDataSetChanged()
            }

            override fun onEmptyClick() {
                // The picker opens only when the storage permission check returns true.
                if (hasPermissions()) openImagePicker()
            }
        })

        binding.circleSelect.setOnClickListener {
            onCircleButtonClick(it)
        }
    }

    fun onCircleButtonClick(view: View) {
        // The dialog receives the list as loaded so far. The callback below closes it once a
        // circle is picked.
        var dialog = CircleSelectDialog(this@ReleaseDynamicNewActivity, circles)
        dialog.dialog.show()
        dialog.setItemListener(CircleSelectCallback(this, dialog))
    }

    /**
     * Writes straight into the activity's private fields and binding, updating the chip to show
     * the chosen circle.
     */
    private class CircleSelectCallback(
        val activity: ReleaseDynamicNewActivity,
        val dialog: CircleSelectDialog,
    ) : CircleSelectListener.OnCircleSelectedListener {
        override fun onCircleClick(circle: CircleBean) {
            activity.selectedCircle = circle
            activity.binding.ivCircleCover.visibility = View.GONE
            // The circle name is shown with a leading "#".
            activity.binding.tvCircleName.text = "#" + circle.minGroupName
            activity.binding.tvCircleName.setTextColor(activity.resources.getColor(R.color.white))
            activity.binding.circleSelect.setBackgroundResource(R.drawable.shape_round_blue)
            ImageLoader.loadImage(circle.groupHeads, activity.binding.ivCircleCover)
            dialog.dialog.dismiss()
        }

    }

    /**
     * 检查权限状态
     */
    private fun hasPermissions(): Boolean {
        return requestStoragePermission()
    }

    /**
     * 打开图片选择器
     */
    private fun openImagePicker() {
        // Mode 0 allows any media, mode 1 images only, and every other mode, voice included, opens
        // the video picker.
        val mediaStyle = when (imageType) {
            0 -> {
                SelectMimeType.ofAll()
            }

            1 -> {
                SelectMimeType.ofImage()
            }

            else -> {
                SelectMimeType.ofVideo()
            }
        }
        PictureSelector.create(this).openGallery(mediaStyle).setImageEngine(CoverLoader.create()).isDisplayCamera(false)
            .setSelectionMode(SelectModeConfig.MULTIPLE).setMaxSelectNum(9 - adapter.list.filter { it.isNotBlank() }.size)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    if (result.isEmpty()) return
                    // The whole batch is classified by its first item only. imageType is set
                    // directly, so the tab highlight is not restyled here.
                    var type = result[0].mimeType
                    if (type.startsWith("image")) {
                        imageType = 1
                    } else {
                        imageType = 2
                        localVideoPath = result[0].realPath
                        videoTime = ceil(result[0].duration.toFloat() / 1000).toInt();
                    }
                    for (item in result) {
                        // Inserting at size-1 keeps the blank slot last, e.g. ["a",""] plus "b"
                        // gives ["a","b",""].
                        adapter.list.add(adapter.list.size - 1, item.realPath)
                    }

                    if (imageType == 1) {
                        // In image mode, 9 paths plus the slot make size 10, and the slot is
                        // removed.
                        if (adapter.list.size >= 10) adapter.list.removeLast()
                    } else {
                        // In video mode, the last element is removed once at size 2 or more. For
                        // one video, ["v",""] becomes ["v"], leaving no add slot.
                        if (adapter.list.size >= 2) adapter.list.removeLast()
                    }
                    adapter.notifyDataSetChanged()
                }


                // Cancelling leaves the list and mode unchanged.
                override fun onCancel() {
                }
            })
    }

    /**
     * 打开音频录制器
     */
    private fun openAudioRecorder() {
        val recordDialog = RecordAudioDialog.newInstance()
        // The recorder is limited to clips between 3 and 30 seconds.
        recordDialog.minDuration = 3
        recordDialog.maxDuration = 30
        recordDialog.show(supportFragmentManager, RecordAudioDialog::class.java.simpleName)
        recordDialog.setCancelListener { dismissRecordDialog(recordDialog) }
        // The recorded path is local; it is uploaded only when the post is published.
        recordDialog.setFinishListener { time, path -> onVoiceRecorded(time, path) }
    }

    /**
     * 关闭录音弹窗
     */
    private fun dismissRecordDialog(recordDialog: RecordAudioDialog) {
        recordDialog.dismiss()
    }

    /**
     * 语音录制完成
     */
    private fun onVoiceRecorded(time: Int, path: String) {
        // Swaps the record button for the recorded-clip view and switches to voice mode without
        // restyling the tabs.
        println("-----> " + path + "  " + time)
        binding.recordedVoiceLayout.visibility = View.VISIBLE
        binding.recordVoice.visibility = View.GONE
        binding.tvVoiceSeconds.text = "${time}s"
        audioPath = path
        audioSeconds = time
        imageType = 3
    }

    /**
     * 初始化上传，成功后压缩图片
     */
    private fun initUploaderAndCompress() {
        // Compression runs only after init succeeds, because its last step uploads through
        // UploadManager. If init fails, only the loading view is dismissed.
        UploadManager.getInstance()
            .init(object : UploadInitCallback() {
                override fun initSucess() {
                    super.initSucess()
                    compressImages()
                }

                override fun initFail() {
                    super.initFail()
                    dismissLoading()
                }
            })
    }

    private fun initObservers() {
        // Both view models are built with their constructors and live as long as this activity.
        dynamicVM = ZoneViewModel()
        viewModel = CircleViewModel()
        viewModel.circleListData.observe(this) {
            // The chip becomes visible only when code is 0 and the data list is non-empty. The
            // data is appended to circles.
            if (it.code == 0) {
                val data = it.data
                if (data != null) {
                    if (!data.isEmpty()) {
                        circles.addAll(data)
                        binding.circleSelect.visibility = View.VISIBLE
                    }
                }
            } else {
                // A non-zero code shows the server message, or an empty toast if msg is null.
                ToastUtils.showToastOnAnyThread(it.msg ?: "")
            }
        }

        dynamicVM.remindResult.observe(this) {
            // When a reminder is due, publishing proceeds only from the dialog's confirm button.
            // Otherwise it starts at once.
            if (it) {
                var tips = TipsDialog(this)
                tips.dialog.show()
                tips.binding.tvConfirm.setOnClickListener {
                    tips.dialog.dismiss()
                    publishWhenReady()
                }
            } else {
                publishWhenReady()
            }
        }
    }

    private fun initData() {
        // Turns the app-wide sound setting off while this screen is in use.
        SoundSettings.setEnabled(BaseAppLication.getInstance(), false)
        // Seeds the blank add slot, which onPublishClick, openImagePicker and the trimming logic
        // all rely on.
        adapter.list.add("")
        adapter.notifyDataSetChanged()
        viewModel.loadCircleList()
        // Starts in image mode and also sets the matching tab style and visibility.
        selectMediaType(1)
    }

    private fun bindListeners() {
        binding.ivBack.setOnClickListener {
            onBackClick(it)
        }

        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Blank text counts as zero, e.g. three spaces show "0/500". The counter only
                // displays the length and enforces no limit.
                if (s.isNullOrBlank()) {
                    binding.tvCount.text = "0/500"
                } else {
                    binding.tvCount.text = "${s.length}/500"
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        binding.publish.setOnClickListener {
            onPublishClick(it)
        }

        binding.ivLocationSwitch.setOnClickListener {
            onLocationSwitchClick(it)
        }

        binding.recordVoice.setOnClickListener {
            onAudioRecordClick(it)
        }

        binding.playVoice.setOnClickListener {
            // The play button starts playback of the recorded voice.
            onVideoRecordClick(it)
        }

        binding.recordedVoiceLayout.setOnClickListener {
            // Tapping the recorded-clip area asks whether to remove the clip.
            onAudioRemoveClick(it)
        }

        binding.imageTypeTab.setOnClickListener {
            onImageTypeClick(it)
        }

        binding.voiceTypeTab.setOnClickListener {
            onVoiceTypeClick(it)
        }

        binding.videoTypeTab.setOnClickListener {
            onVideoTypeClick(it)
        }
    }

    fun onImageTypeClick(view: View) {
        selectMediaType(1)
    }

    fun onVoiceTypeClick(view: View) {
        selectMediaType(3)
    }

    fun onVideoTypeClick(view: View) {
        selectMediaType(2)
    }

    /**
     * Lets uploadVideo return the remote URL to its caller; uploadVideoFile invokes it on the UI
     * thread.
     */
    interface UploadCallback {
        fun onUploaded(url: String)
    }

    /**
     * 按发表类型上传文件后发表
     */
    private fun publishWhenReady() {
        // Every branch shows the loading view first. Each branch later ends in submitDynamic,
        // which dismisses it, or in a failure path that dismisses it.
        when (imageType) {
            // 图片
            1 -> {
                showLoading()
                initUploaderAndCompress()
            }
                // 视频
            2 -> {
                showLoading()
                uploadVideo(localVideoPath, object : UploadCallback {
                    override fun onUploaded(url: String) {
                        this@ReleaseDynamicNewActivity.videoPath = url
                        submitDynamic()
                    }
                })
            }
                // 语音
            3 -> {
                showLoading()
                uploadAudioIfNeeded(audioPath)
            }
                // 文字
            else -> {
                showLoading()
                submitDynamic()
            }
        }
    }

    /**
     * Mirrors initUploaderAndCompress: the file is uploaded only after init succeeds.
     */
    private fun uploadVideo(localVideoPath: String, callback: UploadCallback) {
        UploadManager.getInstance()
            .init(object : UploadInitCallback() {
                override fun initSucess() {
                    super.initSucess()
                    uploadVideoFile(localVideoPath, callback)
                }

                override fun initFail() {
                    super.initFail()
                    dismissLoading()
                }
            })

    }

    /**
     * 上传语音
     */
    private fun uploadAudioIfNeeded(audioUrl: String) {
        // The check reads the audioPath field, which the caller also passes as audioUrl. A blank
        // path or a path already starting with "http" skips the upload.
        if (audioPath.isBlank() || audioPath.startsWith("http")) {
            submitDynamic()
            return
        } else {
            UploadManager.getInstance()
                .init(object : UploadInitCallback() {
                    override fun initSucess() {
                        super.initSucess()
                        uploadAudio(audioUrl)
                    }

                    override fun initFail() {
                        super.initFail()
                        dismissLoading()
                    }
                })
        }
    }

    /**
     * 压缩图片
     */
    private fun compressImages() {
        // Everything is reset so that a retried publish starts counting from zero and does not
        // reuse old URLs.
        compressPath.clear()
        doneCount = 0
        isFail = false
        imagePaths.clear()

        // Blank add slots are skipped. onPublishClick has already made sure at least one real path
        // exists in image mode.
        var pickedPaths = adapter.list.filter { it.isNotBlank() }
        imageCount = pickedPaths.size
        for (i in 0 until imageCount) compress(pickedPaths[i])
    }

    private fun compress(url: String) {
        // ignoreBy(100) tells Luban to skip compressing files under 100 KB.
        Luban.with(this).load(File(url)).ignoreBy(100).setCompressListener(object : OnCompressListener {
            override fun onStart() {
                Log.e("zq", "开始压缩")
            }

            override fun onSuccess(file: File) {
                Log.e(
                    "zq",
                    "压缩成功，压缩后图片位置:" + file.path + "压缩后图片大小:" + file.length() / 1024
                            + "KB"
                )
                // Paths are appended in completion order, and uploading starts once the last
                // compression callback arrives.
                compressPath.add(file.absolutePath)
                if (compressPath.size == imageCount) uploadAllImages()
            }

            override fun onError(e: Throwable) {
                Log.e("zq", "压缩失败,原图上传")
                // A failed compression falls back to the original file, so the count still reaches
                // imageCount.
                compressPath.add(url)
                if (compressPath.size == imageCount) uploadAllImages()
            }
        }).launch()
    }

    /**
     * 上传图片
     */
    private fun uploadAllImages() {
        // All uploads start together and their callbacks may arrive in any order.
        for (path in compressPath) {
            UploadManager.getInstance().upload("image/", path, object : UploadManager.UploadListener {
                override fun progress(current: Int) {
                    println("-----> " + current)
                }

                override fun success(url: String) {
                    println("-----> " + url)
                    imagePaths.add(url)

                    ++doneCount
                    // For example, with 3 images where 2 succeed and 1 fails, whichever callback
                    // comes third sees doneCount 3. With isFail true it shows the error and
                    // nothing is posted.
                    if (doneCount == imageCount) {
                        if (isFail) {
                            dismissLoading()
                            ToastUtils.showToastOnAnyThread("上传失败")
                        } else {
                            submitDynamic()
                        }
                    }
                }

                override fun failure() {
                    println("-----> failure")
                    ++doneCount
                    isFail = true
                    // When the last callback is a failure, it reports the error here. When the
                    // last is a success, the isFail check above reports it.
                    if (doneCount == imageCount) {
                        dismissLoading()
                        ToastUtils.showToastOnAnyThread("上传失败")
                    }
                }
            })
        }
    }

    /**
     * 上传语音，成功后发表
     */
    private fun uploadAudio(audioUrl: String) {
        UploadManager.getInstance()
            .upload("image/", audioUrl, object : UploadManager.UploadListener {
                override fun progress(current: Int) {
                    println("-----> " + current)
                }

                override fun success(url: String) {
                    // The remote URL replaces the local path before posting. If that URL starts
                    // with "http", a later publish skips the re-upload.
                    runOnUiThread {
                        audioPath = url
                        submitDynamic()
                    }
                }

                override fun failure() {
                    ToastUtils.showToastOnAnyThread("获取音频失败,请重试");
                    dismissLoading()
                }
            })
    }


    private fun uploadVideoFile(localVideoPath: String, callback: UploadCallback) {
        UploadManager.getInstance()
            .upload("image/", localVideoPath, object : UploadManager.UploadListener {
                override fun progress(current: Int) {
                    println("-----> " + current)
                }

                override fun success(url: String) {
                    println("-----> " + url + "    " + Thread.currentThread().name)
                    // The callback runs on the UI thread, so the caller can touch views and post
                    // from it.
                    runOnUiThread { callback.onUploaded(url) }
                }

                override fun failure() {
                    ToastUtils.showToastOnAnyThread("获取图片失败,请重试");
                    dismissLoading()
                }
            })
    }

    /**
     * 发表动态
     */
    private fun submitDynamic() {
        var post =
            EasyHttp.post(BaseNetWorkAllApi.APP_DYNAMIC_NEW)
                .params(HttpParams().apply {
                    // type and state are always "1", and lat is always blank.
                    put("type", "1")
                    put("state", "1")
                    put("city", "")
                    if (selectedCircle != null) put("lon", selectedCircle!!.id.toString())
                    put("lat", "")
                    // "city" is put a second time, now with the trimmed city text.
                    put("city", binding.tvCity.text.toString().trim())
                    put("message", binding.etContent.text.toString())
                    // Only modes 1, 2 and 3 add imageType and media fields; a text-only post sends
                    // just the common fields.
                    when (imageType) {
                        1 -> {
                            put("imageType", "1")
                            var str = ""
                            // URLs are joined with commas and the trailing comma is cut, e.g.
                            // ["u1","u2"] gives "u1,u2". With no URLs, no image parameter is sent.
                            for (item in imagePaths) str += "${item},"
                            if (!TextUtils.isEmpty(str)) put("image", str.substring(0, str.length - 1))
                        }

                        3 -> {
                            put("imageType", "3")
                            put("seconds", audioSeconds.toString())
                            put("image", audioPath)
                        }

                        2 -> {
                            put("imageType", "2")
                            put("seconds", videoTime.toString())
                            put("image", videoPath)
                        }
                    }
                })
                .accessToken(true)
                .timeStamp(true)

        post.execute(object : SimpleCallBack<String>() {
            override fun onSuccess(data: String?) {
                dismissLoading()
                try {
                    var obj = JSONObject(data)
                    // The screen closes only on code 0, but the server message is shown either
                    // way. A malformed response is only logged, after loading has been dismissed.
                    if (obj.getInt("code") == 0) {
                        finish()
                    }
                    ToastUtils.showToastOnAnyThread(obj.getString("msg"));
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            override fun onError(e: ApiException) {
                dismissLoading()
                // Falls back to a default message when the exception has none.
                ToastUtils.showToastOnAnyThread(e.message ?: "发表失败,请重试")
            }
        })
    }

    companion object

}
