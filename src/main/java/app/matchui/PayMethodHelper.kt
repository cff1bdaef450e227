/*
 * Turns the two payment-visibility flags in the stored user info into the payment options to show,
 * either as ItemInfo rows or as plain names. Both functions repeat the same flag-to-type mapping
 * and the same branches, so they must be changed together to stay in step. A flag equal to 2 hides
 * that provider. With both flags at 2 the result is empty, and with null data both providers are
 * listed.
 */
package app.matchui

import com.torteren.secondmoveliveproject.base.BaseAppLication
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper
import com.yuxin.jinyun.R

/**
 * 根据用户信息中的支付开关，得到支付方式列表项和名字列表
 */
object PayMethodHelper {
    fun getPayMethodList(): ArrayList<ItemInfo> {
        val list = ArrayList<ItemInfo>()
        // Type codes: 0 shows both, 1 shows only WeChat, 2 shows only Alipay, 3 shows none. It
        // stays 0 when data is null or neither flag equals 2.
        var type = 0
        val userInfoBean = UserInfoHelper.getUserInfo(BaseAppLication.getContext())
        val data = userInfoBean.data
        if (data != null) {
            if (data.isLookZfbPay == 2 && data.isLookWxPay == 2) {
                type = 3
            } else if (data.isLookZfbPay == 2) {
                type = 1
            } else if (data.isLookWxPay == 2) {
                type = 2
            }
        }

        // No branch handles 3, so with both flags at 2 the returned list stays empty.
        when (type) {
            1 -> {
                // The last argument is the typeId that RechargeDialog turns into an Int to pick
                // the endpoint: "2" for WeChat, "1" for Alipay.
                list.add(
                    ItemInfo(
                        "微信",
                        "",
                        "",
                        R.drawable.weixin_icompay,
                        "2"
                    )
                )
            }

            2 -> {
                list.add(
                    ItemInfo(
                        "支付宝",
                        "",
                        "",
                        R.drawable.pay_zhifubaoicon,
                        "1"
                    )
                )
            }

            // Alipay comes before WeChat. RechargeDialog looks up the selected row by index, so
            // this order decides which index means which provider.
            0 -> {
                list.add(
                    ItemInfo(
                        "支付宝",
                        "",
                        "",
                        R.drawable.pay_zhifubaoicon,
                        "1"
                    )
                )
                list.add(
                    ItemInfo(
                        "微信",
                        "",
                        "",
                        R.drawable.weixin_icompay,
                        "2"
                    )
                )
            }
        }
        return list
    }

    /**
     * Uses the same mapping as getPayMethodList but yields display names only, in the same order,
     * so the indexes of the two lists line up.
     */
    fun getPayMethodNames(): ArrayList<String> {
        val list = ArrayList<String>()
        var type = 0
        val userInfoBean =
            UserInfoHelper.getUserInfo(BaseAppLication.getContext())
        val data = userInfoBean.data
        if (data != null) {
            if (data.isLookZfbPay == 2 && data.isLookWxPay == 2) {
                type = 3
            } else if (data.isLookZfbPay == 2) {
                type = 1
            } else if (data.isLookWxPay == 2) {
                type = 2
            }
        }
        when (type) {
            1 -> list.add("微信")
            2 -> list.add("支付宝")
            0 -> {
                list.add("支付宝")
                list.add("微信")
            }
        }
        return list
    }
}
