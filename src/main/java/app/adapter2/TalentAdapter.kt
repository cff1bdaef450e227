/*
 * Binds ChatTalentBean profiles into RecyclerView rows and runs a chain of video-call requests
 * from each row. onBindViewHolder fills the avatar, sex icon, texts, price, level tag and badges,
 * and wires the clicks. Tapping the row opens PersonalDetailsActivity. Tapping the price pill runs
 * startChat, then checkVideoStatus, then checkBalance, then checkMatchInVideo, and each request is
 * sent only from the previous one's success branch. The loading indicator shown in
 * checkVideoStatus is dismissed on every path that ends the chain. The nested PhotoGridAdapter
 * draws the comma-separated xingxiang photos and calls back into the outer adapter to open a
 * preview.
 */
package app.adapter2

import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.binding.ChatTalentItemBinding
import app.matchui.AuthHelper
import app.matchui.ImageLoader
import app.matchui.ImageUtils
import app.matchui.LevelTagHelper
import app.matchui.RechargeDialog
import app.matchui.ToastUtils
import app.videocall.ChatLauncher

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import navigation.RouteNavigator
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter
import com.torteren.secondmoveliveproject.base.BaseViewHolder2
import com.torteren.secondmoveliveproject.bean.circle.ChatTalentBean
import com.torteren.secondmoveliveproject.lookimage.ImagePreviewBuilder
import com.torteren.secondmoveliveproject.lookimage.bean.ImageViewInfo
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import com.tencent.RxRetrofitHttp.model.HttpParams
import com.tencent.RxRetrofitHttp.request.PostRequest
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil
import com.yuxin.jinyun.R

import org.json.JSONException
import org.json.JSONObject

