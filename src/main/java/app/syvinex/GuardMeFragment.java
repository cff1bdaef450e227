/*
 * Shows the one user who guards the current user, or an empty layout when there is none.
 * newInstance stores two strings as arguments, and onCreate reads them back. bindViews fills the
 * view fields, and initView starts loadGuardMe and makes the avatar open that user's profile.
 * userId is the state they share: the request callback writes it and the avatar click reads it.
 */
package app.syvinex;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity;
import com.torteren.secondmoveliveproject.base.BaseFragment;
import com.torteren.secondmoveliveproject.view.HeartImageView;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.yuxin.jinyun.R;

import org.json.JSONException;
import org.json.JSONObject;

import app.matchui.ImageUtils;

import databinding.FragmentGuardMeBinding;

/**
 *守护我的
 */
public class GuardMeFragment extends BaseFragment {

    /**
     * Filled from the response's userId field and sent as the userid extra when the avatar is
     * clicked.
     */
    private String userId;
    public FragmentGuardMeBinding binding;
    public TextView titleText;
    public HeartImageView avatarView;
    public TextView intimacyText;
    public TextView nicknameText;
    public TextView daysText;
    public TextView nameText;
    public ProgressBar progressBar;
    public LinearLayout emptyLayout;
    public LinearLayout contentLayout;
    public String param1;
    public String param2;

    /**
     * Arguments survive when the fragment is re-created, which is why the values go into a Bundle
     * rather than straight into fields.
     */
    public static GuardMeFragment newInstance(String param1, String param2) {
        GuardMeFragment fragment = new GuardMeFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
      // The request starts before the click listener is set. The reply arrives asynchronously, so
      // userId is filled only later.
      loadGuardMe();
        avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The profile screen is opened with isSelfOrOther set to other.
                startActivity(new Intent(getActivity(), PersonalDetailsActivity.class).putExtra("userid",""+userId).putExtra("isSelfOrOther","other"));
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_guard_me;
    }

    @Override
    public void bindViews(View rootView) {
        binding = FragmentGuardMeBinding.bind(rootView);
        titleText = binding.titleText;
         progressBar = binding.progressBar;
        intimacyText = binding.intimacyText;
         daysText = binding.daysText;
        nameText = binding.nameText;
        contentLayout = binding.contentLayout;
         avatarView = binding.avatarView;
        nicknameText = binding.nicknameText;
        emptyLayout = binding.emptyLayout;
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
     * 加载守护我的数据
     */
    public final void loadGuardMe() {
        EasyHttp.post(BaseNetWorkAllApi.APP_GUARDFORME)
                .execute(new SimpleCallBack<String>() {
                    // A failed request leaves both layouts as they were.
                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject jsonObject=new JSONObject(s);
                            // optInt returns 0 when code is absent, so a body without code counts
                            // as success. A non-zero code changes nothing.
                            if (jsonObject.optInt("code")==0){
                                JSONObject data=jsonObject.optJSONObject("data");
                                // A data object means a guardian exists, so the content shows and
                                // the empty layout hides. A missing or non-object data field does
                                // the reverse.
                                if (data!=null){
                                    emptyLayout.setVisibility(View.GONE);
                                    contentLayout.setVisibility(View.VISIBLE);
                                    String nick = data.optString("nick");
                                    String pic = data.optString("pic");
                                    // optDouble gives NaN for a missing intimacy, and that is
                                    // printed as NaN. Because the value is joined to the text as a
                                    // Double, 12 prints as 12.0.
                                    Double intimacy= data.optDouble("intimacy");
                                    String days = data.optString("days");
                                     userId = data.optString("userId");
                                    ImageUtils.loadImageWithErrorHolder(getActivity(),pic,avatarView);
                                    daysText.setText("已守护:"+days+"天");
                                    nameText.setText(nick);
                                    nicknameText.setText(nick);
                                    intimacyText.setText("亲密度:"+intimacy+"℃");
                                }else {
                                    emptyLayout.setVisibility(View.VISIBLE);
                                    contentLayout.setVisibility(View.GONE);
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }
}
