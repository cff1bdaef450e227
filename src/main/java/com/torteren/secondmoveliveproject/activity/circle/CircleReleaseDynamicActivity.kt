/*
 * Lets the user compose and publish a post to the circle passed in the intent, made of text, up to
 * nine images or one video, an optional recorded voice clip, a topic tag, a location and
 * visibility settings. Images and video are kept apart: choosing a video hides the photo strip,
 * and submitting picks only one of them. Submitting runs a callback chain: images are compressed,
 * uploaded one at a time, then any local voice file is uploaded, and only then is the request
 * built and passed to the view model. The view model's observers close the screen on success or
 * show the server message on failure.
 */
package com.torteren.secondmoveliveproject.activity.circle

import app.adapter2.CircleSelectListener
import app.adapter2.ImageListAdapter2 as PhotoAdapter
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import callback.UploadInitCallback
import com.luck.picture.lib.entity.LocalMedia
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.base.BaseAppLication
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.bean.circle.CircleDynamicRequest
import com.torteren.secondmoveliveproject.dialog.SimpleDialog
import com.torteren.secondmoveliveproject.fragment.VoiceRecordDialog
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper
import com.yuxin.jinyun.R
import top.zibin.luban.OnCompressListener
import top.zibin.luban.Luban
import databinding.CircleReleaseDynamicBinding
import app.circle.dialog.BottomMenuDialog
import app.circle.dialog.CircleSelectDialog
import app.circle.dialog.DynamicRequestDialog
import java.io.File
import com.luck.picture.lib.basic.PictureSelector as MediaSelector
import com.luck.picture.lib.interfaces.OnResultCallbackListener as PictureSelectCallback
import com.luck.picture.lib.config.SelectMimeType as MediaType
import settings.SoundSettings
import upload.UploadManager
import app.matchui.CoverLoader
import app.matchui.ImageLoader
import app.matchui.MediaPlayerManager
import app.matchui.ToastUtils
import viewmodel.CircleViewModel

class CircleReleaseDynamicActivity : BaseActivityNew() {

    /**
     * Image paths being edited; always ends with one blank entry that the adapter shows as the add
     * tile, until nine real images fill the list.
     */
    private lateinit var binding: CircleReleaseDynamicBinding
    private lateinit var photoAdapter: PhotoAdapter
    private var localVideoPath: String = ""
    private var remoteVideoUrl: String = ""
    private var videoTime: Int = 0
    /**
     * Outputs of compression, in the order the compressor reports them; the upload chain indexes
     * into this list.
     */
    private val imagePaths = ArrayList<String>()
    private val compressedPaths = ArrayList<String>()
    /**
     * Remote URLs filled one by one by the upload chain; its size is also the index of the next
     * compressed file to upload.
     */
    private var imageUrls = ArrayList<String>()
    /**
     * Topic names cached after the first successful load, so later topic clicks reuse them instead
     * of calling the server again.
     */
    private var topicTags = ArrayList<String>()
    private lateinit var vm: CircleViewModel
    /**
     * Holds the local recording path after recording and is replaced by the remote URL once
     * uploadAudio succeeds; an "http" prefix marks it as already uploaded.
     */
    var voiceUrl: String = ""
    private var voiceTime: Int = 0
    /**
     * Settings object edited by DynamicRequestDialog and completed by submitDynamic just before
     * publishing.
     */
    var request = CircleDynamicRequest()
    private val circleList = ArrayList<CircleBean>()
    private var selectedCircle: CircleBean? = null
    /**
     * Chooses between the selected circle's values and the user's society values for lon and lat,
     * and sets trendstype to 1 when true or 2 when false.
     */
    var isPublic = true

    private var initialRecordSeconds = 0
    val maxRecordSeconds = 4
    /**
     * Set to maxRecordSeconds when playback starts and reset to initialRecordSeconds by the player
     * listener.
     */
    private var remainingSeconds = initialRecordSeconds
    private var voicePlayer: MediaPlayerManager? = null
    /**
     * Circle received in the intent; stays null when the extra is absent, and then submitting does
     * nothing.
     */
    private var circle: CircleBean? = null