class TalentAdapter constructor(
    act: BaseActivityNew,
    list: ArrayList<ChatTalentBean> = ArrayList()
) : RecyclerView.Adapter<TalentAdapter.ChatTalentViewHolder>() {

    /**
     * Host activity used to start screens, show and hide loading, read the signed-in user and
     * build dialogs; PhotoGridAdapter reaches it through its outer-adapter reference.
     */
    val activity: BaseActivityNew = act
    /**
     * getItemCount and onBindViewHolder read this list directly; replacing or mutating it does not
     * notify the RecyclerView, so the caller must trigger a refresh.
     */
    var talents: ArrayList<ChatTalentBean> = list

    class ChatTalentViewHolder(val binding: ChatTalentItemBinding) :
        RecyclerView.ViewHolder(binding.root)
    
    /**
     * 检查余额是否足够
     */
    private fun checkBalance(currentBean: ChatTalentBean) {
        /**
         * Third step of the chain, reached only after checkVideoStatus saw videoStatus "1", with
         * loading already showing; posts the target's tengxuncode with type "2".
         */
        val request: PostRequest =
            EasyHttp.post(BaseNetWorkAllApi.isHAVEBALANCE).params("tengxuncode", currentBean.tengxuncode)
                .params("type", "2")
        request.execute(object : SimpleCallBack<String?>() {
            override fun onSuccess(s: String?) {
                try {
                    val obj = JSONObject(s)
                    if (obj.optInt("code") == 0) {
                        val data = obj.optJSONObject("data")
                        val isFree: String = data.optString("free")
                        val isEnoughVideo: String = data.optString("isEnoughVideo")
                        val isEnoughVoice: String = data.optString("isEnoughVoice")
                        // Only isEnoughVideo picks the branch: "0" opens the recharge dialog and
                        // ends the chain, while any other value, including the empty string
                        // optString gives for a missing key, moves on to checkMatchInVideo, which
                        // then hides the loading.
                        if (isEnoughVideo == "0") {
                            val dialog = RechargeDialog(activity)
                            dialog.payCallback = (object: RechargeDialog.PayCallback {
                                override fun onPaySuccess() {
                                }
                            })
                            dialog.dialog.show()
                            activity.dismissLoading()
                        } else {
                            checkMatchInVideo(currentBean)
                        }
                    } else {
                        // A non-zero code ends the chain and shows the server's msg as a toast.
                        activity.dismissLoading()
                        ToastUtil.toastShortMessage(obj.optString("msg"))
                    }

                } catch (e: JSONException) {
                    activity.dismissLoading()
                    e.printStackTrace()
                }
            }

            // Network or API failures end the chain with only the loading indicator hidden.
            override fun onError(e: ApiException) {
                activity.dismissLoading()
            }
        })

    }

    /**
     * 开始视频聊天
     */
    private fun startChat(currentBean: ChatTalentBean) {
        // Entry point of the chain; it only delegates to checkVideoStatus.
        checkVideoStatus(currentBean)
    }
    private fun checkVideoStatus(currentBean: ChatTalentBean) {
        // The loading shown here stays up across the following requests, so every branch that
        // stops the chain must dismiss it.
        activity.showLoading()
        val request: PostRequest = EasyHttp.post(BaseNetWorkAllApi.APP_USERCHATSTATUS)
            .params("toUserId", currentBean.tengxuncode)
        request.execute(object : SimpleCallBack<String?>() {
            override fun onSuccess(s: String?) {
                try {
                    val obj = JSONObject(s)
                    if (obj.optInt("code") == 0) {
                        val data = obj.optJSONObject("data")
                        val voiceStatus: String = data.optString("voiceStatus")
                        val videoStatus: String = data.optString("videoStatus")
                        // Only the literal string "1" counts as video enabled; anything else stops
                        // the chain with a toast.
                        if ("1" == videoStatus) {
                            checkBalance(currentBean)
                        } else {
                            activity.dismissLoading()
                            ToastUtil.toastShortMessage("对方未开通视频通话")
                        }
                    } else {
                        activity.dismissLoading()
                        ToastUtil.toastShortMessage(obj.optString("msg"))
                    }
                } catch (e: JSONException) {
                    activity.dismissLoading()
                    e.printStackTrace()
                }
            }

            override fun onError(e: ApiException) {
                activity.dismissLoading()
            }
        })
    }

    /**
     * Last step of the chain, sending the target's tengxuncode as txCode with the access-token and
     * timestamp flags set; being public, it can also be called without the earlier checks.
     */
    fun checkMatchInVideo(currentBean: ChatTalentBean) {
            val params = HttpParams()
            params.put("txCode", currentBean.tengxuncode)
            EasyHttp.post(BaseNetWorkAllApi.APP_whetherToMatchInTheVideo)
                .params(params)
                .accessToken(true)
                .timeStamp(true)
                .execute(object : SimpleCallBack<String?>() {
                    override fun onSuccess(s: String?) {
                        // Loading is hidden before parsing, so every outcome below, including a
                        // non-zero code that shows nothing, leaves the indicator closed.
                        activity.dismissLoading()

                        try {
                            val jsonObject = JSONObject(s)
                            // This step uses getInt and getString, so a missing code, data or
                            // jieguo key throws JSONException and ends in the catch with only a
                            // stack trace.
                            if (jsonObject.getInt("code") == 0) {

                                // data is read as a string and parsed again, so it must hold a
                                // JSON object or that object's string form.
                                val data = jsonObject.getString("data")
                                val dataJson = JSONObject(data)
                                val jieguo = dataJson.getString("jieguo")
                                if (jieguo == "1") {
                                    // Before launching, the target's id and tengxuncode are
                                    // written to the static MainActivity.R0 and S0; the string
                                    // template turns a numeric id into text.
                                    RouteNavigator.targetId = "${currentBean.id}"
                                    RouteNavigator.targetCode = currentBean.tengxuncode
                                    ChatLauncher.startVideoCall(activity, "${currentBean.id}", currentBean.tengxuncode)
                                } else {
                                    ToastUtil.toastLongMessage("对方忙！");
                                }

                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }

                    override fun onError(e: ApiException) {
                        activity.dismissLoading()
                    }
                })
        }

    /**
     * Opens a single-image preview at index 0 with dragging enabled, saving hidden and a numeric
     * indicator; PhotoGridAdapter calls it when a photo is tapped.
     */
    private fun openImageViewer(url: String) {
                val info = ImageViewInfo()
                info.url = url
                ImagePreviewBuilder.from(activity)
                    .setSingleData(info)
                    .setDrag(true)
                    .setShowSaveButton(false)
                    .setCurrentIndex(0)
                    .setIndicatorMode(ImagePreviewBuilder.ImageIndicatorMode.Number)
                    .start()
    }

    
    override fun getItemCount(): Int = talents.size

    override fun onBindViewHolder(holder: ChatTalentViewHolder, position: Int) {
        val binding = holder.binding
        val bean = talents[position]

        ImageLoader.loadImage(bean.pic, binding.ivAvatar)
        
        // 性别
        when (bean.sex) {
            // Sex 1 shows the man icon, 2 the girl icon, and any other value the default icon.
            1 -> binding.ivSex.setImageResource(R.drawable.man_icon)
            2 -> binding.ivSex.setImageResource(R.drawable.girl_icon)
            else -> binding.ivSex.setImageResource(R.drawable.sex_icon_moren)
        }
        
        // 昵称
        binding.tvNick.text = bean.nick
        
        // 签名
        binding.tvSign.text = bean.mysign
        
        // 年龄
        binding.tvAge.text = "${bean.age}岁"
        
        // 视频价格 (只有女生显示)
        if (bean.sex == 2) {
            // The pill appears only when sex is 2 and videoPrice is not blank; for example "30"
            // shows as 30钻/分钟. Because the pill is also the chat button, other rows cannot start a
            // call.
            if (!bean.videoPrice.isNullOrBlank()) {
                binding.tvVideoPrice.text = "${bean.videoPrice}钻/分钟"
                binding.llVideoPrice.visibility = View.VISIBLE
            } else {
                binding.llVideoPrice.visibility = View.GONE
            }
        } else {
            binding.llVideoPrice.visibility = View.GONE
        }
        
        // 等级标签
        LevelTagHelper.setTagIcon(binding.ivTag, bean.definition)
        
        // 在线状态
        when (bean?.onlinestatus) {
            // Both 0 and 1 show the online icon; any other value hides it.
            0 -> { binding.ivOnline.visibility = View.VISIBLE }
            1 -> { binding.ivOnline.visibility = View.VISIBLE }
            else -> { binding.ivOnline.visibility = View.GONE }
        }
        
        // 点击整个item进入个人主页
        binding.root.setOnClickListener {
            "-----> ${bean.id} -----> ${UserInfoHelper.getUserInfo(activity).getData().id}".apply { println(this) }
            // Compares the row's id with the signed-in user's id; on a match only isSelfOrOther
            // "self" is sent, otherwise the id goes as a string under userid together with
            // "other".
            if(bean.id == UserInfoHelper.getUserInfo(activity).getData().id){
                activity.startActivity(
                    Intent(activity, PersonalDetailsActivity::class.java)
                        .putExtra("isSelfOrOther", "self")
                )
            }else{
                activity.startActivity(
                    Intent(activity, PersonalDetailsActivity::class.java)
                        .putExtra("userid", bean.id.toString()+"")
                        .putExtra("isSelfOrOther", "other")
                )
            }
        }
        
        // 点击视频价格按钮
        binding.llVideoPrice.setOnClickListener {
            // 同性之间,禁止交流
            if (bean.sex == UserInfoHelper.getUserInfo(activity).getData().sex) {
                // Same-sex pairs are stopped here, before any request is sent.
                ToastUtils.showToastOnAnyThread("同性之间,禁止交流")
                return@setOnClickListener
            }
            // The chain starts only when AuthHelper.isFastClick() returns false; when it returns
            // true the click does nothing.
            if(!AuthHelper.isFastClick()){
                // 开始聊天
                startChat(bean)
            }
        }
        
        // 直播中
        if (bean.status == 1) {
            // Every badge sets its visibility in both branches because recycled holders keep the
            // previous row's state.
            binding.ivLive.visibility = View.VISIBLE
        } else {
            binding.ivLive.visibility = View.GONE
        }
        
        // 实名认证
        if (bean.isReal == 2) {
            binding.ivRealName.visibility = View.VISIBLE
        } else {
            binding.ivRealName.visibility = View.GONE
        }
        
        // 处理相册图片 - 使用 xingxiang 字段，逗号分隔多张图片
        val xingxiang = bean.xingxiang ?: ""
        val photoCount = if (!TextUtils.isEmpty(xingxiang)) {
            // Only trailing empty pieces are dropped, so "a.jpg,b.jpg," counts 2, while
            // "a.jpg,,b.jpg" counts 3 because the empty middle piece stays.
            xingxiang.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray().size
        } else {
            0
        }

        binding.rvPhotos.visibility = View.GONE
        if (photoCount == 0) {
            binding.rvPhotos.visibility  = View.GONE

        } else {
            binding.rvPhotos.visibility = View.VISIBLE
            // A single photo gets a LinearLayoutManager for its one fixed-size cell; two or more
            // photos use a three-column grid.
            if (photoCount>=3) {
                // 3张或以上均显示为三列
                binding.rvPhotos.layoutManager = GridLayoutManager(activity, 3)
            }else if(photoCount==1){
                binding.rvPhotos.layoutManager = LinearLayoutManager(activity)
            }else{
                binding.rvPhotos.layoutManager = GridLayoutManager(activity, 3)
            }
            // 图片区域宽度，每行3个
            val displayWidth = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(115f)
            val imageList = xingxiang.split(",".toRegex()).dropLastWhile { it.isEmpty() }
            // A new child adapter is built on every bind; it holds this adapter so its cells can
            // reach activity and openImageViewer.
            binding.rvPhotos.adapter = PhotoGridAdapter(
                imageList, displayWidth, this@TalentAdapter, activity
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatTalentViewHolder {
        // attachToRoot is false because RecyclerView adds the item view itself; parent is still
        // passed so the item layout's params are resolved.
        val binding = ChatTalentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ChatTalentViewHolder(binding)
    }
    
    /**
     * 图片网格适配器
     */
    class PhotoGridAdapter(
        private val photos: List<String>,
        private val width: Int,
        private val adapter: TalentAdapter,
        activity: BaseActivityNew
    ) : BaseRecyclerAdapter<Any>(activity, photos) {
        override fun getLayoutId(viewType: Int): Int = com.yuxin.jinyun.R.layout.image_look_show_item

        /**
         * Cell size depends on the whole list: a single photo gets a fixed SizeUtils.dp2px(150f) square,
         * otherwise a square of width / 3 with integer division, so 800 gives 266.
         */
        override fun onBind(holder: BaseViewHolder2, position: Int) {
            val rlImgLayout = holder.findView<RelativeLayout>(com.yuxin.jinyun.R.id.rl_img_layout)
            val circleImage = holder.findView<ImageFilterView>(com.yuxin.jinyun.R.id.circle_image)
            val layoutParams = rlImgLayout.layoutParams

            if (photos.size == 1) {
                layoutParams.height = SizeUtils.dp2px(150f)
                layoutParams.width = SizeUtils.dp2px(150f)
                rlImgLayout.layoutParams = layoutParams
            } else {
                layoutParams.height = width / 3
                layoutParams.width = width / 3
                rlImgLayout.layoutParams = layoutParams
            }

            val isVip = TextUtils.equals(UserInfoHelper.getUserInfo(adapter.activity).getData().vipMap.isVip, "1")

            ImageUtils.loadImageWithErrorHolder(adapter.activity, photos[position], circleImage)
            
            // Tapping a cell previews only that photo, not the whole set.
            circleImage.setOnClickListener {
                // 查看图片
                adapter.openImageViewer(photos[position])
            }
            println("xl------>"+photos[position])
        }
    }

    
}
