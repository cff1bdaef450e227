/*
 * Collects a travel-guide listing from a form, up to nine photos and an optional draft, then sends
 * it to CityTalentViewModel as a new post or as an update of the draft; a draft can also be
 * deleted. Photos live in photoPaths, with one blank entry kept at the end as the add slot.
 * Picking inserts photos before that slot, and the slot is dropped once nine photos are held.
 * Publishing runs validateAndPublish, then compressImages, then one upload per local photo through
 * initSdkAndUpload and uploadImage, and reaches submitRelease only once every URL is back. The
 * observers set up in observeViewModel close the screen on code 0 and otherwise show the returned
 * message.
 */
package com.torteren.secondmoveliveproject.activity.circle

import com.luck.picture.lib.interfaces.OnResultCallbackListener

import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig

import com.luck.picture.lib.basic.PictureSelector

import top.zibin.luban.OnCompressListener

import top.zibin.luban.Luban

import app.adapter2.ImageListAdapter2 as PhotoAdapter
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import callback.UploadInitCallback
import com.luck.picture.lib.entity.LocalMedia
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.circle.CityTalentBean
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper
import databinding.ActivityCircleReleaseTravelBinding
import java.io.File
import upload.UploadManager
import app.matchui.CoverLoader
import app.matchui.ToastUtils
import viewmodel.CityTalentViewModel
import viewmodel.UserViewModel

class CircleReleaseTravelActivity : BaseActivityNew() {

    companion object {

    }

    private lateinit var userInfoViewModel: UserViewModel
    private lateinit var binding: ActivityCircleReleaseTravelBinding
    private lateinit var viewModel: CityTalentViewModel

    // 草稿模式
    var cityTalent: CityTalentBean? = null

    // 照片
    private val photoPaths = arrayListOf<String>()
    /**
     * Holds the compressed file path for each photo, or its original path when it is already a URL
     * or compression failed.
     */
    private val compressedPaths = arrayListOf<String>()
    /**
     * Holds the URLs of uploaded photos, including reused http entries; submitRelease proceeds
     * only once its size matches compressedPaths.
     */
    private val uploadedUrls = arrayListOf<String>()
    /**
     * Maps each compressed path to the photoPaths entry it came from, so compression results that
     * arrive out of order can be put back in photo order.
     */
    private val compressedSources = hashMapOf<String, String>()
    /**
     * Maps each uploaded URL to the compressed path it came from; submitRelease uses it to order
     * the URLs.
     */
    private val uploadedSources = hashMapOf<String, String>()

    // 照片适配器
    private lateinit var photoAdapter: PhotoAdapter

    /**
     * Stays 2 unless initData takes release_type from the intent or populateFields takes the value
     * from the draft.
     */
    private var releaseType: Int = 2
    /**
     * Created once and filled from the form on every publish, then sent for add or update.
     */
    private var draft = CityTalentBean()
    /**
     * A value of -1 means no circle, so groupId is set only for other values.
     */
    private var circleId = -1

    /**
     * Order matters: the view models must exist before the listeners use them, and initView must
     * create the adapter and the blank slot before initData can fill a draft.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCircleReleaseTravelBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyStatusBarPadding(binding.titleBar)

        observeViewModel()
        initView()
        setupListeners()

        initData()
    }

    /**
     * Seeds photoPaths with the blank add slot; pickPhotos and populateFields insert in front of
     * it at size - 1.
     */
    private fun initView() {
        // 照片选择器
        photoPaths.add("")
        photoAdapter = PhotoAdapter(photoPaths)
        binding.photoList.adapter = photoAdapter
        binding.photoList.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
    }

    private fun setupListeners() {
        // 删除或添加图片
        photoAdapter.setListener(object : PhotoAdapter.OnImageActionListener {
            // Deleting while nine photos are held (and the slot was dropped) leaves no blank
            // entry, so one is appended to bring the add slot back.
            override fun onDelete(position: Int) {
                // 删除
                photoPaths.removeAt(position)

                // 添加空 防止只剩一张图片不显示add
                val addList = photoPaths.filter { it.isBlank() }.toMutableList()
                if (addList.size == 0) {
                    photoPaths.add("")
                }
            }

            override fun onAdd() {
                // 点击添加图片
                pickPhotos()
            }
        })
        binding.backButton.setOnClickListener { finish() }
        binding.publishButton.setOnClickListener { validateAndPublish() }
        // This button is made visible only by populateFields, which runs when a draft was passed
        // in, so cityTalent is set when it is tapped.
        binding.confirmButton.setOnClickListener {
            viewModel.deleteCityTalent(cityTalent!!.id, getUserInfo().id)
        }
    }

