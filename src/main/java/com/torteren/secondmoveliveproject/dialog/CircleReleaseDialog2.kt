/*
 * Builds a post-publishing dialog: the user writes text, may attach one image or one voice
 * recording, may pick a circle, and toggles sync. Save either posts at once through publishPost,
 * or goes through startUpload. startUpload initialises UploadManager, uploads the recording or a
 * Luban-compressed image, and then calls publishPost with the returned URL and a type code.
 * imagePath and recordPath are the shared state. Picking an image clears the recording and a new
 * recording clears the image, so at most one attachment is kept. The circle list is requested once
 * at construction and fills circleList for the selection dialog.
 */
package com.torteren.secondmoveliveproject.dialog

import app.circle.dialog.CircleSelectDialog
import android.app.Dialog
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import app.adapter2.CircleSelectListener
import app.binding.DialogCirclePublishBinding
import app.matchui.CoverLoader
import app.matchui.ImageLoader
import app.matchui.LoginChecker
import app.matchui.ToastUtils
import callback.UploadInitCallback
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.torteren.secondmoveliveproject.base.BaseActivity
import com.torteren.secondmoveliveproject.base.BaseAppLication
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.fragment.RecordAudioDialog
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import com.tencent.RxRetrofitHttp.model.HttpParams
import com.yuxin.jinyun.R
import settings.SoundSettings
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import upload.UploadManager
import org.json.JSONException
import org.json.JSONObject
import viewmodel.ChatViewModel2
import viewmodel.CircleViewModel
import java.io.File

/**
 * Construction inflates the layout, wires every listener and starts the circle load. Nothing in
 * this class calls dialog.show(), so the caller must show it.
 */
class CircleReleaseDialog2(val act: BaseActivity) {
    val binding: DialogCirclePublishBinding = DialogCirclePublishBinding.inflate(act.layoutInflater)
    val dialog: Dialog = DialogUtils.createDialog(binding.root)
    /**
     * Local path of the chosen image. An empty string means no image.
     */
    var imagePath: String = ""
    /**
     * Read only when publishing, where true sends state "1" and false sends "0". It starts true,
     * which is why init sets the sync icon.
     */
    private var syncEnabled = true
    var recordPath: String = ""
    /**
     * lateinit, so it is assigned in initViewModels. Its chatRecordResult observer repeats the
     * same upload-or-publish choice as the save button.
     */
    lateinit var vm: ChatViewModel2
    /**
     * Stays null until a circle is picked. While null, publishPost sends no "lon" parameter.
     */
    private var selectedCircle: CircleBean? = null
    lateinit var circleVM: CircleViewModel
    /**
     * Filled by the circle list observer and handed to each CircleSelectDialog.
     */
    private val circleList = ArrayList<CircleBean>()

