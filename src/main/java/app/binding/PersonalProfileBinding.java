/*
 * Wraps an already inflated view tree and exposes its required descendants as final fields. The
 * fields are typed as the platform, AndroidX, Material, SmartRefreshLayout and XBanner widgets the
 * layout must contain. Instances are built by bind, which runs a fixed sequence of id lookups
 * under the root, uses the root itself for two of the fields, and passes everything positionally
 * into the constructor. The first lookup that returns null stops the sequence and is reported
 * through a NullPointerException. A binding returned by bind therefore refers only to views found
 * under that root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;
import com.yuxin.jinyun.R;

/**
 * Several fields are filled from ids whose names differ from the field name; for example,
 * headImage reads head_image_mine and llLayoutSvga reads rl_svgaLayout. To trace a view back to
 * the layout, follow the id used in bind rather than the field name.
 */
public final class PersonalProfileBinding implements ViewBinding {
    /**
     * Same object as rlContent; both come from the view passed to bind.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView bacckgroundImage;

    @NonNull
    public final ImageView backClose;

    @NonNull
    public final LinearLayout bottonLinyout;

    @NonNull
    public final ConstraintLayout clCircle;

    /**
     * Its id comes from com.mobile.auth.R, not from the app's own R class, so the layout's view
     * must carry that id for the lookup in bind to succeed.
     */
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final LinearLayout linearMine;

    @NonNull
    public final LinearLayout llBaseInfo;

    /**
     * Typed ConstraintLayout, so the view under ll_editData must be a ConstraintLayout or a
     * subclass of it, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final ConstraintLayout llEditData;

    @NonNull
    public final LinearLayout llHeart;

    @NonNull
    public final RelativeLayout llLayoutPersonaltop;

    @NonNull
    public final LinearLayout llRecommend;

    /**
     * Widget from com.stx.xhb.xbanner; the view under person_xbnaer must be that class for the
     * typed assignment in bind to succeed.
     */
    @NonNull
    public final XBanner personXbnaer;

    /**
     * Not looked up by id: bind assigns the root itself. findChildViewById searches only below the
     * root, so no lookup could return the root.
     */
    @NonNull
    public final RelativeLayout rlContent;

    @NonNull
    public final RelativeLayout realLinyout;

    @NonNull
    public final RecyclerView recyBiaoqian;

    @NonNull
    public final RecyclerView recyPhoto;

    @NonNull
    public final RelativeLayout rlBackWhite;

    @NonNull
    public final RelativeLayout rlMyself;

    @NonNull
    public final RelativeLayout rlOther;

    @NonNull
    public final RelativeLayout rlWhiteTitle;

    /**
     * Must be the com.scwang.smartrefresh SmartRefreshLayout. A refresh layout of a different
     * class under sr_view fails the typed assignment in bind.
     */
    @NonNull
    public final SmartRefreshLayout srView;

    @NonNull
    public final TextView tvAge;

    @NonNull
    public final TextView tvEnterCircle;

    @NonNull
    public final TextView tvJuli;

    @NonNull
    public final TextView tvSignature;

    @NonNull
    public final TextView tvTimeLength;

    /**
     * Declared as a plain View, so any widget carrying v_head_bg satisfies the lookup; only View
     * methods are available without a cast.
     */
    @NonNull
    public final View vHeadBg;

    /**
     * Filled from the view with id head_image_mine.
     */
    @NonNull
    public final ShapeableImageView headImage;

    /**
     * Filled from the view with id heard_text.
     */
    @NonNull
    public final TextView headerText;

    @NonNull
    public final ImageFilterView ivCircleCover;

    @NonNull
    public final ImageView ivReommend;

    @NonNull
    public final ImageView ivSex;

    @NonNull
    public final ImageView ivVip;

    @NonNull
    public final ImageView ivVoiceSign;

    @NonNull
    public final TextView tvAccountId;

    @NonNull
    public final TextView tvChat;

