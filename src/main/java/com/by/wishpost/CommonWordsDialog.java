/*
 * Shows a bottom-sheet list of saved phrases fetched from the server for the given sex value,
 * hands a tapped phrase to the caller's listener, and lets the user delete their own phrases after
 * a confirmation. All state lives in static fields. showCommonWordsDialog stores the context and
 * sex. setupViews builds the adapter over the shared words list and calls loadWords. The network
 * callbacks later refill that same list and redraw it through getWords and getAdapter. Deletion
 * runs from a long press to confirmDelete, showDeleteConfirm, deleteWord and requestDeleteWord,
 * then to reloadWords on success. Every step relies on the fields set by the latest
 * showCommonWordsDialog call.
 */
package com.by.wishpost;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.by.im.ui.AddCommonWordsActivity;
import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.bean.CommonWord;
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder2;
import com.torteren.secondmoveliveproject.dialog.CustomDialog;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;
import com.yuxin.jinyun.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 常用语选择对话框管理器
 * 负责展示、加载、删除常用语，并通过回调返回用户选中的词
 */
public class CommonWordsDialog {

    /*========== 静态资源 ==========*/
    public static Context context;                        // 上下文
    /**
     * Holds only the most recently shown dialog. Every dismiss in this class goes through
     * getDialog, so calling showCommonWordsDialog again replaces the dialog those calls close.
     */
    public static Dialog dialog;                          // 主对话框
    public static View rootView;                            // 根布局
    public static BaseRecyclerAdapter adapter;               // 列表适配器
    /**
     * The adapter is built over this same list instance, so loadWords clears and refills it in
     * place. Reassigning the field would leave the adapter showing the old list.
     */
    public static List<CommonWord.DataDTO> words = new ArrayList<>(); // 常用语数据源
    /**
     * Copied from the last showCommonWordsDialog call and sent as text with each list request, so
     * the reload after a deletion uses the same value.
     */
    public static int sex;                                 // 性别标记，透传给后端
    public static CustomDialog deleteDialog;               // 删除确认弹窗

    /*========== 对外回调 ==========*/
    public interface OnWordSelectListener {
        void onWordSelected(String commonWordContent); // 用户选中某条常用语后回调
    }

    /*========== 对外入口：显示常用语弹窗 ==========*/
    public static Dialog showCommonWordsDialog(Context context, int sex, OnWordSelectListener listener) {
        // The layout is inflated with a null parent, so its root layout params are not applied;
        // the window attributes set below decide the width and height.
        rootView = LayoutInflater.from(context).inflate(R.layout.commonword_dialog_layout, null, false);
        CommonWordsDialog.context = context;
        CommonWordsDialog.sex = sex;

        // Views are wired and the first request is sent before the Dialog object exists. The click
        // handlers read it through getDialog only when tapped, and by then the assignment below
        // has run.
        setupViews(context, rootView, sex, listener);

        dialog = new Dialog(context, R.style.ReleaseDialog);
        dialog.setContentView(rootView);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // Outside touches and the back key are both ignored. The sheet closes only through a row
        // tap, the add button, the close icon or a successful delete.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM); // 底部弹出
        dialog.show();
        return dialog;
    }

    /*========== 初始化 RecyclerView 与按钮事件 ==========*/
    public static void setupViews(Context context,
                                  View dialogView,
                                  int sex,
                                  OnWordSelectListener listener) {
        ImageView tvAdd = dialogView.findViewById(R.id.tvAdd);
        ImageView ivClose = dialogView.findViewById(R.id.ivClose);
        RecyclerView recyclerView = dialogView.findViewById(R.id.recycler);

        // 创建适配器
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new BaseRecyclerAdapter(context, words) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_common_words;
            }

