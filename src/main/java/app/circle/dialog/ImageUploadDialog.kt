/*
 * Offers a bottom dialog for either sending typed text or handling a picked LocalMedia that is
 * compressed, uploaded and reported back as a URL. Sending text calls the listener with type 0.
 * The media path runs PickCallback, initUploader, compressImage and uploadImage in turn, each step
 * starting the next from its callback, while imagePath carries the chosen file between them. A
 * loading indicator is shown when a result arrives and dismissed on upload init failure, upload
 * failure or success.
 */
package app.circle.dialog

import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import android.app.Dialog
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import app.binding.ImageUploadBinding
import app.matchui.CoverLoader
import app.matchui.ToastUtils
import callback.UploadInitCallback
import com.luck.picture.lib.entity.LocalMedia
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.dialog.DialogUtils
import upload.UploadManager
import java.io.File

class ImageUploadDialog(val activity: BaseActivityNew) {
    val binding: ImageUploadBinding = ImageUploadBinding.inflate(activity.layoutInflater)
    val dialog: Dialog = DialogUtils.showBottomDialog(binding.root)
    var listener: OnImageSelectedListener? = null
    /**
     * Set from the first LocalMedia result and read once upload init succeeds; empty until then.
     */
    private var imagePath = ""

    init {
        binding.btnSend.setOnClickListener(this::onSendClick)
        binding.btnPickImage.setOnClickListener(this::onPickImageClick)
        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The counter shows the raw length, e.g. 12 typed characters show 12/100; null or
                // blank text, even spaces only, shows 0/100.
                if (s.isNullOrBlank()) {
                    binding.tvCount.setText("0/100")
                } else {
                    binding.tvCount.setText("${s.length}/100")
                }
            }
            override fun afterTextChanged(s: Editable?) { }
        })
    }

    private fun onSendClick(view: View) {
        // Type 0 marks the value as the typed text; image uploads report type 1 together with the
        // URL.
        listener?.onSelected(binding.etContent.text.toString(), 0)
    }

    private inner class PickCallback : OnResultCallbackListener<LocalMedia> {
        override fun onResult(result: ArrayList<LocalMedia>) {
            activity.showLoading()
            // Only the first result's realPath is used.
            imagePath = result[0].realPath
            initUploader()
        }

        override fun onCancel() {
        }
    }

    private fun onPickImageClick(view: View) {
        PictureSelector.create(activity)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(CoverLoader.create())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .forResult(PickCallback())
    }

    private fun initUploader() {
        UploadManager.getInstance().init(object : UploadInitCallback() {
            override fun initFail() {
                super.initFail()
                // Init failure only clears the loading state; nothing is compressed or uploaded.
                activity.dismissLoading()
            }

            override fun initSucess() {
                super.initSucess()

                compressImage(imagePath)
            }
        })
    }

    // Compresses the picked image; falls back to the original file if compression fails
    private fun compressImage(path: String) {
        Luban.with(activity)
            .load(File(path))
            .ignoreBy(200)
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {
                    Log.e("zq", "开始压缩")
                }

                override fun onSuccess(file: File) {
                    Log.e("zq",
                        "压缩成功，压缩后图片位置:" + file.path + "压缩后图片大小:" + file.length() / 1024 + "KB"
                    )
                    // Uploads the absolute path of the returned file rather than the picked
                    // original.
                    uploadImage(file.absolutePath)
                }

                override fun onError(e: Throwable) {
                    Log.e("zq", "压缩失败,原图上传")
                    uploadImage(path)
                }
            }).launch()
    }

    private fun uploadImage(path: String) {
        // Files go under the image/ prefix; every outcome except progress ends the loading state.
        UploadManager.getInstance().upload("image/", path, object :
            UploadManager.UploadListener {

            override fun failure() {
                println("-----> failure")
                activity.dismissLoading()
                ToastUtils.showToastOnAnyThread("上传失败")
            }

            override fun progress(progress: Int) {
                println("-----> ${progress}")
            }

            override fun success(url: String) {
                println("-----> ${url}")
                activity.dismissLoading()
                listener?.onSelected(url, 1)
            }
        })
    }

    interface OnImageSelectedListener {
        open fun onSelected(url: String, type: Int)
    }

    companion object
}
