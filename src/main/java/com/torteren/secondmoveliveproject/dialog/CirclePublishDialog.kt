/*
 * Builds a non-cancelable dialog for publishing a post. The user writes text, attaches at most one
 * image or one voice recording, may pick a circle, and can toggle sync. Tapping save either posts
 * the text directly or shows a loading message and starts the upload chain. That chain runs
 * initUploader, then compressImage for an image (audio skips compression), then uploadFile, whose
 * returned URL goes to publishPost. imageUrl and audioUrl are the shared state that decides the
 * branch, and pickImage and showRecordDialog each clear the other field. publishPost reports
 * success to publishListener and closes the dialog only when the server answers with code 0.
 */
package com.torteren.secondmoveliveproject.dialog

import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import android.app.Dialog
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import app.circle.dialog.CircleSelectDialog
import app.adapter2.CircleSelectListener
import app.binding.DialogCirclePublishBinding
import app.matchui.CoverLoader
import app.matchui.ImageLoader
import app.matchui.LoginChecker
import app.matchui.ToastUtils
import callback.UploadInitCallback
import com.luck.picture.lib.entity.LocalMedia
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.base.BaseAppLication
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.fragment.RecordAudioDialog
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import com.tencent.RxRetrofitHttp.model.HttpParams
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils
import com.yuxin.jinyun.R
import upload.UploadManager
import org.json.JSONException
import org.json.JSONObject
import viewmodel.ChatViewModel2
import viewmodel.CircleViewModel
import java.io.File

/**
 * 圈子：发布
 */
class CirclePublishDialog(act: BaseActivityNew) {
    var activity: BaseActivityNew = act
    var binding: DialogCirclePublishBinding =
        DialogCirclePublishBinding.inflate(act.getLayoutInflater())
    var dialog: Dialog = DialogUtils.createDialog(binding.getRoot())
    /**
     * Local path of the picked image. An empty value means there is no image, and recording audio
     * resets it to empty.
     */
    var imageUrl = ""
    /**
     * Starts true and is flipped by llSync. publishPost sends it as state "1" or "0".
     */
    var syncChecked = true
    lateinit var circleVM: CircleViewModel
    /**
     * Local path of the finished recording. An empty value means there is no audio, and picking an
     * image resets it to empty.
     */
    var audioUrl = ""
    lateinit var vm: ChatViewModel2
    /**
     * Filled by the circleListData observer and handed to CircleSelectDialog. Each successful
     * non-empty load appends to it with addAll.
     */
    var circleList = ArrayList<CircleBean>()

    /**
     * Stays null until a circle is tapped in CircleSelectDialog. When set, publishPost sends its
     * id.
     */
    var selectedCircle:CircleBean? = null
    /**
     * Invoked only from publishPost, after the server returns code 0.
     */
    var publishListener: OnPublishListener? = null

    interface OnPublishListener {
        fun onPublished()
    }

