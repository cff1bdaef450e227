/*
 * Binds the activity_release_dynamic_new layout, whose root is a LinearLayout, to an object
 * holding twenty-seven typed child views. The fields come in runs: the title bar views, then
 * etContent with tvCount, then three tab groups for image, video and voice, each made of a
 * LinearLayout, an ImageView and a TextView. After those come rvImages, the voice views, the
 * circle views, and the location and message views. Both inflate overloads create the tree and
 * hand it to bind, which checks every id in the constructor's order and alone calls the private
 * constructor; the first missing id stops it with an exception that names that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yuxin.jinyun.R;

/**
 * View binding for R.layout.activity_release_dynamic_new, in the form the view-binding generator gives.
 */
public final class ActivityReleaseDynamicNewBinding implements ViewBinding {
    /**
     * Cast from the view passed to bind and returned by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as LinearLayout here, so the view with id title_bar must be a LinearLayout or a
     * subclass, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final LinearLayout titleBar;

    @NonNull
    public final ImageView ivBack;

    /**
     * tvConfirm and publish are both TextView, so their constructor arguments could be swapped
     * without a compile error; bind passes them in this order.
     */
    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView publish;

    /**
     * The only EditText here; this class reads and sets nothing on it or on tvCount.
     */
    @NonNull
    public final EditText etContent;

    @NonNull
    public final TextView tvCount;

    /**
     * First of three tab groups with the same shape, LinearLayout then ImageView then TextView,
     * repeated for video and voice; their lookups in bind follow the same order.
     */
    @NonNull
    public final LinearLayout imageTypeTab;

    @NonNull
    public final ImageView ivImageType;

    @NonNull
    public final TextView tvImageType;

    @NonNull
    public final LinearLayout videoTypeTab;

    @NonNull
    public final ImageView ivVideoType;

    @NonNull
    public final TextView tvVideoType;

    @NonNull
    public final LinearLayout voiceTypeTab;

    @NonNull
    public final ImageView ivVoiceType;

    @NonNull
    public final TextView tvVoiceType;

    /**
     * This class gives rvImages no adapter or layout manager; it only stores the view found with
     * id rv_images.
     */
    @NonNull
    public final RecyclerView rvImages;

    /**
     * voiceLayout, recordVoice and recordedVoiceLayout are all LinearLayout, so a mix-up among
     * them in the constructor call would compile. They are bound from voice_layout, record_voice
     * and recorded_voice_layout, in that order.
     */
    @NonNull
    public final LinearLayout voiceLayout;

    @NonNull
    public final LinearLayout recordVoice;

    @NonNull
    public final LinearLayout recordedVoiceLayout;

    @NonNull
    public final ImageView playVoice;

    @NonNull
    public final TextView tvVoiceSeconds;

    /**
     * The circle group and the location views that follow are checked last in bind, so a missing
     * one is reported only if every earlier id was found.
     */
    @NonNull
    public final LinearLayout circleSelect;

    @NonNull
    public final ImageView ivCircleCover;

    @NonNull
    public final TextView tvCircleName;

    @NonNull
    public final ImageView ivLocationSwitch;

    @NonNull
    public final TextView tvCity;

    @NonNull
    public final TextView tvMessage;

