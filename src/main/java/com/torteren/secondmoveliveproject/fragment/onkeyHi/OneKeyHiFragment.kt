/*
 * Shows the user's saved images in a three-column grid and lets them add, select or delete
 * entries, allowing at most five. New images come from the picker or the camera, are compressed,
 * uploaded through UploadManager, and the returned URL is registered through OneKeyHiViewModel.
 * Every successful add, delete or selection reloads the list, and the list observer then refills
 * the adapter. The ViewModel is created in onCreateView, before the adapter is created in
 * initView. The listeners in initListener use the adapter, so they can only be attached after
 * initView has run.
 */
package com.torteren.secondmoveliveproject.fragment.onkeyHi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import databinding.FragmentOnekeyHiBinding
import app.matchui.CoverLoader
import app.matchui.ToastUtils
import callback.UploadInitCallback
import com.luck.picture.lib.entity.LocalMedia
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.base.BaseFragment2
import com.torteren.secondmoveliveproject.bean.onekeyHi.OneKeyHiBean
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper
import com.tencent.qcloud.tuikit.timcommon.util.FileUtil
import com.tencent.qcloud.tuikit.tuichat.component.camera.CameraActivity
import com.luck.picture.lib.basic.PictureSelector as ImageSelector
import com.luck.picture.lib.config.SelectMimeType
import upload.UploadManager
import com.luck.picture.lib.interfaces.OnResultCallbackListener as PictureSelectCallback
import adapter.OneKeyHiImageAdapter
import viewmodel.OneKeyHiViewModel
import top.zibin.luban.OnCompressListener as CompressListener
import top.zibin.luban.Luban as ImageCompressor
import java.io.File