    init {
        // Back and outside taps do not close the dialog. In this class it is dismissed only after
        // a successful publish.
        dialog.setCancelable(false)
        // syncChecked is always true at this point, so the sync icon always starts in its checked
        // state.
        if (syncChecked) {
            binding.ivSync.setImageResource(R.drawable.ic_sm_release_sync)
        }

        settings.SoundSettings.setEnabled(BaseAppLication.getInstance(),false)

        // This also starts loading the circle list, so llCircle becomes visible only after a
        // non-empty list arrives.
        bindViewModels()

        binding.ivImage.setOnClickListener {
            checkStoragePermissionAndPick()
        }
        binding.ivVoice.setOnClickListener {
            if (activity.requestRecordAudioPermission()) {
                showRecordDialog()
            }
        }

        binding.tvSave.setOnClickListener {
            // When LoginChecker reports no login, the tap does nothing.
            if (LoginChecker.isLoggedIn()) {
                var content = binding.etContent.getText().toString()
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showToastOnAnyThread("请填写发布内容")
                } else {
                    // At most one of imageUrl and audioUrl is non-empty, and both branches call
                    // initUploader. The file to upload is chosen later, in initSucess.
                    if (!TextUtils.isEmpty(imageUrl)) {
                        // 放到服务器
                        activity.showLoadingMessage("正在发布...")
                        initUploader()
                    } else if (!TextUtils.isEmpty(audioUrl)) {
                        activity.showLoadingMessage("正在发布...")
                        initUploader()
                    } else {
                        // A text-only post uses the defaults, type "0" and image "", and shows no
                        // loading message.
                        publishPost()
                    }
                }
            }
        }

        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
               // Characters up to ' ' are trimmed from both ends before counting. For example, "
               // ab " gives 2 and shows "2/100". When the trimmed text is empty, the counter is
               // left as it was.
               var content = s.toString().trim { it <= ' ' }
               if (content.length > 0) {
                   // The toast appears only when the length is exactly 100, not above it.
                   if (content.length == 100) {
                       ToastUtils.showToastOnAnyThread("最多输入100字")
                   }
                   binding.tvTotal.setText(content.length.toString() + "/100")
               }
            }
        })

        binding.llSync.setOnClickListener {
            if (syncChecked) {
                binding.ivSync.setImageResource(R.drawable.ic_sm_release_out_sync)
                syncChecked = false
            } else {
                binding.ivSync.setImageResource(R.drawable.ic_sm_release_sync)
                syncChecked = true
            }
        }

        binding.llCircle.setOnClickListener {
            // This local dialog shadows the field. The dismiss call in the callback closes the
            // circle picker, not the publish dialog.
            var dialog = CircleSelectDialog(activity, circleList)
            dialog.dialog.show()
            dialog.setItemListener(object :CircleSelectListener.OnCircleSelectedListener{
                override fun onCircleClick(circle: CircleBean) {
                    this@CirclePublishDialog.selectedCircle = circle
                    binding.ivCircleCover.setVisibility(View.VISIBLE)
                    binding.tvCircleName.setText(circle.minGroupName)
                    ImageLoader.loadImage(circle.groupHeads, binding.ivCircleCover)
                    dialog.dialog.dismiss()
                }

            })
        }
    }

    /**
     * If initialization fails, the loading message is removed and nothing is shown to the user. If
     * it succeeds, audio is checked before the image.
     */
    fun initUploader() {
        UploadManager.getInstance().init(object :UploadInitCallback() {
            /**
             * 初始化失败
             */
            override fun initFail() {
                super.initFail()
                activity.dismissLoading()
            }

            /**
             * 初始化成功
             */
            override fun initSucess() {
                super.initSucess()

                if (!TextUtils.isEmpty(audioUrl)) {
                    // Audio is uploaded uncompressed with isAudio true, which makes publishPost
                    // use type "2".
                    uploadFile(audioUrl, true)
                } else if (!TextUtils.isEmpty(imageUrl)) {
                    compressImage(imageUrl)
                }
            }

        })
    }

    fun bindViewModels() {
        circleVM = CircleViewModel()

        vm = ChatViewModel2()
        var chatResult = vm.chatRecordResult
        // observeForever is not tied to the activity lifecycle. On status 200 it runs the same
        // image/audio/text branch as the save button, and any other status just removes the
        // loading message.
        chatResult.observeForever { chatBean ->
            if (chatBean.getStatus() == 200) {
                if (!TextUtils.isEmpty(imageUrl)) {
                    activity.showLoadingMessage("正在发布...")
                    initUploader()
                } else if (!TextUtils.isEmpty(audioUrl)) {
                    activity.showLoadingMessage("正在发布...")
                    initUploader()
                } else {
                    publishPost()
                }
            } else {
                activity.dismissLoading()
            }
        }

        var result = circleVM.circleListData
        // This observer follows the activity lifecycle. A code-0 result with null or empty data
        // leaves the circle row as it is. A non-zero code shows msg, or an empty toast when msg is
        // null.
        result.observe(activity) { messageBean: WrapperBean<ArrayList<CircleBean>> ->
            if (messageBean.code == 0) {
                if (messageBean.data == null) return@observe
                if (messageBean.data!!.isEmpty()) return@observe
                circleList.addAll(messageBean.data!!)
                binding.llCircle.setVisibility(View.VISIBLE)
            } else {
                var msg = messageBean.msg
                ToastUtils.showToastOnAnyThread(if (msg == null) "" else msg)
            }
        }
        circleVM.loadCircleList()
    }

    /**
     * 压缩图片
     * @param path 本地图片路径
     */
    fun compressImage(path: String) {
        // Luban skips compression for files under 200 KB. Both callbacks lead to uploadFile, so a
        // compression error still publishes, using the original file.
        Luban.with(activity)
            .load(File(path))
            .ignoreBy(200)
            .setCompressListener(object :
                OnCompressListener {
                /**
                 * 压缩成功
                 * @param file  压缩后的图片
                 */
                override fun onSuccess(file: File) {
                    Log.e(
                        "zq",
                        "压缩成功，压缩后图片位置:" + file.getPath() + "压缩后图片大小:" + file.length() / 1024 + "KB"
                    )
                    //压缩成功，上传压缩后的图片
                    uploadFile(file.absolutePath)
                }

                override fun onError(e: Throwable) {
                    Log.e("zq", "压缩失败,原图上传")
                    //压缩失败，上传原图
                    uploadFile(path)
                }

                override fun onStart() {
                    Log.e("zq", "开始压缩")
                }
            }).launch()
    }

    fun pickImage() {
        PictureSelector.create(activity)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(CoverLoader.create())
            .setMaxSelectNum(1)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // setMaxSelectNum(1) makes index 0 the only selection. Choosing an image
                    // replaces any recording, keeping the two attachments mutually exclusive.
                    imageUrl = result.get(0).getRealPath()
                    binding.ivImageUpload.setVisibility(View.VISIBLE)
                    ImageLoader.loadImage(imageUrl, binding.ivImageUpload)
                    audioUrl = ""
                    binding.llVoice.setVisibility(View.GONE)
                }

                // Cancelling keeps whatever attachment was already chosen.
                override fun onCancel() {
                }
            })
    }

    fun checkStoragePermissionAndPick() {
        // The gallery opens only when checkPermissions returns true.
        if (activity.checkPermissions()) {
            pickImage()
        }
    }

    /**
     * type is "0" for text, "1" for an image and "2" for audio, and image holds the uploaded URL
     * for either attachment.
     */
    fun publishPost(type: String = "0", image: String = "") {
        var params = HttpParams()
        if(selectedCircle!=null){
            // The circle id is sent under the "lon" key, and the key is left out when no circle
            // was chosen.
            params.put("lon", selectedCircle!!.id.toString())
        }
        params.put("message", binding.etContent.getText().toString())
        params.put("image", image)
        params.put("type", type)
        params.put("state", if (syncChecked) "1" else "0") // 1同步   0不同步
        EasyHttp.post(BaseNetWorkAllApi.APP_DESTINY_POOL_RELEASE)
            .params(params)
            .accessToken(true)
            .timeStamp(true)
            .execute(object : SimpleCallBack<String>() {
                override fun onSuccess(s: String?) {
                    // The loading message is removed before parsing, whatever the response says.
                    activity.dismissLoading()
                    try {
                        var obj = JSONObject(s)

                        // On code 0 it saves register_enter as 3, notifies the listener, toasts
                        // and closes the dialog. The server msg is then toasted for every parsed
                        // response, including success.
                        if (obj.getInt("code") == 0) {
                            SharedPreferencesUtils.saveInt(activity, "register_enter", 3)
                            if(publishListener != null){
                                publishListener!!.onPublished()
                            }
                            ToastUtils.showToastOnAnyThread("发布成功")
                            dialog.dismiss()
                        }
                        ToastUtils.showToastOnAnyThread(obj.getString("msg"))
                    } catch (e: JSONException) {
                        // A response that is not valid JSON only logs the stack trace, and the
                        // dialog stays open.
                        e.printStackTrace()
                    }
                }

                override fun onError(e: ApiException) {
                    // Network or API errors only remove the loading message, with no toast.
                    activity.dismissLoading()
                }
            })
    }

    fun setInputHint(text: String) {
        binding.etContent.setHint(text)
    }

    fun setInputText(text: String) {
        binding.etContent.setText(text)
    }

    fun showRecordDialog() {
        var recordDialog = RecordAudioDialog.newInstance()
        recordDialog.show(activity.getSupportFragmentManager(), RecordAudioDialog::class.java.simpleName)
        recordDialog.setCancelListener { recordDialog.dismiss() }
        // The callback stores the recorded path, which must be non-null, shows the duration in
        // seconds and hides any picked image.
        recordDialog.setFinishListener { second, path ->
            println("----->" + " " + path + " " + " " + second)
            binding.tvDuration.setText(second.toString() + "s")
            audioUrl = path!!
            binding.llVoice.setVisibility(View.VISIBLE)
            imageUrl = ""
            binding.ivImageUpload.setVisibility(View.GONE)
        }
    }

    /**
     * 上传文件
     * @param filePath
     * @param isAudio
     */
    fun uploadFile(filePath: String, isAudio: Boolean = false) {
        // Audio and images both go to the "image/" prefix. isAudio alone decides whether the URL
        // is published as type "2" or "1", and a failure removes the loading message and toasts.
        UploadManager.getInstance().upload(
            "image/", filePath,
            object :UploadManager.UploadListener{
                override fun failure() {
                    println("----->" + " failure")
                    activity.dismissLoading()
                    ToastUtils.showToastOnAnyThread("上传失败")
                }

                override fun progress(progress: Int) {
                    println("----->" + " " + progress)
                }

                override fun success(url: String) {
                    println("----->" + " " + url)
                    if (isAudio) {
                        publishPost("2", url)
                    } else {
                        publishPost("1", url)
                    }
                }
            })
    }


}
