/*
 * Builds a four-column grid of action tiles for a chat panel and passes taps out as integer codes
 * through iClickListener. Set single and showCircle before calling initView, because the item list
 * is fixed during that call. In single mode, each tile depends on a stored preference flag, the
 * user's sex field or showCircle. Otherwise the same five tiles always appear. The codes are the
 * third constructor argument of each CustomMoreBean.
 */
package com.by.wishpost

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import adapters.MoreItemAdapter
import databinding.CustomMoreViewBinding
import com.torteren.secondmoveliveproject.bean.CustomMoreBean
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils
import com.yuxin.jinyun.R

class IMCustomMoreView : FrameLayout {
    companion object {
    }

    private lateinit var binding: CustomMoreViewBinding
    private lateinit var adapter: MoreItemAdapter

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        init()
    }

    /**
     * When true, initView builds the preference-gated tile set instead of the fixed five.
     */
    var single = false

    /**
     * Read only in initView's single branch, so changing it later has no effect.
     */
    var showCircle = false

    private fun init() {
        binding = CustomMoreViewBinding.inflate(LayoutInflater.from(context),this,true)
    }

    fun initView(activity: Activity){

        adapter = MoreItemAdapter(activity)

        if(single){
            // A missing key defaults to 2, so a tile appears only when its stored flag is exactly
            // 1.
            val instantPhoto = SharedPreferencesUtils.getInt(context,"instant_photo",2)
            val photoExchange = SharedPreferencesUtils.getInt(context,"photo_exchange",2)
            val wishList = SharedPreferencesUtils.getInt(context,"wish_list",2)
            if(photoExchange == 1){
                adapter.items.add(CustomMoreBean("拍照交换",R.drawable.ic_custom_6,5))
            }
            if(instantPhoto == 1){
                adapter.items.add(CustomMoreBean("现拍",R.drawable.ic_custom_7,6))
            }

            // The wish-list tile needs both conditions. A user whose sex is 1 and whose wish_list
            // flag is 1 still gets no tile.
            if(UserInfoHelper.getUserInfo(activity).data.sex == 2){
                if(wishList == 1){
                    adapter.items.add(CustomMoreBean("心愿单",R.drawable.ic_custom_9,9))
                }
            }
            if(showCircle){
                adapter.items.add(CustomMoreBean("发送小圈",R.drawable.ic_custom_8,7))
            }
        }else{
            // List order and codes differ. The second tile carries code 3 and the third carries 1,
            // so a consumer must switch on the code, not on grid position.
            adapter.items.add(CustomMoreBean("圈子",R.drawable.ic_custom_3,0))
            adapter.items.add(CustomMoreBean("表情",R.drawable.ic_custom_2,3))
            adapter.items.add(CustomMoreBean("红包",R.drawable.ic_custom_4,1))
            adapter.items.add(CustomMoreBean("图片",R.drawable.ic_custom_1,2))
            adapter.items.add(CustomMoreBean("大冒险",R.drawable.ic_custom_5,4))
        }

        binding.recyclerView.adapter = adapter

        binding.recyclerView.layoutManager = GridLayoutManager(context,4)

        adapter.listener=(object :MoreItemAdapter.ItemClickListener{
            override fun onItemSelected(i: Int) {
                // Every branch, the else branch included, forwards i unchanged; the explicit cases
                // only label codes 0 to 3.
                when(i){
                    0 -> {
                        //圈子
                        iClickListener?.onClick(0)
                    }
                    1 -> {
                        //红包
                        iClickListener?.onClick(1)
                    }
                    2 -> {
                        //图片
                        iClickListener?.onClick(2)
                    }
                    3 -> {
                        //表情
                        iClickListener?.onClick(3)
                    }
                    else -> {
                        iClickListener?.onClick(i)
                    }
                }
            }
        })
    }

    /**
     * While this is null, taps are silently dropped.
     */
    var iClickListener: IClickListener?=null

    public interface IClickListener{
        fun onClick(position:Int)
    }

}
