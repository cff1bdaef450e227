/*
 * Manages a user's own list of custom images in a four-column grid: it loads the list, adds one
 * image picked from the gallery, and deletes a chosen selection. Results arrive through the
 * ChatViewModel's LiveData observers and are copied into the adapter's image list. An empty
 * CustomImageBean is re-inserted at index 0 on each reload. Adding runs a chain of callbacks:
 * picker path, Luban compression, upload manager init, file upload, then vm.addCustomImage, whose
 * success reloads the list. Deleting sends the joined ids of the selected items, then clears the
 * selection and reloads once the server answers with code 0.
 */
package com.by.im.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.CustomImageManagerBinding
import app.matchui.CoverLoader
import app.matchui.ToastUtils
import callback.UploadInitCallback
import adapters.ImageSelectAdapter
import com.luck.picture.lib.entity.LocalMedia
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.CustomImageBean
import com.torteren.secondmoveliveproject.dialog.SimpleDialog
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper
import com.yuxin.jinyun.R
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import java.io.File
import upload.UploadManager
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import viewmodel.ChatViewModel
import top.zibin.luban.OnCompressListener
import top.zibin.luban.Luban

class CustomImageManagerActivity : BaseActivityNew() {

    private lateinit var binding: CustomImageManagerBinding
    private lateinit var vm: ChatViewModel
    lateinit var adapter: ImageSelectAdapter
    /**
     * Set when an image is picked and read only when its upload succeeds, so a second pick made
     * before the first upload finishes overwrites the dimensions sent for the first.
     */
    var imageWidth: Int = 0
    var imageHeight: Int = 0
    /**
     * Mirrors adapter.selectMode; onEditClick flips it and copies it to the adapter.
     */
    private var editing = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CustomImageManagerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyStatusBarPadding(binding.llRoot)
        observeViewModel()
        bindClickListeners()
        initView()
        initData()
    }

    fun initView() {
        adapter = ImageSelectAdapter(this)
        // The first item is the "add" placeholder
        adapter.images.add(CustomImageBean())
        binding.rvImage.setAdapter(adapter)
        binding.rvImage.setLayoutManager(GridLayoutManager(this, 4))
        adapter.listener = (object : ImageSelectAdapter.SelectListener {
            override fun onAddRequested() {
                openGallery()
            }

            override fun onSelectionChanged() {
                // The delete button is greyed out and disabled with zero selections; otherwise it
                // is red and shows the count, e.g. three selections give the label 删除（3）.
                if (adapter.selected.isEmpty()) {
                    binding.tvDel.setTextColor(resources.getColor(R.color.gray_400))
                    binding.tvDel.isEnabled = false
                } else {
                    binding.tvDel.setTextColor(resources.getColor(R.color.red))
                    binding.tvDel.isEnabled = true
                }

                binding.tvTitle.text = "已选择${adapter.selected.size}个表情"
                binding.tvDel.text = "删除（${adapter.selected.size}）"
            }
        })
    }

    fun initData() {
        vm.loadCustomImages(UserInfoHelper.getUserInfo(this).data.id)
    }

    fun bindClickListeners() {
        binding.ivBack.setOnClickListener { it -> onBackClick(it) }
        binding.tvSetting.setOnClickListener { it -> onEditClick(it) }
        binding.tvDel.setOnClickListener { it -> onDeleteClick(it) }
    }

    fun onBackClick(view: View) {
        finish()
    }

    fun onEditClick(view: View) {
        // Leaving edit mode also clears the selection and restores the default title. The full
        // notifyDataSetChanged is used because selectMode affects every cell.
        editing = !editing
        if (editing) {
            binding.llDel.visibility = View.VISIBLE
            binding.tvSetting.text = "取消"
        } else {
            binding.llDel.visibility = View.GONE
            binding.tvSetting.text = "整理"
            binding.tvTitle.text = "添加的单个表情"
            adapter.selected.clear()
        }
        adapter.selectMode = editing

        adapter.notifyDataSetChanged()
    }

    fun onDeleteClick(view: View) {
        val dialog = SimpleDialog(this)
        dialog.dialog.show()
        dialog.binding.tvContent.text = "确定删除当前选中图片？"
        dialog.binding.tvConfirm.setOnClickListener { view -> confirmDelete(dialog, view) }
    }

    private fun confirmDelete(dialog: SimpleDialog, view: View?) {
        // Each id is prefixed with a comma and the first character is then dropped, so selected
        // ids 5 and 9 give ",5,9" and then "5,9". With nothing selected no request is sent, but
        // the dialog is still dismissed.
        var ids = ""
        for (selectedItem in adapter.selected) {
            ids += "," + selectedItem.value.id
        }
        if (ids.isNotEmpty()) {
            vm.deleteCustomImages(UserInfoHelper.getUserInfo(this).data.id,ids.substring(1))
        }
        dialog.dialog.dismiss()
    }

    fun observeViewModel() {
        // The view model is created here, so this must run before initData, which calls
        // vm.loadCustomImages.
        vm = ChatViewModel()
        vm.customImageAdd.observe(this) {
            if (it.code == 0) {
                // A successful add is shown by reloading the whole list rather than by inserting
                // the new item locally.
                vm.loadCustomImages(UserInfoHelper.getUserInfo(this).data.id)
            } else {
                ToastUtils.showToastOnAnyThread(it.msg)
            }
        }

        vm.customImageList.observe(this) {
            if (it.code == 0) {
                // Clearing and re-adding the empty bean keeps the add cell first after every
                // reload.
                adapter.images.clear()
                adapter.images.add(CustomImageBean())
                adapter.images.addAll(it.data)
                adapter.notifyDataSetChanged()
            } else {
                ToastUtils.showToastOnAnyThread(it.msg)
            }
        }

        vm.customImageDel.observe(this) {
            if (it.code == 0) {
                // The selection is emptied before the reload so it cannot hold entries for images
                // that were just removed.
                adapter.selected.clear()
                vm.loadCustomImages(UserInfoHelper.getUserInfo(this).data.id)
            } else {
                ToastUtils.showToastOnAnyThread(it.msg)
            }
        }
    }


    private fun openGallery() {
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(CoverLoader.create())
            .setMaxSelectNum(1)
            .isDisplayCamera(true)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // The selection limit is one, so only the first result is used.
                    if (result.isEmpty()) return

                    val localMedia = result[0]
                    // The compressed path is preferred, then realPath. If both are empty, the
                    // empty string ends the flow below without any message.
                    val path = if (!TextUtils.isEmpty(localMedia.compressPath)) {
                        localMedia.compressPath
                    } else if (!TextUtils.isEmpty(localMedia.realPath)) {
                        localMedia.realPath
                    } else if (!TextUtils.isEmpty(localMedia.realPath)) {
                        localMedia.realPath
                    } else {
                        ""
                    }

                    if (!TextUtils.isEmpty(path)) {
                        // The dimensions come from the picked media, not from the file Luban
                        // produces later.
                        imageWidth = localMedia.width
                        imageHeight = localMedia.height

                        compressPath(path)
                    }
                }

                override fun onCancel() {}
            })
    }

    private fun compressPath(path: String) {
        Luban.with(this)
            .load(File(path))
            .ignoreBy(200)
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {

                }

                override fun onSuccess(file: File) {
                    initUploadSdk(file.absolutePath)
                }

                override fun onError(throwable: Throwable) {
                    // If compression fails, the uncompressed original is uploaded instead.
                    initUploadSdk(path)
                }
            })
            .launch()
    }

    private fun initUploadSdk(path: String) {
        // The upload manager is initialised again before every upload, and the upload starts only
        // from initSucess.
        UploadManager.getInstance().init(object : UploadInitCallback() {
            override fun initFail() {
                super.initFail()
            }

            override fun initSucess() {
                super.initSucess()

                uploadFile(path)
            }
        })
    }

    private fun uploadFile(path: String) {
        UploadManager.getInstance()
            .upload("image/", path, object : UploadManager.UploadListener {
                override fun success(url: String) {
                    println("-----> $url")
                    // The extension is taken from the last dot in the URL, e.g. ".../a.gif" gives
                    // ".gif" and type 2; any other extension is sent as type 1.
                    val extension = url.substring(url.lastIndexOf("."))

                    vm.addCustomImage(
                        UserInfoHelper.getUserInfo(this@CustomImageManagerActivity).data.id,
                        url,
                        if (extension == ".gif") 2 else 1,
                        imageWidth,
                        imageHeight)
                }

                override fun failure() {
                    println("-----> failure")
                    // A failed upload shows a toast and leaves the list unchanged.
                    ToastUtils.showToastOnAnyThread("上传失败")
                }

                override fun progress(progress: Int) {
                    println("-----> $progress")
                }
            })
    }
}