    // region Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CircleReleaseDynamicBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyStatusBarPadding(binding.topBar)
        // Must run before initData, which calls vm.loadCircleList and would fail on the
        // uninitialized lateinit vm.
        observeViewModel()
        // initView creates photoAdapter, which initListeners needs right after.
        initView()
        initListeners()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the player created by playVoice, if it exists.
        voicePlayer?.release()
    }

    // endregion

    private fun initData() {
        // Disables SoundSettings through the application instance before the intent is read.
        SoundSettings.setEnabled(BaseAppLication.getInstance(), false)
        // Leaves early when the "data" extra is missing, so the private flag, owner options and
        // circle list load are all skipped.
        val circle = (intent.getSerializableExtra("data") ?: return) as CircleBean
        this.circle = circle

        // Circle owner, or a role allowed by trendsPayLimits, sees the flag
        if (circle.userId == UserInfoHelper.getUserInfo(this).data.id) {
            binding.tvCirclePrivateFlag.isVisible = true
        } else if (circle.trendsPayLimits == 1) {
            binding.tvCirclePrivateFlag.isVisible = true
        } else if (circle.role == 3 && circle.trendsPayLimits == 4) {
            binding.tvCirclePrivateFlag.isVisible = true
        } else if (circle.role == 4 && circle.trendsPayLimits != 2) {
            binding.tvCirclePrivateFlag.isVisible = true
        }

        if (circle.societyByQuanzhu == 1) {
            binding.llOwnerOptions.isVisible = true
        }
        vm.loadCircleList()
    }

    private fun observeViewModel() {
        vm = CircleViewModel()
        vm.getTopicTabs().observe(this) { bean ->
            if (bean.code == 0) {
                // Appends rather than replaces, so the cache only grows while this screen lives.
                bean.data.forEach {
                    topicTags.add(it.content)
                }
                // Opens the picker right away, because this response only arrives after a topic
                // click found the cache empty.
                showTopicDialogInternal()
            } else {
                ToastUtils.showToastOnAnyThread(bean.msg)
            }
        }

        vm.getSubmitResult().observe(this) { bean ->
            dismissLoading()
            if (bean.code == 0) {
                finish()
            } else {
                ToastUtils.showToastOnAnyThread(bean.msg)
            }
        }
        vm.circleListData.observe(this) { bean ->
            if (bean.code == 0) {
                val list = bean.data
                // The circle selector row is shown only when the server returns at least one
                // circle; otherwise it stays hidden.
                if (list != null && list.isNotEmpty()) {
                    circleList.addAll(list)
                    binding.llSetCircle.isVisible = true
                }
            } else {
                ToastUtils.showToastOnAnyThread(bean.msg ?: "")
            }
        }
    }

    private fun initView() {
        // Blank placeholder for the add tile; delete, picker and submit logic all rely on it being
        // last.
        imagePaths.add("")
        photoAdapter = PhotoAdapter(imagePaths)
        binding.rvPhotos.adapter = photoAdapter
        binding.rvPhotos.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
    }

    private fun initListeners() {
        photoAdapter.setListener(object : PhotoAdapter.OnImageActionListener {
            override fun onDelete(position: Int) {
                // The adapter is given the same list object, so it sees this change without a
                // copy.
                imagePaths.removeAt(position)
                // Puts back the add tile when a full list of nine drops below nine; e.g. nine
                // images minus one gives eight paths plus a new blank.
                if (imagePaths.none { it.isBlank() }) {
                    imagePaths.add("")
                }
                // Only the placeholder is left, so the empty state controls are shown again.
                if (imagePaths.size == 1) {
                    binding.llAddContent.isVisible = true
                    binding.ivAddContent.isVisible = true
                }
            }

            override fun onAdd() {
                openPhotoPicker()
            }
        })
        binding.ivBack.setOnClickListener { onBackClick(it) }
        binding.ivVideo.setOnClickListener { onVideoPickClick(it) }
        binding.ivClearVideo.setOnClickListener { clearVideo(it) }
        binding.llTopic.setOnClickListener { onTopicClick(it) }
        binding.ivAddSetting.setOnClickListener { showSettingsDialog(it) }
        binding.llAddVoice.setOnClickListener { onVoiceRecordClick(it) }
        binding.ivStart.setOnClickListener { onVoiceStartClick(it) }
        binding.llVoice.setOnClickListener { showRemoveVoiceDialog(it) }
        binding.ivClearTopic.setOnClickListener { clearTopics(it) }
        binding.btnSubmit.setOnClickListener { onSubmitClick(it) }
        binding.tbLocationSwitch.setOnClickListener { onLocationToggle(it) }
        binding.llTvCircleName.setOnClickListener { onCircleSelectClick(it) }
        binding.ivSwitch.setOnClickListener { toggleSwitch(it) }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onVideoPickClick(view: View) {
        // Stops when either storage or camera permission is not granted.
        if (!requestStoragePermission() || !requestCameraPermission()) return
        MediaSelector.create(this)
            .openGallery(MediaType.ofVideo())
            .setImageEngine(CoverLoader.create())
            .setSelectionMode(1)
            .forResult(object : PictureSelectCallback<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // Only the first result is used.
                    localVideoPath = result.get(0).realPath
                    // Converts the duration from milliseconds to whole seconds, rounding up; e.g.
                    // 12300 ms gives 12.3 and then 13.
                    videoTime = Math.ceil((result.get(0).duration / 1000.0f).toDouble()).toInt()
                    println("-----> ${result.get(0).duration}   -> $videoTime")
                    ImageLoader.loadImage(localVideoPath, binding.ivVideo)
                    binding.ivClearVideo.isVisible = true
                    binding.llAddVideo.isVisible = false
                    // Hiding the photo strip keeps the user from adding images next to a video.
                    binding.rvPhotos.isVisible = false
                }

                override fun onCancel() {}
            })
    }

    private fun clearVideo(view: View) {
        // Clears both paths so submit neither picks the video branch nor sends an old URL.
        localVideoPath = ""
        remoteVideoUrl = ""
        videoTime = 0
        binding.ivVideo.setImageDrawable(null)
        // The view passed in is the clear button, so it hides itself.
        view.isVisible = false
        binding.llAddVideo.isVisible = true
        binding.rvPhotos.isVisible = true
    }

    private fun onTopicClick(view: View) {
        // With no cached topics, the topic observer opens the dialog once loading finishes;
        // nothing happens when circle is null.
        if (topicTags.isEmpty()) {
            circle?.let {
                vm.loadCircleTopics(it.id.toString())
            }
        } else {
            showTopicDialogInternal()
        }
    }

    private fun showSettingsDialog(view: View) {
        val dialog = DynamicRequestDialog(this, request)
        dialog.listener = (object : DynamicRequestDialog.DynamicRequestCallback {
            override fun onConfirm(newRequest: CircleDynamicRequest) {
                // Keeps the edited object; submitDynamic then fills in the remaining fields on it.
                request = newRequest
            }
        })
        dialog.dialog.show()
    }

    private fun onVoiceRecordClick(view: View) {
        if (!requestRecordAudioPermission()) return
        showRecordDialog()
    }

    private fun onVoiceStartClick(view: View) {
        playVoice()
    }

    private fun showRemoveVoiceDialog(view: View) {
        val simpleDialog = SimpleDialog(this)
        simpleDialog.binding.tvContent.text = "请确认是否移除当前语音？"
        simpleDialog.dialog.show()
        // The confirm listener is set after show, so removal happens only through this button.
        simpleDialog.binding.tvConfirm.setOnClickListener { confirmRemoveVoice(simpleDialog, it) }
    }

    private fun confirmRemoveVoice(dialog: SimpleDialog, view: View) {
        binding.llVoice.isVisible = false
        binding.llAddVoice.isVisible = true
        // A blank voiceUrl makes the submit checks treat the post as having no voice.
        voiceUrl = ""
        dialog.dialog.dismiss()
    }

    private fun clearTopics(view: View) {
        // Both labels hold the tag, so both are cleared; submitDynamic reads tvTopicTags for
        // trendsLabel.
        binding.tvTopicTags.text = ""
        binding.ivClearTopic.text = ""
        binding.ivClearTopic.isVisible = false
    }

    private fun onSubmitClick(view: View) {
        // Without a circle from the intent, tapping submit does nothing.
        if (circle != null) {
            val hasImages = imagePaths.any { it.isNotBlank() }
            val hasVideo = localVideoPath.isNotBlank()
            val hasVoice = voiceUrl.isNotBlank()

            // Text is required only when there is no image, video or voice; whitespace counts as
            // empty.
            if (!hasImages && !hasVideo && !hasVoice) {
                if (binding.etInputContent.text.toString().trim().isBlank()) {
                    ToastUtils.showToastOnAnyThread("请输入提交内容")
                    return
                }
            }

            // Images take priority over video, though the picker flow already keeps the two apart.
            if (imagePaths.any { it.isNotBlank() }) {
                // Upload image dynamic
                showLoading()
                compressAndUploadImages(object : CompressCallback {
                    override fun onFinished() {
                        // Reset before the chain so a retry does not keep URLs from a failed
                        // attempt.
                        imageUrls.clear()
                        // Starts the sequential chain at index imageUrls.size, which is 0 here.
                        initAndUploadImage(compressedPaths[imageUrls.size], object : UploadCallback {
                            override fun onUploaded(url: String) {
                                imageUrls.add(url)
                                // E.g. with three files: after the third URL the sizes are equal
                                // and the voice step runs; before that, the same callback uploads
                                // compressedPaths[1] and then [2].
                                if (imageUrls.size == compressedPaths.size) {
                                    uploadVoiceIfNeeded(voiceUrl)
                                } else {
                                    // Passing this reuses the same callback, so each upload starts
                                    // the next one and order is kept.
                                    initAndUploadImage(compressedPaths[imageUrls.size], this)
                                }
                            }
                        })
                    }
                })
            } else if (localVideoPath.isNotBlank()) {
                // Upload video dynamic
                showLoading()
                initAndUploadImage(localVideoPath, object : UploadCallback {
                    override fun onUploaded(url: String) {
                        remoteVideoUrl = url
                        // Continues the chain to the voice step with the remote video URL stored.
                        uploadVoiceIfNeeded(voiceUrl)
                    }
                })
            } else {
                // Upload text or voice dynamic
                showLoading()
                uploadVoiceIfNeeded(voiceUrl)
            }
        }
    }

    private fun uploadVoiceIfNeeded(audioUrl: String) {
        // Uploads only a local recording; a blank value or one already starting with "http" goes
        // straight to submitDynamic.
        if (voiceUrl.isNotBlank() && !voiceUrl.startsWith("http")) {
            UploadManager.getInstance().init(object : UploadInitCallback() {
                override fun initSucess() {
                    super.initSucess()
                    uploadAudio(audioUrl)
                }

                override fun initFail() {
                    super.initFail()
                    // Ends loading without a message, which stops the chain.
                    dismissLoading()
                }
            })
        } else {
            submitDynamic()
        }
    }

    private fun uploadAudio(audioPath: String) {
        UploadManager.getInstance().upload("image/", audioPath, object : UploadManager.UploadListener {
            override fun progress(progress: Int) {
                println("-----> $progress")
            }

            override fun success(url: String) {
                // Switches to the UI thread before changing state and submitting.
                runOnUiThread {
                    voiceUrl = url
                    // Now voiceUrl holds the remote URL, and that is what gets submitted.
                    submitDynamic()
                }
            }

            override fun failure() {
                // A failure stops the chain and the post is not published.
                ToastUtils.showToastOnAnyThread("获取音频失败,请重试")
                dismissLoading()
            }
        })
    }

    private fun submitDynamic() {
        request.userId = UserInfoHelper.getUserInfo(this).data.id.toString()
        // circle is non-null here because only onSubmitClick starts this chain, and it checks
        // circle first.
        request.groupId = circle!!.id.toString()
        request.title = binding.etInputTitle.text.toString().trim()
        request.content = binding.etInputContent.text.toString().trim()
        request.image = ""
        // Each URL gets a trailing comma; e.g. URLs a and b give "a,b,".
        imageUrls.forEach {
            request.image += ("$it,")
        }
        request.video = remoteVideoUrl
        request.voice = voiceUrl
        // Strips the # marks that showTopicDialogInternal adds; e.g. "#food#" becomes "food".
        request.trendsLabel = binding.tvTopicTags.text.toString().trim().replace("#", "")
        // Video wins over images: 2 for a video URL, 1 for any image URLs, and 0 for text or voice
        // only.
        request.multimediaType = if (remoteVideoUrl.isNotBlank()) 2 else if (imageUrls.isNotEmpty()) 1 else 0
        request.videoTime = videoTime
        request.voiceTime = voiceTime
        request.position = binding.tvLocation.text.toString().trim()
        // When public with no circle selected, lon and lat keep any earlier values on the request.
        if (selectedCircle != null && isPublic) {
            // lon and lat carry the selected circle's id and name, or the user's society id and
            // name when the post is not public.
            request.lon = selectedCircle!!.id.toString()
            request.lat = selectedCircle!!.minGroupName.toString()
        } else if (!isPublic) {
            request.lon = getUserInfo().societyShortId.toString()
            request.lat = getUserInfo().societyName.toString()
        }
        request.trendstype = if (isPublic) 1 else 2
        vm.publishDynamic(request)
    }

    private fun initAndUploadImage(imagePath: String, callback: UploadCallback) {
        // The upload manager is initialised before every single upload; when that fails, loading
        // ends and the callback never fires.
        UploadManager.getInstance().init(object : UploadInitCallback() {
            override fun initSucess() {
                super.initSucess()
                uploadImage(imagePath, callback)
            }

            override fun initFail() {
                super.initFail()
                dismissLoading()
            }
        })
    }

    private fun uploadImage(imagePath: String, callback: UploadCallback) {
        UploadManager.getInstance().upload("image/", imagePath, object : UploadManager.UploadListener {
            override fun progress(progress: Int) {
                println("-----> $progress")
            }

            override fun success(url: String) {
                println("-----> $url    ${Thread.currentThread().name}")
                // Results are passed on through the UI thread, so the chain's list changes and
                // later submit code run there.
                runOnUiThread {
                    callback.onUploaded(url)
                }
            }

            override fun failure() {
                ToastUtils.showToastOnAnyThread("获取图片失败,请重试")
                // A failure stops the chain; already uploaded URLs stay in imageUrls until the
                // next submit clears them.
                dismissLoading()
            }
        })
    }

    private interface UploadCallback {
        fun onUploaded(url: String)
    }

    private fun compressAndUploadImages(callback: CompressCallback) {
        // Cleared so the completion count below starts from zero on each submit.
        compressedPaths.clear()
        Luban.with(this)
            .load(imagePaths.filter { it.isNotBlank() })
            .ignoreBy(200)
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {
                    Log.e("zq", "开始压缩")
                }

                override fun onSuccess(file: File) {
                    Log.e("zq", "压缩成功，压缩后图片位置:${file.path}压缩后图片大小:${file.length() / 1024}KB")
                    compressedPaths.add(file.path)
                    // Fires onFinished once the count of outputs equals the number of real images.
                    if (compressedPaths.size == imagePaths.filter { it.isNotBlank() }.size) {
                        callback.onFinished()
                    }
                }

                override fun onError(e: Throwable) {
                    Log.e("zq", "压缩失败,原图上传")
                    // Falls back to the original; since real paths come before the trailing blank,
                    // compressedPaths.size indexes the next original, e.g. index 1 after one
                    // result.
                    compressedPaths.add(imagePaths[compressedPaths.size])
                    if (compressedPaths.size == imagePaths.filter { it.isNotBlank() }.size) {
                        callback.onFinished()
                    }
                }
            })
            .launch()
    }

    private interface CompressCallback {
        fun onFinished()
    }

    private fun playVoice() {
        // Releases any earlier player so two clips never play at once and no player is left
        // unreleased.
        voicePlayer?.release()
        voicePlayer = null
        voicePlayer = MediaPlayerManager()
        voicePlayer?.play(voiceUrl)
        remainingSeconds = maxRecordSeconds
        voicePlayer?.setListener {
            resetRemainingSeconds()
        }
    }

    private fun resetRemainingSeconds() {
        remainingSeconds = initialRecordSeconds
    }

    private fun openPhotoPicker() {
        if (!requestStoragePermission() || !requestCameraPermission()) return
        MediaSelector.create(this)
            .openGallery(MediaType.ofImage())
            .setImageEngine(CoverLoader.create())
            .setSelectionMode(2)
            .let {
                // Limits the pick to the free slots; e.g. with three images the limit is 9 - 3 =
                // 6.
                it.setMaxSelectNum(9 - imagePaths.filter { it.isNotBlank() }.size)
                    .forResult(object : PictureSelectCallback<LocalMedia> {
                        override fun onResult(result: ArrayList<LocalMedia>) {
                            result.forEach {
                                // Inserting at size - 1 keeps the blank placeholder last and the
                                // new images in pick order.
                                imagePaths.add(imagePaths.size - 1, it.realPath)
                            }
                            // Full: drop the trailing add placeholder
                            if (imagePaths.size > 9) {
                                // E.g. six new images plus three old ones plus the blank make ten
                                // entries, so the blank goes and the add tile disappears.
                                imagePaths.removeLast()
                            }
                            photoAdapter.notifyDataSetChanged()
                            binding.llAddContent.isVisible = false
                            binding.ivAddContent.isVisible = false
                        }

                        override fun onCancel() {}
                    })
            }
    }

    private fun showTopicDialogInternal() {
        BottomMenuDialog(this)
            .let { dialog ->
                dialog.items = topicTags
                dialog.listener = (object : BottomMenuDialog.MenuItemListener {
                    override fun onSelected(bean: String) {
                        // The tag is wrapped in # marks for display, and submitDynamic removes
                        // them again.
                        binding.tvTopicTags.text = "#${bean}#"
                        binding.ivClearTopic.text = "#${bean}#"
                        binding.ivClearTopic.isVisible = true
                    }
                })
                dialog.dialog.show()
            }
    }

    private fun showRecordDialog() {
        VoiceRecordDialog.newInstance()
            .let { dialog ->
                dialog.setMinDuration(3)
                dialog.setMaxDuration(30)
                dialog.show(supportFragmentManager, VoiceRecordDialog::class.java.simpleName)
                dialog.setCancelListener {
                    dismissRecordDialog(dialog)
                }
                dialog.setRecordListener { time, path -> onVoiceRecorded(time, path) }
            }
    }

    private fun dismissRecordDialog(dialog: VoiceRecordDialog) {
        dialog.dismiss()
    }

    private fun onVoiceRecorded(time: Int, path: String?) {
        println("-----> $path  $time")
        binding.llVoice.isVisible = true
        binding.llAddVoice.isVisible = false
        // Shows the length with an "s" suffix; e.g. time 12 shows "12s".
        binding.tvTVoiceContent.text = "${time}s"
        // Throws if the recorder reports a null path.
        voiceUrl = path!!
        voiceTime = time
    }

    private fun toggleSwitch(view: View) {
        if (isPublic) {
            isPublic = false
            // Private mode hides the circle selector, and submitDynamic then uses the user's
            // society values.
            binding.ivSwitch.setImageResource(R.drawable.mine_switch_open)
            binding.llSetCircle.isVisible = false
        } else {
            isPublic = true
            binding.ivSwitch.setImageResource(R.drawable.mine_switch_close)
            // Back in public mode the selector returns only if circles were loaded.
            binding.llSetCircle.isVisible = circleList.isNotEmpty()
        }
    }

    private fun onLocationToggle(view: View) {
        val location = binding.tvLocation.text.toString()
        // An empty label acts as the off state: tapping fills it with the user's address, and
        // tapping again clears it; the text is sent as position.
        if (location.isBlank()) {
            if (getUserInfo().address.isNullOrBlank()) {
                ToastUtils.showToastOnAnyThread("获取城市信息失败")
            } else {
                binding.tvLocation.text = getUserInfo().address.toString()
                binding.tbLocationSwitch.setImageResource(R.drawable.mine_switch_open)
            }
        } else {
            binding.tbLocationSwitch.setImageResource(R.drawable.mine_switch_close)
            binding.tvLocation.text = ""
        }
    }

    private fun onCircleSelectClick(view: View) {
        // The dialog gets the loaded circleList, which may be empty when the row was never shown.
        CircleSelectDialog(this, circleList).let { dialog ->
            dialog.dialog.show()
            dialog.setItemListener(object : CircleSelectListener.OnCircleSelectedListener {
                override fun onCircleClick(circle: CircleBean) {
                    // The chosen circle is used by submitDynamic only while the post is public.
                    selectedCircle = circle
                    binding.ivCircleCover.isVisible = true
                    binding.tvCircleName.text = circle.minGroupName
                    ImageLoader.loadImage(circle.groupHeads, binding.ivCircleCover)
                    dialog.dialog.dismiss()
                }
            })
        }
    }
}
