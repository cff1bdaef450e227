/*
 * Drives a form for completing a circle sign-in task: the caller passes the circle and the task as
 * intent extras, and the task type picks which media section is shown. The user adds images, one
 * video or a recorded voice clip, plus text, position, topic and a target circle. Submitting runs
 * a chain of callbacks: images are compressed with Luban and each uploaded through UploadManager
 * (or the video is uploaded), then a local recording is uploaded, and only then submitDynamic
 * builds the request map and calls Circle2ViewModel.signIn. The result returns through a LiveData
 * observer that ends the loading state and shows a success dialog or the server message. The media
 * fields are mutable state shared by all these steps, so each upload must finish before
 * submitDynamic reads them.
 */
package com.torteren.secondmoveliveproject.activity.circle

import app.adapter2.CircleSelectListener
import app.adapter2.ImageListAdapter2 as PhotoAdapter
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import callback.UploadInitCallback
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.base.BaseAppLication
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.bean.circle.CircleDynamicRequest
import com.torteren.secondmoveliveproject.bean.circle.CircleSignInInfoBean
import com.torteren.secondmoveliveproject.dialog.SimpleDialog
import com.torteren.secondmoveliveproject.fragment.VoiceRecordDialog
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper
import com.yuxin.jinyun.R
import databinding.ActivityCircleSignInBinding
import app.circle.dialog.BottomMenuDialog
import app.circle.dialog.CircleSelectDialog
import app.circle.dialog.DynamicRequestDialog
import app.circle.dialog.SignInSuccessDialog
import settings.SoundSettings
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import upload.UploadManager
import app.matchui.CoverLoader
import app.matchui.ImageLoader
import app.matchui.MediaPlayerManager
import app.matchui.ToastUtils
import viewmodel.Circle2ViewModel
import viewmodel.CircleViewModel
import java.io.File
import kotlin.math.ceil

class CircleSignInActivity : BaseActivityNew() {
    private lateinit var binding: ActivityCircleSignInBinding
    /**
     * Recreated on each playAudio call and released there and in onDestroy.
     */
    private var mediaPlayerManager: MediaPlayerManager? = null
    private var circle: CircleBean? = null
    private lateinit var photoAdapter: PhotoAdapter

    private var videoDuration: Int = 0 //单位秒
    private lateinit var circleVM: CircleViewModel
    private lateinit var vm: Circle2ViewModel
    /**
     * Set from the "signInData" extra and overwritten by the sign-in info LiveData on code 0.
     * While it is null, submit does nothing and submitDynamic returns at once.
     */
    var signInInfo: CircleSignInInfoBean? = null
    /**
     * Duration reported by the voice record dialog; sent as sourceTime for task type 3.
     */
    private var recordDuration = 0
    /**
     * Circle picked in the select dialog; its id goes into the request under the "lon" key.
     */
    private var selectedCircle: CircleBean? = null

    private var IDLE = 0
    private val PLAYING_AUDIO = 4
    /**
     * Set to PLAYING_AUDIO when playback starts and back to IDLE from the player's listener.
     */
    private var state = IDLE
    /**
     * Remote address of the uploaded video, filled only after the upload succeeds; submitDynamic
     * requires it for task type 2.
     */
    private var videoUrl = ""

    /**
     * Local path of the picked video. A non-blank value makes submit upload it when no images are
     * picked.
     */
    private var videoPath = ""
    private val imagePaths = arrayListOf<String>() //选图返回的路径包含最后一张
    private val compressedPaths = arrayListOf<String>() //压缩后的路径
    private val uploadedImageUrls = arrayListOf<String>() //上传完毕返回的图片网络地址
    private val topics = arrayListOf<String>()
    /**
     * Holds the local recording path after recording and is replaced by the uploaded URL in
     * uploadAudio. The "http" prefix check in uploadAudioWhenReady tells the two apart, and an
     * empty value means no audio.
     */
    var audioUrl = ""
    /**
     * Replaced whole when the dynamic request dialog confirms.
     */
    var dynamicRequest = CircleDynamicRequest()
    /**
     * Filled from the circle list LiveData; entries are appended on each successful emission and
     * never cleared.
     */
    private val circles = arrayListOf<CircleBean>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCircleSignInBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyStatusBarPadding(binding.titleBar)

