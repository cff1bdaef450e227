/*
 * Shows a paged list of report entries and lets the user open an entry's detail screen or revoke
 * an entry. The list is fetched either as submitted reports or as reports against the user,
 * depending on pageType. Refresh, load-more, resume and a successful revoke all set or step the
 * shared pageNo counter, then call the one loader that pageType selects. Each loader's callback
 * reads pageNo again to decide whether to replace or append adapter data and which finish call to
 * make on the refresh layout. After a handled response the callback syncs the empty view with the
 * adapter's total item count.
 */
package app.informant

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.torteren.secondmoveliveproject.activity.dongtai.InformantDetailsAct
import com.torteren.secondmoveliveproject.base.BaseFragment2
import com.torteren.secondmoveliveproject.bean.InformantCenterBean
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import com.yuxin.jinyun.R
import app.adapter.InformantCenterAdapter
import app.binding.FragmentInformantListBinding
import app.matchui.ToastUtils
import org.json.JSONException
import org.json.JSONObject

class InformantListFragment : BaseFragment2() {
    /**
     * Assigned in onCreateView; both loader callbacks and initView dereference it, so they must
     * not run before the view exists.
     */
    private lateinit var binding: FragmentInformantListBinding
    /**
     * Built in initView; its data list is the only source used for row clicks and the empty-state
     * check.
     */
    private lateinit var adapter: InformantCenterAdapter

    var pageType = 0 //pageType（0：我提交的举报；其他：针对我的举报）
    /**
     * One-based page to request next. The callbacks read it when the response arrives, not when
     * the request is sent.
     */
    private var pageNo: Int = 1

