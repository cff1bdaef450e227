/*
 * Shows the limited-time task list and lets the user either open the screen where an open task is
 * done or claim the reward of a finished one. It also shows the accumulated duration and a rules
 * dialog. loadTasks posts type 1, fills the adapter from data.limitedTask, then calls loadProgress
 * with the first task's code to set the minutes label. claimTask reloads the whole list on
 * success. All four network calls share one loading indicator through showLoadingMessage and
 * dismissLoading, and the adapter is the only store of task state that the click handler reads.
 */
package com.torteren.secondmoveliveproject.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.torteren.secondmoveliveproject.activity.dongtai.ReleaseDynamicNewActivity
import com.torteren.secondmoveliveproject.activity.home.WebViewActivity
import com.torteren.secondmoveliveproject.activity.mine.EditDataActivity
import com.torteren.secondmoveliveproject.activity.mine.RealPersonAuthActivity
import com.torteren.secondmoveliveproject.activity.mine.RechargeActivity
import com.torteren.secondmoveliveproject.activity.mine.VipNewActivity
import com.torteren.secondmoveliveproject.activity.mine.AutonymApproveActivity
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.MineRenWuDataBean
import com.torteren.secondmoveliveproject.bean.MineRenWuDataBean.TaskItemBean
import com.torteren.secondmoveliveproject.dialog.CustomDialog
import com.torteren.secondmoveliveproject.dialog.SignInRewardDialog
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import com.yuxin.jinyun.R
import com.google.gson.Gson
import adapter.LimitTaskAdapter
import binding.LimitTaskBinding
import app.matchui.ToastUtils
import app.base.BaseListAdapter
import app.base.BaseListAdapter.OnItemChildClickListener
import org.json.JSONObject
import viewmodel.SignInViewModel

class LimitTaskAct : BaseActivityNew() {
    /**
     * Created in observeSignInResult, which onCreate calls before initView, so it is set before
     * anything else reads it; its signInResult LiveData drives the reward dialog.
     */
    private lateinit var viewModel: SignInViewModel

    /**
     * Inflated lazily on first access, which is setContentView in onCreate; every later view
     * reference goes through this same instance.
     */
    private val bindingLazy: LimitTaskBinding by lazy { LimitTaskBinding.inflate(layoutInflater) }

    /**
     * One adapter instance holds the current task list, which the click handler and loadTasks both
     * read.
     */
    private val adapterLazy: LimitTaskAdapter by lazy { LimitTaskAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(bindingLazy.root)
        setStatusBarTranslucent(true)
        // The observer is registered before initView starts the first network load.
        observeSignInResult()
        initView()
    }