        // Must run before initData, which calls circleVM.loadCircleList on the lateinit view model
        // set up here.
        observeViewModels()
        // initView must come before setupListeners, which uses the lateinit photoAdapter created
        // there.
        initView()
        setupListeners()
        initData()


    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees any player left over from playAudio.
        mediaPlayerManager?.release()
    }

    private fun setupListeners() {
        photoAdapter.setListener(object : PhotoAdapter.OnImageActionListener {
            // Keeps one blank entry in the list as the add slot. After a removal, "" is appended
            // only if none is left. A size of 1 means only that slot remains, so the large add
            // button and the tip come back.
            override fun onDelete(position: Int) {
                imagePaths.removeAt(position)
                if (imagePaths.filter { it.isNullOrBlank() }.isEmpty()) {
                    imagePaths.add("")
                }
                if (imagePaths.size == 1) {
                    binding.ivAddImage.visibility = View.VISIBLE
                    binding.tvImageTip.visibility = View.VISIBLE
                }
            }

            override fun onAdd() {
                selectImages()
            }

        })
        binding.ivBack.setOnClickListener {
            finish()
        }
        // Picks one video, whose duration arrives in milliseconds and is rounded up to whole
        // seconds: 12,300 ms gives 12.3 and then 13. Picking a video hides the photo list, but any
        // image paths already held stay in imagePaths, and submit checks images before the video.
        binding.ivVideo.setOnClickListener {
            PictureSelector.create(this).openGallery(SelectMimeType.ofVideo())
                .setImageEngine(CoverLoader.create()).setSelectionMode(SelectModeConfig.SINGLE)
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>) {
                        videoPath = result[0].realPath
                        videoDuration = ceil(result[0].duration / 1000.0f).toInt()
                        println("-----> ${result[0].duration}   -> $videoDuration")
                        ImageLoader.loadImage(videoPath, binding.ivVideo)
                        binding.ivDeleteVideo.visibility = View.VISIBLE
                        binding.llAddVideo.visibility = View.GONE
                        binding.rvPhoto.visibility = View.GONE
                    }

                    override fun onCancel() {

                    }
                })
        }
        // Clears both the local path and any uploaded URL so that a later submit sees no video.
        binding.ivDeleteVideo.setOnClickListener {
            videoPath = ""
            videoUrl = ""
            videoDuration = 0
            binding.ivVideo.setImageDrawable(null)
            it.visibility = View.GONE
            binding.llAddVideo.visibility = View.VISIBLE
            binding.rvPhoto.visibility = View.VISIBLE
        }
        binding.llTopic.setOnClickListener {
            // The dialog opens only when topics has entries.
            if (topics.isNotEmpty())
                showTopicDialog()
        }
        binding.tvDynamicRequest.setOnClickListener {
            // The dialog starts from the current request, and its confirm callback replaces
            // dynamicRequest with the returned bean.
            DynamicRequestDialog(this, dynamicRequest).apply {
                this.listener = (object : DynamicRequestDialog.DynamicRequestCallback {
                    override fun onConfirm(bean: CircleDynamicRequest) {
                        dynamicRequest = bean
                    }
                })
            }.dialog.show()

        }
        binding.llRecordAudio.setOnClickListener {
            // The record dialog opens only when requestRecordAudioPermission returns true.
            if (requestRecordAudioPermission()) {
                showRecordDialog()
            }

        }
        binding.ivPlayAudio.setOnClickListener {
            playAudio()
        }
        binding.llAudio.setOnClickListener {
            // Inside apply, the unqualified binding is the dialog's own, so the first line sets
            // the dialog's text. The confirm handler qualifies the activity binding to swap the
            // audio rows back and clear audioUrl.
            SimpleDialog(this).apply {
                binding.tvContent.text = "请确认是否移除当前语音？"
                this.dialog.show()
                this.binding.tvConfirm.setOnClickListener {
                    this@CircleSignInActivity.binding.llAudio.visibility = View.GONE
                    this@CircleSignInActivity.binding.llRecordAudio.visibility = View.VISIBLE
                    audioUrl = ""
                    this.dialog.dismiss()
                }
            }
        }
        // Tapping the tag clears both the topic text and the tag, then hides the tag.
        binding.tvTopicTag.setOnClickListener {
            binding.tvTopic.setText("")
            binding.tvTopicTag.setText("")
            binding.tvTopicTag.visibility = View.GONE
        }
        binding.tvSubmit.setOnClickListener {
            // Without task info there is nothing to submit to.
            if (signInInfo == null)
                return@setOnClickListener
            val nonBlankImagePaths = imagePaths.filter { !it.isNullOrBlank() }
            // Text alone is enough only when no image, video or audio is attached; with any media
            // the content may be empty.
            if (nonBlankImagePaths.isEmpty() && videoPath.isBlank() && audioUrl.isBlank()) {
                if (binding.etContent.text.toString().trim().isBlank()) {
                    ToastUtils.showToastOnAnyThread("请输入提交内容")
                    return@setOnClickListener
                }

            }


            // Only one media branch runs, checked in the order images, then video, then neither.
            // Every branch ends in uploadAudioWhenReady, which uploads a local recording if needed
            // and then calls submitDynamic. dismissLoading is called from the upload failure
            // paths, the validation returns in submitDynamic and the result observer.
            if (nonBlankImagePaths.isNotEmpty()) {
                showLoading()
                // after compression, upload every compressed image and then continue with the submission
                compressImages(object : CompressDoneCallback {
                    override fun onComplete() {
                        uploadedImageUrls.clear()
                        // Each compressed file gets its own init and upload. URLs are appended in
                        // the order the uploads finish, and the chain moves on once there are as
                        // many URLs as compressed paths. A failed upload shows a toast and ends
                        // loading, and the count is then never reached.
                        compressedPaths.forEach { path ->
                            initUploadThenUploadImage(path, object : UploadCallback {
                                override fun onSuccess(url: String) {
                                    uploadedImageUrls.add(url)
                                    if (uploadedImageUrls.size == compressedPaths.size) {
                                        uploadAudioWhenReady(audioUrl)
                                    }
                                }
                            })
                        }
                    }
                })
            } else if (videoPath.isNotBlank()) {
                showLoading()
                // The video goes through the same init-then-upload path as images, including the
                // "image/" prefix, and its URL is stored before the audio step.
                initUploadThenUploadImage(
                    videoPath,
                    object : UploadCallback {
                        override fun onSuccess(url: String) {
                            videoUrl = url
                            uploadAudioWhenReady(audioUrl)
                        }
                    }
                )
            } else {
                // With no images or video picked, only the audio step and the submission remain.
                showLoading()
                uploadAudioWhenReady(audioUrl)
            }

        }
        binding.ivLocation.setOnClickListener {
            // Acts as a toggle: an empty position is filled from the user's stored address and the
            // switch icon turns on; otherwise the position is cleared and the icon turns off. With
            // no stored address, a toast is shown and nothing changes.
            if (binding.tvPosition.text.toString().isBlank()) {
                if (getUserInfo().address.isNullOrBlank()) {
                    ToastUtils.showToastOnAnyThread("获取城市信息失败")
                    return@setOnClickListener
                }
                binding.tvPosition.setText(getUserInfo().address.toString())
                binding.ivLocation.setImageResource(R.drawable.mine_switch_open)
            } else {
                binding.ivLocation.setImageResource(R.drawable.mine_switch_close)
                binding.tvPosition.setText("")
            }
        }
        binding.llSelectCircle.setOnClickListener {
            // The dialog lists the circles loaded by the view model. A click stores the choice,
            // shows its cover and name, and closes the dialog.
            val dialog = CircleSelectDialog(this, circles)
            dialog.dialog.show()
            dialog.setItemListener(object : CircleSelectListener.OnCircleSelectedListener {
                override fun onCircleClick(circle: CircleBean) {
                    selectedCircle = circle
                    binding.ivCircleCover.visibility = View.VISIBLE
                    binding.tvCircleName.setText(circle.minGroupName)
                    ImageLoader.loadImage(circle.groupHeads, binding.ivCircleCover)

                    dialog.dialog.dismiss()
                }
            })
        }
    }


    private fun initData() {
        // Turns the shared sound setting off for the app context each time initData runs.
        SoundSettings.setEnabled(BaseAppLication.getContext(), false)
        // The dynamic request row is shown to the circle owner. For anyone else it depends on
        // trendsPayLimits and role: limit 1 shows it, role 3 needs limit 4, and role 4 needs any
        // limit other than 2. A null limit leaves the row unchanged.
        intent.getSerializableExtra("data")?.let { bean ->
            circle = bean as CircleBean
            if (circle!!.userId == UserInfoHelper.getUserInfo(this).data.id) {
                binding.llDynamicRequest.visibility = View.VISIBLE
            } else {
                circle!!.trendsPayLimits?.let {
                    if (it == 1) {
                        binding.llDynamicRequest.visibility = View.VISIBLE
                    } else {
                        if (circle!!.role == 3 && it == 4)
                            binding.llDynamicRequest.visibility = View.VISIBLE
                        else if (circle!!.role == 4 && it != 2)
                            binding.llDynamicRequest.visibility = View.VISIBLE
                    }
                }
            }

        }
        intent.getSerializableExtra("signInData")?.let {
            signInInfo = it as CircleSignInInfoBean
            // Task type 1 shows the image section, 3 the audio section, and every other value the
            // video section. submitDynamic checks 3 for audio and 2 for video, and treats the rest
            // as images.
            when (signInInfo!!.taskType) {
                1 -> {
                    binding.llImageTask.visibility = View.VISIBLE
                }

                3 -> {
                    binding.llAudioTask.visibility = View.VISIBLE
                }

                else -> {
                    binding.llVideoTask.visibility = View.VISIBLE
                }
            }
            // Users whose sex is 2 see the woManDia value; everyone else sees manDia.
            if (getUserInfo().sex == 2) {
                binding.tvDiamond.setText(signInInfo!!.woManDia.toString())
            } else {
                binding.tvDiamond.setText(signInInfo!!.manDia.toString())
            }
        }

        // The result arrives in the circleListData observer registered in observeViewModels.
        circleVM.loadCircleList()
    }

    private fun observeViewModels() {
        circleVM = CircleViewModel()
        circleVM.circleListData.observe(
            this,
            object : Observer<WrapperBean<ArrayList<CircleBean>>> {
                override fun onChanged(
                    value: WrapperBean<ArrayList<CircleBean>>
                ) {
                    // On code 0, a non-empty list is appended to circles and the circle row is
                    // revealed; an empty list leaves the row as it was.
                    if (value.code == 0) {
                        if (!value.data.isNullOrEmpty()) {
                            circles.addAll(value.data!!)
                            binding.llCircle.visibility = View.VISIBLE
                        }
                    } else {
                        ToastUtils.showToastOnAnyThread(value.msg ?: "")
                    }
                }
            }
        )

        vm = Circle2ViewModel()
        // A later successful emission replaces the task info taken from the intent.
        vm.getSignInInfo().observe(
            this,
            object : Observer<WrapperBean<CircleSignInInfoBean>> {
                override fun onChanged(
                    value: WrapperBean<CircleSignInInfoBean>
                ) {
                    if (value.code == 0) {
                        signInInfo = value.data
                    }
                }
            }
        )
        vm.getSignInResult().observe(
            this,
            object : Observer<WrapperBean<Any>> {
                override fun onChanged(
                    value: WrapperBean<Any>
                ) {
                    // Ends the loading started by submit, whatever the outcome. On success, the
                    // activity closes only after the dialog's confirm is tapped.
                    dismissLoading()
                    if (value.code == 0) {
                        SignInSuccessDialog(
                            this@CircleSignInActivity,
                            value.data.toString()
                        ).let {
                            it.dialog.show()
                            it.binding.tvConfirm.setOnClickListener { _ ->
                                it.dialog.dismiss()
                                finish()
                            }
                        }
                    } else {
                        ToastUtils.showToastOnAnyThread(value.msg);
                    }
                }
            }
        )

    }

    private fun initView() {
        // Starts the list with one blank entry, the add slot that the delete and pick handlers
        // keep in the list.
        imagePaths.add("")
        photoAdapter = PhotoAdapter(imagePaths)
        binding.rvPhoto.run {
            this.adapter = photoAdapter
            layoutManager = LinearLayoutManager(
                this@CircleSignInActivity,
                LinearLayoutManager.HORIZONTAL,
                false
            )
        }
    }


    /**
     * Validates by task type and then sends the sign-in: type 3 needs an uploaded audio URL, type
     * 2 a video URL, and any other type at least one image URL. A failed check shows a toast and
     * ends the loading instead of sending.
     */
    private fun submitDynamic() {
        if (signInInfo == null) return
        val jsonMap = hashMapOf<String, Any>()
        jsonMap["userId"] = getUserInfo().id
        jsonMap["groupId"] = signInInfo!!.groupId.toString()
        jsonMap["taskType"] = signInInfo!!.taskType
        jsonMap["title"] = binding.etTitle.text.toString().trim()
        jsonMap["content"] = binding.etContent.text.toString().trim()
        jsonMap["position"] = binding.tvPosition.text.toString().trim()
        selectedCircle?.let {
            // The selected circle's id is stored under "lon" as a string.
            jsonMap["lon"] = it.id.toString()
        }
        if (signInInfo!!.taskType == 3) {
            if (audioUrl.isBlank()) {
                ToastUtils.showToastOnAnyThread("请录制语音")
                dismissLoading()
                return
            }
            jsonMap["sourceTime"] = recordDuration
            jsonMap["sourceAddr"] = audioUrl
        } else if (signInInfo!!.taskType == 2) {
            if (videoUrl.isBlank()) {
                ToastUtils.showToastOnAnyThread("请选择视频")
                dismissLoading()
                return
            }
            jsonMap["sourceTime"] = videoDuration
            jsonMap["sourceAddr"] = videoUrl
        } else {
            if (uploadedImageUrls.isEmpty()) {
                ToastUtils.showToastOnAnyThread("请选择图片")
                dismissLoading()
                return
            }
            // Joins the URLs by prefixing each with a comma and dropping the first character: [a,
            // b] gives ",a,b" and then "a,b". The empty check above keeps substring(1) from
            // running on "".
            var addr = ""
            uploadedImageUrls.iterator().forEach {
                addr += ",$it"
            }
            addr = addr.substring(1)
            jsonMap["sourceAddr"] = addr
        }
        vm.signIn(jsonMap)
    }


    /**
     * Compresses every non-blank picked path and calls back once compressedPaths holds as many
     * entries as there are picks, counting both successes and fallbacks. ignoreBy(200) sets the
     * size in KB below which Luban leaves a file uncompressed. Entries land in callback order.
     */
    private fun compressImages(callback: CompressDoneCallback) {
        compressedPaths.clear()
        Luban.with(this).load(imagePaths.filter { it.isNotBlank() }).ignoreBy(200)
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {
                    Log.e("CircleSignIn", "开始压缩")
                }

                override fun onSuccess(file: File) {
                    Log.e(
                        "CircleSignIn",
                        "压缩成功，压缩后图片位置:${file.path}" +
                                "压缩后图片大小:${file.length() / 1024}KB"
                    )
                    compressedPaths.add(file.path)
                    if (compressedPaths.size == imagePaths.filter { !it.isNullOrBlank() }.size) {
                        callback.onComplete()
                    }


                }

                override fun onError(e: Throwable) {
                    Log.e("CircleSignIn", "压缩失败,原图上传")
                    // A failed compression falls back to the picked path (blank add slot left out) at the index
                    // equal to the number of paths gathered so far, not to the file that failed.
                    compressedPaths.add(imagePaths.filter { it.isNotBlank() }[compressedPaths.size])
                    if (compressedPaths.size == imagePaths.filter { !it.isNullOrBlank() }.size) {
                        callback.onComplete()
                    }
                }

            }).launch()
    }


    /**
     * Uploads one file under the "image/" prefix. Success is posted to the UI thread before the
     * callback runs, while failure only shows a toast and ends loading, so the callback never
     * hears of it.
     */
    private fun uploadImage(path: String, callback: UploadCallback) {
        UploadManager.getInstance()
            .upload(
                "image/",
                path,
                object : UploadManager.UploadListener {
                    override fun success(url: String) {
                        println("-----> $url    ${Thread.currentThread().name}")
                        this@CircleSignInActivity.runOnUiThread {
                            callback.onSuccess(url)
                        }

                    }

                    override fun failure() {
                        ToastUtils.showToastOnAnyThread("获取图片失败,请重试")
                        dismissLoading()
                    }

                    override fun progress(progress: Int) {
                        println("-----> $progress")
                    }

                }
            )
    }

    /**
     * Each upload starts with its own UploadManager init. The upload runs only if init succeeds; a
     * failed init just ends the loading.
     */
    private fun initUploadThenUploadImage(path: String, callback: UploadCallback) {
        UploadManager.getInstance()
            .init(
                object : UploadInitCallback() {
                    override fun initSucess() {
                        super.initSucess()
                        uploadImage(path, callback)
                    }

                    override fun initFail() {
                        super.initFail()
                        dismissLoading()
                    }
                }
            )

    }

    /**
     * Uploads the recorded clip. On success, on the UI thread, audioUrl becomes the remote URL and
     * submission goes ahead.
     */
    private fun uploadAudio(path: String) {
        UploadManager.getInstance()
            .upload("image/", path, object : UploadManager.UploadListener {
                override fun success(url: String) {
                    this@CircleSignInActivity.runOnUiThread {
                        audioUrl = url
                        submitDynamic()
                    }
                }

                override fun failure() {
                    ToastUtils.showToastOnAnyThread("获取音频失败,请重试")
                    dismissLoading()
                }

                override fun progress(progress: Int) {
                    println("-----> $progress")
                }

            })
    }


    /**
     * A blank audioUrl, or one starting with "http", needs no upload, so submission follows at
     * once; otherwise it is a local recording path and is uploaded first. Callers pass audioUrl as
     * path, so the check and the upload use the same value.
     */
    private fun uploadAudioWhenReady(path: String) {
        if (audioUrl.isNotBlank() && !audioUrl.startsWith("http")) {
            UploadManager.getInstance()
                .init(
                    object : UploadInitCallback() {
                        override fun initSucess() {
                            super.initSucess()
                            uploadAudio(path)
                        }

                        override fun initFail() {
                            super.initFail()
                            dismissLoading()
                        }
                    }
                )
        } else {
            submitDynamic()
        }
    }

    private fun showTopicDialog() {
        // Picking a topic writes it as #topic# into both the topic text and the now visible tag.
        val dialog = BottomMenuDialog(this).apply {
            items = topics
            listener = (object : BottomMenuDialog.MenuItemListener {
                override fun onSelected(bean: String) {
                    this@CircleSignInActivity.binding.tvTopic.setText("#${bean}#")
                    this@CircleSignInActivity.binding.tvTopicTag.setText("#${bean}#")
                    this@CircleSignInActivity.binding.tvTopicTag.visibility = View.VISIBLE
                }

            })
        }
        dialog.dialog.show()
    }

    private fun playAudio() {
        // Any previous player is released first, so each tap starts a fresh player. It plays
        // audioUrl, which stays the local recording path until the upload replaces it.
        mediaPlayerManager?.release()
        mediaPlayerManager = MediaPlayerManager().also {
            it.play(audioUrl)
        }
        state = PLAYING_AUDIO
        mediaPlayerManager?.setListener {
            state = IDLE
        }
    }

    /**
     * The record callback shows the audio row with the duration followed by "s", stores the local
     * path in audioUrl and keeps the duration in recordDuration. The minimum 3 and maximum 30 are
     * passed to the dialog.
     */
    private fun showRecordDialog() {
        VoiceRecordDialog.newInstance().apply {
            this.setMinDuration(3)
            this.setMaxDuration(30)
            show(supportFragmentManager, VoiceRecordDialog::class.java.simpleName)
            this.setCancelListener { this.dismiss() }
            this.setRecordListener { duration, path ->
                println("-----> $path  $duration")
                this@CircleSignInActivity.binding.llAudio.visibility = View.VISIBLE
                this@CircleSignInActivity.binding.llRecordAudio.visibility = View.GONE
                this@CircleSignInActivity.binding.tvAudioDuration.setText(duration.toString() + "s")
                audioUrl = path!!
                recordDuration = duration
            }
        }

    }

    /**
     * The max count is 1 minus the images already held, so [""] allows one pick. Each result is
     * inserted before the last entry, and the list is then reversed: one pick turns [""] into
     * [path, ""] and then into ["", path].
     */
    private fun selectImages() {
        PictureSelector.create(this).openGallery(SelectMimeType.ofImage()).setImageEngine(
            CoverLoader.create()
        ).setSelectionMode(SelectModeConfig.MULTIPLE).setMaxSelectNum(1-imagePaths.filter { it.isNotBlank() }.size).forResult(object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>) {
                result.forEach {
                    imagePaths.add(imagePaths.size - 1, it.realPath)
                }
                if (imagePaths.size > 1)
                    imagePaths.reverse()
                photoAdapter.notifyDataSetChanged()
                this@CircleSignInActivity.binding.ivAddImage.visibility = View.GONE
                this@CircleSignInActivity.binding.tvImageTip.visibility = View.GONE
            }

            override fun onCancel() {

            }
        })
    }

    companion object

    /**
     * Success-only callback for a single upload; failures are handled inside uploadImage.
     */
    interface UploadCallback {
        fun onSuccess(url: String)
    }

    /**
     * Fired once by compressImages when every picked image has a compressed or fallback path.
     */
    interface CompressDoneCallback {
        fun onComplete()
    }


}