    /**
     * Declared as ImageView, so the view with id tv_sendLW must be an ImageView or a subclass, or
     * the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final ImageView tvSendLW;

    @NonNull
    public final TextView tvCircleDynamic;

    @NonNull
    public final TextView tvCircleNick;

    @NonNull
    public final TextView tvDiamond;

    @NonNull
    public final TextView tvOnline;

    /**
     * Filled from the view with id rl_svgaLayout.
     */
    @NonNull
    public final RelativeLayout llLayoutSvga;

    /**
     * Filled from the view with id rlVoiceSign.
     */
    @NonNull
    public final RelativeLayout llVoiceSign;

    @NonNull
    public final TextView releaseDynamic;

    @NonNull
    public final RelativeLayout rlShare;

    @NonNull
    public final TextView tvGuanzhuBtn;

    @NonNull
    public final TextView tvRecommend;

    @NonNull
    public final RecyclerView rvPersonality;

    @NonNull
    public final RelativeLayout rlSign;

    /**
     * Plain View found by empty_view. It is the last lookup in bind, so it is reported as missing
     * only when every earlier id was found.
     */
    @NonNull
    public final View emptyView;

    public PersonalProfileBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bacckgroundImage,
            @NonNull ImageView backClose, @NonNull LinearLayout bottonLinyout,
            @NonNull ConstraintLayout clCircle, @NonNull FrameLayout container,
            @NonNull ShapeableImageView headImage, @NonNull TextView headerText,
            @NonNull ImageFilterView ivCircleCover, @NonNull ImageView ivReommend,
            @NonNull ImageView ivSex, @NonNull ImageView ivVip,
            @NonNull ImageView ivVoiceSign, @NonNull LinearLayout linearMine,
            @NonNull LinearLayout llBaseInfo, @NonNull ConstraintLayout llEditData,
            @NonNull LinearLayout llHeart, @NonNull RelativeLayout llLayoutPersonaltop,
            @NonNull LinearLayout llRecommend, @NonNull XBanner personXbnaer,
            @NonNull RelativeLayout rlContent, @NonNull RelativeLayout realLinyout,
            @NonNull RecyclerView recyBiaoqian, @NonNull RecyclerView recyPhoto,
            @NonNull TextView releaseDynamic, @NonNull RelativeLayout rlBackWhite,
            @NonNull RelativeLayout rlMyself, @NonNull RelativeLayout rlOther,
            @NonNull RelativeLayout rlShare, @NonNull RelativeLayout llLayoutSvga,
            @NonNull RelativeLayout llVoiceSign, @NonNull RelativeLayout rlWhiteTitle,
            @NonNull SmartRefreshLayout srView, @NonNull TextView tvAccountId,
            @NonNull TextView tvAge, @NonNull TextView tvChat,
            @NonNull TextView tvCircleDynamic, @NonNull TextView tvCircleNick,
            @NonNull TextView tvDiamond, @NonNull TextView tvEnterCircle,
            @NonNull TextView tvGuanzhuBtn, @NonNull TextView tvJuli,
            @NonNull TextView tvOnline, @NonNull TextView tvRecommend,
            @NonNull ImageView tvSendLW, @NonNull TextView tvSignature,
            @NonNull TextView tvTimeLength, @NonNull View vHeadBg,
            @NonNull RecyclerView rvPersonality, @NonNull RelativeLayout rlSign,
            @NonNull View emptyView) {
        this.rootView = rootView;
        this.bacckgroundImage = bacckgroundImage;
        this.backClose = backClose;
        this.bottonLinyout = bottonLinyout;
        this.clCircle = clCircle;
        this.container = container;
        this.linearMine = linearMine;
        this.llBaseInfo = llBaseInfo;
        this.llEditData = llEditData;
        this.llHeart = llHeart;
        this.llLayoutPersonaltop = llLayoutPersonaltop;
        this.llRecommend = llRecommend;
        this.personXbnaer = personXbnaer;
        this.rlContent = rlContent;
        this.realLinyout = realLinyout;
        this.recyBiaoqian = recyBiaoqian;
        this.recyPhoto = recyPhoto;
        this.rlBackWhite = rlBackWhite;
        this.rlMyself = rlMyself;
        this.rlOther = rlOther;
        this.rlWhiteTitle = rlWhiteTitle;
        this.srView = srView;
        this.tvAge = tvAge;
        this.tvEnterCircle = tvEnterCircle;
        this.tvJuli = tvJuli;
        this.tvSignature = tvSignature;
        this.tvTimeLength = tvTimeLength;
        this.vHeadBg = vHeadBg;
        this.headImage = headImage;
        this.headerText = headerText;
        this.ivCircleCover = ivCircleCover;
        this.ivReommend = ivReommend;
        this.ivSex = ivSex;
        this.ivVip = ivVip;
        this.ivVoiceSign = ivVoiceSign;
        this.tvAccountId = tvAccountId;
        this.tvChat = tvChat;
        this.tvSendLW = tvSendLW;
        this.tvCircleDynamic = tvCircleDynamic;
        this.tvCircleNick = tvCircleNick;
        this.tvDiamond = tvDiamond;
        this.tvOnline = tvOnline;
        this.llLayoutSvga = llLayoutSvga;
        this.llVoiceSign = llVoiceSign;
        this.releaseDynamic = releaseDynamic;
        this.rlShare = rlShare;
        this.tvGuanzhuBtn = tvGuanzhuBtn;
        this.tvRecommend = tvRecommend;
        this.rvPersonality = rvPersonality;
        this.rlSign = rlSign;
        this.emptyView = emptyView;
    }

    /**
     * Satisfies ViewBinding by returning the root this binding was created from. The field is
     * final, so the same reference is always returned.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Requires rootView to be a RelativeLayout that holds every id below among its descendants.
     * findChildViewById is generic and the result is cast to each variable's type, so a view of
     * the wrong type throws ClassCastException at that assignment instead of reaching the
     * missing-view message.
     */
    @NonNull
    public static PersonalProfileBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first one missing is reported by its resource name.
        int id;
        // A labeled block rather than a loop: each failed check breaks out to the error path after
        // the block, and only the return at its end exits normally, so a partly built binding is
        // never returned.
        missingId: {
            // The lookup order decides what is reported. For example, if both back_close and
            // tv_age are absent, back_close comes first in this sequence and is the one named in
            // the exception.
            id = R.id.bacckground_image;
            ImageView bacckgroundImage = ViewBindings.findChildViewById(rootView, id);
            if (bacckgroundImage == null) {
                break missingId;
            }

            id = R.id.back_close;
            ImageView backClose = ViewBindings.findChildViewById(rootView, id);
            if (backClose == null) {
                break missingId;
            }

            id = R.id.botton_linyout;
            LinearLayout bottonLinyout = ViewBindings.findChildViewById(rootView, id);
            if (bottonLinyout == null) {
                break missingId;
            }

            id = R.id.cl_circle;
            ConstraintLayout clCircle = ViewBindings.findChildViewById(rootView, id);
            if (clCircle == null) {
                break missingId;
            }

            // Uses com.mobile.auth.R.id.container rather than an app id. If the layout's container
            // view has a different id, this lookup returns null and bind throws.
            id = com.mobile.auth.R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.head_image_mine;
            ShapeableImageView headImage = ViewBindings.findChildViewById(rootView, id);
            if (headImage == null) {
                break missingId;
            }

            id = R.id.heard_text;
            TextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }

            id = R.id.iv_circle_cover;
            ImageFilterView ivCircleCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCircleCover == null) {
                break missingId;
            }

            id = R.id.iv_reommend;
            ImageView ivReommend = ViewBindings.findChildViewById(rootView, id);
            if (ivReommend == null) {
                break missingId;
            }

            id = R.id.iv_sex;
            ImageView ivSex = ViewBindings.findChildViewById(rootView, id);
            if (ivSex == null) {
                break missingId;
            }

            // ivVip and ivVoiceSign use camelCase ids, unlike most ids here. The R field
            // referenced must match the id declared in the layout exactly.
            id = R.id.ivVip;
            ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
            if (ivVip == null) {
                break missingId;
            }

            id = R.id.ivVoiceSign;
            ImageView ivVoiceSign = ViewBindings.findChildViewById(rootView, id);
            if (ivVoiceSign == null) {
                break missingId;
            }

            id = R.id.linear_mine;
            LinearLayout linearMine = ViewBindings.findChildViewById(rootView, id);
            if (linearMine == null) {
                break missingId;
            }

            id = R.id.ll_base_info;
            LinearLayout llBaseInfo = ViewBindings.findChildViewById(rootView, id);
            if (llBaseInfo == null) {
                break missingId;
            }

            id = R.id.ll_editData;
            ConstraintLayout llEditData = ViewBindings.findChildViewById(rootView, id);
            if (llEditData == null) {
                break missingId;
            }

            id = R.id.llHeart;
            LinearLayout llHeart = ViewBindings.findChildViewById(rootView, id);
            if (llHeart == null) {
                break missingId;
            }

            id = R.id.ll_layout_personaltop;
            RelativeLayout llLayoutPersonaltop = ViewBindings.findChildViewById(rootView, id);
            if (llLayoutPersonaltop == null) {
                break missingId;
            }

            id = R.id.ll_recommend;
            LinearLayout llRecommend = ViewBindings.findChildViewById(rootView, id);
            if (llRecommend == null) {
                break missingId;
            }

            id = R.id.person_xbnaer;
            XBanner personXbnaer = ViewBindings.findChildViewById(rootView, id);
            if (personXbnaer == null) {
                break missingId;
            }

            // Casts the root in the middle of the sequence. If the root is not a RelativeLayout,
            // this throws ClassCastException after the earlier lookups succeed and before the
            // later ones run; the constructor call below casts the same root again.
            RelativeLayout rlContent = (RelativeLayout) rootView;

            // Lookups resume here. None depends on an earlier result, so reordering them changes
            // only which missing id gets reported first.
            id = R.id.real_linyout;
            RelativeLayout realLinyout = ViewBindings.findChildViewById(rootView, id);
            if (realLinyout == null) {
                break missingId;
            }

            id = R.id.recy_biaoqian;
            RecyclerView recyBiaoqian = ViewBindings.findChildViewById(rootView, id);
            if (recyBiaoqian == null) {
                break missingId;
            }

            id = R.id.recy_photo;
            RecyclerView recyPhoto = ViewBindings.findChildViewById(rootView, id);
            if (recyPhoto == null) {
                break missingId;
            }

            id = R.id.releaseDynamic;
            TextView releaseDynamic = ViewBindings.findChildViewById(rootView, id);
            if (releaseDynamic == null) {
                break missingId;
            }

            id = R.id.rl_back_white;
            RelativeLayout rlBackWhite = ViewBindings.findChildViewById(rootView, id);
            if (rlBackWhite == null) {
                break missingId;
            }

            id = R.id.rl_myself;
            RelativeLayout rlMyself = ViewBindings.findChildViewById(rootView, id);
            if (rlMyself == null) {
                break missingId;
            }

            id = R.id.rl_other;
            RelativeLayout rlOther = ViewBindings.findChildViewById(rootView, id);
            if (rlOther == null) {
                break missingId;
            }

            id = R.id.rlShare;
            RelativeLayout rlShare = ViewBindings.findChildViewById(rootView, id);
            if (rlShare == null) {
                break missingId;
            }

            id = R.id.rl_svgaLayout;
            RelativeLayout llLayoutSvga = ViewBindings.findChildViewById(rootView, id);
            if (llLayoutSvga == null) {
                break missingId;
            }

            id = R.id.rlVoiceSign;
            RelativeLayout llVoiceSign = ViewBindings.findChildViewById(rootView, id);
            if (llVoiceSign == null) {
                break missingId;
            }

            id = R.id.rl_white_title;
            RelativeLayout rlWhiteTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlWhiteTitle == null) {
                break missingId;
            }

            id = R.id.sr_view;
            SmartRefreshLayout srView = ViewBindings.findChildViewById(rootView, id);
            if (srView == null) {
                break missingId;
            }

            id = R.id.tv_account_id;
            TextView tvAccountId = ViewBindings.findChildViewById(rootView, id);
            if (tvAccountId == null) {
                break missingId;
            }

            id = R.id.tv_age;
            TextView tvAge = ViewBindings.findChildViewById(rootView, id);
            if (tvAge == null) {
                break missingId;
            }

            id = R.id.tv_chat;
            TextView tvChat = ViewBindings.findChildViewById(rootView, id);
            if (tvChat == null) {
                break missingId;
            }

            id = R.id.tv_circle_dynamic;
            TextView tvCircleDynamic = ViewBindings.findChildViewById(rootView, id);
            if (tvCircleDynamic == null) {
                break missingId;
            }

            id = R.id.tv_circle_nick;
            TextView tvCircleNick = ViewBindings.findChildViewById(rootView, id);
            if (tvCircleNick == null) {
                break missingId;
            }

            id = R.id.tv_diamond;
            TextView tvDiamond = ViewBindings.findChildViewById(rootView, id);
            if (tvDiamond == null) {
                break missingId;
            }

            id = R.id.tv_enter_circle;
            TextView tvEnterCircle = ViewBindings.findChildViewById(rootView, id);
            if (tvEnterCircle == null) {
                break missingId;
            }

            id = R.id.tv_guanzhuBtn;
            TextView tvGuanzhuBtn = ViewBindings.findChildViewById(rootView, id);
            if (tvGuanzhuBtn == null) {
                break missingId;
            }

            id = R.id.tvJuli;
            TextView tvJuli = ViewBindings.findChildViewById(rootView, id);
            if (tvJuli == null) {
                break missingId;
            }

            id = R.id.tv_online;
            TextView tvOnline = ViewBindings.findChildViewById(rootView, id);
            if (tvOnline == null) {
                break missingId;
            }

            id = R.id.tv_recommend;
            TextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
            if (tvRecommend == null) {
                break missingId;
            }

            id = R.id.tv_sendLW;
            ImageView tvSendLW = ViewBindings.findChildViewById(rootView, id);
            if (tvSendLW == null) {
                break missingId;
            }

            id = R.id.tvSignature;
            TextView tvSignature = ViewBindings.findChildViewById(rootView, id);
            if (tvSignature == null) {
                break missingId;
            }

            id = R.id.tvTimeLength;
            TextView tvTimeLength = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeLength == null) {
                break missingId;
            }

            id = R.id.v_head_bg;
            View vHeadBg = ViewBindings.findChildViewById(rootView, id);
            if (vHeadBg == null) {
                break missingId;
            }

            id = R.id.rv_personality;
            RecyclerView rvPersonality = ViewBindings.findChildViewById(rootView, id);
            if (rvPersonality == null) {
                break missingId;
            }

            id = R.id.rl_sign;
            RelativeLayout rlSign = ViewBindings.findChildViewById(rootView, id);
            if (rlSign == null) {
                break missingId;
            }

            // Last check; reaching the return below means every earlier lookup found a view.
            id = R.id.empty_view;
            View emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order, not the field declaration order;
            // for example, releaseDynamic is passed between recyPhoto and rlBackWhite.
            return new PersonalProfileBinding((RelativeLayout) rootView, bacckgroundImage,
                    backClose, bottonLinyout, clCircle, container, headImage, headerText,
                    ivCircleCover, ivReommend, ivSex, ivVip, ivVoiceSign, linearMine,
                    llBaseInfo, llEditData, llHeart, llLayoutPersonaltop, llRecommend,
                    personXbnaer, rlContent, realLinyout, recyBiaoqian, recyPhoto, releaseDynamic,
                    rlBackWhite, rlMyself, rlOther, rlShare, llLayoutSvga, llVoiceSign,
                    rlWhiteTitle, srView, tvAccountId, tvAge, tvChat, tvCircleDynamic,
                    tvCircleNick, tvDiamond, tvEnterCircle, tvGuanzhuBtn, tvJuli, tvOnline,
                    tvRecommend, tvSendLW, tvSignature, tvTimeLength, vHeadBg, rvPersonality,
                    rlSign, emptyView);
        }
        // id still holds the value assigned just before the failing check, so the name comes from
        // that lookup. getResourceName returns the package-qualified form, package:type/entry.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix followed by that qualified name. For example, when
        // tv_age is the first missing id, the message ends with the qualified tv_age name, and
        // callers must catch NullPointerException to handle it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
