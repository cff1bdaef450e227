/*
 * Builds a dialog for publishing a text post with an optional single image or voice clip, a chosen
 * circle and a public or private flag. Pressing save checks login and non-blank text, then either
 * posts at once or initialises UploadManager, uploads the media (compressing images first) and
 * posts the returned URL with a type code. The image picker and the voice recorder clear each
 * other's path and preview, so imagePath and voicePath decide the publish route. The circle list
 * is requested during construction, and the circle row appears once a non-empty list arrives.
 */
package com.torteren.secondmoveliveproject.dialog

import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import app.adapter2.CircleSelectListener
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import callback.UploadInitCallback
import app.circle.dialog.CircleSelectDialog
import com.luck.picture.lib.entity.LocalMedia
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.base.BaseAppLication
import com.torteren.secondmoveliveproject.bean.BaseObjectBean
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.fragment.RecordAudioDialog
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import com.tencent.RxRetrofitHttp.model.HttpParams
import com.yuxin.jinyun.R
import app.binding.DialogCirclePublishBinding
import org.json.JSONException
import org.json.JSONObject
import settings.SoundSettings
import upload.UploadManager
import app.matchui.CoverLoader
import app.matchui.ImageLoader
import app.matchui.LoginChecker
import app.matchui.ToastUtils
import viewmodel.ChatViewModel2
import viewmodel.CircleViewModel
import java.io.File

/**
 * The host activity supplies the permission checks, the loading view and the fragment manager; all
 * wiring runs in init, so creating an instance also starts the circle list request.
 */
class CircleReleaseDialog(val activity: BaseActivityNew) {

    val binding = DialogCirclePublishBinding.inflate(activity.layoutInflater)

    /**
     * Wraps the inflated binding root; releasePost dismisses it when the server answers with code
     * 0.
     */
    val dialog = DialogUtils.createDialog(binding.getRoot())

    /**
     * An empty string means no media of that kind; a non-empty value sends save through
     * uploadMedia instead of straight to releasePost.
     */
    var imagePath = ""
    var voicePath = ""

    /**
     * Sent as "state" "1" or "0" when posting; starts true, which is why init sets the sync icon.
     */
    private var isPublic = true

    /**
     * Filled only by the circle list observer, which appends and never clears, and passed by
     * reference to CircleSelectDialog.
     */
    private val circleList = arrayListOf<CircleBean>()

    lateinit var vm: ChatViewModel2
    lateinit var circleVM: CircleViewModel

    /**
     * Stays null until a circle is picked, in which case releasePost sends no "lon" parameter.
     */
    private var selectedCircle: CircleBean? = null

