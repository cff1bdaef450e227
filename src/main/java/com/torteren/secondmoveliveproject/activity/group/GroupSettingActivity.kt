/*
 * Edits the settings of a group passed in through the "data" intent extra and submits them through
 * CrowdHomeViewModel. onCreate registers the observers first, so the view model exists before
 * initData fills the form and, for role 2, requests the statistics and the pending-join count.
 * Picking an avatar runs gallery selection, then Luban compression, then UploadManager init and
 * upload, and keeps the resulting URL in uploadedImageUrl for saveGroupInfo to send. The save
 * observer closes the screen on code 0, and onResume refreshes the red dot after returning from
 * the sub-screens.
 */
package com.torteren.secondmoveliveproject.activity.group

import app.adapter2.GroupStatisticsAdapter
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.GroupSettingBinding
import callback.UploadInitCallback
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.group.GroupInfoBean
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper
import app.circle.dialog.BottomMenuDialog
import app.matchui.CoverLoader
import app.matchui.ImageLoader
import app.matchui.ToastUtils
import upload.UploadManager
import viewmodel.CrowdHomeViewModel
import java.io.File
import java.util.ArrayList
import java.util.HashMap

class GroupSettingActivity : BaseActivityNew() {
    companion object {
    }

    private lateinit var binding: GroupSettingBinding
    private lateinit var viewModel: CrowdHomeViewModel
    /**
     * Set only from the intent in initData. If no extra is given it stays null, so save omits
     * groupId and groupHeads and onResume skips its refresh.
     */
    private var groupInfo: GroupInfoBean? = null
    /**
     * Holds the six statistics cells. It is created in initView, before any statistics response
     * can reach the observer.
     */
    private lateinit var adapter: GroupStatisticsAdapter

    /**
     * 从相册选取的本地图片地址
     */
    var selectedImagePath: String = ""