    /**
     * Twenty-eight parameters, with the root first. The order must match the call in bind exactly,
     * since several adjacent parameters share a type and a swap would compile and bind the wrong
     * view.
     */
    private ActivityReleaseDynamicNewBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout titleBar,
            @NonNull ImageView ivBack,
            @NonNull TextView tvConfirm,
            @NonNull TextView publish,
            @NonNull EditText etContent,
            @NonNull TextView tvCount,
            @NonNull LinearLayout imageTypeTab,
            @NonNull ImageView ivImageType,
            @NonNull TextView tvImageType,
            @NonNull LinearLayout videoTypeTab,
            @NonNull ImageView ivVideoType,
            @NonNull TextView tvVideoType,
            @NonNull LinearLayout voiceTypeTab,
            @NonNull ImageView ivVoiceType,
            @NonNull TextView tvVoiceType,
            @NonNull RecyclerView rvImages,
            @NonNull LinearLayout voiceLayout,
            @NonNull LinearLayout recordVoice,
            @NonNull LinearLayout recordedVoiceLayout,
            @NonNull ImageView playVoice,
            @NonNull TextView tvVoiceSeconds,
            @NonNull LinearLayout circleSelect,
            @NonNull ImageView ivCircleCover,
            @NonNull TextView tvCircleName,
            @NonNull ImageView ivLocationSwitch,
            @NonNull TextView tvCity,
            @NonNull TextView tvMessage) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.ivBack = ivBack;
        this.tvConfirm = tvConfirm;
        this.publish = publish;
        this.etContent = etContent;
        this.tvCount = tvCount;
        this.imageTypeTab = imageTypeTab;
        this.ivImageType = ivImageType;
        this.tvImageType = tvImageType;
        this.videoTypeTab = videoTypeTab;
        this.ivVideoType = ivVideoType;
        this.tvVideoType = tvVideoType;
        this.voiceTypeTab = voiceTypeTab;
        this.ivVoiceType = ivVoiceType;
        this.tvVoiceType = tvVoiceType;
        this.rvImages = rvImages;
        this.voiceLayout = voiceLayout;
        this.recordVoice = recordVoice;
        this.recordedVoiceLayout = recordedVoiceLayout;
        this.playVoice = playVoice;
        this.tvVoiceSeconds = tvVoiceSeconds;
        this.circleSelect = circleSelect;
        this.ivCircleCover = ivCircleCover;
        this.tvCircleName = tvCircleName;
        this.ivLocationSwitch = ivLocationSwitch;
        this.tvCity = tvCity;
        this.tvMessage = tvMessage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityReleaseDynamicNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityReleaseDynamicNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only informs the layout params; the inflater never attaches, and attaching is
        // left to the addView below.
        View root = inflater.inflate(R.layout.activity_release_dynamic_new, parent, false);
        // Requires a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityReleaseDynamicNewBinding bind(@NonNull View rootView) {
        int id;
        // Every failed check breaks out of this labelled block with id still set to the missing
        // id, which skips the constructor call.
        missingId:
        {
            // id is assigned before each lookup, not after, so the value left on a break is
            // exactly the id that was searched for and not found.
            id = R.id.title_bar;
            LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.publish;
            TextView publish = ViewBindings.findChildViewById(rootView, id);
            if (publish == null) {
                break missingId;
            }

            id = R.id.et_content;
            EditText etContent = ViewBindings.findChildViewById(rootView, id);
            if (etContent == null) {
                break missingId;
            }

            id = R.id.tv_count;
            TextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            // The three tab groups are checked in image, video, voice order. If video_type_tab is
            // absent, the image group has already passed and id is R.id.video_type_tab at the
            // break.
            id = R.id.image_type_tab;
            LinearLayout imageTypeTab = ViewBindings.findChildViewById(rootView, id);
            if (imageTypeTab == null) {
                break missingId;
            }

            id = R.id.iv_image_type;
            ImageView ivImageType = ViewBindings.findChildViewById(rootView, id);
            if (ivImageType == null) {
                break missingId;
            }

            id = R.id.tv_image_type;
            TextView tvImageType = ViewBindings.findChildViewById(rootView, id);
            if (tvImageType == null) {
                break missingId;
            }

            id = R.id.video_type_tab;
            LinearLayout videoTypeTab = ViewBindings.findChildViewById(rootView, id);
            if (videoTypeTab == null) {
                break missingId;
            }

            id = R.id.iv_video_type;
            ImageView ivVideoType = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoType == null) {
                break missingId;
            }

            id = R.id.tv_video_type;
            TextView tvVideoType = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoType == null) {
                break missingId;
            }

            id = R.id.voice_type_tab;
            LinearLayout voiceTypeTab = ViewBindings.findChildViewById(rootView, id);
            if (voiceTypeTab == null) {
                break missingId;
            }

            id = R.id.iv_voice_type;
            ImageView ivVoiceType = ViewBindings.findChildViewById(rootView, id);
            if (ivVoiceType == null) {
                break missingId;
            }

            id = R.id.tv_voice_type;
            TextView tvVoiceType = ViewBindings.findChildViewById(rootView, id);
            if (tvVoiceType == null) {
                break missingId;
            }

            id = R.id.rv_images;
            RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
            if (rvImages == null) {
                break missingId;
            }

            id = R.id.voice_layout;
            LinearLayout voiceLayout = ViewBindings.findChildViewById(rootView, id);
            if (voiceLayout == null) {
                break missingId;
            }

            id = R.id.record_voice;
            LinearLayout recordVoice = ViewBindings.findChildViewById(rootView, id);
            if (recordVoice == null) {
                break missingId;
            }

            id = R.id.recorded_voice_layout;
            LinearLayout recordedVoiceLayout = ViewBindings.findChildViewById(rootView, id);
            if (recordedVoiceLayout == null) {
                break missingId;
            }

            // playVoice is an ImageView; a view with id play_voice of another type would throw
            // ClassCastException at this assignment rather than break the block.
            id = R.id.play_voice;
            ImageView playVoice = ViewBindings.findChildViewById(rootView, id);
            if (playVoice == null) {
                break missingId;
            }

            id = R.id.tv_voice_seconds;
            TextView tvVoiceSeconds = ViewBindings.findChildViewById(rootView, id);
            if (tvVoiceSeconds == null) {
                break missingId;
            }

            id = R.id.circle_select;
            LinearLayout circleSelect = ViewBindings.findChildViewById(rootView, id);
            if (circleSelect == null) {
                break missingId;
            }

            id = R.id.iv_circle_cover;
            ImageView ivCircleCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCircleCover == null) {
                break missingId;
            }

            id = R.id.tv_circle_name;
            TextView tvCircleName = ViewBindings.findChildViewById(rootView, id);
            if (tvCircleName == null) {
                break missingId;
            }

            id = R.id.iv_location_switch;
            ImageView ivLocationSwitch = ViewBindings.findChildViewById(rootView, id);
            if (ivLocationSwitch == null) {
                break missingId;
            }

            id = R.id.tv_city;
            TextView tvCity = ViewBindings.findChildViewById(rootView, id);
            if (tvCity == null) {
                break missingId;
            }

            // Last check: tv_message is searched only after all twenty-six earlier ids were found,
            // so a message naming it appears only when nothing else is missing.
            id = R.id.tv_message;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            // All twenty-seven locals are non-null here; the cast of rootView throws
            // ClassCastException when the layout's root is not a LinearLayout.
            return new ActivityReleaseDynamicNewBinding((LinearLayout) rootView, titleBar, ivBack,
                    tvConfirm, publish, etContent, tvCount, imageTypeTab, ivImageType, tvImageType,
                    videoTypeTab, ivVideoType, tvVideoType, voiceTypeTab, ivVoiceType, tvVoiceType,
                    rvImages, voiceLayout, recordVoice, recordedVoiceLayout, playVoice,
                    tvVoiceSeconds, circleSelect, ivCircleCover, tvCircleName, ivLocationSwitch,
                    tvCity, tvMessage);
        }
        // getResourceName maps the numeric id to its full package:type/entry name; this line is
        // reached only through a break.
        String missingId = rootView.getResources().getResourceName(id);
        // Unchecked, so callers need not catch it; it reports a view tree that lacks a view this
        // binding requires.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
