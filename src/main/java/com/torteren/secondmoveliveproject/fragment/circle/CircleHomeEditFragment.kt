/*
 * Edits a circle's home page: a text, one optional video, and up to six background images in a
 * draggable grid whose last item is a blank "add" slot. initData fills these from a CircleBean
 * passed in the arguments; it reads binding and adapter, so onCreateView and initListener must
 * have run first. startUpload compresses each local image, then uploads every path that is not
 * already an http(s) URL, then uploads a local video. It finally reports the image URLs and the
 * video URL to an UploadFileListener. Two shared counters track the asynchronous callbacks, and
 * slots are replaced by index so the grid's order is kept.
 */
package com.torteren.secondmoveliveproject.fragment.circle

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import app.adapter2.EditableImageAdapter
import layoutbinding.CircleHomeEditBinding
import app.matchui.CoverLoader
import app.matchui.ImageLoader
import app.matchui.ToastUtils
import callback.UploadInitCallback
import com.luck.picture.lib.entity.LocalMedia
import com.torteren.secondmoveliveproject.base.BaseFragment2
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.view.recyclerview.DragTouchHelperNewCallback
import com.luck.picture.lib.basic.PictureSelector as MediaPicker
import com.luck.picture.lib.config.SelectMimeType as MediaType
import java.io.File
import kotlin.math.ceil
import upload.UploadManager
import com.luck.picture.lib.interfaces.OnResultCallbackListener as PictureSelectCallback
import top.zibin.luban.OnCompressListener
import top.zibin.luban.Luban

class CircleHomeEditFragment : BaseFragment2() {

    /**
     * Set in onCreateView.
     */
    lateinit var binding: CircleHomeEditBinding
    /**
     * Created in initListener, not in initView.
     */
    lateinit var adapter: EditableImageAdapter

    /**
     * Compared with the adapter's item count, which includes the blank add slot; the titles write
     * the same limit as the literal 6.
     */
    val maxImageCount = 6

    /**
     * Either a remote URL from the existing circle or a local path from the picker; empty means no
     * video.
     */
    var videoPath = ""

    /**
     * Whole seconds, rounded up from the picker's milliseconds.
     */
    var videoDuration = 0

    /**
     * Same order as the non-blank grid items; each slot ends as a remote URL, a compressed file or
     * the original local path.
     */
    var selectedPaths: ArrayList<String> = ArrayList()
    /**
     * Copy of selectedPaths whose local entries are overwritten with uploaded URLs at the same
     * index.
     */
    var resultPaths: ArrayList<String> = ArrayList()

    /**
     * Counts images that are finished compressing or were skipped; reaching selectedPaths.size
     * starts uploadImages.
     */
    var uploadIndex = 0
    /**
     * Counts images that are uploaded or already remote; reaching resultPaths.size calls
     * notifyListener.
     */
    var uploadFileIndex = 0
    var uploadListener: UploadFileListener? = null
    var circleBean: CircleBean? = null

    override fun initData() {
        // Without a "data" argument, the grid keeps only the blank add slot created in
        // initListener.
        arguments?.getSerializable("data")?.let { circleBean = it as CircleBean }
        val circle = circleBean ?: return
        if (!circle.content.isNullOrBlank()) {
            binding.contentEdit.setText(circle.content)
        }
        if (!circle.groupVideo.isNullOrBlank()) {
            videoPath = circle.groupVideo
            ImageLoader.loadBitmap(videoPath, binding.ivVideo)
            binding.playIcon.visibility = View.INVISIBLE
        }
        adapter.items.clear()
        // groupBackground is a comma-separated list; blank pieces such as a trailing comma are
        // dropped. groupCoverImage is only used when there is no background list.
        if (!circle.groupBackground.isNullOrEmpty()){
            val imagelist = circle.groupBackground.split(",")
            println("sampledev----<> $imagelist")
            adapter.items.addAll(imagelist.filter { !it.isBlank() })
        }else if (!circle.groupCoverImage.isNullOrBlank())
            adapter.items.add(circle.groupCoverImage)
        adapter.items.add("")
        // Six stored images plus the add slot make seven items, so the slot is removed.
        if (adapter.items.size > maxImageCount) {
            adapter.items.removeLast()
        }
        adapter.notifyDataSetChanged()
        binding.backgroundTitle.text = "圈子主页背景（${adapter.items.filter { !it.isBlank() }.size}/6）"
    }