            @Override
            public void onBind(BaseViewHolder2 holder, int position) {
                // Each row reads through getWords, which returns words, the same list the adapter
                // was built with, cast to CommonWord.DataDTO.
                holder.getTextView(R.id.tvContent).setText(((CommonWord.DataDTO) getWords().get(position)).getContent());
                // 长按删除（非系统默认词）
                holder.itemView.setOnLongClickListener(v -> {
                    // Only entries whose isCommon is exactly 0 can be deleted; null or any other
                    // value, such as 1, gets the toast instead. The id is passed on as the text of
                    // its int value, so an id of 12 becomes "12".
                    if (((CommonWord.DataDTO) getWords().get(position)).getIsCommon() != null
                            && ((CommonWord.DataDTO) getWords().get(position)).getIsCommon() == 0) {
                        confirmDelete("" + ((CommonWord.DataDTO) getWords().get(position)).getId().intValue());
                    } else {
                        ToastUtil.toastShortMessage("不可以删除默认句子奥");
                    }
                    // Returning true consumes the long press, so the row's click listener does not
                    // also fire and select the phrase.
                    return true;
                });
                // 点击回显
                holder.itemView.setOnClickListener(v -> {
                    // The phrase content goes to the caller first, then the list dialog is closed.
                    listener.onWordSelected(((CommonWord.DataDTO) getWords().get(position)).getContent());
                    getDialog().dismiss();
                });
            }
        };
        recyclerView.setAdapter(adapter);
        // 首次加载数据
        loadWords();

        // 新增常用语跳转
        tvAdd.setOnClickListener(v -> {
            // The list is closed before the add screen is started with the context given to
            // setupViews.
            getDialog().dismiss();
            context.startActivity(new Intent(context, AddCommonWordsActivity.class));
        });
        ivClose.setOnClickListener(v -> getDialog().dismiss());
    }

    /*========== 拉取常用语列表 ==========*/
    public static void loadWords() {
        // Sends sex as text, so 2 becomes "2". The body is parsed as JSON only to check code;
        // optInt reads a missing code as 0 too. Only code 0 replaces the rows with the Gson-mapped
        // data and redraws the whole list. Any other code, a JSON parse failure or a network error
        // leaves the current rows as they were.
        EasyHttp.post(BaseNetWorkAllApi.APP_EXPRESSIONSLIST)
                .params("sex", sex + "")
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            if (jsonObject.optInt("code") == 0) {
                                CommonWord commonWord = new Gson().fromJson(result, CommonWord.class);
                                // Clearing and then adding into the shared list keeps the adapter
                                // pointed at the same instance it was built with.
                                getWords().clear();
                                getWords().addAll(commonWord.getData());
                                getAdapter().notifyDataSetChanged();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ApiException e) { /* 静默失败 */ }
                });
    }

    /*========== 删除常用语（网络） ==========*/
    public static void requestDeleteWord(String id) {
        // Sends the id text unchanged. On code 0 it closes the word list, fetches the list again
        // and shows a success toast; otherwise it shows the server's msg text.
        EasyHttp.post(BaseNetWorkAllApi.APP_EXPRESSIONSDEL)
                .params("id", "" + id)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            if (jsonObject.optInt("code") == 0) {
                                // The confirmation dialog was already dismissed when the user
                                // confirmed, so this closes the main word list itself.
                                getDialog().dismiss();
                                reloadWords(); // 删除成功后刷新
                                ToastUtil.toastShortMessage("删除成功");
                            } else {
                                ToastUtil.toastShortMessage(jsonObject.optString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        ToastUtil.toastShortMessage("删除失败");
                    }
                });
    }

    /*========== 删除确认弹窗 ==========*/
    public static void showDeleteConfirm(String id) {
        // Built on the static context stored by showCommonWordsDialog, so this works only after
        // that method has run.
        deleteDialog = new CustomDialog(context, R.style.MyDialog);
        deleteDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        deleteDialog.setContentView(R.layout.activity_audio_videosf_dialog);
        deleteDialog.setCancelable(false);

        TextView tvContent = deleteDialog.findViewById(R.id.tv_content);
        tvContent.setText("确定要删除吗");
        // 关闭
        deleteDialog.findViewById(R.id.iv_closeIcon).setOnClickListener(v -> getDeleteDialog().dismiss());
        // 确认删除
        deleteDialog.findViewById(R.id.tv_payBuy).setOnClickListener(v -> {
            // The confirmation closes before the request is sent. A failed request therefore
            // leaves no dialog open for this step.
            getDeleteDialog().dismiss();
            deleteWord(id);
        });
        deleteDialog.show();
    }

    public static Dialog getDialog() {
        return dialog;
    }

    /**
     * Returns a raw List, so every caller casts each element to CommonWord.DataDTO, as onBind
     * does.
     */
    public static List getWords() {
        return words;
    }

    /**
     * confirmDelete, deleteWord and reloadWords only forward to showDeleteConfirm,
     * requestDeleteWord and loadWords with the same argument.
     */
    public static void confirmDelete(String id) {
        showDeleteConfirm(id);
    }

    public static CustomDialog getDeleteDialog() {
        return deleteDialog;
    }

    public static void deleteWord(String id) {
        requestDeleteWord(id);
    }

    public static void reloadWords() {
        loadWords();
    }

    public static BaseRecyclerAdapter getAdapter() {
        return adapter;
    }
}
