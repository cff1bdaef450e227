/*
 * Shows a two-stage consent sheet for the user agreement and privacy policy and reports the final
 * choice, true or false, through PolicyResultListener. setupViews binds the layout, routes both
 * buttons to onChoiceClick, and builds a sentence with two tappable titles that open
 * WebViewActivity. onChoiceClick keeps its state in the button labels: the current text decides
 * whether a tap advances the sheet, switches to the exit warning, or finishes with a result.
 */
package com.torteren.secondmoveliveproject.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.torteren.secondmoveliveproject.activity.home.WebViewActivity;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.yuxin.jinyun.R;

import viewbinding.DialogUserPolicyAndPrivacyLayoutBinding;

public class UserPolicyDialog extends BaseActionSheetFragment {
    public DialogUserPolicyAndPrivacyLayoutBinding binding;

    @Override
    public void setupViews(View view, Bundle savedInstanceState) {
        binding = DialogUserPolicyAndPrivacyLayoutBinding.bind(view);
        binding.userDisagree.setOnClickListener(this::onChoiceClick);
        binding.userAgree.setOnClickListener(this::onChoiceClick);

        // Each span covers its whole bracketed title, from 0 to length, so the brackets are part
        // of the link.
        SpannableString agreementSpan = new SpannableString("《用户使用协议》");
        SpannableString privacySpan = new SpannableString("《隐私政策》");

        ClickableSpan agreementClick = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Intent intent = new Intent(view.getContext(), WebViewActivity.class);
                intent.putExtra("url", BaseNetWorkAllApi.HTML_USER_AGREEMENT);
                intent.putExtra("title", "用户协议");
                startActivity(intent);
            }
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(getActivity().getResources().getColor(R.color.main_color));
            }
        };
        ClickableSpan privacyClick = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Intent intent = new Intent(view.getContext(), WebViewActivity.class);
                intent.putExtra("url", BaseNetWorkAllApi.HTML_PRIVACY_AGREEMENT);
                intent.putExtra("title", "隐私协议");
                startActivity(intent);
            }
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(getActivity().getResources().getColor(R.color.main_color));
            }
        };

        agreementSpan.setSpan(agreementClick, 0, agreementSpan.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        privacySpan.setSpan(privacyClick, 0, privacySpan.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder
                .append("您可以通过阅读完整的").append(agreementSpan).append("和")
                .append(privacySpan).append("来了解详细信息。");

        // LinkMovementMethod is needed for the ClickableSpans to receive taps; without it the text
        // shows but does not react.
        binding.tvPolicyLinks.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvPolicyLinks.setText(spannableStringBuilder);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_user_policy_and_privacy_layout;
    }

    @Override
    public boolean shouldDismissOnBack() {
        return false;
    }

    @Override
    public boolean isCanceledOnTouchOutside() {
        return false;
    }

    /**
     * The button text doubles as state. An agree label reading 同意 finishes with true. Any other
     * agree label, such as 我在想想 after the warning, shows the permission text and restores 不同意/同意.
     * A disagree label reading 不同意 switches to the warning, and any other disagree label finishes
     * with false.
     */
    public void onChoiceClick(View clickView) {
        int id = clickView.getId();
        if (id == R.id.user_agree) {
            if (binding.userAgree.getText().equals("同意")) {
                // With no listener set, the finishing taps do nothing, not even dismiss.
                if (listener != null) {
                    dismissSheet();
                    listener.onResult(true);
                }
            } else {
                // 下一个界面
                binding.userDisagree.setText("不同意");
                binding.userAgree.setText("同意");
                binding.tvPolicyLinks.setVisibility(View.VISIBLE);
                binding.tvContent.setText("在您使用过程中，我们可能会获取您设备相机权限、相册权限、位置权限、存储权限等信息。您可以在相关页面访问、修改、删除您的个人信息或管理您的授权。");
            }
        } else if (id == R.id.user_disagree) {
            if (binding.userDisagree.getText().equals("不同意")) {
                // 不同意并退出
                binding.userDisagree.setText("不同意并退出");
                binding.userAgree.setText("我在想想");
                binding.tvPolicyLinks.setVisibility(View.GONE);
                binding.tvContent.setText("您需要同意用户协议与隐私政策后才能使用。如您不同意，很遗憾我们无法为您提供服务。");
                // Returns so the warning stays on screen until the next tap.
                return;
            } else {
                if (listener != null) {
                    dismissSheet();
                    listener.onResult(false);
                }
            }
        }
    }

    /**
     * Set through setListener before the user can finish; it receives true for agree and false for
     * disagree-and-exit.
     */
    public PolicyResultListener listener;

    public interface PolicyResultListener {
        void onResult(boolean result);
    }
    public void setListener(PolicyResultListener listener) {
        this.listener = listener;
    }
}