    override fun initView() {

    }

    override fun initListener() {

        // The grid starts with only the blank add slot.
        val mutableList = arrayListOf("")
        adapter = EditableImageAdapter(mutableList)
        adapter.setListener(object : EditableImageAdapter.OnImageActionListener {
            override fun onAddImageClick() {
                // 这里打开图片选择器
                MediaPicker.create(requireContext())
                    .openGallery(MediaType.ofImage())
                    .setImageEngine(CoverLoader.create()) //设置图片封面加载器
                    .isDisplayCamera(false) //是否开启相机
                    .setSelectionMode(2)
                    .setMaxSelectNum(maxImageCount - adapter.items.filter { !it.isNullOrBlank() }.size) //选择个数
                    .forResult(BackgroundPickCallback(this@CircleHomeEditFragment))
            }

            override fun onImageDeleted(position: Int) {
                // Recounts the images after the adapter removes one.
                binding.backgroundTitle.text = "圈子主页背景（${adapter.items.filter { !it.isBlank() }.size}/6）"
            }
        })
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 4)
        binding.recyclerView.adapter = adapter


        // 初始化 ItemTouchHelper
        val callback = DragTouchHelperNewCallback(adapter)
        val touchHelper = ItemTouchHelper(callback)
        touchHelper.attachToRecyclerView(binding.recyclerView)

        // 把 touchHelper 给 Adapter
        adapter.setTouchHelper(touchHelper)

        binding.ivVideo.setOnClickListener {
            openVideoPicker(it)
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = CircleHomeEditBinding.inflate(inflater, container, false)
        return binding.root
    }

    //没有背景，不能提交
    fun hasBackground(): Boolean {
        // The blank add slot is ignored, so the check fails when only the slot remains.
        if (adapter.items.filter { !it.isBlank() }.isEmpty()) {
            ToastUtils.showToastOnAnyThread("请选择圈子主页背景")
            return false
        }
        return true
    }