    init {
        // Back press and outside touches do not close the dialog. In this class it is dismissed
        // only after a publish that returns code 0.
        dialog.setCancelable(false)
        if (syncEnabled) {
            binding.ivSync.setImageResource(R.drawable.ic_sm_release_sync)
        }
        // Turns the sound setting off app-wide when the dialog is built. This class never turns it
        // back on.
        SoundSettings.setEnabled(BaseAppLication.getInstance(), false)
        // Must run in init: vm and circleVM are lateinit and are assigned there.
        initViewModels()

        //选择图片
        binding.ivImage.setOnClickListener {
            checkAndPickMedia()
        }

        binding.ivVoice.setOnClickListener {
            // The record sheet opens only when the permission check returns true. Otherwise the
            // click does nothing here.
            if (act.checkRecordAudioPermission()){
                showRecordSheet()
            }
        }

        // Needs a logged-in user. The emptiness check is on trimmed text, so whitespace-only
        // content is refused.
        binding.tvSave.setOnClickListener {
            if (LoginChecker.isLoggedIn()) {
                if (TextUtils.isEmpty(binding.etContent.text.toString().trim())){
                    ToastUtils.showToastOnAnyThread("请填写发布内容")
                    return@setOnClickListener
                }
                // Any attachment goes through startUpload behind a loading message. The text-only
                // path shows no loading message, but publishPost still calls dismissLoading when
                // the request ends.
                if (!TextUtils.isEmpty(imagePath)) {
                    act.showLoadingMessage("正在发布...")
                    startUpload()
                } else if (!TextUtils.isEmpty(recordPath)) {
                    act.showLoadingMessage("正在发布...")
                    startUpload()
                } else {
                    publishPost()
                }
            }
        }

        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                // The count uses the trimmed length, so "  hi " shows "2/100". When the trimmed
                // text is empty, the count shows "0/100".
                val trimmedText = s.toString().trim { it <= ' ' }
                if (trimmedText.isNotEmpty()) {
                    val length = trimmedText.length
                    // The toast fires only when the trimmed length is exactly 100. For example,
                    // typing the 100th character shows it once, and shorter text never shows it.
                    if (length == 100) {
                        ToastUtils.showToastOnAnyThread("最多输入100字")
                    }
                    binding.tvTotal.text = "$length/100"
                } else {
                    binding.tvTotal.text = "0/100"
                }
            }
        })

        //选择同步
        binding.llSync.setOnClickListener {
            // Flipping the flag and the icon together keeps what is shown in step with the state
            // value sent at publish time.
            if (syncEnabled) {
                syncEnabled = false
                binding.ivSync.setImageResource(R.drawable.ic_sm_release_out_sync)
            } else {
                syncEnabled = true
                binding.ivSync.setImageResource(R.drawable.ic_sm_release_sync)
            }
        }

        //选择圈子
        binding.llCircle.setOnClickListener {
            // A new selector is built on each click from the current circleList. llCircle is made
            // visible only once a non-empty list has arrived.
            val circleSelectDialog = CircleSelectDialog(act, circleList)
            circleSelectDialog.dialog.show()

            // Picking a circle records it, shows its cover and name, then closes the selector.
            circleSelectDialog.setItemListener(object : CircleSelectListener.OnCircleSelectedListener {
                override fun onCircleClick(circle: CircleBean) {
                    selectedCircle = circle
                    binding.ivCircleCover.visibility = View.VISIBLE
                    binding.tvCircleName.text = circle.minGroupName
                    ImageLoader.loadImage(circle.groupHeads, binding.ivCircleCover)
                    circleSelectDialog.dialog.dismiss()
                }
            })
        }
    }

    private fun initViewModels() {
        circleVM = CircleViewModel()
        vm = ChatViewModel2()
        // observeForever keeps this observer registered regardless of the activity lifecycle, and
        // this class never removes it. Status 200 runs the same upload-or-publish choice as save;
        // any other status only hides the loading indicator.
        vm.chatRecordResult.observeForever(Observer { chatResult ->
            if (chatResult.status == 200) {
                if (!TextUtils.isEmpty(imagePath)) {
                    act.showLoadingMessage("正在发布...")
                    startUpload()
                } else if (!TextUtils.isEmpty(recordPath)) {
                    act.showLoadingMessage("正在发布...")
                    startUpload()
                } else {
                    publishPost()
                }
            } else {
                act.dismissLoading()
            }
        })

        // Tied to act's lifecycle. Code 0 with a non-empty list appends to circleList, so each
        // such emission adds to what is already there. A non-zero code shows msg, or an empty
        // toast when msg is null.
        circleVM.circleListData.observe(act, Observer<WrapperBean<ArrayList<CircleBean>>> { circleResult ->
            if (circleResult.code == 0) {
                val dataList = circleResult.data
                if (dataList != null && !dataList.isEmpty()) {
                    circleList.addAll(circleResult.data)
                    binding.llCircle.visibility = View.VISIBLE
                }
            } else {
                ToastUtils.showToastOnAnyThread(circleResult.msg ?: "")
            }
        })
        // The load starts only after both observers are registered, so its result is received.
        circleVM.loadCircleList()
    }


    private fun compressAndUpload(imageFilePath: String) {
        // ignoreBy(200) makes Luban leave files under 200 KB uncompressed. The compressed file is
        // uploaded on success, and the original path is uploaded on error. Either way the post
        // goes out as type "1".
        Luban.with(act).load(File(imageFilePath))
            .ignoreBy(200).setCompressListener(object : OnCompressListener {
                override fun onError(e: Throwable) {
                    Log.e("zq", "压缩失败,原图上传")
                    uploadFile(imageFilePath)
                }

                override fun onStart() {
                    Log.e("zq", "开始压缩")
                }

                override fun onSuccess(file: File) {
                    Log.e("zq", "压缩成功，压缩后图片位置:" + file.path + "压缩后图片大小:" + file.length() / 1024 + "KB")
                    uploadFile(file.absolutePath)
                }
            }).launch()

    }

    private fun pickMedia() {
        PictureSelector.create(act).openGallery(SelectMimeType.ofImage())
            .setImageEngine(CoverLoader.create()).setSelectionMode(1).forResult(object : OnResultCallbackListener<LocalMedia> {
                // Only the first item of the result is used.
                override fun onResult(result: ArrayList<LocalMedia>) {
                    imagePath = result[0].realPath
                    binding.ivImageUpload.visibility = View.VISIBLE
                    ImageLoader.loadImage(imagePath, binding.ivImageUpload)
                    // Clearing recordPath matters because startUpload checks recordPath before
                    // imagePath. A leftover recording would otherwise be uploaded instead of the
                    // new image.
                    recordPath = ""
                    binding.llVoice.visibility = View.GONE
                }

                override fun onCancel() {
                }

            })
    }

    private fun checkAndPickMedia() {
        // The gallery opens only when the storage permission check returns true.
        if (act.checkStoragePermission()) {
            pickMedia()
        }
    }


    /**
     * Type "0" with an empty image is the text-only post. uploadFile passes "1" for images and "2"
     * for voice, with the uploaded URL. For example, an image upload with sync on sends type "1",
     * the URL as image, and state "1".
     */
    private fun publishPost(type: String = "0", image: String = "") {
        val httpParams = HttpParams()
        selectedCircle?.let {
            httpParams.put("lon", it.id.toString())
        }
        // The message is sent untrimmed, even though the save check trims it.
        httpParams.put("message", binding.etContent.text.toString())
        httpParams.put("image", image)
        httpParams.put("type", type)
        httpParams.put("state", if (syncEnabled) "1" else "0")
        EasyHttp.post(BaseNetWorkAllApi.APP_DESTINY_POOL_RELEASE).params(httpParams).accessToken(
            true
        ).timeStamp(true).execute(object : SimpleCallBack<String?>() {
            override fun onSuccess(s: String?) {
                // The loading indicator is hidden first, so it is cleared even if parsing fails
                // below.
                act.dismissLoading()
                try {
                    val json = JSONObject(s)
                    // Code 0 shows a success toast and dismisses the dialog. The msg toast follows
                    // in every case, so a success shows two toasts. A missing "code" or "msg" key
                    // throws JSONException, which is only printed.
                    if (json.getInt("code") == 0) {
                        ToastUtils.showToastOnAnyThread("发布成功")
                        dialog.dismiss()
                    }
                    ToastUtils.showToastOnAnyThread(json.getString("msg"))
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            // On a request error the dialog stays open, so the user can retry save.
            override fun onError(apiException: ApiException) {
                act.dismissLoading()
                ToastUtils.showToastOnAnyThread(apiException.message ?: "")
            }
        })
    }

    private fun showRecordSheet() {
        val recordAudioDialog = RecordAudioDialog.newInstance()
        recordAudioDialog.show(act.supportFragmentManager, RecordAudioDialog::class.java.simpleName)
        // Cancelling closes only the record sheet and leaves imagePath and recordPath as they
        // were.
        recordAudioDialog.setCancelListener { recordAudioDialog.dismiss() }
        // seconds is shown as the duration and path is the file. path!! throws if it is null. A new
        // recording replaces any chosen image.
        recordAudioDialog.setFinishListener { seconds, path ->
            println("-----> " + path + "  " + seconds)
            binding.tvDuration.text = seconds.toString()+"s"
            // Clearing imagePath makes the recording the only attachment.
            recordPath = path!!
            binding.llVoice.visibility = View.VISIBLE
            imagePath = ""
            binding.ivImageUpload.visibility = View.GONE
        }

    }

    /**
     * Voice files also go under the "image/" prefix. isAudio only selects type "2" instead of "1".
     */
    private fun uploadFile(imageFilePath: String, isAudio: Boolean= false) {
        // Failure hides the loading indicator and shows a toast. Progress is only printed. Success
        // hands the URL to publishPost, which dismisses the loading indicator when it finishes.
        val uploadManager = UploadManager.getInstance()
        uploadManager.upload("image/", imageFilePath, object : UploadManager.UploadListener {
            override fun failure() {
                println("-----> failure")
                act.dismissLoading()
                ToastUtils.showToastOnAnyThread("上传失败")
            }

            override fun progress(progress: Int) {
                println("-----> $progress")
            }

            override fun success(url: String) {
                println("-----> $url")
                if (isAudio){
                    publishPost("2",url)
                }else{
                    publishPost("1",url)
                }
            }
        })
    }

    /**
     * The upload client must initialise before any upload. On init failure the loading indicator
     * is hidden and an upload failure toast is shown.
     */
    private fun startUpload() {
        val uploadManager = UploadManager.getInstance()
        uploadManager.init(object : UploadInitCallback() {
            override fun initFail() {
                super.initFail()
                act.dismissLoading()
                ToastUtils.showToastOnAnyThread("上传失败")
            }

            // recordPath is checked first. Every caller reaches this only with one of the two
            // paths set, because save and the chat observer check both paths before calling
            // startUpload.
            override fun initSucess() {
                super.initSucess()
                if (!TextUtils.isEmpty(recordPath)) {
                    uploadFile(recordPath,true)
                } else if (!TextUtils.isEmpty(imagePath)) {
                    compressAndUpload(imagePath)
                }

            }
        })

    }
}