    private fun observeViewModel() {
        userInfoViewModel = UserViewModel()
        viewModel = CityTalentViewModel()
        // A new post that succeeds refreshes personal info before leaving; the update observer
        // below leaves without a refresh.
        viewModel.getAddCityTalentResult().observe(this) { result ->
            dismissLoading()
            if (result!!.code == 0) {
                userInfoViewModel.refreshPersonalInfo()
                finish()
            } else {
                ToastUtils.showToast(result.msg)
            }
        }
        viewModel.getUpdateCityTalentResult().observe(this) { result ->
            dismissLoading()
            if (result!!.code == 0) {
                finish()
            } else {
                ToastUtils.showToast(result.msg)
            }
        }
        // Delete never shows loading, so nothing is dismissed here; the message is toasted on
        // success as well as on failure.
        viewModel.getDeleteCityTalentResult().observe(this) { result ->
            if (result!!.code == 0) {
                userInfoViewModel.refreshPersonalInfo()
                finish()
            }
            ToastUtils.showToast(result.msg)
        }
    }

    // 校验表单
    private fun validateAndPublish() {
        // Values are trimmed, so whitespace-only input counts as blank. The checks run in form
        // order and stop at the first missing field with its own toast.
        val city = binding.cityInput.text.toString().trim()
        val guideType = binding.guideTypeInput.text.toString().trim()
        val idleTime = binding.idleTimeInput.text.toString().trim()
        val vehicle = binding.vehicleInput.text.toString().trim()
        val hobby = binding.hobbyInput.text.toString().trim()
        val guidePrice = binding.guidePriceInput.text.toString().trim()
        val content = binding.contentInput.text.toString().trim()
        // 校验
        if (city.isBlank()) {
            ToastUtils.showToast("请设置坐标城市")
            return
        }
        if (guideType.isBlank()) {
            ToastUtils.showToast("请设置导游类型")
            return
        }
        if (idleTime.isBlank()) {
            ToastUtils.showToast("请设置空余时间")
            return
        }
        if (vehicle.isBlank()) {
            ToastUtils.showToast("请设置出行工具")
            return
        }
        if (hobby.isBlank()) {
            ToastUtils.showToast("请设置兴趣爱好")
            return
        }
        if (guidePrice.isBlank()) {
            ToastUtils.showToast("请设置导游价格")
            return
        }
        if (content.isBlank()) {
            ToastUtils.showToast("请设置简介")
            return
        }

        // 填充发布数据
        draft.city = city
        draft.guideType = guideType
        draft.idleTime = idleTime
        draft.vehicle = vehicle
        draft.hobby = hobby
        draft.guidePrice = guidePrice
        draft.content = content
        draft.multimediaType = 1
        draft.releaseType = releaseType
        draft.userId = UserInfoHelper.getUserInfo(this).data.id.toString()
        if (circleId != -1) {
            draft.groupId = circleId.toString()
        }

        // The blank add slot is excluded. With no real photo, nothing is sent and the user is
        // asked to pick pictures.
        val photos = photoPaths.filter { it.isNotBlank() }
        if (photos.isNotEmpty()) {
            showLoading()
            compressImages(object : CompressCallback {
                override fun onComplete() {
                    uploadedUrls.clear()
                    // Restores photo order. Example: with photoPaths [a, b, ""], if b' finishes
                    // compressing before a', the list [b', a'] sorts by source indexes 1 and 0
                    // into [a', b'].
                    compressedPaths.sortBy { photoPaths.indexOf(compressedSources[it] ?: it) }
                    // 已经上传的图片不在重新上传
                    compressedPaths.forEach {
                        // A URL is reused without uploading. submitRelease is called for each one
                        // but only goes on once every URL is present.
                        if (it.startsWith("http")) {
                            // 已经上传的照片
                            uploadedUrls.add(it)
                            uploadedSources[it] = it

                            submitRelease()
                            return@forEach
                        }
                        // Each local file starts its own SDK init and upload, and these may
                        // complete in any order.
                        initSdkAndUpload(it, object : UploadCallback {
                            override fun onUploaded(url: String) {
                                val photos = photoPaths.filter { it.isNotBlank() }

                                uploadedUrls.add(url)
                                uploadedSources[url] = it
                                // The count of non-blank photos equals compressedPaths' size, so
                                // this fires on whichever upload finishes last.
                                if (uploadedUrls.size == photos.size) {
                                    // 最后一张也上传完成了
                                    submitRelease()
                                }
                            }
                        })
                    }
                }
            })
        } else {
            ToastUtils.showToast("请选择图片")
        }
    }

