/*
 * Supplies a ViewPager with fragments in the order they were given to addFragment, and makes
 * notifyDataSetChanged rebuild them.
 */
package app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 描    述 适配器 PagerAdapter的升级版
 */
public class FragmentTabAdapter extends FragmentPagerAdapter {

    public List<Fragment> fragments = new ArrayList<>();

    public FragmentTabAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * POSITION_NONE marks every current page as changed, so the pager asks getItem again.
     */
    @Override
    public int getItemPosition(Object object) {
        //重写该方法，是的数据更改后可刷新
        return POSITION_NONE;
    }

    /**
     * FragmentPagerAdapter tags each fragment by this id, so a different instance gets its own
     * tag.
     */
    @Override
    public long getItemId(int position) {
        //重写该方法，实现可根据此属性区别多个fragment，使数据刷新
        return fragments.get(position).hashCode();
    }
}
