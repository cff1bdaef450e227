/*
 * Shows a list of comments in a RecyclerView. Each row has the author's avatar, nickname and sex
 * icon, the like count and like state, the time, the comment text, and a nested list of replies.
 * The constructor reads the local user record whose States equals 1 to get the current user's id.
 * onBindViewHolder compares that id with each comment's author to decide whether the delete text
 * is shown. Callers supply data through setComments and click handling through setListener; the
 * like, reply, avatar and delete taps call the listener directly, so it has to be set before the
 * user can tap. Tapping the reply-count control opens CommentReplyActivity for that comment.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.matchui.ImageUtils;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBeanDao;
import com.torteren.secondmoveliveproject.activity.dongtai.CommentReplyActivity;
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder2;
import com.torteren.secondmoveliveproject.bean.DynamicPingLunBean;
import com.yuxin.jinyun.R;
import com.torteren.secondmoveliveproject.SqlitUtils.DatabaseHelper;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.DaoMaster;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBean;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.CommentViewHolder> {
    /**
     * setComments replaces this reference and does not notify, so the caller has to trigger the
     * refresh itself.
     */
    public List<DynamicPingLunBean.DataBean> comments = new ArrayList<>();
    public Context context;
    public CommentListener listener;
    /**
     * When true, the delete text shows on every row. When false, it shows only on rows written by
     * userId.
     */
    public boolean canDelete;
    /**
     * Stays 0 when no stored user has States equal to 1. In that case only comments whose author
     * id is 0 get the delete text through the ownership check.
     */
    public int userId;
    /**
     * Reassigned on every bind, so it only ever refers to the reply adapter of the row bound most
     * recently.
     */
    public BaseRecyclerAdapter replyAdapter;
    /**
     * Every callback receives the adapter position that was captured when the row was bound, not a
     * position looked up at tap time.
     */
    public interface CommentListener {
        void onLikeClick(int position);
        void onReplyClick(int position);
        void onAvatarClick(int position);
        void onDeleteClick(int position);
    }

    public CommentAdapter(Context context, boolean canDelete) {
        this.context = context;
        this.canDelete = canDelete;
        // The helper is closed in the finally block so the database connection is released even
        // when the query throws.
        SQLiteOpenHelper helper = new DatabaseHelper(context, "USER_DATA_BEAN");
        List<UserDataBean> userDataBeans;
        try {
            // Opens a DAO session on the writable database and lists every stored user whose
            // States property equals 1.
            userDataBeans = new DaoMaster(helper.getWritableDatabase()).newSession()
                    .getUserDataBeanDao().queryBuilder().
                    where(UserDataBeanDao.Properties.States.eq(1)).list();
        } finally {
            helper.close();
        }
        // Only the first match is used; any further matching records are ignored.
        if (userDataBeans != null && userDataBeans.size() > 0) {
            userId = userDataBeans.get(0).getUserId();
        }
    }

    @NonNull
    @Override
    public CommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.pinglun_comm_item, parent, false);
        return new CommentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CommentViewHolder holder, int position) {
        // The author always sees delete on their own comment. For example, with userId 42 and a
        // comment by user 42, delete is visible even if canDelete is false. Other rows follow
        // canDelete.
        if(userId==comments.get(position).getUserId()){
            holder.getDeleteText().setVisibility(View.VISIBLE);
        }else {
            if(canDelete){
                holder.getDeleteText().setVisibility(View.VISIBLE);
            }else {
                holder.getDeleteText().setVisibility(View.GONE);
            }
        }
        // Concatenating with "" turns a null picture value into the text "null" rather than
        // passing null to the loader.
        ImageUtils.loadImageWithPlaceholder(context, "" + comments.get(position).getPic()
                , holder.getHeadImage());
        holder.getNameText().setText("" + comments.get(position).getNick());
        // Sex 1 selects the man icon, 2 the girl icon, and any other value (0, null-mapped,
        // unexpected) the default icon.
        if (comments.get(position).getSex() == 1) {
            holder.getSexIcon().setImageResource(R.drawable.man_icon);
        } else if (comments.get(position).getSex() == 2) {
            holder.getSexIcon().setImageResource(R.drawable.girl_icon);
        } else {
            holder.getSexIcon().setImageResource(R.drawable.sex_icon_moren);
        }
        holder.getLikeCountText().setText("" + comments.get(position).getNum());
        if (comments.get(position).getDzstate() == 1) {
            holder.getLikeIcon().setImageResource(R.drawable.ic_circle_like);
        } else {
            holder.getLikeIcon().setImageResource(R.drawable.ic_circle_no_like);
        }
        holder.getTimeText().setText("" + comments.get(position).getCreatetime());
        holder.getCountText().setText("" + comments.get(position).getNeirong());
        // For example, 2 replies sets the label "共2条回复". 5 replies first sets that label, then
        // overwrites it with "查看更多". 0 or a negative count hides the control.
        int replyCount = comments.get(position).getHfcount();
        if (replyCount > 0) {
            holder.getSizeCheckBox().setText("共" + replyCount + "条回复");
            holder.getSizeCheckBox().setVisibility(View.VISIBLE);
            if (replyCount > 3) {
                holder.getSizeCheckBox().setText("查看更多");
            }
        } else {
            holder.getSizeCheckBox().setVisibility(View.GONE);
        }
        // This check uses != 0 rather than > 0. A negative count therefore shows the reply area
        // while the count control above stays hidden.
        if (replyCount != 0) {
            holder.getReplyLayout().setVisibility(View.VISIBLE);
        } else {
            holder.getReplyLayout().setVisibility(View.GONE);
        }
        // The listener captures position at bind time, so the activity receives data for the
        // comment that was at that position when the row was bound.
        holder.getSizeCheckBox().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("===点击", "===1===");
                // The like count, like state and comment id are sent as strings. The creation time
                // is passed as returned by the bean.
                context.startActivity(new Intent(context, CommentReplyActivity.class).
                        putExtra("pinglunDZNum", "" + comments.get(position).getNum()).
                        putExtra("dzstate", "" + comments.get(position).getDzstate())
                        .putExtra("commentid", "" + comments.get(position).getId())
                        .putExtra("time", comments.get(position).getCreatetime()));
            }
        });
        // A fresh layout manager and adapter are attached on every bind because rows are recycled,
        // and the nested list must show this row's replies.
        holder.getReplyList().setLayoutManager(new LinearLayoutManager
                (context, LinearLayoutManager.VERTICAL, false));
        // The anonymous adapter reads each reply through comments.get(position) and not through
        // its own list argument. It therefore relies on the outer position captured here still
        // pointing at the same comment.
        replyAdapter = new BaseRecyclerAdapter
                (context, comments.get(position).getHfList()) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.pinglun_huifu_item;
            }

            @Override
            public void onBind(BaseViewHolder2 holder, int replyPosition) {
                holder.getTextView(R.id.tv_nicheng_HF).
                        setText("" + comments.get(position).getHfList().
                                get(replyPosition).getHfnick() + "：");
                holder.getTextView(R.id.tv_neirong_HF).
                        setText("" + comments.get(position).getHfList().
                                get(replyPosition).getHfneirong());
            }
        };
        holder.getReplyList().setAdapter(replyAdapter);
        // Called straight after setAdapter so the nested list lays out this row's replies
        // immediately.
        replyAdapter.notifyDataSetChanged();
        // The like, reply (text tap), avatar and delete taps are all forwarded to the listener
        // with the captured position. The adapter itself performs none of these actions.
        holder.getLikeLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onLikeClick(position);
            }
        });
        holder.getCountText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onReplyClick(position);
            }
        });
        holder.getHeadImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAvatarClick(position);
            }
        });
        holder.getDeleteText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDeleteClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    public void setComments(List<DynamicPingLunBean.DataBean> comments) {
        this.comments = comments;
    }

    public void setListener(CommentListener listener) {
        this.listener = listener;
    }


    /**
     * Looks up each child view once when the row is inflated, so binding only calls the cached
     * getters.
     */
    public class CommentViewHolder extends RecyclerView.ViewHolder {
        private TextView likeCountText;
        private ImageView likeIcon;
        private LinearLayout likeLayout;
        private RecyclerView replyList;
        private TextView nameText;
        private ImageView headImage;
        private TextView countText;
        private ImageView sexIcon;
        private CheckBox sizeCheckBox;
        private LinearLayout replyLayout;
        private LinearLayout contentLayout;
        private TextView timeText;
        private TextView deleteText;

        public CommentViewHolder(@NonNull View itemView) {
            super(itemView);
            likeCountText = itemView.findViewById(R.id.tv_pinglunDZNum);
            likeIcon = itemView.findViewById(R.id.iv_pinglDZ);
            likeLayout = itemView.findViewById(R.id.ll_pinglunDZ);
            replyList = itemView.findViewById(R.id.discuss_recyc);
            nameText = itemView.findViewById(R.id.comm_name);
            headImage = itemView.findViewById(R.id.heard_image);
            countText = itemView.findViewById(R.id.comm_count);
            sexIcon = itemView.findViewById(R.id.iv_sex);
            sizeCheckBox = itemView.findViewById(R.id.commt_size);
            replyLayout = itemView.findViewById(R.id.commt_linyout);
            contentLayout = itemView.findViewById(R.id.linyout);
            timeText = itemView.findViewById(R.id.tv_pinluntime);
            deleteText = itemView.findViewById(R.id.tv_del);
        }

        public TextView getDeleteText() {
            return deleteText;
        }

        public ImageView getHeadImage() {
            return headImage;
        }

        public RecyclerView getReplyList() {
            return replyList;
        }

        public LinearLayout getLikeLayout() {
            return likeLayout;
        }

        public TextView getNameText() {
            return nameText;
        }

        public ImageView getSexIcon() {
            return sexIcon;
        }

        public TextView getLikeCountText() {
            return likeCountText;
        }

        public ImageView getLikeIcon() {
            return likeIcon;
        }

        public TextView getTimeText() {
            return timeText;
        }

        public TextView getCountText() {
            return countText;
        }

        public CheckBox getSizeCheckBox() {
            return sizeCheckBox;
        }

        public LinearLayout getReplyLayout() {
            return replyLayout;
        }
    }
}
