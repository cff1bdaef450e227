/*
 * Page that only inflates fragment_my_daily_papper; initView sets up nothing.
 */
package app.syvinex;

import com.torteren.secondmoveliveproject.base.BaseFragment;
import com.yuxin.jinyun.R;

public class DailyPaperFragment extends BaseFragment {


    @Override
    public void initView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_daily_papper;
    }
}
