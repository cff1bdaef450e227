/*
 * Holds typed references to the views of the group_setting layout, so callers can reach them
 * without repeated id lookups. Either inflate overload builds the view tree from
 * R.layout.group_setting and passes its root to bind. bind finds nineteen required children by id
 * and hands them to the private constructor, and it can also be called directly on a tree inflated
 * elsewhere. Every field is final and set once, so a binding keeps the views found at bind time
 * and does not follow views later swapped out of the tree. A missing child, or a root that is not
 * a LinearLayout, makes bind throw instead of returning a partial binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.yuxin.jinyun.R;

/**
 * View binding for R.layout.group_setting, in the form the view-binding generator gives.
 */
public final class GroupSettingBinding implements ViewBinding {
    /**
     * Root of the bound tree. It is kept private and exposed through getRoot, so the ViewBinding
     * contract returns it typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public field below is a required child found by bind. None is null in a constructed
     * binding, because bind throws before construction if any lookup returns null.
     */
    @NonNull
    public final EditText etContent;

    @NonNull
    public final EditText etMan;

    @NonNull
    public final EditText etTitle;

    @NonNull
    public final EditText etWoman;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LinearLayout layoutMoney;

    @NonNull
    public final RelativeLayout layoutTitle;

    @NonNull
    public final LinearLayout llCheckJoin;

    @NonNull
    public final LinearLayout llGroupManager;

    @NonNull
    public final LinearLayout llManagerData;

    @NonNull
    public final LinearLayout llMember;

    @NonNull
    public final LinearLayout llPayType;

    @NonNull
    public final RecyclerView rvContent;

    @NonNull
    public final TextView tvPayType;

    @NonNull
    public final TextView tvPayTypeTitle;

    @NonNull
    public final TextView tvSave;

    @NonNull
    public final TextView tvStoreId;

    /**
     * Typed as plain View, so any view class under view_message_red_dot passes the lookup, and
     * callers get only View methods without a cast.
     */
    @NonNull
    public final View viewMessageRedDot;

    /**
     * Private, so instances come only from bind, and every argument has passed its null check.
     */
    private GroupSettingBinding(@NonNull LinearLayout rootView,
            @NonNull EditText etContent,
            @NonNull EditText etMan,
            @NonNull EditText etTitle,
            @NonNull EditText etWoman,
            @NonNull ImageView ivAvatar,
            @NonNull ImageView ivBack,
            @NonNull LinearLayout layoutMoney,
            @NonNull RelativeLayout layoutTitle,
            @NonNull LinearLayout llCheckJoin,
            @NonNull LinearLayout llGroupManager,
            @NonNull LinearLayout llManagerData,
            @NonNull LinearLayout llMember,
            @NonNull LinearLayout llPayType,
            @NonNull RecyclerView rvContent,
            @NonNull TextView tvPayType,
            @NonNull TextView tvPayTypeTitle,
            @NonNull TextView tvSave,
            @NonNull TextView tvStoreId,
            @NonNull View viewMessageRedDot) {
        this.rootView = rootView;
        this.etContent = etContent;
        this.etMan = etMan;
        this.etTitle = etTitle;
        this.etWoman = etWoman;
        this.ivAvatar = ivAvatar;
        this.ivBack = ivBack;
        this.layoutMoney = layoutMoney;
        this.layoutTitle = layoutTitle;
        this.llCheckJoin = llCheckJoin;
        this.llGroupManager = llGroupManager;
        this.llManagerData = llManagerData;
        this.llMember = llMember;
        this.llPayType = llPayType;
        this.rvContent = rvContent;
        this.tvPayType = tvPayType;
        this.tvPayTypeTitle = tvPayTypeTitle;
        this.tvSave = tvSave;
        this.tvStoreId = tvStoreId;
        this.viewMessageRedDot = viewMessageRedDot;
    }