    fun openVideoPicker(view: View) {
        MediaPicker.create(requireContext())
            .openGallery(MediaType.ofVideo())
            .setImageEngine(CoverLoader.create()) //设置图片封面加载器
            .isDisplayCamera(false) //是否开启相机
            .setSelectionMode(1)
            .setMaxSelectNum(1) //选择个数
            .setFilterVideoMaxSecond(45)
            .setFilterVideoMinSecond(10)
            .setSelectMaxDurationSecond(45)
            .setSelectMinDurationSecond(10)
            .forResult(object : PictureSelectCallback<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // Single selection, so only the first result is used.
                    videoPath = result[0].realPath
                    // E.g. 12300 ms becomes 12.3 and is rounded up to 13.
                    videoDuration = ceil((result[0].duration / 1000f)).toInt()
                    ImageLoader.loadBitmap(videoPath, binding.ivVideo)
                    binding.playIcon.visibility = View.INVISIBLE
                }

                override fun onCancel() {
                }
            })
    }


    /**
     * Resets both counters and rebuilds selectedPaths from the current grid order, so each call
     * starts a fresh upload.
     */
    fun startUpload(listener: UploadFileListener) {
        uploadListener = listener
        uploadIndex = 0
        uploadFileIndex = 0
        selectedPaths.clear()
        selectedPaths.addAll(adapter.items.filter { !it.isBlank() })
        for ((index, filePath) in selectedPaths.withIndex()) {
            // Remote URLs need no compression and are counted at once; if every image is remote,
            // the last one starts uploadImages here.
            if (filePath.startsWith("http://") || filePath.startsWith("https://")) {
                selectedPaths[index] = filePath
                uploadIndex += 1
                if (uploadIndex == selectedPaths.size) {
                    uploadImages()
                }
            } else {
                compressAndUpload(index, filePath)
            }
        }
    }


    /**
     * Luban's ignoreBy(400) leaves files under 400 KB uncompressed; the result still arrives
     * through onSuccess.
     */
    private fun compressAndUpload(position: Int, filePath: String) {
        Luban.with(requireActivity())
            .load(filePath)
            .ignoreBy(400)
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {
                    Log.e("devlog", "开始压缩")
                }

                override fun onSuccess(file: File) {
                    Log.e("devlog", "压缩成功，压缩后图片位置:" + file.path + "压缩后图片大小:" + (file.length() / 1024) + "KB")
                    // Writing by position keeps the grid order even when compressions finish out
                    // of order.
                    selectedPaths[position] = file.absolutePath
                    uploadIndex += 1
                    if (uploadIndex == selectedPaths.size) {
                        uploadImages()
                    }
                }

                // The slot keeps the original local path, which uploadImages then uploads
                // uncompressed.
                override fun onError(e: Throwable) {
                    Log.e("devlog", "压缩失败,原图上传")
                    uploadIndex += 1
                    if (uploadIndex == selectedPaths.size) {
                        uploadImages()
                    }
                }
            }).launch()
    }

    /**
     * Remote URLs are counted right away; each local path starts its own upload, and its callback
     * replaces that slot with the returned URL.
     */
    private fun uploadImages() {
        resultPaths.clear()
        resultPaths.addAll(selectedPaths)

        for ((index, filePath) in resultPaths.withIndex()) {
            if (filePath.startsWith("http://") || filePath.startsWith("https://")) {
                resultPaths[index] = filePath
                // This counter is shared with the upload success callback, so whichever path
                // arrives last calls notifyListener.
                uploadFileIndex += 1
                if (uploadFileIndex == resultPaths.size) {
                    notifyListener()
                }
                continue
            }
            uploadImage(filePath, false, index)
        }
    }


    val contentText: String
        get() = binding.contentEdit.text.toString().trim()

    /**
     * The upload manager is initialised before every upload; if that fails, the listener gets
     * onUploadFailed. The video is uploaded with the default index -1, which the video branch
     * never uses.
     */
    fun uploadImage(path: String, isVideo: Boolean, index: Int = -1) {
        UploadManager.getInstance().init(object : UploadInitCallback() {
            override fun initSucess() {
                super.initSucess()
                uploadToServer(path, isVideo, index)
            }

            override fun initFail() {
                super.initFail()
                uploadListener?.onUploadFailed(isVideo)
            }
        })
    }


    private fun uploadToServer(path: String, isVideo: Boolean, index: Int) {
        // The same "image/" argument is passed for the video too.
        UploadManager.getInstance().upload("image/", path, object : UploadManager.UploadListener {
            override fun failure() {
                uploadListener?.onUploadFailed(isVideo)
            }

            override fun progress(progress: Int) {
                println("-----> $progress")
            }

            override fun success(url: String) {
                println("-----> $url")
                if (isVideo) {
                    // The video upload is the last step, so its URL completes the report together
                    // with the image URLs.
                    uploadListener?.onUploadFinished(resultPaths, url)
                } else {
                    // Replaces the local path at the slot captured when the upload started.
                    resultPaths[index] = url
                    uploadFileIndex += 1
                    if (uploadFileIndex == resultPaths.size) {
                        notifyListener()
                    }
                }
            }
        })
    }

    /**
     * Runs after all images are done. A remote video is reported as it is, a local one is uploaded
     * first, and with no video an empty string is reported.
     */
    private fun notifyListener() {
        if (videoPath.isNotBlank()) {
            if (videoPath.startsWith("http://") || videoPath.startsWith("https://")) {
                uploadListener?.onUploadFinished(resultPaths, videoPath)
            } else {
                uploadImage(videoPath, true)
            }
        } else {
            uploadListener?.onUploadFinished(resultPaths, "")
        }
    }

    /**
     * onUploadFinished receives image URLs in grid order and the video URL, or "" when there is no
     * video. onUploadFailed says whether an image or the video failed.
     */
    interface UploadFileListener {
        fun onUploadFinished(paths: ArrayList<String>, videoPath: String)

        fun onUploadFailed(isVideo: Boolean)
    }

}