class OneKeyHiFragment : BaseFragment2() {
    lateinit var binding: FragmentOnekeyHiBinding
    lateinit var vm: OneKeyHiViewModel
    lateinit var adapter: OneKeyHiImageAdapter
    /**
     * Upper bound on stored images, checked before opening the picker or the camera and shown in
     * the add label, for example "(3/5)".
     */
    private val maxCount = 5

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentOnekeyHiBinding.inflate(inflater, container, false)
        // Only registers observers at this point; their lambdas touch the adapter only once the
        // ViewModel emits data.
        initViewModelObservers()
        return binding.root
    }

    override fun initData() {
        loadOneKeyHiList()
    }

    override fun initListener() {
        binding.tvAddImage.setOnClickListener { view -> onAddPhotoClick(view) }

        binding.btnCamera.setOnClickListener { view ->
            onCameraClick(view)
        }

        // A tap asks the ViewModel to make the item current through setGroupNew, and a long press
        // deletes it. Both show the loading indicator, which the matching result observer hides.
        adapter.setOnItemListener(object : OneKeyHiImageAdapter.OnItemListener {
            override fun onItemClick(bean: OneKeyHiBean, position: Int) {
                showLoading()
                vm.setGroupNew(bean.id)
            }

            override fun onItemLongClick(bean: OneKeyHiBean, position: Int) {
                showLoading()
                val map = HashMap<String,Any>()
                // The delete request identifies the entry by the current user's id plus the item
                // id.
                map["userId"] = UserInfoHelper.getUserInfo(requireActivity()).data.id
                map["id"] = bean.id
                vm.deleteOneKey(map)
            }
        })
    }

    override fun initView() {
        adapter = OneKeyHiImageAdapter()
        binding.recyclerView.adapter = adapter
        // Three columns, so the five-image maximum fills one full row and part of a second.
        binding.recyclerView.layoutManager = GridLayoutManager(requireActivity(), 3)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 257 is the request code passed to startActivityForResult in onCameraClick, so only that
        // camera result is handled here.
        if (requestCode == 257 && resultCode == Activity.RESULT_OK) {
            val photoPath = FileUtil.getPathFromUri(data!!.data)
            // true marks the image as camera-shot, which later becomes imageShoot = 1 in the add
            // request.
            compressAndUpload(photoPath,true)
        }
    }

    fun updateEmptyView(isVisible: Boolean) {
        // When the empty state is shown, the add and camera buttons are hidden, and the other way
        // round.
        adapter.setShowEmpty(isVisible)
        adapter.notifyDataSetChanged()
        binding.layoutButtons.visibility = if (isVisible) View.GONE else View.VISIBLE
    }

    private fun onAddPhotoClick(view: View) {
        // With five images already in the list, a tap does nothing.
        if (adapter.items.size >= maxCount) return
        val baseActivityNew = requireActivity() as BaseActivityNew
        // Stops here if storage permission is not granted at the moment of the tap.
        if (!baseActivityNew.requestStoragePermission()) return
        ImageSelector.create(requireActivity())
            .openGallery(SelectMimeType.ofImage())
            .isDisplayCamera(false)
            .setImageEngine(CoverLoader.create())
            .setMaxSelectNum(1)
            .forResult(object : PictureSelectCallback<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // One image at most is selected, so only the first result is used.
                    if (result.isEmpty()) return
                    val imageUrl = result[0].realPath
                    if (!TextUtils.isEmpty(imageUrl)) {
                        compressAndUpload(imageUrl,false)
                    }
                }

                override fun onCancel() {}
            })
    }

    private fun onCameraClick(view: View) {
        if (adapter.items.size >= maxCount) return

        val baseActivityNew = requireActivity() as BaseActivityNew
        // Stops here if camera permission is not granted at the moment of the tap.
        if (!baseActivityNew.requestCameraPermission()) return
        val intent = Intent(requireActivity(), CameraActivity::class.java)
        intent.putExtra("camera_type", 257)
        intent.putExtra("tag", "auth")
        startActivityForResult(intent, 257)
    }

    /**
     * 压缩图片工具
     */
    fun compressAndUpload(imageUrl: String,isCamera: Boolean) {
        // The indicator stays visible through compression and upload, and is normally hidden by
        // the add-result observer.
        showLoading()
        ImageCompressor.with(requireActivity())
            .load(File(imageUrl))
            .ignoreBy(100)
            .setCompressListener(object : CompressListener {
                override fun onStart() {
                    Log.e("zq", "开始压缩")
                }

                // The compressed copy is uploaded in place of the original file.
                override fun onSuccess(file: File) {
                    Log.e("zq", "压缩成功，压缩后图片位置:${file.path}压缩后图片大小:${file.length() / 1024}KB")
                    uploadFile(file.absolutePath,isCamera)
                }

                // If compression fails, the original path is uploaded instead, so the image is
                // still added.
                override fun onError(e: Throwable) {
                    Log.e("zq", "压缩失败,原图上传")
                    uploadFile(imageUrl,isCamera)
                }
            })
            .launch()
    }

    /**
     * 数据绑定
     */
    fun initViewModelObservers() {
        // The ViewModel is created directly here, and all four observers below are tied to the
        // fragment view's lifecycle.
        vm = OneKeyHiViewModel()
        // 接口列表回调
        vm.getOneKeyHiList().observe(viewLifecycleOwner) { bean ->
            if (bean.code == 0) {
                // The list is replaced wholesale rather than merged, so server order and contents
                // always win.
                adapter.items.clear()
                adapter.items.addAll(bean.data)
                adapter.notifyDataSetChanged()
                // The counter reflects the freshly loaded count against maxCount.
                binding.tvAddImage.text = "添加图片（${adapter.items.size}/${maxCount}）"
            } else {
                ToastUtils.showToastOnAnyThread(bean.msg)
            }
        }
        // 添加结果回调
        vm.getAddResult().observe(viewLifecycleOwner) { bean ->
            hideLoading()
            // A code of 0 means success and triggers a reload. Any other code shows the server
            // message.
            if (bean.code == 0) {
                loadOneKeyHiList()
            } else {
                ToastUtils.showToastOnAnyThread(bean.msg)
            }
        }
        // 删除结果回调
        vm.getDelResult().observe(viewLifecycleOwner) { bean ->
            hideLoading()
            // A successful delete reloads the list, which also refreshes the add counter.
            if (bean.code == 0) {
                loadOneKeyHiList()
            } else {
                ToastUtils.showToastOnAnyThread(bean.msg)
            }
        }
        // 修改结果回调
        vm.getGroupSetNewResult().observe(viewLifecycleOwner) { bean ->
            hideLoading()
            // A successful selection change reloads the list so the new state is shown.
            if (bean.code == 0) {
                loadOneKeyHiList()
            } else {
                ToastUtils.showToastOnAnyThread(bean.msg)
            }
        }
    }

    /**
     * 触发拉取列表
     */
    fun loadOneKeyHiList() {
        val loadParams = HashMap<String, Any>()
        loadParams["userId"] = UserInfoHelper.getUserInfo(requireActivity()).data.id
        // oneChatType 3 is the same value sent in the add request in uploadFile, so the list loads
        // the same type that is added.
        loadParams["oneChatType"] = 3
        vm.loadOneKeyList(loadParams)
    }

    /**
     * 上传图片
     */
    fun uploadFile(file: String,isCamera:Boolean) {
        // The upload only starts after UploadManager initialization succeeds. If initialization
        // fails, the indicator is hidden without a message.
        UploadManager.getInstance().init(object : UploadInitCallback() {
            override fun initSucess() {
                super.initSucess()
                // Files go under the "image/" prefix, and the returned URL is passed to success.
                UploadManager.getInstance().upload("image/", file, object : UploadManager.UploadListener {
                    override fun progress(progress: Int) {
                        println("-----> $progress")
                    }

                    // A failed upload ends the flow here, and no add request is sent.
                    override fun failure() {
                        ToastUtils.showToastOnAnyThread("上传失败")
                        hideLoading()
                    }

                    override fun success(url: String) {
                        val hostActivity = activity ?: return
                        val addParams = HashMap<String, Any>()
                        addParams["userId"] = UserInfoHelper.getUserInfo(hostActivity).data.id
                        addParams["oneChatType"] = 3
                        addParams["content"] = url
                        addParams["voiceSize"] = 0
                        // Records whether the image came from the camera (1) or the picker (0),
                        // carried through from compressAndUpload.
                        addParams["imageShoot"] = if(isCamera) 1 else 0
                        vm.addOneKey(addParams)
                    }
                })
            }

            override fun initFail() {
                super.initFail()
                hideLoading()
            }
        })
    }
}