    @SuppressLint("NotifyDataSetChanged")
    private fun loadAgainstMeList() {
        showLoading("加载中...")
        // Posts pageNo as a string along with the accessToken and timeStamp flags; the body comes
        // back as raw text.
        EasyHttp.post(BaseNetWorkAllApi.GET_AGAINST_ME_LIST)
            .params("pageNo", pageNo.toString())
            .accessToken(true)
            .timeStamp(true)
            .execute(object : SimpleCallBack<String>() {
                override fun onSuccess(t: String) {
                    hideLoading()
                    val msg = t.toString()
                    try {
                        // The body is parsed twice: JSONObject reads code (and msg on failure),
                        // and Gson maps the full text to InformantCenterBean only when code is 0.
                        val jsonObject = JSONObject(msg)
                        val code = jsonObject.getInt("code")
                        if (code == 0) {
                            val centerBean = Gson().fromJson(msg, InformantCenterBean::class.java)
                            val list = centerBean.data
                            // Page 1 replaces the adapter contents and later pages append. For
                            // example, with pages of 10, 10 and 0 items, the adapter holds 20
                            // items after page 3 and the footer reports no more data.
                            if (pageNo == 1) {
                                binding.refreshLayout.finishRefresh(true)
                                adapter.setList(list)
                            } else {
                                if (list.isEmpty()) {
                                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                                } else {
                                    binding.refreshLayout.finishLoadMore()
                                }
                                adapter.addData(list)
                            }
                            adapter.notifyDataSetChanged()
                            // An empty page passes false to setEnableLoadMore and a non-empty page
                            // passes true. This is decided only from the latest page, not from the
                            // adapter total.
                            if (list.isEmpty()) {
                                binding.refreshLayout.setEnableLoadMore(false)
                            } else {
                                binding.refreshLayout.setEnableLoadMore(true)
                            }

                        } else {
                            // A non-zero code shows the server's msg and leaves adapter data
                            // unchanged. The pending refresh or load-more is still finished so its
                            // indicator stops.
                            ToastUtils.showToastOnAnyThread(jsonObject.getString("msg"))
                            if (pageNo == 1) {
                                binding.refreshLayout.finishRefresh(true)
                            } else {
                                binding.refreshLayout.finishLoadMore()
                            }
                        }
                        // Runs for both zero and non-zero codes, but not when JSON parsing throws.
                        updateEmptyState()
                    } catch (e: JSONException) {
                        // Reached when the body is not valid JSON or lacks the code key, or lacks
                        // msg on a non-zero code; only the stack trace is printed.
                        e.printStackTrace()
                    }
                }

                override fun onError(e: ApiException) {
                    hideLoading()
                    if (pageNo == 1) {
                        binding.refreshLayout.finishRefresh(false)
                    } else {
                        binding.refreshLayout.finishLoadMore(false)
                        // A failed later page rolls pageNo back, so the next load-more asks for
                        // the same page again. For example, if page 3 fails, pageNo returns to 2
                        // and the next pull increments it back to 3.
                        pageNo--
                    }
                    // Shows the error view without calling updateEmptyState, so list visibility is
                    // left as it was.
                    binding.emptyLayout.emptyView.showErrorView()
                }
            })
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun loadMySubmitComplaints() {
        showLoading("加载中...")
        EasyHttp.post(BaseNetWorkAllApi.GET_MY_SUBMIT_COMPLAINT)
            .params("pageNo", pageNo.toString())
            .accessToken(true)
            .timeStamp(true)
            .execute(object : SimpleCallBack<String>() {
                override fun onSuccess(t: String) {
                    hideLoading()
                    val msg = t.toString()
                    try {
                        val jsonObject = JSONObject(msg)
                        val code = jsonObject.getInt("code")
                        if (code == 0) {
                            val centerBean = Gson().fromJson(msg, InformantCenterBean::class.java)
                            val list = centerBean.data
                            if (pageNo == 1) {
                                binding.refreshLayout.finishRefresh(true)
                                adapter.setList(list)
                            } else {
                                if (list.isEmpty()) {
                                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                                } else {
                                    binding.refreshLayout.finishLoadMore()
                                }
                                adapter.addData(list)
                            }
                            adapter.notifyDataSetChanged()
                            if (list.isEmpty()) {
                                binding.refreshLayout.setEnableLoadMore(false)
                            } else {
                                binding.refreshLayout.setEnableLoadMore(true)
                            }
                        } else {
                            ToastUtils.showToastOnAnyThread(jsonObject.getString("msg"))
                            if (pageNo == 1) {
                                binding.refreshLayout.finishRefresh(true)
                            } else {
                                binding.refreshLayout.finishLoadMore()
                            }
                        }
                        updateEmptyState()
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

                override fun onError(e: ApiException) {
                    hideLoading()
                    if (pageNo == 1) {
                        binding.refreshLayout.finishRefresh(false)
                    } else {
                        binding.refreshLayout.finishLoadMore(false)
                        pageNo--
                    }
                    binding.emptyLayout.emptyView.showErrorView()
                }
            })
    }

    /**
     * On code 0, reloads the current list from page 1 so the list reflects the server after the
     * revoke; the reload shows its own loading indicator.
     */
    private fun revokeReport(id: Int) {
        showLoading("加载中...")
        EasyHttp.post(BaseNetWorkAllApi.REVKE_REPORT).params("id", id.toString())
            .accessToken(true).timeStamp(true)
            .execute(object : SimpleCallBack<String>() {
                override fun onSuccess(t: String) {
                    hideLoading()
                    val msg = t.toString()
                    try {
                        val jsonObject = JSONObject(msg)
                        val code = jsonObject.getInt("code")
                        if (code == 0) {
                            // Reset before reloading so the reload's response replaces the list
                            // instead of appending to it.
                            pageNo = 1
                            if (pageType == 0) {
                                loadMySubmitComplaints()
                            } else {
                                loadAgainstMeList()
                            }

                            ToastUtils.showToastOnAnyThread("撤销成功")
                        } else {
                            ToastUtils.showToastOnAnyThread(jsonObject.getString("msg"))
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

                // A transport failure only hides the loading indicator; the list and pageNo stay
                // unchanged.
                override fun onError(e: ApiException) {
                    hideLoading()
                }
            })
    }

    /**
     * Nothing runs here; the first load comes from onResume.
     */
    override fun initData() {

    }

    override fun initView() {
        // The adapter receives pageType once, so pageType must be set before initView runs for the
        // adapter to match the list being loaded.
        adapter = InformantCenterAdapter(pageType)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        // Registering both ids is what makes the child click listener below fire for them.
        adapter.addChildClickViewIds(R.id.llItemRootLayout, R.id.tvItemRevocationBtn)
        adapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.llItemRootLayout -> {
                    // The position indexes adapter data directly.
                    val informantDetailsData = adapter.data[position]
                    // Passes the whole item as an extra, so InformantCenterBean's item type must
                    // be Serializable or Parcelable. pageType is passed along with it.
                    startActivity(
                        Intent(
                            requireContext(), InformantDetailsAct::class.java
                        ).putExtra(
                            "informantDetailsData",
                            informantDetailsData
                        ).putExtra("pageType", pageType)
                    )
                }

                R.id.tvItemRevocationBtn -> {
                    // Revokes by the server id of the clicked item, not by its position.
                    val id = adapter.data[position].id
                    revokeReport(id)
                }
            }
        }
    }

    override fun initListener() {
        binding.refreshLayout.setOnRefreshListener {
            // Pull-to-refresh always restarts at page 1, so the response replaces the list.
            pageNo = 1
            if (pageType == 0) {
                loadMySubmitComplaints()
            } else {
                loadAgainstMeList()
            }
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // Incremented before the request; onError decrements it again if the request fails.
            pageNo++
            if (pageType == 0) {
                loadMySubmitComplaints()
            } else {
                loadAgainstMeList()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to container, because the fragment manager adds the returned
        // root itself.
        binding = FragmentInformantListBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Reloads on every resume, including after returning from InformantDetailsAct, starting again
     * from page 1.
     */
    override fun onResume() {
        super.onResume()
        pageNo = 1
        if (pageType == 0) {
            loadMySubmitComplaints()
        } else {
            loadAgainstMeList()
        }
    }

    // Shows the empty view instead of the list when the adapter has no items
    private fun updateEmptyState() {
        // Checks the adapter's total, not the latest page. An empty page 2 after a full page 1
        // therefore keeps the list visible.
        if (adapter.data.size == 0) {
            binding.emptyLayout.emptyView.visibility = View.VISIBLE
            binding.emptyLayout.emptyView.showEmptyView()
            binding.recyclerView.visibility = View.GONE
        } else {
            binding.emptyLayout.emptyView.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
        }
    }
}