    /**
     * Returns the same LinearLayout that was passed to bind; this is the view to put on screen,
     * for example through setContentView.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root is not attached and gets no layout params from a
     * container.
     */
    @NonNull
    public static GroupSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GroupSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the inflater can build layout params for the root; attachToRoot
        // is always false here. Attaching is done by addView below, and only when asked, so
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.group_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing child is reported after the root may already
        // have been added to parent.
        return bind(root);
    }

    @NonNull
    public static GroupSettingBinding bind(@NonNull View rootView) {
        // id is assigned before each lookup. When a lookup fails and control breaks out of the
        // labeled block, id still holds the resource id that was not found.
        int id;
        missingId:
        {
            // Lookups run in a fixed order and stop at the first failure. For example, if
            // et_content and et_man exist but et_title does not, the sixteen later ids are never
            // checked and the error names et_title.
            id = R.id.et_content;
            EditText etContent = ViewBindings.findChildViewById(rootView, id);
            if (etContent == null) {
                break missingId;
            }
            id = R.id.et_man;
            EditText etMan = ViewBindings.findChildViewById(rootView, id);
            if (etMan == null) {
                break missingId;
            }
            id = R.id.et_title;
            EditText etTitle = ViewBindings.findChildViewById(rootView, id);
            if (etTitle == null) {
                break missingId;
            }
            id = R.id.et_woman;
            EditText etWoman = ViewBindings.findChildViewById(rootView, id);
            if (etWoman == null) {
                break missingId;
            }
            id = R.id.iv_avatar;
            ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.layout_money;
            LinearLayout layoutMoney = ViewBindings.findChildViewById(rootView, id);
            if (layoutMoney == null) {
                break missingId;
            }
            id = R.id.layout_title;
            // findChildViewById is generic, so a view of another class under this id causes a
            // ClassCastException at this assignment, not a missing-view error.
            RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }
            id = R.id.ll_check_join;
            LinearLayout llCheckJoin = ViewBindings.findChildViewById(rootView, id);
            if (llCheckJoin == null) {
                break missingId;
            }
            id = R.id.ll_group_manager;
            LinearLayout llGroupManager = ViewBindings.findChildViewById(rootView, id);
            if (llGroupManager == null) {
                break missingId;
            }
            id = R.id.ll_manager_data;
            LinearLayout llManagerData = ViewBindings.findChildViewById(rootView, id);
            if (llManagerData == null) {
                break missingId;
            }
            id = R.id.ll_member;
            LinearLayout llMember = ViewBindings.findChildViewById(rootView, id);
            if (llMember == null) {
                break missingId;
            }
            id = R.id.ll_pay_type;
            LinearLayout llPayType = ViewBindings.findChildViewById(rootView, id);
            if (llPayType == null) {
                break missingId;
            }
            id = R.id.rv_content;
            RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
            if (rvContent == null) {
                break missingId;
            }
            id = R.id.tv_pay_type;
            TextView tvPayType = ViewBindings.findChildViewById(rootView, id);
            if (tvPayType == null) {
                break missingId;
            }
            id = R.id.tv_pay_type_title;
            TextView tvPayTypeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPayTypeTitle == null) {
                break missingId;
            }
            id = R.id.tv_save;
            TextView tvSave = ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) {
                break missingId;
            }
            id = R.id.tv_store_id;
            TextView tvStoreId = ViewBindings.findChildViewById(rootView, id);
            if (tvStoreId == null) {
                break missingId;
            }
            id = R.id.view_message_red_dot;
            View viewMessageRedDot = ViewBindings.findChildViewById(rootView, id);
            if (viewMessageRedDot == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root of the given tree is not a
            // LinearLayout, even when every child was found.
            return new GroupSettingBinding((LinearLayout) rootView, etContent, etMan, etTitle, etWoman, ivAvatar, ivBack, layoutMoney, layoutTitle, llCheckJoin, llGroupManager, llManagerData, llMember, llPayType, rvContent, tvPayType, tvPayTypeTitle, tvSave, tvStoreId, viewMessageRedDot);
        }
        // Reached only by a break. getResourceName turns the int id into its package:type/entry
        // name, so the message ends in something like id/et_title.
        String missingId = rootView.getResources().getResourceName(id);
        // A layout that does not match this binding ends here. Nothing in this class catches the
        // exception, so it reaches the caller of bind or inflate.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
