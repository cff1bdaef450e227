/*
 * Gives fragments a shared setup order and helpers. In onViewCreated it first loads the stored
 * user record, then calls the subclass's initView, initListener and initData, in that order. The
 * user DAO is built lazily on first use, and that first use needs the fragment attached because it
 * calls requireContext. One loading dialog is created on demand and reused by every show and hide
 * call.
 */
package com.torteren.secondmoveliveproject.base

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBeanDao
import com.torteren.secondmoveliveproject.bean.MinePersonalBean
import com.torteren.secondmoveliveproject.dialog.LoadingDialog
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBean
import com.torteren.secondmoveliveproject.SqlitUtils.DatabaseHelper
import app.matchui.StatusBarUtils

abstract class BaseFragment2 : Fragment() {

    val TAG: String = this::class.java.simpleName
    var loadingDialog: LoadingDialog? = null
    /**
     * Built on first access rather than at construction, because requireContext throws before the
     * fragment is attached.
     */
    protected val daoLazy = lazy {
        DatabaseHelper.getDaoSession(requireContext(), "USER_DATA_BEAN").userDataBeanDao
    }

    /**
     * Starts as an empty UserDataBean, so getUserData never returns null, even before loadUserData
     * runs.
     */
    private var userData: UserDataBean = UserDataBean()

    /**
     * 显示加载对话框
     */
    fun showLoading() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(requireContext())
        }
        loadingDialog?.show()
    }


    /**
     * 显示带提示文字的加载对话框
     */
    fun showLoading(str: String?) {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(requireContext())
        }
        loadingDialog?.setMessage(str)
        loadingDialog?.show()
    }


    /**
     * 隐藏加载对话框
     */
    fun hideLoading() {
        loadingDialog?.dismiss()
    }

    abstract fun initView()
    abstract fun initListener()
    abstract fun initData()

    /**
     * 加载用户数据
     */
    fun loadUserData() {
        // Keeps only the last row whose States equals 1. If no row matches, the field is reset to
        // a fresh empty bean instead of keeping an older value.
        val list = getUserDao().queryBuilder().where(UserDataBeanDao.Properties.States.eq(1)).list()
        userData = list.lastOrNull() ?: UserDataBean()
    }


    fun getUserData(): UserDataBean {
        return userData
    }

    fun getUserDao(): UserDataBeanDao {
        return daoLazy.value
    }


    fun getMineData(): MinePersonalBean.DataBean {
        return UserInfoHelper.getUserInfo(requireContext()).data
    }


    /**
     * Only the top padding is replaced with the status bar height, so calling this twice sets the
     * same value again rather than adding to it.
     */
    fun applyStatusBarPadding(vg: ViewGroup) {
        vg.setPadding(
            vg.paddingLeft,
            StatusBarUtils.getStatusBarHeight(requireActivity()),
            vg.paddingRight,
            vg.paddingBottom
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Runs before the init hooks so subclasses can already read getUserData inside initView or
        // initData.
        loadUserData()
        initView()
        initListener()
        initData()
    }
}
