/*
 * Shows a non-cancelable bottom sheet where the user picks WeChat or Alipay to pay a given price.
 * bindPayActions fills in the price, shows only the payment rows enabled by PayMethodHelper's
 * list, and wires each row to the listener. showPayType then creates the dialog and stores it in
 * the static dialog field, which every handler dismisses.
 */
package com.torteren.secondmoveliveproject.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yuxin.jinyun.R;

import java.util.ArrayList;

import app.matchui.ItemInfo;
import app.matchui.PayMethodHelper;

public class PayTypeDialog {
    public static View payView;

    public static Dialog dialog;

    public static Dialog getDialog() {
        return dialog;
    }

    /**
     * Starts with both rows hidden and reveals a row for each matching typeId: "1" shows Alipay,
     * "2" shows WeChat, and other ids are ignored. Duplicates change nothing. For typeIds ["2",
     * "5"], only the WeChat row appears; an empty list leaves both hidden. Each entry's typeId
     * must be non-null.
     */
    public static void updatePayVisibility(LinearLayout llAlipay, LinearLayout llWx) {
        //默认都不显示
        llAlipay.setVisibility(View.GONE);
        llWx.setVisibility(View.GONE);

          ArrayList<ItemInfo> payMethodList = PayMethodHelper.INSTANCE.getPayMethodList();
        for (int i=0;i<payMethodList.size();i++){
            if(payMethodList.get(i).typeId.equals("1")){
                llAlipay.setVisibility(View.VISIBLE);
            }else if(payMethodList.get(i).typeId.equals("2")){
                llWx.setVisibility(View.VISIBLE);
            }
        }

    }



    public static Dialog showPayType(Context context, String price, PayTypeListener payTypeListener) {
        payView = LayoutInflater.from(context).inflate(R.layout.select_pay_type_layout, null, false);
        bindPayActions(context, payView, price, payTypeListener);


        dialog = new Dialog(context, R.style.ReleaseDialog);
        dialog.setContentView(payView);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // With both cancel paths disabled, only the close icon or a payment choice closes the
        // sheet.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM);
        dialog.show();
        return dialog;
    }

    public static void bindPayActions(Context context, View contentView, String price, PayTypeListener payTypeListener) {
        LinearLayout llWx = contentView.findViewById(R.id.llWx);
        LinearLayout llAlipay = contentView.findViewById(R.id.llAlipay);
        ImageView ivClose = contentView.findViewById(R.id.ivClose);
        TextView tvPrice = contentView.findViewById(R.id.tvPrice);
        TextView tvPrice1 = contentView.findViewById(R.id.tvPrice1);

        updatePayVisibility(llAlipay,llWx);
        // The price string is shown as given, so "9.9" becomes "￥9.9" and a null price becomes
        // "￥null".
        tvPrice.setText("￥" + price);
        tvPrice1.setText("￥" + price);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDialog().dismiss();
            }
        });
        llWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For both payment rows, the listener runs before dismissal.
                payTypeListener.onWxPay();
                getDialog().dismiss();
            }
        });
        llAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payTypeListener.onAlipay();
                getDialog().dismiss();
            }
        });
    }

    public interface PayTypeListener {
        void onWxPay();

        void onAlipay();
    }
}
