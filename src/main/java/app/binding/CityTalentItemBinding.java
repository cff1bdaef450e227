/*
 * Binds the city_talent_item view tree and exposes twelve of its views as final public fields,
 * among them a RecyclerView and separate cover and indicator images. inflate builds the tree and
 * passes its root to bind, and bind can also be called on a tree inflated elsewhere. bind looks up
 * every id in a fixed order and constructs the binding only when all twelve are found, so every
 * field is non-null. Otherwise it throws a NullPointerException naming the first id missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * View binding for R.layout.city_talent_item, in the form the view-binding generator gives.
 */
public final class CityTalentItemBinding implements ViewBinding {
    /**
     * The view that was passed to bind, cast to LinearLayout; getRoot returns it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final TextView tvNick;

    @NonNull
    public final LinearLayout layoutSex;

    @NonNull
    public final ImageView ivSex;

    @NonNull
    public final TextView tvAge;

    @NonNull
    public final TextView tvCity;

    @NonNull
    public final TextView tvIdleTime;

    @NonNull
    public final TextView tvHobby;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final RecyclerView rvImages;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final ImageView videoIndicator;

    /**
     * Private, so bind is the only source of instances and every argument has already been checked
     * for null.
     */
    private CityTalentItemBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivAvatar,
            @NonNull TextView tvNick,
            @NonNull LinearLayout layoutSex,
            @NonNull ImageView ivSex,
            @NonNull TextView tvAge,
            @NonNull TextView tvCity,
            @NonNull TextView tvIdleTime,
            @NonNull TextView tvHobby,
            @NonNull TextView tvContent,
            @NonNull RecyclerView rvImages,
            @NonNull ImageView ivCover,
            @NonNull ImageView videoIndicator) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.tvNick = tvNick;
        this.layoutSex = layoutSex;
        this.ivSex = ivSex;
        this.tvAge = tvAge;
        this.tvCity = tvCity;
        this.tvIdleTime = tvIdleTime;
        this.tvHobby = tvHobby;
        this.tvContent = tvContent;
        this.rvImages = rvImages;
        this.ivCover = ivCover;
        this.videoIndicator = videoIndicator;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CityTalentItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attach, so the root gets no parent layout params; the
        // three-argument form with a parent supplies them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CityTalentItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false even on request, so the layout root is returned; the
        // parent still shapes the root's layout params.
        View root = inflater.inflate(R.layout.city_talent_item, parent, false);
        // When attachToParent is true the parent must be non-null, as addView is called on it
        // here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CityTalentItemBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it names the lookup that returned null.
        int id;
        missingId:
        {
            // Lookups run in this order; if several ids are missing, only the earliest one here
            // ends up in the message.
            id = R.id.iv_avatar;
            ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.tv_nick;
            TextView tvNick = ViewBindings.findChildViewById(rootView, id);
            if (tvNick == null) {
                break missingId;
            }

            id = R.id.layout_sex;
            LinearLayout layoutSex = ViewBindings.findChildViewById(rootView, id);
            if (layoutSex == null) {
                break missingId;
            }

            id = R.id.iv_sex;
            ImageView ivSex = ViewBindings.findChildViewById(rootView, id);
            if (ivSex == null) {
                break missingId;
            }

            id = R.id.tv_age;
            TextView tvAge = ViewBindings.findChildViewById(rootView, id);
            if (tvAge == null) {
                break missingId;
            }

            id = R.id.tv_city;
            TextView tvCity = ViewBindings.findChildViewById(rootView, id);
            if (tvCity == null) {
                break missingId;
            }

            id = R.id.tv_idle_time;
            TextView tvIdleTime = ViewBindings.findChildViewById(rootView, id);
            if (tvIdleTime == null) {
                break missingId;
            }

            id = R.id.tv_hobby;
            TextView tvHobby = ViewBindings.findChildViewById(rootView, id);
            if (tvHobby == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.rv_images;
            RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
            if (rvImages == null) {
                break missingId;
            }

            id = R.id.iv_cover;
            ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.video_indicator;
            ImageView videoIndicator = ViewBindings.findChildViewById(rootView, id);
            if (videoIndicator == null) {
                break missingId;
            }

            // Reached only after all twelve lookups succeed; the cast of the root to LinearLayout
            // comes after them, so a missing id is reported before a root of another type.
            return new CityTalentItemBinding((LinearLayout) rootView, ivAvatar, tvNick, layoutSex,
                    ivSex, tvAge, tvCity, tvIdleTime, tvHobby, tvContent, rvImages, ivCover,
                    videoIndicator);
        }
        // For example, with rv_images absent from the layout, nine lookups pass, the tenth breaks,
        // and the message ends with the package:id/rv_images name.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown rather than building a binding with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