    private fun initView() {
        bindingLazy.btnBack.setOnClickListener { finish() }
        bindingLazy.btnRule.apply {
            // The rule button is hidden when the stored mode flag equals "1" and shown for any
            // other value.
            visibility = if (TextUtils.equals(MmkvUtils.getModeFlag(), "1")) View.GONE else View.VISIBLE

            setOnClickListener {
                fetchRules()
            }
        }
        bindingLazy.rvTask.apply {
            layoutManager = LinearLayoutManager(this@LimitTaskAct)
            adapter = adapterLazy
        }
        adapterLazy.apply {
            // Only clicks on the row view with id tv_itemOnclick reach the listener below, and the
            // callback checks the id again.
            addChildClickViewId(R.id.tv_itemOnclick)
            setOnItemChildClickListener(object : OnItemChildClickListener {
                override fun onItemChildClick(adapter: BaseListAdapter<*, *>, view: View, position: Int) {
                    if (view.id == R.id.tv_itemOnclick) {
                        // The position indexes the adapter's current list, so the cast relies on
                        // every row being a TaskItemBean as set by loadTasks.
                        val itemBean = adapterLazy.data[position] as TaskItemBean
                        // isCompleted 0 means the task is still open, so the button navigates to
                        // where it can be done; jumpType values not listed match no branch and
                        // nothing happens.
                        if (itemBean.isCompleted == 0) {
                            when (itemBean.jumpType) {
                                "profile" -> {
                                    startActivity(
                                        Intent(
                                            this@LimitTaskAct,
                                            EditDataActivity::class.java
                                        )
                                    )
                                }

                                "h5" -> {
                                    val intent = Intent(
                                        this@LimitTaskAct,
                                        WebViewActivity::class.java
                                    )
                                    // The task's own jumpUrl and taskName become the page's url
                                    // and title extras.
                                    intent.putExtra("url", itemBean.jumpUrl)
                                    intent.putExtra("title",itemBean.taskName)
                                    startActivity(intent)
                                }

                                "real_auth" -> {
                                    startActivity(
                                        Intent(
                                            this@LimitTaskAct,
                                            RealPersonAuthActivity::class.java
                                        )
                                    )
                                }

                                "identity_auth" -> {
                                    startActivity(
                                        Intent(
                                            this@LimitTaskAct,
                                            AutonymApproveActivity::class.java
                                        )
                                    )
                                }

                                "recharge" -> {
                                    startActivity(
                                        Intent(
                                            this@LimitTaskAct,
                                            RechargeActivity::class.java
                                        )
                                    )
                                }

                                "vip" -> {
                                    startActivity(
                                        Intent(
                                            this@LimitTaskAct,
                                            VipNewActivity::class.java
                                        )
                                    )
                                }

                                "dynamic" -> {
                                    startActivity(
                                        Intent(
                                            this@LimitTaskAct,
                                            ReleaseDynamicNewActivity::class.java
                                        )
                                    )
                                }

                                "home" -> {
                                    // The home and message cases reopen MainActivity with a task
                                    // extra (home or chat) and then finish this screen, so back
                                    // does not return here.
                                    startActivity(
                                        Intent(
                                            this@LimitTaskAct,
                                            MainActivity::class.java
                                        ).putExtra("task","home")
                                    )
                                    finish()
                                }

                                "message" -> {
                                    // 返回首页并定位在“消息”
                                    startActivity(
                                        Intent(
                                            this@LimitTaskAct,
                                            MainActivity::class.java
                                        ).putExtra("task","chat")
                                    )
                                    finish()
                                }
                            }
                        } else if (itemBean.isCompleted == 1 && itemBean.isReceived == 0) {
                            // A completed task whose reward is not yet received is claimed by its
                            // recordId; completed and received tasks do nothing on click.
                            claimTask(itemBean.recordId)
                        }
                    }
                }
            })
        }

        // Loaded after the listener is attached, so rows are clickable as soon as they appear.
        loadTasks()
    }

