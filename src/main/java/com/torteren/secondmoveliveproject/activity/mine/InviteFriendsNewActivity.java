/*
 * A tabbed "my invitations" screen that shows four fragments under four tab titles. initView
 * builds the title and fragment lists in the same order, gives the titles to the pager adapter and
 * links the tab layout to the view pager. The tab layout then reads its labels from the adapter's
 * getPageTitle. The adapter returns the activity's fragment list by position, so both lists must
 * keep the same length and order.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.yuxin.jinyun.R;

import java.util.ArrayList;
import java.util.List;

import app.syvinex.DailyPaperFragment;
import app.syvinex.MyIncomeFragment;
import app.syvinex.MyInviteFragment;
import app.syvinex.MyMemberFragment;

import app.binding.InviteFriendsNewBinding;

public class InviteFriendsNewActivity extends BaseActivity {

    public InviteFriendsNewBinding binding;
    public List<String> titles;
    /**
     * Index i must be the page for titles index i. The adapter hands out these same instances and
     * never creates new ones.
     */
    public List<Fragment> fragments;

    @Override
    public int getLayoutId() {
        return R.layout.activity_invite_friends_new;
    }

    @Override
    public void initData() {
        // Binds to the view with id all_linyout, not to the content frame's first child as the
        // other screens here do.
        binding = InviteFriendsNewBinding.bind(findViewById(R.id.all_linyout));
        setupTitleBarSimple("我的邀请","",true);
    }

    @Override
    public void initView() {
        // 初始化标签和数据
        titles = new ArrayList<>();
        titles.add("首页");
        titles.add("结算日报");
        titles.add("成员管理");
        titles.add("成员收入");

        fragments = new ArrayList<>();
        fragments.add(new MyInviteFragment());
        fragments.add(new DailyPaperFragment());
        fragments.add(new MyMemberFragment());
        fragments.add(new MyIncomeFragment());


        // 设置 ViewPager 适配器
        InviteFriendsPagerAdapter adapter = new InviteFriendsPagerAdapter(getSupportFragmentManager(), titles);
        // The adapter is given the same titles list the activity holds, so the count and the page
        // titles come from one list.
        binding.viewPager.setAdapter(adapter);

        // 将 TabLayout 和 ViewPager 关联
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    // 自定义 ViewPager 适配器
    public class InviteFriendsPagerAdapter extends FragmentPagerAdapter {

        public List<String> titles;

        /**
         * Passes the fragment manager to FragmentPagerAdapter and keeps the title list used by getCount.
         */
        public InviteFriendsPagerAdapter(FragmentManager fm, List<String> titles) {
            super(fm);
            this.titles = titles;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the outer activity's pre-built fragment at this position, the same object on
            // every call.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // The page count comes from the titles, so a fragments list shorter than titles would
            // fail in getItem.
            return titles.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Reads the outer activity's titles field, which refers to the same list as the
            // adapter's own field.
            return InviteFriendsNewActivity.this.titles.get(position);
        }
    }
}