    /**
     * 图片上传后返回的地址
     */
    var uploadedImageUrl: String = ""
    /**
     * True until the first onResume. That call directly follows onCreate, where initData has
     * already requested the pending count.
     */
    private var skipNextResume: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = GroupSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyStatusBarPadding(binding.layoutTitle)
        // Must run before initData, which calls loaders on the view model created here.
        observeViewModel()
        initView()
        bindClickListeners()
        initData()
    }

    fun bindClickListeners() {
        binding.ivBack.setOnClickListener { finish() }
        binding.tvSave.setOnClickListener { saveGroupInfo() }
        binding.llPayType.setOnClickListener { showPayTypeDialog() }
        binding.ivAvatar.setOnClickListener { pickImage() }

        binding.llCheckJoin.setOnClickListener {
            startActivity(Intent(this, GroupCheckJoinActivity::class.java).putExtra("data", groupInfo))
        }
        binding.llGroupManager.setOnClickListener {
            startActivity(Intent(this, GroupManageActivity::class.java).putExtra("data", groupInfo))
        }
        binding.llMember.setOnClickListener {
            startActivity(Intent(this, GroupMemberActivity::class.java).putExtra("data", groupInfo))
        }
    }

    fun observeViewModel() {
        // The view model is constructed directly, so it lives with this activity instance and is
        // reached only through the observers registered below.
        viewModel = CrowdHomeViewModel()
        // 保存群信息结果
        viewModel.infoModify.observe(this) { bean ->
            if (bean.code == 0) {
                ToastUtils.showToastOnAnyThread("修改成功")
                finish()
            } else {
                if (!bean.msg.isNullOrBlank()) {
                    ToastUtils.showToastOnAnyThread(bean.msg)
                }
            }
        }
        // 数量大于0时显示红点
        viewModel.applyNum.observe(this) { bean ->
            if (bean.code == 0) {
                // data is cast to Int. Any positive count shows the red dot, and zero or a
                // negative count hides it.
                val pendingCount = bean.data as Int
                if (pendingCount > 0) {
                    binding.viewMessageRedDot.visibility = View.VISIBLE
                } else {
                    binding.viewMessageRedDot.visibility = View.GONE
                }
            }
        }
        // 店铺统计数据
        viewModel.statistics.observe(this) { bean ->
            if (bean.code == 0) {
                val statistics = bean.data
                // The list is rebuilt on each response, so repeated loads don't append. Six items
                // in a three-column grid give two rows, and missing values show as "0".
                adapter.list.clear()
                adapter.list.add(GroupStatisticsAdapter.StatisticsItem("全部付费用户", statistics.allPayUser ?: "0"))
                adapter.list.add(GroupStatisticsAdapter.StatisticsItem("店铺人数", statistics.userNum ?: "0"))
                adapter.list.add(GroupStatisticsAdapter.StatisticsItem("直营收益", statistics.directSaleMoney ?: "0"))
                adapter.list.add(GroupStatisticsAdapter.StatisticsItem("分销收益", statistics.disMoney ?: "0"))
                adapter.list.add(GroupStatisticsAdapter.StatisticsItem("昨日收益", statistics.yesterdayMoneyBySociety ?: "0"))
                adapter.list.add(GroupStatisticsAdapter.StatisticsItem("过去七日收益", statistics.sevenDayMoneyBySociety ?: "0"))
                adapter.notifyDataSetChanged()
            } else {
                ToastUtils.showToastOnAnyThread(bean.msg.toString())
            }
        }
    }

    fun initData() {
        // A missing extra leaves the form empty and groupInfo null.
        val data = intent.getSerializableExtra("data") as GroupInfoBean?
        if (data != null) {
            groupInfo = data
            binding.etTitle.setText(groupInfo!!.minGroupName)
            binding.etContent.setText(groupInfo!!.content)
            binding.etMan.setText(groupInfo!!.nanMoney)
            binding.etWoman.setText(groupInfo!!.nvMoney)
            // The label checks isMoney == 1, while the fee layout is revealed only for isMoney ==
            // 2. A value of 2 therefore shows the paid label together with the fee fields.
            binding.tvPayType.text = if (groupInfo!!.isMoney == 1) "免费" else "付费"
            if (groupInfo!!.isMoney == 2) {
                binding.layoutMoney.visibility = View.VISIBLE
                binding.tvPayTypeTitle.visibility = View.VISIBLE
            }
            ImageLoader.loadAvatar(groupInfo!!.groupHeads, binding.ivAvatar)
            binding.tvStoreId.text = "店铺ID：" + groupInfo!!.shortId

            // Only role 2 sees the manager data section and triggers the statistics and
            // pending-count requests; other roles get just the form.
            if (data.role == 2) {
                binding.llManagerData.visibility = View.VISIBLE

                val params = HashMap<String, Any>()
                params["userId"] = userInfo.id
                // societyId is the group's id, and userInfo comes from the base activity.
                params["societyId"] = data.id
                viewModel.loadStatistics(params)
                viewModel.loadApplyNum(data.id)
            }
        }
    }

    fun initView() {
        // 统计数据列表适配器：一行三列
        adapter = GroupStatisticsAdapter()
        binding.rvContent.adapter = adapter
        binding.rvContent.layoutManager = GridLayoutManager(this, 3)
    }

    /**
     * 更新群信息
     */
    fun saveGroupInfo() {
        val params = HashMap<String, Any>()
        params["minGroupName"] = binding.etTitle.getText().toString().trim().toString()
        params["userId"] = UserInfoHelper.getUserInfo(this).data.id
        // isShown is true only when the fee layout and all its ancestors are visible, so the free
        // or paid state comes from what initData or showPayTypeDialog left on screen. Example:
        // paid, with etMan blank and etWoman "5", sends nanMoney 0, nvMoney "5" and isMoney "2".
        // Free sends "0", "0" and "1".
        if (binding.layoutMoney.isShown) {
            if (binding.etMan.getText().toString().trim().toString().isBlank()) {
                params["nanMoney"] = 0
            } else {
                params["nanMoney"] = binding.etMan.getText().toString().trim().toString()
            }
            if (binding.etWoman.getText().toString().trim().toString().isBlank()) {
                params["nvMoney"] = 0
            } else {
                params["nvMoney"] = binding.etWoman.getText().toString().trim().toString()
            }
            params["isMoney"] = "2"
        } else {
            params["nanMoney"] = "0"
            params["nvMoney"] = "0"
            params["isMoney"] = "1"
        }
        if (groupInfo != null) {
            params["groupId"] = groupInfo!!.id
            // Without a new upload, the existing avatar URL is sent again, so the group keeps its
            // current avatar.
            if (uploadedImageUrl.isBlank()) {
                params["groupHeads"] = groupInfo!!.groupHeads
            } else {
                params["groupHeads"] = uploadedImageUrl
            }
        }
        params["content"] = binding.etContent.getText().toString().trim().toString()
        // The result arrives in the infoModify observer.
        viewModel.modifyGroupInfo(params)
    }

    fun pickImage() {
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(CoverLoader.create())
            .setMaxSelectNum(1)
            .setSelectionMode(1)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // With a maximum of one selection, the loop leaves the single picked path, and
                    // compression starts right after.
                    for (media in result) {
                        selectedImagePath = media.realPath
                    }
                    compressAndUpload(selectedImagePath)
                }

                // Cancelling leaves the current avatar and uploadedImageUrl unchanged.
                override fun onCancel() {
                }
            })
    }

    fun showPayTypeDialog() {
        val titleList = ArrayList<String>()
        titleList.add("免费")
        titleList.add("付费")
        val dialog = BottomMenuDialog(this)
        dialog.items = titleList
        dialog.listener = (object : BottomMenuDialog.MenuItemListener {
            override fun onSelected(bean: String) {
                binding.tvPayType.text = bean.toString()
                // Choosing the free label hides and clears both fee fields, so saveGroupInfo then
                // takes its free branch. The other choice reveals the fee fields with their
                // current text.
                if (TextUtils.equals("免费", bean)) {
                    binding.layoutMoney.visibility = View.GONE
                    binding.tvPayTypeTitle.visibility = View.GONE
                    binding.etWoman.setText("")
                    binding.etMan.setText("")
                } else {
                    binding.layoutMoney.visibility = View.VISIBLE
                    binding.tvPayTypeTitle.visibility = View.VISIBLE
                }
            }
        })
        val popupDialog = dialog.dialog
        popupDialog.show()
    }

    /**
     * 压缩本地图片
     */
    private fun compressAndUpload(originalPath: String) {
        Luban.with(this)
            .load(File(originalPath))
            .ignoreBy(200)
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {
                    Log.e("zq", "开始压缩")
                }

                override fun onSuccess(compressedFile: File) {
                    Log.e("zq", "压缩成功，压缩后图片位置:" + compressedFile.path + "压缩后图片大小:" + compressedFile.length() / 1024 + "KB")
                    initUploaderAndUpload(compressedFile.path)
                }

                override fun onError(t: Throwable) {
                    //如果无法压缩，执行原图上传。保证功能能够继续走下去。
                    Log.e("zq", "压缩失败,原图上传")
                    // Falls back to the original path so the upload still proceeds.
                    initUploaderAndUpload(originalPath)
                }
            })
            .launch()
    }

    private fun initUploaderAndUpload(filePath: String) {
        // The uploader is initialised before every upload, and upload runs only after initSucess.
        // initFail only dismisses loading and shows no message.
        UploadManager.getInstance()
            .init(object : UploadInitCallback() {
                override fun initSucess() {
                    super.initSucess()
                    uploadImage(filePath)
                }

                override fun initFail() {
                    super.initFail()
                    dismissLoading()
                }
            })
    }

    /**
     * 上传本地图片
     */
    private fun uploadImage(filePath: String) {
        UploadManager.getInstance().upload(
            "image/",
            filePath,
            object : UploadManager.UploadListener {
                override fun success(url: String) {
                    println("-----> $url    " + Thread.currentThread().name)
                    dismissLoading()
                    // The field and view updates are posted to the main thread because the
                    // callback's thread is not assumed. The URL is only stored for the next save
                    // and is not sent to the server here.
                    runOnUiThread {
                        uploadedImageUrl = url
                        ImageLoader.loadAvatar(url, binding.ivAvatar)
                    }
                }

                // A failure leaves uploadedImageUrl as it was, so a save still sends the earlier
                // avatar or the last successful upload.
                override fun failure() {
                    ToastUtils.showToastOnAnyThread("获取图片失败,请重试")
                    dismissLoading()
                }

                override fun progress(i: Int) {
                    println("-----> $i")
                }
            })
    }

    override fun onResume() {
        super.onResume()
        // Later resumes, for example when returning from the join-check screen, reload the pending
        // count for any role, not only role 2.
        if (skipNextResume) {
            skipNextResume = false
            return
        }
        if (groupInfo != null) {
            viewModel.loadApplyNum(groupInfo!!.id)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