    init {



        if (isPublic) {
            binding.ivSync.setImageResource(R.drawable.ic_sm_release_sync)
        }

        SoundSettings.setEnabled(BaseAppLication.getInstance(), false)

        initViewModels()

        binding.ivImage.setOnClickListener { onAddImageClick() }

        binding.ivVoice.setOnClickListener {
            // If the permission check returns false, this click does nothing and the recorder is
            // not opened.
            if (activity.requestRecordAudioPermission()) {
                showRecordDialog()
            }
        }

        // A user who is not logged in gets no feedback here. With media set, a loading message is
        // shown before uploading; a text-only post goes to releasePost without one.
        binding.tvSave.setOnClickListener {
            if (LoginChecker.isLoggedIn()) {
                if (TextUtils.isEmpty(binding.etContent.getText().toString().trim())) {
                    ToastUtils.showToastOnAnyThread("请填写发布内容")
                } else {
                    if (!TextUtils.isEmpty(imagePath)) {
                        activity.showLoadingMessage("正在发布...")
                        uploadMedia()
                    } else if (!TextUtils.isEmpty(voicePath)) {
                        activity.showLoadingMessage("正在发布...")
                        uploadMedia()
                    } else {
                        releasePost()
                    }
                }
            }
        }

        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {}

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {}

            override fun afterTextChanged(s: Editable) {

                // Trim characters <= ' ' from both ends before counting
                val str = s.toString()
                val char = str.toCharArray()

                var start = 0
                var end = char.size - 1
                var startFound = false

                // The first phase moves start forward past blanks, and the second phase moves end
                // back. For "  ab \n", start stops at 2 and end goes from 5 to 3, giving "ab". For
                // "   " or "", start ends at end + 1 and the substring is empty.
                outLoop@ while (start <= end) {
                    val targetChar = if (!startFound) {
                        char[start]
                    } else {
                        char[end]
                    }

                    val isBlankChar = targetChar <= ' '
                    if (!startFound) {
                        if (isBlankChar) {
                            start++
                        } else {
                            startFound = true
                        }
                    } else {
                        if (isBlankChar) {
                            end--
                        } else {
                            break@outLoop
                        }
                    }
                }


                val trimStr = str.subSequence(start, end + 1).toString()
                // The count label is rewritten for every change, so clearing the field shows zero.
                if (trimStr.length > 0) {
                    // The toast fires only when the trimmed length equals exactly 100; a longer
                    // length just updates the label.
                    if (trimStr.length == 100) {
                        ToastUtils.showToastOnAnyThread("最多输入100字")
                    }
                    binding.tvTotal.setText("" + trimStr.length + "/100")
                } else {
                    binding.tvTotal.setText("0/100")
                }
            }
        })

        // Only flips the flag and the icon; the value is read when releasePost builds its
        // parameters.
        binding.llSync.setOnClickListener {
            if (isPublic) {
                binding.ivSync.setImageResource(R.drawable.ic_sm_release_out_sync)
                isPublic = false
            } else {
                binding.ivSync.setImageResource(R.drawable.ic_sm_release_sync)
                isPublic = true
            }
        }

        // This row is visible only after a non-empty circle list has loaded. The local dialog
        // shadows the field, so the dismiss in the listener closes the picker, not this dialog.
        binding.llCircle.setOnClickListener {

            val dialog = CircleSelectDialog(activity, circleList)

            dialog.dialog.show()

            dialog.setItemListener(object :
                CircleSelectListener.OnCircleSelectedListener {
                override fun onCircleClick(bean: CircleBean) {
                    selectedCircle = bean
                    binding.ivCircleCover.setVisibility(View.VISIBLE)
                    binding.tvCircleName.setText(bean.minGroupName)
                    val avatar = bean.groupHeads
                    ImageLoader.loadImage(avatar, binding.ivCircleCover)

                    dialog.dialog.dismiss()
                }
            })
        }
    }

    /**
     * The view models are created directly with their constructors. The chatRecordResult observer
     * is registered with observeForever, so it stays active regardless of the activity's
     * lifecycle. On status 200 it repeats the same image/voice/text dispatch as the save button,
     * and otherwise it only hides the loading view.
     */
    private fun initViewModels() {
        circleVM = CircleViewModel()
        vm = ChatViewModel2()

        vm.chatRecordResult
            .observeForever(object : Observer<BaseObjectBean<Any>> {
                override fun onChanged(baseObjectBean: BaseObjectBean<Any>) {
                    if (baseObjectBean.getStatus() == 200) {
                        if (!TextUtils.isEmpty(imagePath)) {
                            activity.showLoadingMessage("正在发布...")
                            uploadMedia()
                        } else if (!TextUtils.isEmpty(voicePath)) {
                            activity.showLoadingMessage("正在发布...")
                            uploadMedia()
                        } else {
                            releasePost()
                        }
                    } else {
                        activity.dismissLoading()
                    }
                }
            })

        circleVM.circleListData
            .observe(activity, object : Observer<WrapperBean<ArrayList<CircleBean>>> {
                override fun onChanged(circleBeanWrapperBean: WrapperBean<ArrayList<CircleBean>>) {
                    // Code 0 with a non-empty list appends the circles and reveals the circle row.
                    // Any other code shows the server message, or an empty toast if msg is null.
                    if (circleBeanWrapperBean.code == 0) {
                        var data = circleBeanWrapperBean.data

                        if (data != null && !data.isEmpty()) {
                            circleList.addAll(circleBeanWrapperBean.data)

                            binding.llCircle.setVisibility(View.VISIBLE)
                        }
                    } else {
                        ToastUtils.showToastOnAnyThread(circleBeanWrapperBean.msg ?: "")
                    }
                }
            })
        // Called after both observers are registered.
        circleVM.loadCircleList()
    }


    /**
     * With Luban, ignoreBy(200) leaves files of about 200 KB or less uncompressed. Success uploads
     * the compressed file and failure uploads the original path, so both routes end in
     * uploadImageFile as an image post of type "1".
     */
    private fun compressAndUpload(path: String) {
        Luban.with(activity)
            .load(File(path))
            .ignoreBy(200)
            .setCompressListener(object : OnCompressListener {
                override fun onError(e: Throwable) {
                    //压缩失败
                    Log.e("zq", "压缩失败,原图上传")
                    uploadImageFile(path)
                }

                override fun onStart() {
                    Log.e("zq", "开始压缩")
                }

                override fun onSuccess(file: File) {
                    Log.e(
                        "zq",
                        "压缩成功，压缩后图片位置:" + file.getPath() + "压缩后图片大小:" + file.length() / 1024 + "KB"
                    )
                    uploadImageFile(file.getAbsolutePath())
                }
            })
            .launch()
    }

    /**
     * Limited to one image, so result index 0 is the only pick. Choosing an image clears any
     * recorded voice and hides its row. Cancelling keeps the current state.
     */
    private fun pickImage() {
        PictureSelector.create(activity)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(CoverLoader.create())
            .setMaxSelectNum(1)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    imagePath = result.get(0).getRealPath()
                    binding.ivImageUpload.setVisibility(View.VISIBLE)
                    ImageLoader.loadImage(imagePath, binding.ivImageUpload)
                    voicePath = ""
                    binding.llVoice.setVisibility(View.GONE)
                }

                override fun onCancel() {
                }
            })
    }

    private fun onAddImageClick() {
        // When the permission check fails, the gallery is not opened.
        if (!activity.checkPermissions()) {
            return
        }

        pickImage()
    }

    /**
     * Callers pass type "0" for text only, "1" for an image and "2" for voice. The message is sent
     * untrimmed even though the length label counts trimmed text.
     */
    private fun releasePost(type: String = "0", url: String = "") {
        val params = HttpParams()
        if (selectedCircle != null) {
            params.put("lon", selectedCircle!!.id.toString())
        }
        params.put("message", binding.etContent.getText().toString())
        params.put("image", url)
        params.put("type", type)
        params.put("state", if (isPublic) "1" else "0")

        EasyHttp.post(BaseNetWorkAllApi.APP_DESTINY_POOL_RELEASE)
            .params(params)
            .accessToken(true)
            .timeStamp(true)
            .execute(object : SimpleCallBack<String>() {
                // The loading view is dismissed first on every success. Code 0 shows the success
                // toast and closes the dialog, and the server's msg is then shown whatever the
                // code. A body that is not valid JSON is only printed, and the dialog stays open.
                override fun onSuccess(t: String?) {
                    activity.dismissLoading()

                    try {
                        val obj = JSONObject(t)
                        val code = obj.getInt("code")
                        if (code == 0) {
                            ToastUtils.showToastOnAnyThread("分享成功")
                            dialog.dismiss()
                        }
                        ToastUtils.showToastOnAnyThread(obj.getString("msg"))
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

                // Falls back to the generic failure text when the exception has no message.
                override fun onError(e: ApiException) {
                    activity.dismissLoading()
                    ToastUtils.showToastOnAnyThread(e.message ?: "发布失败")
                }
            })
    }


    private fun showRecordDialog() {
        var recordDialog = RecordAudioDialog.newInstance()
        recordDialog.show(activity.supportFragmentManager, RecordAudioDialog::class.java.simpleName)
        recordDialog.setCancelListener { recordDialog.dismiss() }
        // Stores the recorded path, shows the duration in seconds and clears any picked image and
        // its preview. A null path throws at the !! before any of the state changes below it.
        recordDialog.setFinishListener { seconds, path ->
            println("-----> $path  $seconds")
            binding.tvDuration.setText("${seconds.toString()}s")
            voicePath = path!!
            binding.llVoice.setVisibility(View.VISIBLE)
            imagePath = ""
            binding.ivImageUpload.setVisibility(View.GONE)
        }
    }


    /**
     * Images and voice clips both go through this uploader with the same "image/" argument;
     * isAudio only selects type "2" or "1" for releasePost. A failure ends the loading state with
     * a toast, and progress is only printed.
     */
    private fun uploadImageFile(file: String, isAudio: Boolean = false) {
        UploadManager.getInstance().upload(
            "image/",
            file,
            object : UploadManager.UploadListener {
                override fun success(url: String) {
                    println("-----> $url")
                    if (isAudio) {
                        releasePost("2", url)
                    } else {
                        releasePost("1", url)
                    }
                }

                override fun failure() {
                    println("-----> failure")
                    activity.dismissLoading()
                    ToastUtils.showToastOnAnyThread("上传失败")
                }

                override fun progress(percent: Int) {
                    println("-----> $percent")
                }
            })
    }


    /**
     * Upload must be initialised first. The voice path is checked before the image path, but the
     * pickers clear each other, so at most one is set. On init failure the loading view is
     * dismissed and an upload failure message is shown.
     */
    private fun uploadMedia() {
        UploadManager.getInstance().init(object : UploadInitCallback() {
            override fun initSucess() {
                super.initSucess()
                if (!TextUtils.isEmpty(voicePath)) {
                    // voicePath is passed as the file argument here, so it holds what the
                    // recorder returned, not a server address.
                    uploadImageFile(voicePath, true)
                } else if (!TextUtils.isEmpty(imagePath)) {
                    // Images go through Luban compression before uploading, while voice clips are
                    // uploaded as recorded.
                    compressAndUpload(imagePath)
                }
            }

            override fun initFail() {
                super.initFail()
                activity.dismissLoading()
                ToastUtils.showToastOnAnyThread("上传失败")
            }
        })
    }

}