    // 压缩图片~上传
    private fun compressImages(callback: CompressCallback) {
        // Cleared first so that a repeated publish does not count entries from an earlier attempt.
        compressedPaths.clear()
        compressedSources.clear()
        photoPaths.forEach {
            // The blank add slot is no photo.
            if (it.isBlank()) return@forEach
            if (it.startsWith("http")) {
                // 网络图片无需压缩
                compressedPaths.add(it)
                compressedSources[it] = it
                // When every photo is a URL, completion happens synchronously on the last one, and
                // return leaves compressImages altogether.
                if (compressedPaths.size == photoPaths.filter { it.isNotBlank() }.size) {
                    callback.onComplete()
                    return
                } else {
                    return@forEach
                }
            }

            // Luban compresses asynchronously, and ignoreBy(200) leaves files under 200 KB
            // uncompressed. Completion is counted in whichever listener fires.
            Luban.with(this)
                .load(it).ignoreBy(200)
                .setCompressListener(object : OnCompressListener {
                    // Falls back to the original file and still counts toward completion, so one
                    // failure does not stall publishing.
                    override fun onError(e: Throwable) {
                        Log.e("zq", "压缩失败,原图上传")
                        // 压缩失败用原图上传
                        compressedPaths.add(it)
                        compressedSources[it] = it
                        if (compressedPaths.size == photoPaths.filter { it.isNotBlank() }.size) {
                            callback.onComplete()
                        }
                    }

                    override fun onStart() {
                        Log.e("zq", "开始压缩")
                    }

                    override fun onSuccess(file: File) {
                        Log.e(
                            "zq",
                            "压缩成功，压缩后图片位置:${file.path}压缩后图片大小:${file.length() / 1024}KB"
                        )
                        compressedPaths.add(file.path)
                        compressedSources[file.path] = it
                        if (compressedPaths.size == photoPaths.filter { it.isNotBlank() }.size) {
                            callback.onComplete()
                        }
                    }
                })
                .launch()
        }
    }

    // 选择多张照片
    private fun pickPhotos() {
        // Returns without opening the picker when either permission request returns false.
        if (!requestStoragePermission() || !requestCameraPermission()) {
            return
        }

        val pickedPhotos = photoPaths.filter { it.isNotBlank() }
        // The selection limit is what is left of nine; for example, with 6 photos held, up to 3
        // more can be chosen.
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(CoverLoader.create())
            .setSelectionMode(SelectModeConfig.MULTIPLE)
            .setMaxSelectNum(9 - pickedPhotos.size)
            .forResult(object : OnResultCallbackListener<LocalMedia?> {
                override fun onResult(result: ArrayList<LocalMedia?>) {
                    result.forEach {
                        // Inserts before the trailing add slot, keeping it last.
                        photoPaths.add(photoPaths.size - 1, it!!.realPath)
                    }

                    // For example, 8 photos plus the slot and one more pick make 10 entries;
                    // removing the last entry drops the slot, so no add tile remains.
                    if (photoPaths.size > 9) {
                        photoPaths.removeLast()
                    }

                    photoAdapter.notifyDataSetChanged()
                }

                override fun onCancel() {}
            })
    }

