/*
 * Drives a user search filter screen and a direct user lookup. initView restores the last saved
 * filter from the SharedPreferences key "home_search" (or defaults to the opposite gender of the
 * current user), fills the labels, and starts loadCityList so the city popup has provinces.
 * onClick dispatches every tap: pickers change gender, auth status and education, and bottom
 * popups choose an age range or a city. Complete and reset both return extras via setResult and
 * save a JSON record under the same key for the next visit. The age popup shares startAgeIndex,
 * endAgeIndex and endAgeList with AgeListAdapter and AgeEndAdapter, which write selections
 * straight into these public fields.
 */
package com.torteren.secondmoveliveproject.activity.home;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder2;
import com.torteren.secondmoveliveproject.bean.CityJsonBean;
import com.torteren.secondmoveliveproject.bean.SearchRoomDataBean;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;
import com.yuxin.jinyun.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.matchui.ToastUtils;

import databinding.ActivityHomeSearchBinding;

import picker.OptionsPicker;

/**
 * 搜索
 */
public class HomeSearchActivity extends BaseActivity {

    /**
     * Bound to the inflated root in initData; every filter label, the search box and the buttons
     * are reached through it, so it must be set before initView runs.
     */
    public ActivityHomeSearchBinding binding;
    public TextView tvTitle;
    public OptionsPicker<String> pvCustomDialog;
    public BaseRecyclerAdapter leftAdapter;
    public BaseRecyclerAdapter rightAdapter;
    /**
     * Filled in place by loadCityList and wrapped by the province adapter; stays empty until the
     * network response arrives, so a city popup opened earlier shows no provinces.
     */
    public List<CityJsonBean.DataBean.ListBean> provinceList = new ArrayList<>();
    public Intent intent;
    /**
     * Empty string means no age bound; both are restored from the saved record and sent back as
     * ageMin and ageMax.
     */
    public String minAge = "";
    public String maxAge = "";
    /**
     * The auth picker maps index 0 to "", index 1 to "1" and index 2 to "0".
     */
    public String realAuthStatus = "1";
    public ArrayList<String> optionList;
    public String gender;
    /**
     * Holds the education picker index as a string, "0" being the first option.
     */
    public String eduStatus = "0";
    public String cityCode = "";
    /**
     * Province and city positions in the city popup, -1 until chosen; as fields they survive
     * closing the popup, so reopening shows the previous choice.
     */
    public int leftSelectedIndex = -1;
    public int rightSelectedIndex = -1;
    /**
     * Rebuilt on every showAgeDialog call and read by AgeEndAdapter for its row labels and by the
     * age confirm handler.
     */
    public List<String> endAgeList;
    /**
     * Written by AgeListAdapter and AgeEndAdapter on row clicks, -1 until clicked; never reset
     * when the popup reopens, so a previous choice still passes the confirm checks.
     */
    public int startAgeIndex = -1;
    public int endAgeIndex = -1;
    public ImageView imgBack;
    public String address;
    public List<CityJsonBean.DataBean.ListBean.CitiesListBean> cityList = new ArrayList<>();
    public HashMap<String, String> params;
    public JSONObject jsonObject;


    @Override
    public int getLayoutId() {
        return R.layout.activity_home_search;
    }

    @Override
    public void initData() {
        //得到view
        View rootView = ((ViewGroup) this
                .findViewById(android.R.id.content)).getChildAt(0);

        //绑定视图
        binding = ActivityHomeSearchBinding.bind(rootView);
        tvTitle = findViewById(R.id.tv_title);
        imgBack = findViewById(R.id.tilt_left_img);
        // The back container routes to onClick, whose rl_back case finishes the activity.
        findViewById(R.id.rl_back).setOnClickListener(this::onClick);
    }

