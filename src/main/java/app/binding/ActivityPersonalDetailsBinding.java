/*
 * Binds an existing view tree, whose root must be a RelativeLayout, to 52 public final fields so
 * callers can reach each child view by its type without looking it up again. The static bind
 * method is the entry point. It looks up fifty child IDs in a fixed order, casts the root, and
 * passes every reference by position to the constructor, which only stores them. The first ID that
 * is not found stops the walk with a NullPointerException naming that ID, so any binding that bind
 * returns has every field filled. getRoot hands back the root view, as the ViewBinding interface
 * requires. No views are created here, and the binding keeps strong references to every bound view
 * for as long as it is held.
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

public final class ActivityPersonalDetailsBinding implements ViewBinding {
    /**
     * Set from the child with ID back_close, the second lookup in bind, and passed as constructor
     * argument 3.
     */
    @NonNull
    public final ImageView backCloseButton;
    /**
     * Set from the FrameLayout with ID fl_botton_layout, constructor argument 7. It is distinct
     * from containerLayout, which is the other FrameLayout, so the two must not be swapped in the
     * argument list.
     */
    @NonNull
    public final FrameLayout bottomFrame;
    /**
     * Set from the LinearLayout with ID botton_linyout, constructor argument 4. bottomFrame is a
     * different view with a different ID.
     */
    @NonNull
    public final LinearLayout bottomLayout;
    /**
     * Set from the XBanner with ID person_xbnaer, constructor argument 23. This is the last lookup
     * before bind casts the root view, so a missing banner is reported before a root that is not a
     * RelativeLayout can fail.
     */
    @NonNull
    public final XBanner banner;
    /**
     * Set from the child with ID bacckground_image, the first ID bind checks. A view tree lacking
     * it fails at once and reports that ID.
     */
    @NonNull
    public final ImageView backgroundImage;
    /**
     * Set from the child with ID iv_circle_cover. It must be an ImageFilterView from the
     * ConstraintLayout utils, because bind's lookup result is cast to that type.
     */
    @NonNull
    public final ImageFilterView circleCover;
    /**
     * Set from the ConstraintLayout with ID cl_circle, constructor argument 5.
     */
    @NonNull
    public final ConstraintLayout circleLayout;
    /**
     * Set from the child with ID iv_reommend, spelled as in the resource, constructor argument 13.
     */
    @NonNull
    public final ImageView recommendIcon;
    /**
     * Set from the child with ID ll_editData. It is typed ConstraintLayout whatever the ID prefix,
     * so the view under that ID must be a ConstraintLayout or bind throws ClassCastException.
     */
    @NonNull
    public final ConstraintLayout editDataLayout;
    /**
     * Set from the LinearLayout with ID llHeart, constructor argument 20.
     */
    @NonNull
    public final LinearLayout heartLayout;
    /**
     * Set from the Material ShapeableImageView with ID head_image_mine. bind holds it in a local
     * named after its type rather than its ID.
     */
    @NonNull
    public final ShapeableImageView headImage;
    /**
     * Set from the TextView with ID heard_text, constructor argument 9.
     */
    @NonNull
    public final TextView headText;
    /**
     * Set from the ImageView with ID iv_label, constructor argument 12.
     */
    @NonNull
    public final ImageView labelIcon;
    /**
     * Set from the LinearLayout with ID ll_base_info, constructor argument 17.
     */
    @NonNull
    public final LinearLayout baseInfoLayout;
    /**
     * Set from the LinearLayout with ID ll_recommend, constructor argument 22. It is separate from
     * recommendIcon and recommendText, which come from their own IDs.
     */
    @NonNull
    public final LinearLayout recommendLayout;
    /**
     * Set from the ImageView with ID iv_sex, constructor argument 14.
     */
    @NonNull
    public final ImageView sexIcon;
    /**
     * Set from the ImageView with ID ivVoiceSign, constructor argument 16. The RelativeLayout with
     * ID rlVoiceSign is bound separately as voiceSignLayout.
     */
    @NonNull
    public final ImageView voiceSignIcon;
    /**
     * Set from the ImageView with ID ivVip, constructor argument 15.
     */
    @NonNull
    public final ImageView vipIcon;
    /**
     * Set from the LinearLayout with ID ll_chat_layout. It is a different view from chatText,
     * which comes from tv_chat.
     */
    @NonNull
    public final LinearLayout chatLayout;
    /**
     * Set from the child with ID v_head_bg, the last lookup and the last constructor argument.
     * Because it is typed plain View, any view class under that ID is accepted, so only absence
     * makes it fail.
     */
    @NonNull
    public final View headBackgroundView;
    /**
     * Set from the RecyclerView with ID recy_photo, constructor argument 27. It directly follows
     * tagRecyclerView, which has the same type, so swapping them compiles without error.
     */
    @NonNull
    public final RecyclerView photoRecyclerView;
    /**
     * Set from the RecyclerView with ID recy_biaoqian, constructor argument 26.
     */
    @NonNull
    public final RecyclerView tagRecyclerView;
    /**
     * Set from the RelativeLayout with ID real_linyout, the first lookup after the root cast,
     * constructor argument 25.
     */
    @NonNull
    public final RelativeLayout realLayout;
    /**
     * Never looked up by ID. bind passes the root view itself as argument 24, so this is the same
     * object as rootLayout, and any change made through one shows through the other.
     */
    @NonNull
    public final RelativeLayout rootContainer;
    /**
     * Set from the RelativeLayout with ID ll_layout_personaltop. It is typed RelativeLayout
     * whatever the ID prefix, and the view's class must match.
     */
    @NonNull
    public final RelativeLayout personalTopLayout;
    /**
     * Set from the FrameLayout found under the ID constant container from com.mobile.auth.R, the
     * only lookup that does not use the app's own R class.
     */
    @NonNull
    public final FrameLayout containerLayout;
    /**
     * Set from the RelativeLayout with ID rl_other, constructor argument 29.
     */
    @NonNull
    public final RelativeLayout otherLayout;
    /**
     * Set from the RelativeLayout with ID rlVoiceSign, constructor argument 32.
     */
    @NonNull
    public final RelativeLayout voiceSignLayout;
    /**
     * Set from the RelativeLayout with ID rlShare, constructor argument 30.
     */
    @NonNull
    public final RelativeLayout shareLayout;
    /**
     * Set from the RelativeLayout with ID rl_white_title, constructor argument 33, the last of the
     * RelativeLayout arguments.
     */
    @NonNull
    public final RelativeLayout whiteTitleLayout;
    /**
     * Set from the RelativeLayout with ID rl_back_white, constructor argument 28.
     */
    @NonNull
    public final RelativeLayout backWhiteLayout;
    /**
     * Set from the RelativeLayout with ID rl_svgaLayout, constructor argument 31.
     */
    @NonNull
    public final RelativeLayout svgaLayout;
    /**
     * Set from the ImageView with ID iv_goddess_tag, constructor argument 11.
     */
    @NonNull
    public final ImageView goddessTagIcon;
    /**
     * Set from the SmartRefreshLayout with ID sr_view, constructor argument 34. It sits between
     * the RelativeLayouts and the run of TextViews in the argument list.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    /**
     * Set from the TextView with ID tv_circle_dynamic, constructor argument 38.
     */
    @NonNull
    public final TextView circleDynamicText;
    /**
     * Set from the TextView with ID tv_circle_nick, constructor argument 39.
     */
    @NonNull
    public final TextView circleNickText;
    /**
     * Set from the view with ID tv_edit_profile_btn. It is typed TextView, so only TextView
     * members are reachable without a further cast.
     */
    @NonNull
    public final TextView editProfileButton;
    /**
     * Set from the TextView with ID tv_enter_circle, constructor argument 42.
     */
    @NonNull
    public final TextView enterCircleText;
    /**
     * Set from the view with ID tv_guanzhuBtn, constructor argument 43. It is typed TextView.
     */
    @NonNull
    public final TextView followButton;
    /**
     * Set from the TextView with ID tv_sendLW, constructor argument 47.
     */
    @NonNull
    public final TextView sendGiftText;
    /**
     * Set from the TextView with ID tvTimeLength, constructor argument 49.
     */
    @NonNull
    public final TextView timeLengthText;
    /**
     * Set from the TextView with ID tv_video_btn_txt, constructor argument 51.
     */
    @NonNull
    public final TextView videoButtonText;
    /**
     * Set from the TextView with ID tv_recommend, constructor argument 46.
     */
    @NonNull
    public final TextView recommendText;
    /**
     * Set from the TextView with ID tvJuli, constructor argument 44.
     */
    @NonNull
    public final TextView distanceText;
    /**
     * Set from the TextView with ID tv_online, constructor argument 45.
     */
    @NonNull
    public final TextView onlineText;
    /**
     * Set from the TextView with ID tv_age, constructor argument 36.
     */
    @NonNull
    public final TextView ageText;
    /**
     * Set from the TextView with ID tvSignature, constructor argument 48.
     */
    @NonNull
    public final TextView signatureText;
    /**
     * Set from the TextView with ID tv_value, constructor argument 50.
     */
    @NonNull
    public final TextView valueText;
    /**
     * Set from the TextView with ID tv_account_id, the first of seventeen TextViews passed in a
     * row as arguments 35 to 51.
     */
    @NonNull
    public final TextView accountIdText;
    /**
     * Set from the TextView with ID tv_diamond, constructor argument 40.
     */
    @NonNull
    public final TextView diamondText;
    /**
     * Set from the TextView with ID tv_chat, constructor argument 37.
     */
    @NonNull
    public final TextView chatText;
    /**
     * The view handed to bind, cast to RelativeLayout and passed as argument 1. getRoot returns
     * it, and it is the same object as rootContainer.
     */
    @NonNull
    public final RelativeLayout rootLayout;
    /**
     * Set from the RecyclerView with ID rv_personality, the last lookup, constructor argument 53.
     */
    @NonNull
    public final RecyclerView rvPersonality;

    public ActivityPersonalDetailsBinding(@NonNull RelativeLayout rootLayout, @NonNull ImageView backgroundImage,
                                          @NonNull ImageView backCloseButton, @NonNull LinearLayout bottomLayout,
                                          @NonNull ConstraintLayout circleLayout, @NonNull FrameLayout containerLayout,
                                          @NonNull FrameLayout bottomFrame, @NonNull ShapeableImageView headImage,
                                          @NonNull TextView headText, @NonNull ImageFilterView circleCover,
                                          @NonNull ImageView goddessTagIcon, @NonNull ImageView labelIcon,
                                          @NonNull ImageView recommendIcon, @NonNull ImageView sexIcon,
                                          @NonNull ImageView vipIcon, @NonNull ImageView voiceSignIcon,
                                          @NonNull LinearLayout baseInfoLayout, @NonNull LinearLayout chatLayout,
                                          @NonNull ConstraintLayout editDataLayout, @NonNull LinearLayout heartLayout,
                                          @NonNull RelativeLayout personalTopLayout, @NonNull LinearLayout recommendLayout,
                                          @NonNull XBanner banner, @NonNull RelativeLayout rootContainer,
                                          @NonNull RelativeLayout realLayout, @NonNull RecyclerView tagRecyclerView,
                                          @NonNull RecyclerView photoRecyclerView, @NonNull RelativeLayout backWhiteLayout,
                                          @NonNull RelativeLayout otherLayout, @NonNull RelativeLayout shareLayout,
                                          @NonNull RelativeLayout svgaLayout, @NonNull RelativeLayout voiceSignLayout,
                                          @NonNull RelativeLayout whiteTitleLayout, @NonNull SmartRefreshLayout refreshLayout,
                                          @NonNull TextView accountIdText, @NonNull TextView ageText,
                                          @NonNull TextView chatText, @NonNull TextView circleDynamicText,
                                          @NonNull TextView circleNickText, @NonNull TextView diamondText,
                                          @NonNull TextView editProfileButton, @NonNull TextView enterCircleText,
                                          @NonNull TextView followButton, @NonNull TextView distanceText,
                                          @NonNull TextView onlineText, @NonNull TextView recommendText,
                                          @NonNull TextView sendGiftText, @NonNull TextView signatureText,
                                          @NonNull TextView timeLengthText, @NonNull TextView valueText,
                                          @NonNull TextView videoButtonText, @NonNull View headBackgroundView,
                                          @NonNull RecyclerView rvPersonality) {
        // Each final field is assigned exactly once. Java refuses to compile if a new field is
        // added without an assignment here, but the order of these lines has no effect.
        this.backCloseButton = backCloseButton;
        this.bottomFrame = bottomFrame;
        this.bottomLayout = bottomLayout;
        this.banner = banner;
        this.backgroundImage = backgroundImage;
        this.circleCover = circleCover;
        this.circleLayout = circleLayout;
        this.recommendIcon = recommendIcon;
        this.editDataLayout = editDataLayout;
        this.heartLayout = heartLayout;
        this.headImage = headImage;
        this.headText = headText;
        this.labelIcon = labelIcon;
        this.baseInfoLayout = baseInfoLayout;
        this.recommendLayout = recommendLayout;
        this.sexIcon = sexIcon;
        this.voiceSignIcon = voiceSignIcon;
        this.vipIcon = vipIcon;
        this.chatLayout = chatLayout;
        this.headBackgroundView = headBackgroundView;
        this.photoRecyclerView = photoRecyclerView;
        this.tagRecyclerView = tagRecyclerView;
        this.realLayout = realLayout;
        // Argument 24 is the same root view that bind passes as argument 1, so this field and
        // rootLayout are one object.
        this.rootContainer = rootContainer;
        this.personalTopLayout = personalTopLayout;
        this.containerLayout = containerLayout;
        this.otherLayout = otherLayout;
        this.voiceSignLayout = voiceSignLayout;
        this.shareLayout = shareLayout;
        this.whiteTitleLayout = whiteTitleLayout;
        this.backWhiteLayout = backWhiteLayout;
        this.svgaLayout = svgaLayout;
        this.goddessTagIcon = goddessTagIcon;
        this.refreshLayout = refreshLayout;
        this.circleDynamicText = circleDynamicText;
        this.circleNickText = circleNickText;
        this.editProfileButton = editProfileButton;
        this.enterCircleText = enterCircleText;
        this.followButton = followButton;
        this.sendGiftText = sendGiftText;
        this.timeLengthText = timeLengthText;
        this.videoButtonText = videoButtonText;
        this.recommendText = recommendText;
        this.distanceText = distanceText;
        this.onlineText = onlineText;
        this.ageText = ageText;
        this.signatureText = signatureText;
        this.valueText = valueText;
        this.accountIdText = accountIdText;
        this.diamondText = diamondText;
        this.chatText = chatText;
        // This is the reference getRoot returns.
        this.rootLayout = rootLayout;
        this.rvPersonality = rvPersonality;
    }

    /**
     * Returns the root passed to bind, not a copy and not a child lookup. Any code working with
     * the binding through the ViewBinding interface gets this RelativeLayout.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    /**
     * Builds a binding from a view tree that already exists and never creates views. Each required
     * ID is looked up beneath view in a fixed order, and the next lookup runs only if the previous
     * one returned non-null. On full success the constructor is called once. Otherwise control
     * falls out of the nesting to a single throw that names the first missing ID. A view present
     * under an ID but of the wrong class throws ClassCastException at its assignment instead.
     */
    @NonNull
    public static ActivityPersonalDetailsBinding bind(@NonNull View view) {
        // id is set before every lookup so that, wherever the chain stops, it holds the ID that
        // was just checked. A new lookup added without updating id would make the error name the
        // previous ID.
        int id = R.id.bacckground_image;
        // findChildViewById returns null when no view with that ID is found. Its generic result is
        // checked against the declared type of this local on assignment, which is what produces a
        // ClassCastException for a view of the wrong class.
        ImageView bacckgroundImage = ViewBindings.findChildViewById(view, R.id.bacckground_image);
        if (bacckgroundImage != null) {
            id = R.id.back_close;
            ImageView backClose = ViewBindings.findChildViewById(view, R.id.back_close);
            if (backClose != null) {
                id = R.id.botton_linyout;
                LinearLayout bottonLinyout = ViewBindings.findChildViewById(view, R.id.botton_linyout);
                if (bottonLinyout != null) {
                    id = R.id.cl_circle;
                    ConstraintLayout clCircle = ViewBindings.findChildViewById(view, R.id.cl_circle);
                    if (clCircle != null) {
                        // This ID constant comes from com.mobile.auth.R rather than the app's R,
                        // and the error message at the end still resolves it through view's own
                        // resources.
                        id = com.mobile.auth.R.id.container;
                        FrameLayout container = ViewBindings.findChildViewById(view, com.mobile.auth.R.id.container);
                        if (container != null) {
                            id = R.id.fl_botton_layout;
                            FrameLayout flBottonLayout = ViewBindings.findChildViewById(view, R.id.fl_botton_layout);
                            if (flBottonLayout != null) {
                                id = R.id.head_image_mine;
                                // The local is named after its type, not its ID. It becomes
                                // headImage through constructor argument 8.
                                ShapeableImageView shapeableImageView = ViewBindings.findChildViewById(view, R.id.head_image_mine);
                                if (shapeableImageView != null) {
                                    id = R.id.heard_text;
                                    TextView heardText = ViewBindings.findChildViewById(view, R.id.heard_text);
                                    if (heardText != null) {
                                        id = R.id.iv_circle_cover;
                                        ImageFilterView ivCircleCover = ViewBindings.findChildViewById(view, R.id.iv_circle_cover);
                                        if (ivCircleCover != null) {
                                            id = R.id.iv_goddess_tag;
                                            ImageView ivGoddessTag = ViewBindings.findChildViewById(view, R.id.iv_goddess_tag);
                                            if (ivGoddessTag != null) {
                                                id = R.id.iv_label;
                                                ImageView ivLabel = ViewBindings.findChildViewById(view, R.id.iv_label);
                                                if (ivLabel != null) {
                                                    id = R.id.iv_reommend;
                                                    ImageView ivReommend = ViewBindings.findChildViewById(view, R.id.iv_reommend);
                                                    if (ivReommend != null) {
                                                        id = R.id.iv_sex;
                                                        ImageView ivSex = ViewBindings.findChildViewById(view, R.id.iv_sex);
                                                        if (ivSex != null) {
                                                            id = R.id.ivVip;
                                                            ImageView ivVip = ViewBindings.findChildViewById(view, R.id.ivVip);
                                                            if (ivVip != null) {
                                                                id = R.id.ivVoiceSign;
                                                                ImageView ivVoiceSign = ViewBindings.findChildViewById(view, R.id.ivVoiceSign);
                                                                if (ivVoiceSign != null) {
                                                                    id = R.id.ll_base_info;
                                                                    LinearLayout llBaseInfo = ViewBindings.findChildViewById(view, R.id.ll_base_info);
                                                                    if (llBaseInfo != null) {
                                                                        id = R.id.ll_chat_layout;
                                                                        LinearLayout llChatLayout = ViewBindings.findChildViewById(view, R.id.ll_chat_layout);
                                                                        if (llChatLayout != null) {
                                                                            id = R.id.ll_editData;
                                                                            ConstraintLayout llEditData = ViewBindings.findChildViewById(view, R.id.ll_editData);
                                                                            if (llEditData != null) {
                                                                                id = R.id.llHeart;
                                                                                LinearLayout llHeart = ViewBindings.findChildViewById(view, R.id.llHeart);
                                                                                if (llHeart != null) {
                                                                                    id = R.id.ll_layout_personaltop;
                                                                                    RelativeLayout llLayoutPersonaltop = ViewBindings.findChildViewById(view, R.id.ll_layout_personaltop);
                                                                                    if (llLayoutPersonaltop != null) {
                                                                                        id = R.id.ll_recommend;
                                                                                        LinearLayout llRecommend = ViewBindings.findChildViewById(view, R.id.ll_recommend);
                                                                                        if (llRecommend != null) {
                                                                                            id = R.id.person_xbnaer;
                                                                                            XBanner personXbnaer = ViewBindings.findChildViewById(view, R.id.person_xbnaer);
                                                                                            if (personXbnaer != null) {
                                                                                                // The root is cast only after the first 22 lookups
                                                                                                // succeed, and id is not updated for it. A root that
                                                                                                // is not a RelativeLayout therefore fails here with
                                                                                                // ClassCastException rather than the missing-view
                                                                                                // error. This reference is later passed twice, as
                                                                                                // arguments 1 and 24.
                                                                                                RelativeLayout rlLayout = (RelativeLayout) view;
                                                                                                id = R.id.real_linyout;
                                                                                                RelativeLayout realLinyout = ViewBindings.findChildViewById(view, R.id.real_linyout);
                                                                                                if (realLinyout != null) {
                                                                                                    // The two RecyclerView lookups share a type, so
                                                                                                    // their order in the constructor call (26 for this
                                                                                                    // one, 27 for recy_photo) is the only thing keeping
                                                                                                    // the tag and photo lists apart.
                                                                                                    id = R.id.recy_biaoqian;
                                                                                                    RecyclerView recyBiaoqian = ViewBindings.findChildViewById(view, R.id.recy_biaoqian);
                                                                                                    if (recyBiaoqian != null) {
                                                                                                        id = R.id.recy_photo;
                                                                                                        RecyclerView recyPhoto = ViewBindings.findChildViewById(view, R.id.recy_photo);
                                                                                                        if (recyPhoto != null) {
                                                                                                            id = R.id.rl_back_white;
                                                                                                            RelativeLayout rlBackWhite = ViewBindings.findChildViewById(view, R.id.rl_back_white);
                                                                                                            if (rlBackWhite != null) {
                                                                                                                id = R.id.rl_other;
                                                                                                                RelativeLayout rlOther = ViewBindings.findChildViewById(view, R.id.rl_other);
                                                                                                                if (rlOther != null) {
                                                                                                                    id = R.id.rlShare;
                                                                                                                    RelativeLayout rlShare = ViewBindings.findChildViewById(view, R.id.rlShare);
                                                                                                                    if (rlShare != null) {
                                                                                                                        id = R.id.rl_svgaLayout;
                                                                                                                        RelativeLayout rlSvgaLayout = ViewBindings.findChildViewById(view, R.id.rl_svgaLayout);
                                                                                                                        if (rlSvgaLayout != null) {
                                                                                                                            id = R.id.rlVoiceSign;
                                                                                                                            RelativeLayout rlVoiceSign = ViewBindings.findChildViewById(view, R.id.rlVoiceSign);
                                                                                                                            if (rlVoiceSign != null) {
                                                                                                                                id = R.id.rl_white_title;
                                                                                                                                RelativeLayout rlWhiteTitle = ViewBindings.findChildViewById(view, R.id.rl_white_title);
                                                                                                                                if (rlWhiteTitle != null) {
                                                                                                                                    id = R.id.sr_view;
                                                                                                                                    SmartRefreshLayout srView = ViewBindings.findChildViewById(view, R.id.sr_view);
                                                                                                                                    if (srView != null) {
                                                                                                                                        id = R.id.tv_account_id;
                                                                                                                                        TextView tvAccountId = ViewBindings.findChildViewById(view, R.id.tv_account_id);
                                                                                                                                        if (tvAccountId != null) {
                                                                                                                                            id = R.id.tv_age;
                                                                                                                                            TextView tvAge = ViewBindings.findChildViewById(view, R.id.tv_age);
                                                                                                                                            if (tvAge != null) {
                                                                                                                                                id = R.id.tv_chat;
                                                                                                                                                TextView tvChat = ViewBindings.findChildViewById(view, R.id.tv_chat);
                                                                                                                                                if (tvChat != null) {
                                                                                                                                                    id = R.id.tv_circle_dynamic;
                                                                                                                                                    TextView tvCircleDynamic = ViewBindings.findChildViewById(view, R.id.tv_circle_dynamic);
                                                                                                                                                    if (tvCircleDynamic != null) {
                                                                                                                                                        id = R.id.tv_circle_nick;
                                                                                                                                                        TextView tvCircleNick = ViewBindings.findChildViewById(view, R.id.tv_circle_nick);
                                                                                                                                                        if (tvCircleNick != null) {
                                                                                                                                                            id = R.id.tv_diamond;
                                                                                                                                                            TextView tvDiamond = ViewBindings.findChildViewById(view, R.id.tv_diamond);
                                                                                                                                                            if (tvDiamond != null) {
                                                                                                                                                                id = R.id.tv_edit_profile_btn;
                                                                                                                                                                TextView tvEditProfileBtn = ViewBindings.findChildViewById(view, R.id.tv_edit_profile_btn);
                                                                                                                                                                if (tvEditProfileBtn != null) {
                                                                                                                                                                    id = R.id.tv_enter_circle;
                                                                                                                                                                    TextView tvEnterCircle = ViewBindings.findChildViewById(view, R.id.tv_enter_circle);
                                                                                                                                                                    if (tvEnterCircle != null) {
                                                                                                                                                                        id = R.id.tv_guanzhuBtn;
                                                                                                                                                                        TextView tvGuanzhuBtn = ViewBindings.findChildViewById(view, R.id.tv_guanzhuBtn);
                                                                                                                                                                        if (tvGuanzhuBtn != null) {
                                                                                                                                                                            id = R.id.tvJuli;
                                                                                                                                                                            TextView tvJuli = ViewBindings.findChildViewById(view, R.id.tvJuli);
                                                                                                                                                                            if (tvJuli != null) {
                                                                                                                                                                                id = R.id.tv_online;
                                                                                                                                                                                TextView tvOnline = ViewBindings.findChildViewById(view, R.id.tv_online);
                                                                                                                                                                                if (tvOnline != null) {
                                                                                                                                                                                    id = R.id.tv_recommend;
                                                                                                                                                                                    TextView tvRecommend = ViewBindings.findChildViewById(view, R.id.tv_recommend);
                                                                                                                                                                                    if (tvRecommend != null) {
                                                                                                                                                                                        id = R.id.tv_sendLW;
                                                                                                                                                                                        TextView tvSendLW = ViewBindings.findChildViewById(view, R.id.tv_sendLW);
                                                                                                                                                                                        if (tvSendLW != null) {
                                                                                                                                                                                            id = R.id.tvSignature;
                                                                                                                                                                                            TextView tvSignature = ViewBindings.findChildViewById(view, R.id.tvSignature);
                                                                                                                                                                                            if (tvSignature != null) {
                                                                                                                                                                                                id = R.id.tvTimeLength;
                                                                                                                                                                                                TextView tvTimeLength = ViewBindings.findChildViewById(view, R.id.tvTimeLength);
                                                                                                                                                                                                if (tvTimeLength != null) {
                                                                                                                                                                                                    id = R.id.tv_value;
                                                                                                                                                                                                    TextView tvValue = ViewBindings.findChildViewById(view, R.id.tv_value);
                                                                                                                                                                                                    if (tvValue != null) {
                                                                                                                                                                                                        id = R.id.tv_video_btn_txt;
                                                                                                                                                                                                        TextView tvVideoBtnTxt = ViewBindings.findChildViewById(view, R.id.tv_video_btn_txt);
                                                                                                                                                                                                        if (tvVideoBtnTxt != null) {
                                                                                                                                                                                                            id = R.id.v_head_bg;
                                                                                                                                                                                                            // This is the last lookup. Since the type is plain
                                                                                                                                                                                                            // View, only an absent ID can stop the chain here.
                                                                                                                                                                                                            View vHeadBg = ViewBindings.findChildViewById(view, R.id.v_head_bg);
                                                                                                                                                                                                            if (vHeadBg != null) {
                                                                                                                                                                                                                // This is the only successful exit, reached only
                                                                                                                                                                                                                // after all fifty lookups and the root cast have
                                                                                                                                                                                                                // passed, so every argument is non-null. The
                                                                                                                                                                                                                // arguments follow the constructor's parameter
                                                                                                                                                                                                                // order, not the lookup order.
                                                                                                                                                                                                                id = R.id.rv_personality;
                                                                                                                                                                                                                RecyclerView rvPersonality = ViewBindings.findChildViewById(view, R.id.rv_personality);
                                                                                                                                                                                                                if (rvPersonality != null) {
                                                                                                                                                                                                                    return new ActivityPersonalDetailsBinding(rlLayout, bacckgroundImage, backClose,
                                                                                                                                                                                                                            bottonLinyout, clCircle, container, flBottonLayout,
                                                                                                                                                                                                                            shapeableImageView, heardText, ivCircleCover, ivGoddessTag,
                                                                                                                                                                                                                            ivLabel, ivReommend, ivSex, ivVip, ivVoiceSign, llBaseInfo,
                                                                                                                                                                                                                            llChatLayout, llEditData, llHeart, llLayoutPersonaltop,
                                                                                                                                                                                                                            llRecommend, personXbnaer, rlLayout, realLinyout, recyBiaoqian,
                                                                                                                                                                                                                            recyPhoto, rlBackWhite, rlOther, rlShare, rlSvgaLayout,
                                                                                                                                                                                                                            rlVoiceSign, rlWhiteTitle, srView, tvAccountId, tvAge,
                                                                                                                                                                                                                            tvChat, tvCircleDynamic, tvCircleNick, tvDiamond,
                                                                                                                                                                                                                            tvEditProfileBtn, tvEnterCircle, tvGuanzhuBtn, tvJuli,
                                                                                                                                                                                                                            tvOnline, tvRecommend, tvSendLW, tvSignature,
                                                                                                                                                                                                                            tvTimeLength, tvValue, tvVideoBtnTxt, vHeadBg, rvPersonality);
                                                                                                                                                                                                                }
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null, since the success path returns above. For
        // example, if heard_text is absent, the first seven lookups pass, id was set to heard_text
        // just before its lookup, and the message ends with that resource's full name as returned
        // by getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
