/*
 * Shows the details of one report passed in by Intent and lets the viewer withdraw their own
 * report. onCreate reads the report and the page type before building views, because initView uses
 * both to choose labels, visible fields and whether the revoke control appears. Status codes drive
 * the background and text color. The comma-separated image field feeds a four-column grid with
 * tap-to-preview. The revoke button posts the report id and closes the screen when the server
 * answers with code 0.
 */
package com.torteren.secondmoveliveproject.activity.dongtai

import app.informant.ImageAdapter
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.GridLayoutManager
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.InformantCenterBean
import com.torteren.secondmoveliveproject.lookimage.ImagePreviewBuilder
import com.torteren.secondmoveliveproject.lookimage.bean.ImageViewInfo
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import com.yuxin.jinyun.R
import app.binding.InformantDetailsBinding
import org.json.JSONException
import org.json.JSONObject
import app.matchui.ToastUtils

class InformantDetailsAct : BaseActivityNew() {

    private lateinit var binding: InformantDetailsBinding
    private var informantData: InformantCenterBean.DataBean? = null
    private val imageAdapter by lazy { ImageAdapter() }
    
    // 页面类型，1表示举报我的页面，0表示我举报的页面
    private var pageType = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = InformantDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setStatusBarTranslucent(true)

        initData()
        initView()
    }

    private fun initData() {
        // 获取传递的数据和页面类型
        val data = intent.getSerializableExtra("informantDetailsData") as InformantCenterBean.DataBean
        // The extra is cast to a non-null type, so a caller that omits informantDetailsData makes
        // the cast throw. pageType falls back to 1, the reported-against view, when absent.
        informantData = data
        pageType = intent.getIntExtra("pageType", 1)
    }

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    private fun initView() {
        // 返回按钮
        binding.backButton.setOnClickListener {
            finish()
        }

        informantData?.let { data ->
            // 举报类型
            binding.feedbackTypeText.text = "举报类型：${data.getFeedbacktypeText()}"

            // 创建时间
            binding.createTimeText.text = "创建时间：${data.getCreatetime()}"

            // 根据状态设置不同的样式
            val stateText = data.getStateText()
            binding.stateText.text = stateText
            // 设置状态背景
            val backgroundResId = when (data.getState()) {
                // States 1, 2 and 3 each get their own background and a matching text color below;
                // every other state reuses the state-1 look.
                1 -> R.drawable.shape_round_100_white8
                2 -> R.drawable.shape_round_100_green_26_15
                3 -> R.drawable.shape_round_100_red_f9_15
                else -> R.drawable.shape_round_100_white8
            }
            binding.stateText.setBackgroundResource(backgroundResId)
            // 设置状态文字颜色
            val textColor = when (data.getState()) {
                1 -> binding.stateText.context.resources.getColor(R.color.white45)
                2 -> binding.stateText.context.resources.getColor(R.color.green_26)
                3 -> binding.stateText.context.resources.getColor(R.color.red_f9)
                else -> binding.stateText.context.resources.getColor(R.color.white45)
            }
            binding.stateText.setTextColor(textColor)

            // 根据页面类型设置标签和显示内容
            if (pageType == 0) {
                // 我举报的页面，显示被投诉人相关信息
                binding.reporterLabel.text = "被投诉人"
                // For page type 0 the viewer filed the report, so the reported user's nickname and
                // id are shown. Any other type shows the reporter's.
                binding.nickText.text = data.getBjbnick()
                binding.userIdText.text = data.getBjbuserid()
                binding.userIdLabel.text = "被投诉ID"
            } else {
                // 举报我的页面，显示举报人信息
                binding.reporterLabel.text = "投诉人"
                binding.nickText.text = data.getNick()
                binding.userIdText.text = data.getUserid()
                binding.userIdLabel.text = "投诉ID"
            }

            // 举报内容和图片
            binding.messageText.text = data.getMessage()

            // 处理举报图片（多张图片按逗号分割）
            val imgString = data.getImg()
            if (!TextUtils.isEmpty(imgString)) {
                binding.imageList.visibility = android.view.View.VISIBLE
                // 设置GridLayoutManager，每行显示4张图片
                binding.imageList.layoutManager = GridLayoutManager(binding.imageList.context, 4)
                binding.imageList.adapter = imageAdapter
                // Splits on commas, trims and drops blanks, so "a.jpg, ,b.jpg" yields two URLs.
                // The null fallback only satisfies the type, since the empty check above has
                // already passed.
                val imgList = imgString?.split(",")?.map { it.trim() }?.filter { it.isNotEmpty() }?.toMutableList() ?: mutableListOf()
                imageAdapter.setList(imgList)
                imageAdapter.notifyDataSetChanged()

                imageAdapter.setOnItemClickListener { _, _, i ->
                    val currentUrl = imageAdapter.data[i]
                    // Only the tapped URL is added to the preview, so the start index is 0 and the
                    // viewer shows that single image rather than the whole grid.
                    val activity = this
                    // 创建ImageViewInfo对象
                    val imageViewInfo = ImageViewInfo().apply {
                        url = currentUrl
                    }
                    // 使用链式调用构建并启动图片预览
                    ImagePreviewBuilder.from(activity)
                        .setSingleData(imageViewInfo)
                        .setDrag(true)
                        .setShowSaveButton(false)
                        .setCurrentIndex(0)  // 设置初始显示位置
                        .setIndicatorMode(ImagePreviewBuilder.ImageIndicatorMode.Number)
                        .start()
                }
            } else {
                binding.imageList.visibility = android.view.View.GONE
            }

            // 处理我举报的页面
            if (pageType == 0) {
                // 根据状态判断是否显示撤销按钮
                val stateValue = data.getState()
                // The revoke control shows only on the viewer's own reports and only when the
                // state is neither 3 nor 4. For example, page type 0 with state 2 shows it.
                if (stateValue == 4 || stateValue == 3) {
                    binding.revokeContainer.visibility = android.view.View.GONE
                } else {
                    binding.revokeContainer.visibility = android.view.View.VISIBLE
                }
            } else {
                // 其他页面不显示撤销按钮
                binding.revokeContainer.visibility = android.view.View.GONE
            }

            // 联系方式（可选项）
            val contactText = binding.contactText
            if (!TextUtils.isEmpty(data.getContact())) {
                contactText.visibility = android.view.View.VISIBLE
            } else {
                contactText.visibility = android.view.View.GONE
            }
            // The text is set even when the view is hidden, so an empty contact still produces
            // just the label prefix.
            contactText.text = "我的联系方式：${data.getContact()}"

            // 撤销按钮点击事件
            binding.revokeButton.setOnClickListener {
                revokeReport(data.getId())
            }
        }
    }

    /**
     * Shows a loading message, then posts the id with access token and timestamp. Both callbacks
     * dismiss the loading first, so it never stays up after a reply or a failure.
     */
    private fun revokeReport(reportId: Int) {
        showLoadingMessage("加载中...")
        EasyHttp.post(BaseNetWorkAllApi.REVKE_REPORT)
            .params("id", reportId.toString())
            .accessToken(true)
            .timeStamp(true)
            .execute(object : SimpleCallBack<String>() {
                @SuppressLint("NotifyDataSetChanged")
                override fun onSuccess(t: String) {
                    dismissLoading()
                    try {
                        val jsonObject = JSONObject(t)
                        val code = jsonObject.getInt("code")
                        // Code 0 closes the screen and confirms; any other code shows the server's
                        // msg text instead. A body that isn't valid JSON or lacks these keys is
                        // only logged, leaving the screen open with no message.
                        if(code == 0) {
                            finish()
                            ToastUtils.showToastOnAnyThread("撤销成功")
                        } else {
                            ToastUtils.showToastOnAnyThread(jsonObject.getString("msg"))
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

                override fun onError(e: ApiException) {
                    // Network or API failures only hide the loading indicator; no message is shown
                    // and the screen stays open.
                    dismissLoading()
                }
            })
    }

}
