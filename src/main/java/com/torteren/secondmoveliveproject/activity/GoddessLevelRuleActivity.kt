/*
 * Shows level rules in two parts. The first is two static level lists from IntimacyHelper, one for
 * men and one for goddesses, each in its own RecyclerView. The second is rule text fetched from
 * the server, which fills or hides a level-rule section and a score-rule section. The fetch starts
 * in initView, before initData sets up the lists, and its callback fills the text sections
 * whenever the response arrives.
 */
package com.torteren.secondmoveliveproject.activity

import app.adapter.LevelRuleAdapter
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.UserInfoBean
import com.torteren.secondmoveliveproject.utils.helper.IntimacyHelper
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import app.binding.GoddessLevelRuleBinding
import org.json.JSONObject
import app.matchui.ToastUtils

class GoddessLevelRuleActivity : BaseActivityNew() {

    private lateinit var binding: GoddessLevelRuleBinding
    /**
     * Stays null when the "other_info" extra is missing, because the cast only runs on a non-null
     * extra.
     */
    var userInfo: UserInfoBean.DataBean? =null
    lateinit var adapter: LevelRuleAdapter
    lateinit var adapterGoddess: LevelRuleAdapter
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = GoddessLevelRuleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyStatusBarPadding(binding.topBar)
        
        val serializableExtra = intent.getSerializableExtra("other_info")
        if (serializableExtra!=null){
            userInfo = serializableExtra as UserInfoBean.DataBean?
        }
        setClickListeners()
        initView()
        initData()
    }

private fun onBackClick(view: View) {
    finish()
}

    /**
     * Shows a loading message before posting; both onSuccess and onError dismiss it, so it does
     * not stay on screen after a response or an error.
     */
    fun loadLevelRules() {
        showLoadingMessage("加载中...")
        EasyHttp.post(BaseNetWorkAllApi.GET_RULES).accessToken(true).timeStamp(true).execute(object : SimpleCallBack<String>() {
            @SuppressLint("SetTextI18n")
            override fun onSuccess(s: String) {
                // Dismissing first means a JSON parsing failure below still clears the loading
                // message.
                dismissLoading()
                try {
                    val `object` = JSONObject(s)
                    if (`object`.getInt("code") == 0) {
                        // The "data" field is read as a string and then parsed again as its own
                        // JSON object. A missing key makes getString throw, and the catch only
                        // prints the error. If that happens partway through, the sections already
                        // updated keep their new values and the rest stay as laid out.
                        val data = `object`.getString("data")
                        val jsonObject = JSONObject(data)
                        val levelRuleTitle = jsonObject.getString("levelRuleTitle")
                        val levelRules = jsonObject.getString("levelRules")
                        // A section is shown only when both its title and its body are non-empty;
                        // if either is empty, the whole section is hidden.
                        if (TextUtils.isEmpty(levelRuleTitle) || TextUtils.isEmpty(levelRules)) {
                            binding.levelRuleLayout.visibility = View.GONE
                        } else {
                            binding.levelRuleTitleText.text = levelRuleTitle
                            binding.levelRulesText.text = levelRules
                            binding.levelRuleLayout.visibility = View.VISIBLE
                        }
                        val scoreRuleTitle = jsonObject.getString("scoreRuleTitle")
                        val scoreRules = jsonObject.getString("scoreRules")
                        if (TextUtils.isEmpty(scoreRuleTitle) || TextUtils.isEmpty(scoreRules)) {
                            binding.scoreRuleLayout.visibility = View.GONE
                        } else {
                            binding.scoreRuleTitleText.text = scoreRuleTitle
                            binding.scoreRulesText.text = scoreRules
                            binding.scoreRuleLayout.visibility = View.VISIBLE
                        }
                    } else {
                        // On any non-zero code, the server's "msg" is shown as a toast, and both
                        // rule sections keep their layout state.
                        ToastUtils.showToast("" + `object`.getString("msg"))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onError(e: ApiException) {
                dismissLoading()
            }
        })
    }

fun setClickListeners() {
    binding.backButton.setOnClickListener(::onBackClick)
}

fun initData() {
    // The third argument tells the adapter which list it draws: false for the men's list and true
    // for the goddess list below.
    adapter = LevelRuleAdapter(this@GoddessLevelRuleActivity, IntimacyHelper.getManLevelList(), false)
    binding.manLevelList.setAdapter(adapter)
    binding.manLevelList.layoutManager = LinearLayoutManager(this@GoddessLevelRuleActivity)

    adapterGoddess = LevelRuleAdapter(this, IntimacyHelper.getGoddessLevelList(), true)
    binding.goddessLevelList.setAdapter(adapterGoddess)
    binding.goddessLevelList.layoutManager = LinearLayoutManager(this@GoddessLevelRuleActivity)
}
    fun initView() {
        loadLevelRules()

    }
}
