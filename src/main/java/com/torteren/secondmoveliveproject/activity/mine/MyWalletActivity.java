/*
 * Shows the signed-in user's wallet. The screen lists diamonds, gold, charm value and an
 * approximate cash amount, and links to recharge, withdrawal, exchange, card bag, level rules and
 * detail lists. initData binds the layout and title bar, and initView uses those views to show or
 * hide sections by sex and to attach click handlers. Each onResume reloads the balances from the
 * wallet endpoint and refreshes level, coupon count and service score from the cached user
 * profile. When the profile's sex is 2, it also fetches income summaries. Those summaries are kept
 * in dailyDetails, and the today/yesterday tabs switch which day's breakdown fills the shared
 * income fields.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.activity.GoddessLevelRuleActivity;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.bean.MinePersonalBean;
import com.torteren.secondmoveliveproject.bean.MineWalletBean;
import com.torteren.secondmoveliveproject.bean.WalletEarningsBean;
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.yuxin.jinyun.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

import app.matchui.NumberStringUtils;
import app.matchui.ToastUtils;

import app.binding.ActivityMyWalletBinding;

/**
 * Every button either starts another activity or re-renders cached data, and only the two network
 * loaders change the shown balances and income.
 */
public class MyWalletActivity extends BaseActivity {

    /**
     * Bound to the first child of the content frame, so the layout from getLayoutId must already
     * be set before initData runs.
     */
    public ActivityMyWalletBinding binding;
    public RelativeLayout titleLayout;
    public ImageView titleLeftImage;
    public TextView titleText, rightText;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_wallet;
    }
    /**
     * Holds the exchange figure from the last successful wallet response and is forwarded to
     * MoneyConversionActivity; it stays null until a response with code 0 arrives.
     */
    public String exchangeValue;

    @Override
    public void initData() {
        // 使用ViewBinding初始化布局
        binding = ActivityMyWalletBinding.bind(((ViewGroup)findViewById(android.R.id.content)).getChildAt(0));
        // 手动初始化标题组件引用
        titleLayout = findViewById(R.id.rl_layout);
        // The title views are looked up by id rather than through binding, and initView recolours
        // them, so initView depends on these assignments having run first.
        titleLeftImage = findViewById(R.id.tilt_left_img);
        titleText = findViewById(R.id.tv_title);
        rightText = findViewById(R.id.tilt_right_tv);

        setFullScreenStatusBarMode(true);
        setupTitleBarSimple("我的钱包", "", true);
        // The right-hand title text is reused as the entry to the bill page
        // (AccountDetailactivity), shown in white over the dark title background.
        rightText.setText("账单");
        rightText.setVisibility(View.VISIBLE);
        rightText.setTextColor(getResources().getColor(R.color.white));
        // 账户明细
        rightText.setOnClickListener(this::onAccountDetailClick);

    }

    @Override
    public void initView() {
        // 根据性别显示/隐藏不同的界面元素
        if (TextUtils.equals(userInfo.getSex(), "1")) {
            // A sex value of "1" in userInfo hides the charm and charm-income sections and
            // shows the male-only and wealth-level rows; any other value, including empty, takes
            // the opposite branch.
            binding.charmValueLayout.setVisibility(View.GONE);
            binding.charmIncomeBottomLayout.setVisibility(View.GONE);
            binding.charmIncomeLayout.setVisibility(View.GONE);
            binding.maleOnlyLayout.setVisibility(View.VISIBLE);
            binding.wealthLevelLayout.setVisibility(View.VISIBLE);
        } else {
            binding.charmValueLayout.setVisibility(View.VISIBLE);
            binding.charmIncomeBottomLayout.setVisibility(View.VISIBLE);
            binding.charmIncomeLayout.setVisibility(View.VISIBLE);
            binding.maleOnlyLayout.setVisibility(View.GONE);
            binding.wealthLevelLayout.setVisibility(View.GONE);
        }
        
        // The title bar is forced dark with white icon and text so it matches the full-screen
        // status bar mode set in initData.
        titleLayout.setBackgroundResource(R.color.black_0b);
        titleLeftImage.setColorFilter(0xFFFFFFFF);
        titleText.setTextColor(getResources().getColor(R.color.white));

        // 充值
        binding.rechargeView.setOnClickListener(
                this::onRechargeClick
        );
        // 提现
        binding.withdrawView.setOnClickListener(this::onWithdrawClick);

        // 现金兑换
        binding.moneyConversionView.setOnClickListener(this::onMoneyConversionClick);

        // 钻石明细
        binding.diamondDetailLayout.setOnClickListener(this::onDiamondClick);
        // 金币明细
        binding.goldDetailLayout.setOnClickListener(this::onGoldClick);

        // 魅力明细
        binding.charmDetailLayout.setOnClickListener(this::onCharmClick);

        // 卡包
        binding.cardBagLayout.setOnClickListener(this::onCardBagClick);
        // 等级规则
        binding.levelRuleLayout.setOnClickListener(this::onGoddessRuleClick);
        // 兑换商城
        binding.exchangeMallLayout.setOnClickListener(this::onExchangeMallClick);

        // 选择今日 Tab
        binding.todayTabLayout.setOnClickListener(this::onTodayTabClick);
        // 选择昨日 Tab
        binding.yesterdayTabLayout.setOnClickListener(this::onYesterdayTabClick);
    }

    /**
     * Each click handler only takes the View parameter so it fits View.OnClickListener as a method
     * reference, then calls the public action method that does the work.
     */
    private void onCardBagClick(View v) {
        openCardBag();
    }

    private void onGoddessRuleClick(View v) {
        openGoddessRule();
    }

    private void onExchangeMallClick(View v) {
        openExchangeMall();
    }

    private void onAccountDetailClick(View v) {
        openAccountDetail();
    }

    private void onRechargeClick(View v) {
        openRecharge();
    }

    private void onMoneyConversionClick(View v) {
        openMoneyConversion();
    }

    private void onDiamondClick(View v) {
        openDiamondList();
    }

    private void onGoldClick(View v) {
        openGoldDetail();
    }

    private void onCharmClick(View v) {
        openCharmDetail();
    }

    private void onTodayTabClick(View v) {
        selectTodayTab();
    }

    private void onYesterdayTabClick(View v) {
        selectYesterdayTab();
    }

    private void onWithdrawClick(View v) {
        openWithdrawDeposit();
    }

    // 打开卡包页面
    public void openCardBag() {
        Intent intent = new Intent(MyWalletActivity.this, CardBagActivity.class);
        startActivity(intent);
    }

    // 打开等级规则页面
    public void openGoddessRule() {
        Intent intent = new Intent(MyWalletActivity.this, GoddessLevelRuleActivity.class);
        startActivity(intent);
    }

    // 打开兑换商城页面
    public void openExchangeMall() {
        Intent intent = new Intent(MyWalletActivity.this, ExchangeMallActivity.class);
        startActivity(intent);
    }

    // 选择今日 Tab
    public void selectTodayTab() {
        // Tab index 0 means today and 1 means yesterday; after storing the choice,
        // updateDailyDetails restyles the tabs and refills the breakdown from the list already
        // held.
        selectedTab = 0;
        updateDailyDetails();
    }

    // 选择昨日 Tab
    public void selectYesterdayTab() {
        selectedTab = 1;
        updateDailyDetails();
    }

    // 打开账户明细页面
    public void openAccountDetail() {
        Intent intent = new Intent(MyWalletActivity.this, AccountDetailactivity.class);
        startActivity(intent);
    }

    // 打开充值页面
    public void openRecharge() {
        Intent intent = new Intent(MyWalletActivity.this, RechargeActivity.class);
        startActivity(intent);
    }

    // 打开现金兑换页面
    public void openMoneyConversion() {
        // The extra key "DuiHuan" carries exchangeValue as a string, which is null if the wallet
        // request has not yet succeeded.
        Intent intent = new Intent(MyWalletActivity.this, MoneyConversionActivity.class).putExtra("DuiHuan",exchangeValue);
        startActivity(intent);
    }

    // 打开钻石明细列表页面
    public void openDiamondList() {
        startActivity(new Intent(this, DiamondListActivity.class));
    }

    // 打开金币明细列表页面
    public void openGoldDetail() {
        startActivity(new Intent(this, GoldDetailListActivity.class));
    }

    // 打开魅力明细列表页面
    public void openCharmDetail() {
        startActivity(new Intent(this, CharmDetailListActivity.class));
    }

    /**
     * Set together with cashText from the wallet response, kept as the raw string without
     * trailing-zero trimming.
     */
    public String cashAmount;

    /**
     * 打开提现流程页面
     */
    public void openWithdrawDeposit() {
        startActivity(new Intent(MyWalletActivity.this, WithdrawDepositActivity.class));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onResume() {
        super.onResume();
        // 钱包
        loadWalletBalance();

        // The coupon count shown is freetime plus chatCoupons from the cached profile, for example
        // 2 + 3 displays "5".
        int freetime=UserInfoHelper.getUserInfo(this).getData().freetime;
        int chatCoupons=UserInfoHelper.getUserInfo(this).getData().chatCoupons;
        binding.couponCountText.setText(""+(freetime+chatCoupons));

        // 更新用户信息和等级显示
        MinePersonalBean.DataBean userInfo = UserInfoHelper.getUserInfo(this).getData();
        // Level display uses the profile's numeric sex: 1 shows wealthLevel, 2 shows goddessLevel
        // and also triggers the income request, and any other value shows "0" without fetching
        // income.
        if (userInfo.getSex() == 1) {
            // 显示财富等级
            binding.levelText.setText(""+userInfo.wealthLevel);
        } else if (userInfo.getSex() == 2) {
            // 显示女神等级并获取收益
            binding.levelText.setText(userInfo.goddessLevel);
            loadFemaleIncome();
        }else{
            binding.levelText.setText("0");
        }
        
        // 显示服务评分
        if (!TextUtils.isEmpty(userInfo.getCurrentScore())) {
            // The score line only appears when the profile has a non-empty current score;
            // otherwise it is removed from layout with GONE.
            binding.currentScoreText.setVisibility(View.VISIBLE);
            binding.currentScoreText.setText("当前服务分：" + userInfo.getCurrentScore());
        } else {
            binding.currentScoreText.setVisibility(View.GONE);
        }
    }

    /**
     * 获取我的账户余额信息
     */
    public final void loadWalletBalance() {
        // Runs on every onResume, so balances are re-read each time the user returns from
        // recharge, withdrawal or exchange screens.
        showLoadingMessage("加载中...");
        EasyHttp.post(BaseNetWorkAllApi.APP_wallet_list)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(String response) {
                        dismissLoading();
                        new StringBuilder().append(response).append("==");
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Only a response with code 0 is parsed into MineWalletBean; any other
                            // code shows the server's msg as a toast and leaves the previous
                            // values on screen.
                            if (jsonObject.getInt("code") == 0) {
                                Gson gson = new Gson();
                                MineWalletBean walletBean = gson.fromJson(response, MineWalletBean.class);
                                // 兑换值
                                exchangeValue = "" + walletBean.getData().getDuihuan();
                                // 钻石
                                binding.diamondText.setText("" + NumberStringUtils.trimTrailingZeros(walletBean.getData().getZuanshi()));
                                // 金币
                                binding.goldText.setText("" + NumberStringUtils.trimTrailingZeros(walletBean.getData().getJinbi()));
                                // 魅力值
                                binding.charmText.setText("" + NumberStringUtils.trimTrailingZeros(walletBean.getData().getMeili()));
                                // 现金
                                cashAmount = "" + walletBean.getData().getXianjin();

                                // The cash figure is shown as an approximation, for example a
                                // xianjin of 12.5 renders as "≈12.5元".
                                binding.cashText.setText("≈" + cashAmount + "元");
                            } else {
                                ToastUtils.showToastOnAnyThread("" + jsonObject.getString("msg"));
                            }
                        } catch (Exception e) {
                            // A malformed body or missing field ends here after the loading dialog
                            // has already been dismissed, so the screen keeps whatever it showed
                            // before.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        dismissLoading();
                    }
                });
    }


    // 当前选中的Tab：0-今日，1-昨日
    public int selectedTab = 0;
    // 收益详情数据列表
    public List<WalletEarningsBean.DataDTO.DailyDetailsDTO> dailyDetails = new ArrayList<>();

    /**
     * 女性收益
     */
    public final void loadFemaleIncome() {

        // Requested only for profiles with sex 2. The response is parsed into WalletEarningsBean,
        // which fills the summary totals, the day breakdown and the dated tab labels.
        EasyHttp.post(BaseNetWorkAllApi.APP_FEMALE_INCOME)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(String response) {
                        dismissLoading();
                        new StringBuilder().append(response).append("==");
                        try {
                            Gson gson = new Gson();
                            WalletEarningsBean earningsBean = gson.fromJson(response, WalletEarningsBean.class);
                            
                            // A non-zero code is handled by re-reading the body as JSON just to
                            // get msg for the toast.
                            if (earningsBean.getCode() == 0) {
                                // 解析成功
                                WalletEarningsBean.DataDTO data = earningsBean.getData();
                                // A code of 0 with no data object is treated as a failed fetch and
                                // only shows a toast.
                                if (data != null) {
                                    // 填充汇总数据
                                    showEarningsData(data);
                                    
                                    // 更新日期显示
                                    List<WalletEarningsBean.DataDTO.DailyDetailsDTO> dailyDetails = data.getDailyDetails();
                                    // The local list shadows the field. By this point
                                    // showEarningsData has already stored it and refreshed the
                                    // breakdown, so this loop only rewrites the tab captions with
                                    // dates, for example "今日(date)".
                                    if (dailyDetails != null && !dailyDetails.isEmpty()) {
                                        for (WalletEarningsBean.DataDTO.DailyDetailsDTO detail : dailyDetails) {
                                            // Entries are matched by their title text "今天" or
                                            // "昨天", not by position, so an entry with any other
                                            // title leaves the captions unchanged.
                                            if (TextUtils.equals(detail.getTitle(), "今天")) {
                                                binding.todayTabText.setText("今日(" + detail.getDate() + ")");
                                            } else if (TextUtils.equals(detail.getTitle(), "昨天")) {
                                                binding.yesterdayTabText.setText("昨日(" + detail.getDate() + ")");
                                            }
                                        }
                                    }
                                } else {
                                    ToastUtils.showToastOnAnyThread("获取收益失败！");
                                }
                            } else {
                                // Any JSON error here, such as a missing msg, falls to the catch
                                // below and nothing is shown.
                                JSONObject jsonObject = new JSONObject(response);
                                ToastUtils.showToastOnAnyThread("" + jsonObject.getString("msg"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        new StringBuilder().append(e.getMessage()).append("==");
                        dismissLoading();
                    }
                });
    }

    /**
     * 从API数据填充汇总显示
     */
    public final void showEarningsData(WalletEarningsBean.DataDTO data) {
        // 今日收益
        double todayIncome = data.getTodayIncome();
        // Each total passes through formatIncome, so values of 10000 and above are shown in units
        // of 万.
        binding.todayIncomeText.setText(formatIncome(todayIncome));

        // 昨日收益
        double yesterdayIncome = data.getYesterdayIncome();
        binding.yesterdayIncomeText.setText(formatIncome(yesterdayIncome));

        // 本周收益
        double weekIncome = data.getWeekIncome();
        binding.weekIncomeText.setText(formatIncome(weekIncome));

        // 保存收益详情数据并更新显示
        this.dailyDetails = data.getDailyDetails();
        // Called right after the list is replaced so the breakdown matches the tab already
        // selected, which is today unless the user switched.
        updateDailyDetails();
    }

    /**
     * 根据当前选中的Tab更新显示收益详情
     */
    @SuppressLint("SetTextI18n")
    public final void updateDailyDetails() {
        // With no data yet, which is the case before the income response arrives, tab clicks store
        // selectedTab but change neither styling nor numbers.
        if (dailyDetails == null || dailyDetails.isEmpty()) {
            return;
        }
        
        // The tab index must fit within the list size. With a single entry, choosing yesterday (1
        // > 0) returns early, leaving the old tab highlight and figures.
        if (selectedTab > dailyDetails.size() - 1) {
            return;
        }
        
        // 更新Tab选中状态
        if (selectedTab == 0) {
            // 今日选中
            binding.todayTabLayout.setBackgroundResource(R.drawable.bg_purple_cb_line_purple_cb_15_backround);
            // Exactly one tab gets the purple outlined background, bold purple text, while the
            // other loses its background and turns normal white45.
            binding.yesterdayTabLayout.setBackground(null);
            binding.todayTabText.setTextColor(getResources().getColor(R.color.purple_cb));
            binding.todayTabText.setTypeface(null, Typeface.BOLD);
            binding.yesterdayTabText.setTextColor(getResources().getColor(R.color.white45));
            binding.yesterdayTabText.setTypeface(null, Typeface.NORMAL);
            
            // 更新今日数据
            for (WalletEarningsBean.DataDTO.DailyDetailsDTO detail : dailyDetails) {
                // The breakdown fields are shared between both tabs and only overwritten when an
                // entry titled "今天" exists; if several match, the last one in the list wins.
                if (TextUtils.equals(detail.getTitle(), "今天")) {
                    binding.paidTextIncomeText.setText(formatIncome(detail.getPaidTextIncome()));
                    binding.paidAudioVideoIncomeText.setText(formatIncome(detail.getPaidAudioVideoIncome()));
                    binding.giftIncomeText.setText(formatIncome( detail.getGiftIncome()));
                    binding.subsidyIncomeText.setText(formatIncome(detail.getSubsidyIncome()));
                    binding.otherIncomeText.setText(formatIncome(detail.getOtherIncome()));
                }
            }
        } else if (selectedTab == 1) {
            // 昨日选中
            binding.todayTabLayout.setBackground(null);
            binding.yesterdayTabLayout.setBackgroundResource(R.drawable.bg_purple_cb_line_purple_cb_15_backround);
            binding.yesterdayTabText.setTextColor(getResources().getColor(R.color.purple_cb));
            binding.yesterdayTabText.setTypeface(null, Typeface.BOLD);
            binding.todayTabText.setTextColor(getResources().getColor(R.color.white45));
            binding.todayTabText.setTypeface(null, Typeface.NORMAL);
            
            // 更新昨日数据
            for (WalletEarningsBean.DataDTO.DailyDetailsDTO detail : dailyDetails) {
                // Same matching rule for yesterday: only the entry titled "昨天" fills the five
                // shared income fields.
                if (TextUtils.equals(detail.getTitle(), "昨天")) {
                    binding.paidTextIncomeText.setText(formatIncome( detail.getPaidTextIncome()));
                    binding.paidAudioVideoIncomeText.setText(formatIncome(detail.getPaidAudioVideoIncome()));
                    binding.giftIncomeText.setText(formatIncome(detail.getGiftIncome()));
                    binding.subsidyIncomeText.setText(formatIncome(detail.getSubsidyIncome()));
                    binding.otherIncomeText.setText(formatIncome(detail.getOtherIncome()));
                }
            }
        }
    }

    /**
     * 格式化数字显示
     * 整数不保留小数点，小数显示实际小数位
     */
    public final String formatNumber(double value) {
        // Whole values drop the decimal point, for example 3.0 gives "3". Any fractional part is
        // printed by String.valueOf, so 2.5 gives "2.5".
        if (value == (long) value) {
            // 整数，不保留小数点
            return String.valueOf((long) value);
        } else {
            // 小数，显示实际小数位
            return String.valueOf(value);
        }
    }

    /**
     * 格式化收益显示
     * 小于10000显示完整数字
     * 否则显示x.xx万（保留2位小数）
     */
    public final String formatIncome(double value) {
        // Anything below 10000, including negatives, is printed as is through formatNumber, for
        // example 9999.5 gives "9999.5".
        if (value < 10000) {
            // 小于10000，显示完整数字
            return formatNumber(value);
        } else {
            // 显示x.xx万，保留2位小数
            double wanValue = value / 10000.0;
            // 先保留2位小数，然后调用formatNumber处理整数不显示小数点的逻辑
            double roundedWanValue = Double.parseDouble(String.format(Locale.US, "%.2f", wanValue));
            // The 万 value is rounded to two decimals through String.format and parsed back, then
            // trimmed. For example 12345 becomes 1.2345, which rounds to 1.23 and returns "1.23万",
            // while 20000 becomes 2.00, which parses to 2.0 and returns "2万".
            String formatted = formatNumber(roundedWanValue);
            return formatted + "万";
        }
    }

}
