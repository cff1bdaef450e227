/*
 * Shows the user's verification items from the server and sends a tap to the screen that completes
 * that item. loadAuthList fills authList, which the adapter built in initView reads directly, so
 * the list is cleared and refilled in place and then followed by notifyDataSetChanged. Each row's
 * status decides its button: 0 or any unknown value offers to start, 1 shows the item is under
 * review, and 2 shows the done image. Child screens are opened for a result, and any RESULT_OK
 * return reloads the list, so a row updates after, for example, HouseAuthActivity succeeds.
 */
package com.torteren.secondmoveliveproject.activity.mine.auth

import com.torteren.secondmoveliveproject.activity.mine.AutonymApproveActivity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import databinding.ActivityMyAuthenticationBinding
import app.matchui.ImageUtils
import com.google.gson.Gson
import com.torteren.secondmoveliveproject.activity.mine.EditDataActivity
import com.torteren.secondmoveliveproject.activity.mine.RealPersonAuthActivity
import com.torteren.secondmoveliveproject.activity.mine.RealPersonManActivity
import com.torteren.secondmoveliveproject.activity.onekeyHi.OneKeyHiEditActivity
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter
import com.torteren.secondmoveliveproject.base.BaseViewHolder2
import com.torteren.secondmoveliveproject.bean.AuthListBean
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import com.tencent.RxRetrofitHttp.model.HttpParams
import com.yuxin.jinyun.R
import android.os.Bundle