    // 设置草稿数据
    private fun populateFields() {
        // Shown only in draft mode, where deleting the post is possible.
        binding.confirmButton.visibility = View.VISIBLE

        cityTalent?.run {
            this@CircleReleaseTravelActivity.releaseType = this.releaseType

            binding.cityInput.setText(this.city)
            binding.guideTypeInput.setText(this.guideType)
            binding.idleTimeInput.setText(this.idleTime)
            binding.vehicleInput.setText(this.vehicle)

            binding.hobbyInput.setText(this.hobby)
            binding.guidePriceInput.setText(this.guidePrice)
            binding.contentInput.setText(this.content)

            // 照片
            val array = this.image.split(",")
            // The stored image string ends with a comma, so its final empty piece is skipped by
            // the blank check, as are any empty pieces.
            array.forEach { each ->
                if (each.isNotBlank()) {
                    photoPaths.add(photoPaths.size - 1, each)
                }
            }
            // Same rule as in pickPhotos: nine photos push out the add slot.
            if (photoPaths.size > 9) {
                photoPaths.removeLast()
            }
            photoAdapter.notifyDataSetChanged()
        }
    }

    // 发布&编辑
    private fun submitRelease() {
        // url应该都提交
        if (uploadedUrls.size == compressedPaths.size) {
            // Puts URLs back in compressed order, which was already sorted into photo order,
            // because uploads finish in any order.
            uploadedUrls.sortBy { compressedPaths.indexOf(uploadedSources[it] ?: it) }
            // Produces a comma-terminated list, such as "u1,u2,", which populateFields can split
            // back apart.
            var joinedUrls = ""
            uploadedUrls.forEach { item ->
                joinedUrls += "$item,"
            }
            draft.image = joinedUrls

            // With a draft, its id is set as cityGuideId and an update is sent; without one, a new
            // post is added.
            if (cityTalent != null) {
                draft.cityGuideId = cityTalent!!.id
                viewModel.updateCityTalent(draft)
                return
            } else {
                viewModel.addCityTalent(draft)
                return
            }
        }
    }

    private fun initData() {
        // Reads the target circle, where -1 means none.
        circleId = intent.getIntExtra("data_circle_id", -1)

        // 草稿数据
        val tempCacheDraft = intent.getSerializableExtra("data_Travel")
        // A serialized CityTalentBean in data_Travel switches the screen into draft mode and fills
        // the form from it.
        if (tempCacheDraft != null) {
            cityTalent = tempCacheDraft as CityTalentBean?
            populateFields()
        }

        // Without a draft, the release type comes from the intent and defaults to 2; with a draft,
        // populateFields has already taken it from the draft.
        if (cityTalent == null) {
            // 草稿数据为null，当前为发圈状态
            releaseType = intent.getIntExtra("release_type", 2)
        }
    }

    /**
     * Uploads one file under the "image/" prefix. On failure it hides loading after a toast, and
     * the post is then not sent.
     */
    private fun uploadImage(path: String, callBack: UploadCallback) {
        UploadManager.getInstance().upload("image/", path, object : UploadManager.UploadListener {
            override fun failure() {
                ToastUtils.showToast("获取图片失败,请重试")
                dismissLoading()
            }

            override fun progress(progress: Int) {
                println("-----> $progress")
            }

            // The success callback may arrive off the main thread, so the result is passed on
            // inside runOnUiThread, where the lists and submitRelease are handled.
            override fun success(url: String) {
                println("-----> $url    ${Thread.currentThread().name}")
                // 当前url为 路径
                runOnUiThread {
                    // 回调
                    callBack.onUploaded(url)
                }
            }
        })
    }

    /**
     * Initialises the upload SDK before each single upload; the upload starts only after
     * initialisation succeeds.
     */
    private fun initSdkAndUpload(path: String, callBack: UploadCallback) {
        UploadManager.getInstance().init(object : UploadInitCallback() {

            // A failed init only hides loading; that photo is never uploaded, so submitRelease is
            // not reached.
            override fun initFail() {
                super.initFail()
                dismissLoading()
            }

            override fun initSucess() {
                super.initSucess()
                uploadImage(path, callBack)
            }
        })
    }

    /**
     * Receives the URL of one finished upload on the main thread.
     */
    interface UploadCallback {
        fun onUploaded(url: String)
    }

    /**
     * Signals that every non-blank photo has an entry in compressedPaths.
     */
    interface CompressCallback {
        fun onComplete()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
