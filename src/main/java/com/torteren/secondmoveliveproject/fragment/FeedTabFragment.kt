/*
 * Builds a tabbed feed screen and checks the user's daily sign-in state. initView fills two
 * parallel lists, pages and titles, which the inner TabPagerAdapter serves to a ViewPager, and
 * then binds the tab layout to that pager. onCreateView inflates the binding and creates the view
 * model. initData starts the circle list load and posts a sign-record request, whose JSON reply
 * fills the sign fields and list and may open a sign-in dialog. Hide and show events are passed to
 * the video page through its parentResume flag.
 */
package com.torteren.secondmoveliveproject.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.google.gson.Gson
import com.torteren.secondmoveliveproject.activity.circle.CircleSearchActivity
import com.torteren.secondmoveliveproject.base.BaseFragment2
import com.torteren.secondmoveliveproject.bean.SignBean
import com.torteren.secondmoveliveproject.dialog.SignInDialog
import com.torteren.secondmoveliveproject.fragment.video.VideoPagerFragment
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import app.binding.FragmentFeedTabBinding
import org.json.JSONObject
import app.matchui.ToastUtils
import viewmodel.CircleViewModel

class FeedTabFragment : BaseFragment2() {
    lateinit var binding: FragmentFeedTabBinding
    /**
     * Created in initView even when it is not added as a page, so onHiddenChanged can still set
     * its flag.
     */
    var videoFragment: VideoPagerFragment? = null
    lateinit var viewModel: CircleViewModel
    /**
     * These three are filled from the reply's "data" object. They stay null until a reply parses,
     * and they become null when "data" is absent.
     */
    var todaySigned: String? = null
    var onDay: String? = null
    var alert: String? = null
    var titles = ArrayList<String>()
    var fragments: ArrayList<Fragment> = ArrayList()
    /**
     * Cleared and refilled on each reply with code 0.
     */
    var signList = ArrayList<SignBean.DataBean.ListBean>()

    fun openSearch(view: View?) {
        startActivity(Intent(requireActivity(), CircleSearchActivity::class.java))
    }

    fun initViewModel() {
        viewModel = CircleViewModel()
    }

    override fun initData() {
        loadViewModelData()
        requestSignRecord()
    }

    override fun initView() {
        videoFragment = VideoPagerFragment()
        // The hot dynamic page is always first, so the currentItem of 0 set below always selects
        // it.
        fragments = arrayListOf(HotDynamicFragment())
        // fragments and titles are matched by index in the adapter, so this check must stay the
        // same as the one below. For example, sex == 1 gives 4 pages and 4 titles.
        if (UserInfoHelper.getUserInfo(requireActivity()).getData().sex == 1) {
            fragments.add(videoFragment!!)
        }
        fragments.add(CoupleFragment())
        fragments.add(NearbyPeopleFragment())
        binding.viewPager.setNoScroll(true)
        binding.viewPager.setAdapter(TabPagerAdapter(childFragmentManager))
        // The limit equals the page count, so every page stays alive off screen, e.g. 4 when the
        // video page is present.
        binding.viewPager.setOffscreenPageLimit(fragments.size)
        titles.add("动态")
        if (UserInfoHelper.getUserInfo(requireActivity()).getData().sex == 1) {
            titles.add("视频")
        }
        titles.add("发现")
        titles.add("附近")
        binding.viewPager.currentItem = 0
        // The tab layout takes its labels from the adapter's getPageTitle, so titles must be
        // complete before this call.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    override fun initListener() {
        binding.searchView.setOnClickListener { openSearch(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFeedTabBinding.inflate(inflater, container, false)
        applyStatusBarPadding(binding.llTab)
        // Must run before loadViewModelData, because the lateinit viewModel would throw if it were
        // read unset.
        initViewModel()
        return binding.root
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Hiding this fragment sets the flag to false and showing it sets it to true, even when
        // the video page is not in the pager.
        videoFragment?.parentResume = !hidden
    }

    fun loadViewModelData() {
        viewModel.loadCircleList()
    }

    fun requestSignRecord() {
        EasyHttp.post(BaseNetWorkAllApi.APP_SIGN_RECORD)
            .accessToken(true)
            .timeStamp(true)
            .execute(object : SimpleCallBack<String>() {
                override fun onError(e: ApiException) {
                    StringBuilder().append(e.message).append("==")
                }

                override fun onSuccess(s: String?) {
                    StringBuilder().append(s).append("==")
                    try {
                        // A null or malformed body or a missing "code" throws here. The catch
                        // below swallows it.
                        val jsonObject = JSONObject(s)
                        val dataObject = jsonObject.optJSONObject("data")
                        val code = jsonObject.getInt("code")
                        // A key missing inside "data" gives an empty string rather than null. For
                        // example, with no "alert" key the dialog check below fails.
                        todaySigned = dataObject?.optString("todaySigned")
                        dataObject?.optString("node")
                        onDay = dataObject?.optString("onDay")
                        alert = dataObject?.optString("alert")

                        if (code == 0) {
                            signList.clear()
                            // The body is parsed a second time with Gson. If data or list is null,
                            // the !! throws, and signList stays cleared.
                            val bean = Gson().fromJson(s, SignBean::class.java)
                            signList.addAll(bean!!.data!!.list!!)
                            // show the sign-in dialog when alerts are on and today is not signed yet
                            if ("1" == alert && "0" == todaySigned) {
                                SignInDialog(
                                    requireActivity(),
                                    bean!!.data!!
                                ).dialog.show()
                            }
                        } else {
                            // A missing "msg" throws, and the catch below swallows it, so no toast
                            // appears.
                            ToastUtils.showToastOnAnyThread("" + jsonObject.getString("msg"))
                        }

                    } catch (e: Exception) {
                        // The error is only printed. Fields assigned before the throw keep their
                        // new values.
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * The !! throws if the manager is null.
     */
    inner class TabPagerAdapter(manager: FragmentManager?) :
        FragmentPagerAdapter(manager!!) {
        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getCount(): Int {
            return fragments.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            // Titles are read by the same index as fragments, so a page without a matching title
            // throws IndexOutOfBoundsException.
            return titles[position]
        }
    }
}