    /**
     * Fetches the rule text stored under the system config key task_limit_rule; code 0 opens the
     * rule dialog with data, any other code toasts the server msg.
     */
    private fun fetchRules() {
        showLoadingMessage("加载中...")
        EasyHttp.get(BaseNetWorkAllApi.GET_SYSTEM_CONFIG)
            .params("key", "task_limit_rule")
            .accessToken(true)
            .timeStamp(true)
            .execute(object : SimpleCallBack<String>() {
                @SuppressLint("NotifyDataSetChanged")
                override fun onSuccess(response: String?) {
                    // Loading is dismissed first, so it is gone even if parsing below throws.
                    dismissLoading()
                    StringBuilder().append(response).append("==")
                    try {
                        val jsonObject = JSONObject(response)
                        if (jsonObject.getInt("code") == 0) {
                            val data = jsonObject.getString("data")
                            showRuleDialog(data)
                        } else {
                            ToastUtils.showToastOnAnyThread("" + jsonObject.getString("msg"))
                        }
                    } catch (e: Exception) {
                        // Malformed JSON or a missing field is only logged, and no dialog or toast
                        // appears.
                        e.printStackTrace()
                    }
                }

                override fun onError(e: ApiException) {
                    dismissLoading()
                    StringBuilder().append(e.message).append("==")
                }
            })
    }
    /**
     * Claims the reward for one task record; on code 0 the whole list is refetched, so the row's
     * received state and the duration label come from the server rather than being edited locally.
     */
    private fun claimTask(recordId: Int) {
        showLoadingMessage("加载中...")
        EasyHttp.get(BaseNetWorkAllApi.CLAIM_THE_TASK)
            .params("recordId",recordId.toString())
            .accessToken(true)
            .timeStamp(true)
            .execute(object : SimpleCallBack<String>() {
                override fun onSuccess(response: String?) {
                    // Loading is hidden here, then loadTasks shows it again for the reload.
                    dismissLoading()
                    StringBuilder().append(response).append("==")
                    try {
                        val jsonObject = JSONObject(response)
                        if (jsonObject.getInt("code") == 0) {
                            loadTasks()
                        } else {
                            ToastUtils.showToastOnAnyThread(jsonObject.getString("msg"))
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onError(e: ApiException) {
                    StringBuilder().append(e.message).append("==")
                    dismissLoading()
                }
            })
    }


    /**
     * Builds a titleless, non-cancelable dialog from dialog_rule_layout; since back and outside
     * taps don't close it, the tv_btn click is the only way to dismiss it.
     */
    private fun showRuleDialog(rule: String) {
        val dialog = CustomDialog(this@LimitTaskAct, R.style.MyDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_rule_layout)
        dialog.setCancelable(false)
        dialog.findViewById<TextView>(R.id.tv_dialog_title)!!.text = "限时任务规则"
        dialog.findViewById<TextView>(R.id.tv_dialog_content)!!.text = rule
        dialog.findViewById<TextView>(R.id.tv_btn)!!.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Requests the user's tasks with type 1 and keeps the loading indicator on through the
     * follow-up loadProgress call when the list is not empty; every branch that ends the chain
     * here dismisses loading itself.
     */
    private fun loadTasks() {
        showLoadingMessage("加载中...")
        EasyHttp.post(BaseNetWorkAllApi.APP_GET_USER_TASKS)
            .params("type","1")
            .accessToken(true)
            .timeStamp(true)
            .execute(object : SimpleCallBack<String>() {
                @SuppressLint("NotifyDataSetChanged")
                override fun onSuccess(response: String?) {
                    StringBuilder().append(response).append("==")
                    try {
                        val jobj = JSONObject(response)
                        val code = jobj.getInt("code")
                        if (code == 0) {
                            // The same response string is parsed again with Gson into
                            // MineRenWuDataBean, and only data.limitedTask is kept.
                            val taskList: MutableList<TaskItemBean> = Gson().fromJson(response, MineRenWuDataBean::class.java).data.limitedTask
                            adapterLazy.setList(taskList)
                            adapterLazy.notifyDataSetChanged()
                            if (adapterLazy.data.size>0){
                                val itemBean = adapterLazy.data[0] as TaskItemBean
                                // Progress is looked up only for the first task's taskCode;
                                // loading stays visible until loadProgress answers.
                                loadProgress(itemBean.taskCode)
                            }else{
                                dismissLoading()
                                // With no tasks there is no code to query, so the label is reset
                                // to zero minutes here.
                                bindingLazy.tvDuration.text = "当前累计时长：0分钟"
                            }
                        } else {
                            ToastUtils.showToastOnAnyThread(jobj.getString("msg"))
                            dismissLoading()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // Dismissed on a parse failure as well, because loadProgress will not run
                        // to do it.
                        dismissLoading()
                    }
                }

                override fun onError(e: ApiException?) {
                    StringBuilder().append(e!!.message).append("==")
                    dismissLoading()
                }
            })
    }

    /**
     * 拉取进度，更新顶部“当前累计时长：XX分钟”
     */
    private fun loadProgress(taskCode: String) {
        // On code 0 the server returns the accumulated seconds as the integer data field.
        EasyHttp.get(BaseNetWorkAllApi.GET_TASK_PROGRESS)
            .params("taskCode",taskCode)
            .accessToken(true)
            .timeStamp(true)
            .execute(object : SimpleCallBack<String>() {
                @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
                override fun onSuccess(response: String?) {
                    dismissLoading()
                    StringBuilder().append(response).append("==")
                    try {
                        val jsonObject = JSONObject(response)
                        if (jsonObject.getInt("code") == 0) {
                            val totalSeconds = jsonObject.getInt("data")
                            if (totalSeconds > 0) {
                                // Integer division drops the remainder: 150 seconds shows 2
                                // minutes, and 59 seconds shows 0.
                                val totalMinutes = totalSeconds / 60
                                bindingLazy.tvDuration.text = "当前累计时长：${totalMinutes}分钟"
                            } else {
                                // Zero and negative totals both display 0 minutes.
                                bindingLazy.tvDuration.text = "当前累计时长：0分钟"
                            }

                        } else {
                            ToastUtils.showToastOnAnyThread(""+jsonObject.getString("msg"))
                        }

                    } catch (e: Exception) {
                        // A parse failure leaves the label with the text it already had.
                        e.printStackTrace()
                    }
                }

                override fun onError(e: ApiException) {
                    dismissLoading()
                    StringBuilder().append(e.message).append("==")
                }
            })
    }

    /**
     * Creates the view model directly and observes its sign-in result for this activity's
     * lifecycle; loading is dismissed on every result, code 0 shows a SignInRewardDialog with the
     * result data, and any other code toasts msg.
     */
    private fun observeSignInResult() {
        viewModel = SignInViewModel()
        viewModel.getSignInResult().observe(this) {
            dismissLoading()
            if (it.code == 0) {
                val signInData = it.data
                SignInRewardDialog(this, signInData!!).dialog.show()
            } else {
                ToastUtils.showToastOnAnyThread(it.msg)
            }
        }
    }
}
