/*
 * Shows the users the current user guards: the first one returned fills a header card and the rest
 * fill a list below it. newInstance and onCreate pass two strings through the fragment arguments,
 * and bindViews fills the view fields. initView builds the adapter over the guards list, starts
 * loadMyGuardInfo and sets the header avatar's click. That click reads guardUser, which the
 * request callback writes; each list row carries its own item.
 */
package app.syvinex;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity;
import com.torteren.secondmoveliveproject.base.BaseFragment;
import com.torteren.secondmoveliveproject.bean.GuardBean;
import com.torteren.secondmoveliveproject.view.HeartImageView;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.yuxin.jinyun.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.matchui.ImageUtils;

import app.adapter.BaseListAdapter;
import databinding.FragmentIGuardBinding;

/**
 *我守护谁的fragement
 */
public class GuardFragment extends BaseFragment {

    public RecyclerView recyclerView;
    public LinearLayout emptyLayout;
    public String param1;
    public String param2;
    /**
     * Shared with the adapter, so it is cleared and refilled in place before notifyDataSetChanged.
     */
    private List<GuardBean.DataBean> guards =new ArrayList<>();
    private BaseListAdapter adapter;
    public FragmentIGuardBinding binding;
    /**
     * The entry shown in the header, set from index 0 of each successful non-empty response.
     */
    private GuardBean.DataBean guardUser;
    public TextView daysText;
    public TextView nicknameText;
    public TextView nameText;
    public ProgressBar progressBar;
    public HeartImageView avatarView;
    public TextView intimacyText;
    public LinearLayout contentLayout;

    public static GuardFragment newInstance(String param1, String param2) {
        GuardFragment fragment = new GuardFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        LinearLayoutManager manager=new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        // The adapter gets the guards list itself and hands each row its item, so the rows show
        // whatever the list holds at notify time.
        adapter= new BaseListAdapter<GuardBean.DataBean>(guards) {
            @Override
            public int getLayoutId() {
                return R.layout.item_i_guard;
            }

            @Override
            public void convert(ViewHolder holder, GuardBean.DataBean data, int position) {
                ImageUtils.loadImageWithErrorHolder(getActivity(),data.getPic(),(ImageView) holder.findView(R.id.avatar));
                TextView tvNickName = holder.findView(R.id.tvNickName);
                TextView tvAge = holder.findView(R.id.tvAge);
                TextView tvIntimacy = holder.findView(R.id.tvIntimacy);
                TextView tvDays = holder.findView(R.id.tvDays);
                tvNickName.setText(data.getNick());
                // Age is shown with a suffix; for example, 25 becomes 25岁.
                tvAge.setText(data.getYearOld()+"岁");
                tvDays.setText("已守护"+data.getDays()+"天");
                tvIntimacy.setText("亲密度:"+data.getIntimacy()+"℃");
                // Only a sex of "1" gets the blue style; any other value, null included, gets the
                // red one.
                if ("1".equals(data.getSex())){
                    tvAge.setBackgroundResource(R.drawable.guard_sex_man_shape);
                    tvAge.setTextColor(Color.parseColor("#5AABF4"));
                }else {
                    tvAge.setBackgroundResource(R.drawable.guard_sex_woman_shape);
                    tvAge.setTextColor(Color.parseColor("#FB5863"));
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each row opens the profile of its own item's beiUserId, with
                        // isSelfOrOther set to other.
                        startActivity(new Intent(getActivity(),PersonalDetailsActivity.class).putExtra("userid",""+data.getBeiUserId()).putExtra("isSelfOrOther","other"));
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
        loadMyGuardInfo();
        // The header click reads guardUser when tapped, so it uses whichever entry the latest
        // response set.
        avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), PersonalDetailsActivity.class).putExtra("userid",""+guardUser.getBeiUserId()).putExtra("isSelfOrOther","other"));
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_i_guard;
    }

    @Override
    public void bindViews(View rootView) {
        binding = FragmentIGuardBinding.bind(rootView);
        emptyLayout = binding.emptyLayout;
        progressBar = binding.progressBar;
        daysText = binding.daysText;
        nameText = binding.nameText;
        contentLayout = binding.contentLayout;
        avatarView = binding.avatarView;
        intimacyText = binding.intimacyText;
        nicknameText = binding.nicknameText;
        recyclerView = binding.recyclerView;
    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            param1 = getArguments().getString("param1");
            param2 = getArguments().getString("param2");
        }
    }

    /**
     * 加载我守护的数据
     */
    public final void loadMyGuardInfo() {
        EasyHttp.post(BaseNetWorkAllApi.APP_MYGUARDINFO)
       .execute(new SimpleCallBack<String>() {
           // A failed request shows the empty layout, just as a non-zero code or an empty data
           // list does.
           @Override
           public void onError(ApiException e) {
               contentLayout.setVisibility(View.GONE);
               emptyLayout.setVisibility(View.VISIBLE);

           }

           @Override
           public void onSuccess(String s) {
               new StringBuilder().append("守护人是1:").append(s);
               try {
                   JSONObject jsonObject=new JSONObject(s);
                   // optInt gives 0 when code is missing, so such a body is handled as success.
                   if (jsonObject.optInt("code")==0){
                       // Gson parses the same body again into GuardBean for a typed data list; the
                       // JSONObject is used only for the code check.
                       List<GuardBean.DataBean> dataArray =  new Gson().fromJson(s, GuardBean.class).getData();
                       // A null or empty data list shows the empty layout and leaves the old
                       // guards list as it was.
                       if (dataArray!=null&&dataArray.size()>0){
                           contentLayout.setVisibility(View.VISIBLE);
                           emptyLayout.setVisibility(View.GONE);
                           guardUser =dataArray.get(0);
                           String   intimacy = guardUser.getIntimacy();
                           String   days = guardUser.getDays();
                           String   pic = guardUser.getPic();
                           String   nick = guardUser.getNick();
                           // The header shows nick in both name views and wraps days and intimacy
                           // in fixed text.
                           ImageUtils.loadImageWithErrorHolder(getActivity(),pic,avatarView);
                           intimacyText.setText("亲密度:"+intimacy+"℃");
                           nameText.setText(nick);
                           nicknameText.setText(nick);
                           daysText.setText("已守护:"+days+"天");

                           // The header entry is removed from the parsed list before it is copied,
                           // so the list shows only the others. Three entries give one header and
                           // two rows, and a single entry leaves the list empty. remove(Object)
                           // matches index 0 first, since an object equals itself.
                           if (dataArray.size()>0){
                                   guards.clear();
                                   dataArray.remove(guardUser);
                                   guards.addAll(dataArray);
                                   adapter.notifyDataSetChanged();
                           }
                       }else {
                           contentLayout.setVisibility(View.GONE);
                           emptyLayout.setVisibility(View.VISIBLE);


                       }


                   }else {
                       contentLayout.setVisibility(View.GONE);
                       emptyLayout.setVisibility(View.VISIBLE);
                   }
               } catch (JSONException e) {
                   // A body that is not JSON is only printed, and the layouts keep their previous
                   // state.
                   e.printStackTrace();
               }


           }
       });


    }
}