class MyAuthenticationActivity : BaseActivityNew() {
    /**
     * Always 0 when passed to startAuthActivity; onActivityResult ignores the returned request
     * code and checks only resultCode.
     */
    var requestCode = 0
    lateinit var baseRVAdapterNear: BaseRecyclerAdapter<AuthListBean.DataBean.ListBean>
    /**
     * Shared with the adapter by reference. Assigning a new list instead of changing this one
     * would leave the adapter showing stale rows.
     */
    var authList= ArrayList<AuthListBean.DataBean.ListBean>()
    private lateinit var binding: ActivityMyAuthenticationBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyAuthenticationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    fun initView() {
        binding.backView.setOnClickListener { finish() }
        binding.swipeRefresh.setOnRefreshListener {
            // The spinner is cleared at once, before the request returns; the loading dialog in
            // loadAuthList shows the progress instead.
            loadAuthList()
            binding.swipeRefresh.isRefreshing = false
        }
        baseRVAdapterNear = object: BaseRecyclerAdapter<AuthListBean.DataBean.ListBean>(this,authList){
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_myauth
            }

            override fun onBind(holder: BaseViewHolder2, position: Int) {
                val bean=authList[position]
                ImageUtils.loadImageWithErrorHolder(this@MyAuthenticationActivity,bean.logo,holder.getView(R.id.img_type) as ImageView)
                holder.setText(R.id.tv_title,bean.authName)
                // WANSHAN_AUTH and DASHAN_AUTH get their own subtitles, matching the
                // EditDataActivity and OneKeyHiEditActivity screens they open below; every other
                // key shows the diamond-reward text.
                if(TextUtils.equals(bean.authNameEn,"WANSHAN_AUTH")){
                    holder.setText(R.id.tv_money,"头像、视频墙等资料")
                }else if(TextUtils.equals(bean.authNameEn,"DASHAN_AUTH")){
                    holder.setText(R.id.tv_money,"配置文字、语音、图片用于搭讪")
                }else{
                    holder.setText(R.id.tv_money,"认证可获得钻石奖励")
                }
                val tvGoAuth=holder.getView(R.id.go_auth) as TextView
                // Status 0 and any value other than 1 or 2 look the same. The label reads 去完善 for
                // the two profile-type keys and 去认证 for all others.
                if(bean.status==0){
                    holder.getView(R.id.go_auth).visibility=View.VISIBLE
                    holder.getView(R.id.already_img).visibility=View.GONE
                    if(TextUtils.equals(bean.authNameEn,"WANSHAN_AUTH")){
                        tvGoAuth.text="去完善"
                    }else if(TextUtils.equals(bean.authNameEn,"DASHAN_AUTH")){
                        tvGoAuth.text="去完善"
                    }else{
                        tvGoAuth.text="去认证"
                    }
                }else if(bean.status==1){
                    holder.getView(R.id.go_auth).visibility=View.VISIBLE
                    holder.getView(R.id.already_img).visibility=View.GONE
                    tvGoAuth.text="审核中"
                }else if(bean.status==2){
                    // Completed rows replace the button with already_img. Rows are reused by the
                    // list, so every branch sets both visibilities explicitly to avoid keeping a
                    // previous row's state.
                    holder.getView(R.id.already_img).visibility=View.VISIBLE
                    holder.getView(R.id.go_auth).visibility=View.GONE
                }else{
                    holder.getView(R.id.go_auth).visibility=View.VISIBLE
                    holder.getView(R.id.already_img).visibility=View.GONE
                    if(TextUtils.equals(bean.authNameEn,"WANSHAN_AUTH")){
                        tvGoAuth.text="去完善"
                    }else if(TextUtils.equals(bean.authNameEn,"DASHAN_AUTH")){
                        tvGoAuth.text="去完善"
                    }else{
                        tvGoAuth.text="去认证"
                    }

                }
                val ll=holder.getView(R.id.ll)
                ll.setOnClickListener(View.OnClickListener {

                    // Pending (1) and completed (2) rows ignore taps, and keys not matched below
                    // do nothing either.
                    if(bean.status==2||bean.status==1)return@OnClickListener
                    if(bean.authNameEn.equals("EDU_AUTH")){
                        startAuthActivity(EduAuthActivity::class.java,requestCode)
                    }else if(bean.authNameEn.equals("REAL_NAME_AUTH")){
                        startAuthActivity(AutonymApproveActivity::class.java,requestCode)
                    }else if(bean.authNameEn.equals("CAR_AUTH")){
                        startAuthActivity(CarAuthActivity::class.java,requestCode)
                    }else if(bean.authNameEn.equals("HOUSE_AUTH")){
                        startAuthActivity(HouseAuthActivity::class.java,requestCode)
                    }else if(bean.authNameEn.equals("VOICE")){
                        startAuthActivity(VoiceRecordActivity::class.java,requestCode)
                    }else if (bean.authNameEn.equals("REAL_AUTH")){
                        // REAL_AUTH branches on the account's real-auth type: "1" opens
                        // RealPersonManActivity, and any other value, including null, opens
                        // RealPersonAuthActivity.
                        if("1" == userDataBean.getRealAuthType()){
                            startAuthActivity(RealPersonManActivity::class.java,requestCode)
                        }else{
                            startAuthActivity(RealPersonAuthActivity::class.java,requestCode)
                        }
                    }else if (TextUtils.equals(bean.authNameEn, "WANSHAN_AUTH")) {
                        startAuthActivity(EditDataActivity::class.java,requestCode)
                    } else if (TextUtils.equals(bean.authNameEn, "DASHAN_AUTH")) {
                        startAuthActivity(OneKeyHiEditActivity::class.java,requestCode)
                    }

                })

            }

        }
        binding.recyclerView.adapter=baseRVAdapterNear
        binding.recyclerView.layoutManager= LinearLayoutManager(this)
        binding.recyclerView.isNestedScrollingEnabled=false
        loadAuthList()
        binding.ruleView.setOnClickListener {
            startActivity(
                Intent(
                    this,
                    AuthRuleActivity::class.java
                )
            )
        }
    }
    /**
     * Sends an empty parameter set with an access token and a timestamp. The list is replaced only
     * when the parsed code is 0; otherwise rows from the last load remain, and errors just close
     * the loading dialog.
     */
    fun loadAuthList(){
        val params = HttpParams()
        showLoadingMessage("正在加载~~~")
        EasyHttp.post(BaseNetWorkAllApi.APP_AUTH_LIST)
            .accessToken(true)
            .params(params).timeStamp(true).execute(object :SimpleCallBack<String?>() {
                override fun onSuccess(t: String?) {
                    dismissLoading()
                    val bean= Gson().fromJson(t, AuthListBean::class.java)
                    if(bean.code==0){
                        authList.clear()
                        authList.addAll(bean.data.list)
                        baseRVAdapterNear.notifyDataSetChanged()
                    }
                }

                override fun onError(e: ApiException) {
                    dismissLoading()
                }
            })
    }
    /**
     * clazz!! throws on null, but every caller in the click handler passes a concrete class.
     */
    fun startAuthActivity(clazz:Class<*>?, requestCode:Int){
        val intent = Intent()
        intent.setClass(this,clazz!!)
        startActivityForResult(intent,requestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK triggers a reload, so backing out of a child screen leaves the list as it
        // is.
        if (resultCode == RESULT_OK) {
            loadAuthList();

        }
    }
}