    @Override
    public void initView() {
        imgBack.setImageResource(R.drawable.close_dialog_icon);
        tvTitle.setText("搜索");
        //首先从sp保存中获取搜索记录
        String homesearch = SharedPreferencesUtils.getString(HomeSearchActivity.this, "home_search", "");
        // Without a record the default is the opposite gender: user gender "1" gives label 女 and
        // gender "2", anything else gives 男 and "1".
        if (TextUtils.isEmpty(homesearch)) {
            if (userInfo.getAddress() != null)
                binding.tvAddress.setText(userInfo.getAddress());
            //需要查看异性别的
            if (userInfo.getSex().equals("1")) {
                binding.tvSex.setText("女");
                gender = "2";
            } else {
                binding.tvSex.setText("男");
                gender = "1";
            }
        } else {
            new StringBuilder().append("-----搜索记录-----").append(homesearch);
            try {
                // optString returns "" for a missing key, so a record lacking a field leaves that
                // field empty instead of throwing.
                JSONObject jsonObject = new JSONObject(homesearch);
                minAge = jsonObject.optString("ageMin");
                gender = jsonObject.optString("gender");
                realAuthStatus = jsonObject.optString("realAuthStatus");
                eduStatus = jsonObject.optString("eduStatus");
                maxAge = jsonObject.optString("ageMax");
                cityCode = jsonObject.optString("cityCode");
                address = jsonObject.optString("address");
                new StringBuilder().append("-----搜索记录-----").append(homesearch);
                showAgeLabel();
                // Any gender value other than "1", including an empty one, shows 女.
                if (gender.equals("1")) {
                    binding.tvSex.setText("男");
                } else {
                    binding.tvSex.setText("女");
                }
                // An eduStatus outside "" and "0" to "5" matches no branch and leaves the
                // label as the layout set it.
                if (TextUtils.isEmpty(eduStatus)) { //不限
                    binding.tvEducation.setText("不限");
                } else if ("0".equals(eduStatus)) {
                    binding.tvEducation.setText("不限");
                } else if ("1".equals(eduStatus)) { //大专及以上
                    binding.tvEducation.setText("大专及以上");
                } else if ("2".equals(eduStatus)) { // 本科及以上
                    binding.tvEducation.setText("本科及以上");
                } else if ("3".equals(eduStatus)) { //双学士及以上
                    binding.tvEducation.setText("双学士及以上");
                } else if ("4".equals(eduStatus)) { //硕士及以上
                    binding.tvEducation.setText("硕士及以上");
                } else if ("5".equals(eduStatus)) { //博士
                    binding.tvEducation.setText("博士");
                }
                if (TextUtils.isEmpty(realAuthStatus)) { //不限
                    binding.tvAuthStatus.setText("不限");
                } else if ("0".equals(realAuthStatus)) { //全部
                    binding.tvAuthStatus.setText("全部");
                } else { //真人认证
                    binding.tvAuthStatus.setText("真人认证");
                }
                // The address is saved as the label text, so a record written while the label read
                // 不限 restores 不限 here as well.
                if (TextUtils.isEmpty(address)) {
                    binding.tvAddress.setText("不限");
                } else {
                    binding.tvAddress.setText(address);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        //搜索
        binding.tvSearch.setOnClickListener(this::onClick);
        //性别
        binding.tvSex.setOnClickListener(this::onClick);
        //实名认证
        binding.tvAuthStatus.setOnClickListener(this::onClick);
        //地区城市
        binding.tvAddress.setOnClickListener(this::onClick);
        //年龄
        binding.tvAge.setOnClickListener(this::onClick);
        //学历
        binding.tvEducation.setOnClickListener(this::onClick);
        //重置
        binding.tvReset.setOnClickListener(this::onClick);
        //完成
        binding.tvComplete.setOnClickListener(this::onClick);
        //获取省市区
        loadCityList();
    }


    /**
     * Posts with access token and timestamp; on code 0 the whole body is parsed with Gson into
     * CityJsonBean and its list replaces provinceList's contents, a nonzero code shows the
     * server's msg, and network errors are ignored, leaving the list as it was.
     */
    public final void loadCityList() {
        EasyHttp.post(BaseNetWorkAllApi.APP_SEARCH_CITH_LIST)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // getInt throws JSONException when "code" is absent, which the catch
                            // below only logs.
                            final int code = jsonObject.getInt("code");
                            if (code == 0) {
                                CityJsonBean cityJsonBean = new Gson().fromJson(s, CityJsonBean.class);
                                //获取省市区的集合
                                provinceList.clear();
                                provinceList.addAll(cityJsonBean.getData().getList());
                            } else {
                                ToastUtils.showToastOnAnyThread(jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                });
    }

    //点击事件
    public void onClick(View view) {
        // Every click listener registered in initData and initView lands here, selected by view
        // id.
        switch (view.getId()) {
            //返回
            case R.id.rl_back:
                finish();
                break;
            //选择性别
            case R.id.tvSex:
                // A new picker and option list are built on each tap; the listener reads the
                // optionList field at selection time, which holds the list built just before.
                pvCustomDialog = new OptionsPicker<>(this);
                optionList = new ArrayList<>();
                optionList.add("男");
                optionList.add("女");
                pvCustomDialog.setPickerData(optionList);
                pvCustomDialog.setOnOptionsSelectListener(new OptionsPicker.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3) {
                        // options1 indexes optionList, so index 0 gives 男 and gender "1", index 1
                        // gives 女 and "2".
                        String option = optionList.get(options1);
                        binding.tvSex.setText(option);
                        if (option.equals("男")) {
                            gender = "1";
                        } else {
                            gender = "2";
                        }
                    }
                });
                pvCustomDialog.show();
                break;
            //完成
            case R.id.tvComplete:
                //设置返回参数
                intent = new Intent();
                intent.putExtra("gender", gender);
                intent.putExtra("realAuthStatus", realAuthStatus);
                intent.putExtra("cityCode", cityCode);
                intent.putExtra("eduStatus", eduStatus);
                intent.putExtra("ageMin", minAge);
                intent.putExtra("ageMax", maxAge);
                params = new HashMap<>();
                params.put("gender", gender);
                params.put("realAuthStatus", realAuthStatus);
                params.put("eduStatus", eduStatus);
                params.put("ageMin", minAge);
                params.put("cityCode", cityCode);
                // Stores the label text rather than a code, so initView can show exactly what was
                // displayed.
                params.put("address", binding.tvAddress.getText().toString());
                params.put("ageMax", maxAge);
                //将数据保存记录
                jsonObject = new JSONObject(params);
                SharedPreferencesUtils.saveString(HomeSearchActivity.this, "home_search", jsonObject.toString());
                // The result must be set before finish for the caller to receive it.
                setResult(RESULT_OK, intent);
                finish();
                break;
            //是否认证
            case R.id.tvAuthStatus:
                pvCustomDialog = new OptionsPicker<>(this);
                optionList = new ArrayList<>();
                optionList.add("不限");
                optionList.add("真人认证");
                optionList.add("全部");
                pvCustomDialog.setPickerData(optionList);
                pvCustomDialog.setOnOptionsSelectListener(new OptionsPicker.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3) {
                        String option = optionList.get(options1);
                        binding.tvAuthStatus.setText(option);
                        // Index 0 (不限) stores an empty string, 1 stores "1", 2 stores "0".
                        if (options1 == 0) {
                            realAuthStatus = "";
                        } else if (options1 == 1) {
                            realAuthStatus = "1";
                        } else {
                            realAuthStatus = "0";
                        }
                    }
                });
                pvCustomDialog.show();
                break;
            //学历
            case R.id.tvEducation:
                pvCustomDialog = new OptionsPicker<>(this);
                optionList = new ArrayList<>();

                optionList.add("不限");
                optionList.add("大专及以上");
                optionList.add("本科及以上");
                optionList.add("双学士及以上");
                optionList.add("硕士及以上");
                optionList.add("博士");

                pvCustomDialog.setPickerData(optionList);
                pvCustomDialog.setOnOptionsSelectListener(new OptionsPicker.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3) {
                        String option = optionList.get(options1);
                        binding.tvEducation.setText(option);
                        // The index becomes the code directly, for example 博士 at index 5 gives
                        // "5".
                        eduStatus = "" + options1;
                    }
                });
                pvCustomDialog.show();
                break;
            //年龄
            case R.id.tvAge:
                showAgeDialog();
                break;
            //地区城市
            case R.id.tvAddress:
                showCityDialog();
                break;
            //重置
            case R.id.tvReset:
                //重置性别
                //需要查看异性别的
                if (userInfo.getSex().equals("1")) {
                    binding.tvSex.setText("女");
                    gender = "2";
                } else {
                    binding.tvSex.setText("男");
                    gender = "1";
                }
                binding.tvEducation.setText("不限");
                binding.tvAge.setText("不限");
                binding.tvAuthStatus.setText("不限");
                binding.tvAddress.setText("不限");
                //设置返回参数
                intent = new Intent();
                intent.putExtra("gender", gender);
                intent.putExtra("realAuthStatus", "");
                intent.putExtra("cityCode", "");
                intent.putExtra("eduStatus", "");
                intent.putExtra("ageMin", "");
                intent.putExtra("ageMax", "");
                params = new HashMap<>();
                params.put("gender", gender);
                params.put("realAuthStatus", "");
                params.put("eduStatus", "");
                params.put("cityCode","");
                params.put("ageMin", "");

                params.put("ageMax", "");
                params.put("address", "");
                //将数据保存记录
                jsonObject = new JSONObject(params);
                SharedPreferencesUtils.saveString(HomeSearchActivity.this, "home_search", jsonObject.toString());
                setResult(RESULT_OK, intent);
                finish();
                break;
            //搜索
            case R.id.tvSearch:
                searchUser();
                break;
            default:
                break;
        }
    }

    /**
     * Posts page 1 with the search box text; on code 0 only the first match is used, opening
     * PersonalDetailsActivity as "self" when its id equals the current user's id and otherwise as
     * "other" with the id as a string extra, while no match shows a toast.
     */
    public final void searchUser() {
        HttpParams params = new HttpParams();
        params.put("pageno", "1");
        // Appending "" turns the Editable into a String; an empty box sends an empty string.
        params.put("sousuo", binding.etSearch.getText() + "");
        EasyHttp.post(BaseNetWorkAllApi.APP_searchUser)
                .params(params)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        dismissLoading();
                        new StringBuilder().append("==").append(s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            final int code = jsonObject.getInt("code");
                            if (code == 0) {
                                SearchRoomDataBean searchResult = new Gson().fromJson(s, SearchRoomDataBean.class);
                                List<SearchRoomDataBean.DataBean> data = searchResult.getData();
                                // Results beyond the first are ignored.
                                if (data.size() > 0) {
                                    //跳转到详情页面里
                                    int id = data.get(0).getId();
                                    if (userInfo.getUserId() == id) {
                                        startActivity(new Intent(HomeSearchActivity.this, PersonalDetailsActivity.class).putExtra("isSelfOrOther", "self"));

                                    } else {
                                        startActivity(new Intent(HomeSearchActivity.this, PersonalDetailsActivity.class).putExtra("userid", id + "").putExtra("isSelfOrOther", "other"));
                                    }
                                } else {
                                    ToastUtil.toastShortMessage("搜索的用户不存在");
                                }
                            } else {
                                ToastUtils.showToastOnAnyThread(jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        dismissLoading();
                        new StringBuilder().append("==").append(e.getMessage());
                    }
                });
    }


    /**
     * @description:年龄弹窗
     */
    public final void showAgeDialog() {
        // Reuses the city popup layout with start ages on the left and end ages on the right.
        View view = View.inflate(this, R.layout.activity_city_dialog, null);
        PopupWindow ageDialog = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable plus outside-touchable lets a tap outside dismiss the popup, which triggers
        // the dismiss listener.
        ageDialog.setFocusable(true);
        ageDialog.setOutsideTouchable(true);
        ageDialog.setAnimationStyle(R.style.anim_menu_bottombar);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dims the window behind the popup; the dismiss listener restores alpha 1 however the
        // popup closes.
        lp.alpha = 0.8f;
        getWindow().setAttributes(lp);
        ageDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        TextView tvTitleDialog = view.findViewById(R.id.tv_title_dialog);
        tvTitleDialog.setText("请选择年龄");
        //左边是开始年龄、右边是结束年龄
        RecyclerView recyLeftSheng = view.findViewById(R.id.recy_left_sheng);
        RecyclerView recyRightCity = view.findViewById(R.id.recy_right_city);
        recyLeftSheng.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyRightCity.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Holds "不限" at index 0 followed by "18" to "80", 64 entries, so index i ≥ 1 stands for
        // age 17 + i.
        List<String> ageList = new ArrayList<>();
        ageList.add("不限");
        for (int i = 18; i <= 80; i++) {
            ageList.add(i + "");
        }
        //设置开始年龄
        leftAdapter = new AgeListAdapter(HomeSearchActivity.this, HomeSearchActivity.this, ageList, ageList);
        recyLeftSheng.setAdapter(leftAdapter);
        //设置结束年龄
        endAgeList = new ArrayList<>();
        endAgeList.add("不限");
        // age is incremented before each add, so the list holds "不限" then "19" to "81", also 64
        // entries.
        int age = 18;
        while (age <= 80) {
            age++;
            endAgeList.add(age + "");
        }
        // Row count comes from endAgeList; AgeEndAdapter takes its labels from the activity's
        // endAgeList field.
        rightAdapter = new AgeEndAdapter(this, HomeSearchActivity.this, endAgeList, ageList);
        recyRightCity.setAdapter(rightAdapter);
        //这个是取消
        view.findViewById(R.id.tv_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ageDialog.dismiss();
            }
        });
        //这个是确定
        view.findViewById(R.id.tv_city_queding).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ageList.size() > 0) {
                    // Both ends must have been clicked, in this opening or an earlier one, before
                    // the label can change.
                    if (startAgeIndex < 0) {
                        ToastUtil.toastShortMessage("请先选择开始年龄");
                        return;
                    }
                    if (endAgeIndex < 0) {
                        ToastUtil.toastShortMessage("请选择结束年龄");
                        return;
                    }
                    //年龄选择
                    if (ageList.get(startAgeIndex).equals("不限")) {
                        binding.tvAge.setText("不限");
                        minAge = "";
                        maxAge = "";
                    } else {
                        if (endAgeIndex > 0 && Integer.parseInt(endAgeList.get(endAgeIndex)) < Integer.parseInt(ageList.get(startAgeIndex))) {
                            ToastUtil.toastShortMessage("请选择结束年龄");
                            return;
                        }
                        // For example start index 3 ("20") and end index 10 ("28") give "20岁-28岁";
                        // the end 不限 (index 0) sets no upper bound and gives "20岁以上".
                        minAge = ageList.get(startAgeIndex);
                        maxAge = endAgeIndex == 0 ? "" : endAgeList.get(endAgeIndex);
                        showAgeLabel();
                    }
                    ageDialog.dismiss();
                } else {
                    ToastUtils.showToastOnAnyThread("请选择年龄");
                }
            }
        });
        // Shown at the bottom, anchored to the rl_search view.
        ageDialog.showAtLocation((View) findViewById(R.id.rl_search), Gravity.BOTTOM, 0, 0);
    }

    /**
     * description:地区城市
     */
    public final void showCityDialog() {
        // Same popup as the age dialog but with provinces on the left and the selected province's
        // cities on the right; cityList is the list the city adapter wraps, refilled in place on
        // each province click.
        View view = View.inflate(this, R.layout.activity_city_dialog, null);
        PopupWindow cityDialog = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        cityDialog.setFocusable(true);
        cityDialog.setOutsideTouchable(true);
        cityDialog.setAnimationStyle(R.style.anim_menu_bottombar);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.8f;
        getWindow().setAttributes(lp);
        cityDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        TextView tvTitleDialog = view.findViewById(R.id.tv_title_dialog);
        tvTitleDialog.setText("请选择城市");
        //左边是省份
        RecyclerView recyLeftSheng = view.findViewById(R.id.recy_left_sheng);
        //右边是市区
        RecyclerView recyRightCity = view.findViewById(R.id.recy_right_city);
        //初始化省份RecyclerView
        recyLeftSheng.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        //初始化市区RecyclerView
        recyRightCity.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        //设置省份
        leftAdapter = new BaseRecyclerAdapter(HomeSearchActivity.this, provinceList) {

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.recy_left_item_layout;
            }

            @Override
            public void onBind(BaseViewHolder2 holder, final int position) {
                TextView tvCity = holder.getTextView(R.id.tv_sf_or_City);
                tvCity.setText(provinceList.get(position).getProvince() + "");
                if (position == 0) {
                    holder.getView(R.id.view_line).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.view_line).setVisibility(View.GONE);
                }
                if (leftSelectedIndex == position) {
                    tvCity.setTextColor(HomeSearchActivity.this.getResources().getColor(R.color.black));
                } else {
                    tvCity.setTextColor(HomeSearchActivity.this.getResources().getColor(R.color.main_text9));
                }
                tvCity.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Picking a province swaps in its cities, preselects the first city and
                        // redraws both lists.
                        cityList.clear();
                        //重置集合中的索引
                        rightSelectedIndex = 0;
                        //设置点击刷新界面
                        leftSelectedIndex = position;
                        //获取右边的城市集合
                        cityList.addAll(provinceList.get(position).getCitiesList());
                        notifyDataSetChanged();
                        rightAdapter.notifyDataSetChanged();
                    }
                });
            }
        };
        //判断集合是否为空，和索引是否初始改变了
        if (provinceList.size() > 0 && leftSelectedIndex == -1) {
            cityList.clear();
            //右边市区集合的赋值要以左边的省份的索引来集为准
            cityList.addAll(provinceList.get(0).getCitiesList());
        } else if (provinceList.size() > 0) {
            cityList.clear();
            cityList.addAll(provinceList.get(leftSelectedIndex).getCitiesList());
        }
        recyLeftSheng.setAdapter(leftAdapter);
        //设置市区
        rightAdapter = new BaseRecyclerAdapter(HomeSearchActivity.this, cityList) {

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.recy_left_item_layout;
            }

            @Override
            public void onBind(BaseViewHolder2 holder, final int position) {
                TextView tvCity = holder.getTextView(R.id.tv_sf_or_City);
                if (position == 0) {
                    holder.getView(R.id.view_line).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.view_line).setVisibility(View.GONE);
                }
                // The city at rightSelectedIndex is drawn black, others grey.
                if (rightSelectedIndex == position) {
                    tvCity.setTextColor(HomeSearchActivity.this.getResources().getColor(R.color.black));
                } else {
                    tvCity.setTextColor(HomeSearchActivity.this.getResources().getColor(R.color.main_text9));
                }
                tvCity.setText(cityList.get(position).getCity() + "");
                tvCity.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        rightSelectedIndex = position;
                        notifyDataSetChanged();
                    }
                });
            }
        };
        recyRightCity.setAdapter(rightAdapter);
        //这个是取消
        view.findViewById(R.id.tv_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cityDialog.dismiss();
            }
        });
        //这个是确定
        view.findViewById(R.id.tv_city_queding).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup closes before validation, so the 请选择城市 toast appears after it is gone.
                cityDialog.dismiss();
                if (cityList.size() > 0) {
                    // rightSelectedIndex is -1 until a city or province is clicked, and confirming
                    // then changes nothing.
                    if (rightSelectedIndex < 0) {
                        return;
                    }
                    //地区城市
                    binding.tvAddress.setText(cityList.get(rightSelectedIndex).getCity() + "");
                    address = cityList.get(rightSelectedIndex).getCity();
                    // cityCode keeps the chosen city's id as a string.
                    cityCode = cityList.get(rightSelectedIndex).getCityid()+"";
                } else {
                    ToastUtils.showToastOnAnyThread("请选择城市");
                }
            }
        });
        cityDialog.showAtLocation((View) findViewById(R.id.rl_search), Gravity.BOTTOM, 0, 0);
    }

    /**
     * An empty minAge shows 不限 and an empty maxAge alone "20岁以上"; for example minAge "20" and
     * maxAge "30" show "20岁-30岁".
     */
    private void showAgeLabel() {
        if (TextUtils.isEmpty(minAge)) {
            binding.tvAge.setText("不限");
        } else if (TextUtils.isEmpty(maxAge)) {
            binding.tvAge.setText(minAge + "岁以上");
        } else {
            binding.tvAge.setText(minAge + "岁-" + maxAge + "岁");
        }
    }
}
