/*
 * Binds a list of circle members into round avatar cells, each with a follow button shown only for
 * members whose status is 2. Tapping the button sends a follow request through EasyHttp and hides
 * the button at once, without waiting for the reply. Tapping an avatar opens the personal-details
 * screen: in self mode when the member's user id equals the logged-in user's id, otherwise in
 * other mode with that id passed along. The adapter keeps the caller's list by reference and reads
 * it on every bind and count.
 */
package app.circle;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mj.page.act.MJPersonalDetailsActivity;
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.yuxin.jinyun.R;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.matchui.ToastUtils;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

public class HeadImageAdapter extends RecyclerView.Adapter<HeadImageAdapter.HeadImageHolder> {

    public Context context;
    /**
     * Caller's list, held by reference; getItemCount and binding read it live, so the owner must
     * call a notify method after changing it.
     */
    public List<? extends model.CircleMemberBean.Member> items;

    public HeadImageAdapter(Context context, List<? extends model.CircleMemberBean.Member> list) {
        this.items = list;
        this.context = context;
    }

    @NonNull
    @Override
    public HeadImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.mj_circle_head_image_item, parent, false);
        return new HeadImageHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull HeadImageHolder holder, int position) {
        model.CircleMemberBean.Member item = items.get(position);
        // The avatar is cropped to a circle and cross-faded in, with loading tied to the adapter's
        // context.
        Glide.with(context).load(item.getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())).transition(DrawableTransitionOptions.withCrossFade()).into(holder.headImage);
        // 如果要显示关注按钮
        if (item.getStatus() == 2) {
            // Visibility is set in both branches because holders are recycled; setting only one
            // would carry an earlier member's button state into this row.
            holder.addImage.setVisibility(View.VISIBLE);
        } else {
            holder.addImage.setVisibility(View.GONE);
        }
        // Listeners are reattached on every bind so they capture this row's item, not one from an
        // earlier use of the holder.
        holder.addImage.setOnClickListener(v -> onAddClick(item, holder, v));
        holder.headImage.setOnClickListener(v -> openProfile(item, v));
    }

    private void onAddClick(model.CircleMemberBean.Member item, HeadImageHolder holder, View v) {
        follow(item.getUserId());
        // The button is hidden right after the request is queued; the next bind resets it from the
        // member's status.
        holder.addImage.setVisibility(View.GONE);
    }

    private void openProfile(model.CircleMemberBean.Member item, View v) {
        // Compares the stored logged-in user's id with the member's id to choose the detail mode;
        // only the other mode carries a userid extra, sent as a string.
        if (UserInfoHelper.getUserInfo(context).getData().getId() == item.getUserId()) {
            Intent intent = new Intent(context, MJPersonalDetailsActivity.class);
            intent.putExtra("isSelfOrOther", "self");
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(context, MJPersonalDetailsActivity.class);
            intent.putExtra("userid", item.getUserId() + "");
            intent.putExtra("isSelfOrOther", "other");
            context.startActivity(intent);
        }
    }

    /**
     * Posts the target id as a string with leixing fixed at 1, with access token and timestamp
     * turned on for the request; on success it parses the JSON reply and shows a toast of a fixed
     * prefix plus the server's msg, and errors are ignored.
     */
    public final void follow(int targetUserId) {
        HttpParams params = new HttpParams();
        params.put("userid", targetUserId + "");
        params.put("leixing", "1");
        PostRequest request = EasyHttp.post(BaseNetWorkAllApi.APP_appguanzhuandfensi)
                .params(params).accessToken(true).timeStamp(true);
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject obj = new JSONObject(s);
                    int code = obj.getInt("code");
                    ToastUtils.showToast("关注" + obj.getString("msg"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the avatar, circle and follow-button views once per inflated cell; onBindViewHolder
     * uses headImage and addImage.
     */
    public static class HeadImageHolder extends RecyclerView.ViewHolder {

        public ImageView headImage;
        public ImageView circleImage;
        public ImageView addImage;

        public HeadImageHolder(@NonNull View itemView) {
            super(itemView);

            headImage = itemView.findViewById(R.id.head_image_mine);
            circleImage = itemView.findViewById(R.id.circle);
            addImage = itemView.findViewById(com.mobile.auth.R.id.add);
        }
    }

}
