/*
 * Shows a centered, non-cancelable dialog that lists match-count tags from a CityMatchBean,
 * collects one pick and a message, and passes both to an OnManMatchListener. show() inflates the
 * layout, stores the listener and context, and calls bindViews before the Dialog exists. bindViews
 * fills the list through ManTagAdapter and wires the close and match buttons. Those buttons look
 * up the static dialog when clicked rather than when bound, so they close whichever dialog was
 * shown last. No dismiss listener is set, so the static references stay until the next show()
 * overwrites them.
 */
package com.torteren.secondmoveliveproject.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.makeramen.roundedimageview.RoundedImageView;
import com.torteren.secondmoveliveproject.bean.CityMatchBean;
import com.yuxin.jinyun.R;

import java.util.ArrayList;
import java.util.List;

import app.matchui.ToastUtils;

/**
 * Same-city quick-match dialog with its own layout and tag style. All state is static, so only one
 * instance is live at a time. show() clears selectedId and selectedNum, so each showing needs its
 * own pick.
 */
public class CityMatchManDialog {


    public static Dialog dialog;

    public static Dialog getDialog() {
        return dialog;
    }

    public static String getSelectedId() {
        return selectedId;
    }

    public static String setSelectedId(String selectedId) {
        CityMatchManDialog.selectedId = selectedId;
        return selectedId;
    }

    public static View view;

    public static RoundedImageView avatar;
    public static TextView numText;
    public static Context context;
    public static EditText contentEdit;

    public static TextView matchButton;

    public static EditText getContentEdit() {
        return contentEdit;
    }

    public static OnManMatchListener getListener() {
        return listener;
    }

    public static OnManMatchListener listener;
    public static String selectedId;

    public static String setSelectedNum(String selectedNum) {
        CityMatchManDialog.selectedNum = selectedNum;
        return selectedNum;
    }

    public static String selectedNum;

    public static List<CityMatchBean.DataBean.SettingListBean> settingList;

    public static Dialog show(Context mContext, CityMatchBean cityMatchBean, OnManMatchListener listener) {
        view = LayoutInflater.from(mContext).inflate(R.layout.city_dating_man_layout_dialog, null, false);
        CityMatchManDialog.listener = listener;
        selectedId = null;
        selectedNum = null;
        // context is assigned before bindViews, which needs it for the layout manager and adapter.
        // At this point dialog still holds the previous one or null.
        context = mContext;
        bindViews(view, cityMatchBean);


        dialog = new Dialog(mContext, R.style.ReleaseDialog);
        dialog.setCancelable(false);
        dialog.setContentView(view);

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.setCanceledOnTouchOutside(false);

        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
        dialog.show();
        return dialog;
    }

    /**
     * Looks up the views, fills the label and tag list from the bean's data and wires both
     * buttons. It reads only context and the bean, not the dialog, so it can run before the Dialog
     * is built.
     */
    public static void bindViews(View view, CityMatchBean cityMatchBean) {

        avatar = view.findViewById(R.id.icon);
        numText = view.findViewById(R.id.tvNum);
        contentEdit = view.findViewById(R.id.etContent);
        matchButton = view.findViewById(R.id.tvMatch);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerview);
        String sameCityForDiamonds = cityMatchBean.getData().getSameCityForDiamonds();
        settingList = cityMatchBean.getData().getSettingList();
        // The label holds the per-person diamond price; for example, a getSameCityForDiamonds() of
        // "20" shows 20 in the parentheses.
        numText.setText("速配人数 (" + sameCityForDiamonds + "钻石/人)");
        recyclerView.setLayoutManager(new FlexboxLayoutManager(context));
        ManTagAdapter tagAdapter = new ManTagAdapter(context, settingList);

        recyclerView.setAdapter(tagAdapter);

        view.findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resolved at click time, so it dismisses the dialog currently stored in the
                // static field.
                CityMatchManDialog.getDialog().dismiss();
            }
        });


        matchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tag pick is checked before the message. An untrimmed message of only spaces
                // passes the second check.
                if (TextUtils.isEmpty(getSelectedId())){
                    ToastUtils.showToastOnAnyThread("请选择匹配人数");
                }else if (TextUtils.isEmpty(getContentEdit().getText().toString())) {
                    ToastUtils.showToastOnAnyThread("请输入你想说的话");
                }else {
                    CityMatchManDialog.getDialog().dismiss();
                    // The listener gets the selected tag id as text and the message exactly as
                    // typed.
                    CityMatchManDialog.getListener().onMatch(getSelectedId(), getContentEdit().getText().toString());
                }

            }
        });


    }


    public interface OnManMatchListener {
        void onMatch(String selectedId, String message);
    }


    /**
     * Shows each SettingListBean's num as a tag and highlights the one at selectedPosition. A
     * click records the pick both here and in CityMatchManDialog's static selection.
     */
    public static class ManTagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public LayoutInflater inflater;
        public int selectedPosition = -1; // 初始化为未选择状态
        public List<CityMatchBean.DataBean.SettingListBean> items = new ArrayList<>();
        public int lastPosition = 0;
        public final Context context;

        public ManTagAdapter(Context context, List<CityMatchBean.DataBean.SettingListBean> mItems) {
            inflater = LayoutInflater.from(context);
            items = mItems;
            this.context = context;
        }

        public final int getSize() {
            return items.size();
        }

        public class TagViewHolder extends RecyclerView.ViewHolder {

            public final TextView textView;

            public TagViewHolder(View itemView) {
                super(itemView);

                textView = itemView.findViewById(R.id.tvText);

            }
        }

        public void setSelectedPosition(int position) {
            selectedPosition = position;
            // Rebinding every item clears the old highlight and draws the new one.
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return getSize();
        }

        @SuppressLint({"SetTextI18n", "ClickableViewAccessibility", "NewApi"})
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
            // Both styles are set explicitly because recycled holders may keep the other one.
            if ((selectedPosition == position)) {
                ((TagViewHolder) holder).textView.setBackgroundResource(R.drawable.pic_city_dating_icon_6);
                ((TagViewHolder) holder).textView.setTextColor(context.getColor(R.color.white));
            } else {
                ((TagViewHolder) holder).textView.setBackgroundResource(R.drawable.pic_city_dating_icon3);
                ((TagViewHolder) holder).textView.setTextColor(context.getColor(R.color.main_text6));
            }

            ((TagViewHolder) holder).textView.setText(items.get(position).getNum());

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelectedPosition(position);
                    setSelectedNum(items.get(position).getNum());
                    // Concatenation turns the id into text, so 3 becomes "3", the value the match
                    // button tests for emptiness.
                    setSelectedId(items.get(position).getId() + "");

                }
            });
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // item_match_people_tag must contain tvText for TagViewHolder.
            return new TagViewHolder(inflater.inflate(R.layout.item_match_people_tag, parent, false));
        }
    }


}
