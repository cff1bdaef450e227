/*
 * Caches a recycled row's child views by id, so each id costs one findViewById over the holder's
 * life. The typed getters only cast the cached view.
 */
package com.torteren.secondmoveliveproject.base;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of BaseRecyclerAdapter; finds its views by id once and keeps them.
 */
public class BaseViewHolder2 extends RecyclerView.ViewHolder {
    /**
     * Keyed by view id and kept for the holder's whole life, across rebinds.
     */
    private final SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder2(@NonNull View itemView) {
        super(itemView);
    }

    public View getView(int id) {
        View view = views.get(id);
        // An id with no view caches null, so it is searched again on every call.
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return view;
    }

    public TextView getTextView(int id) {
        // Throws ClassCastException when the id's view isn't a TextView.
        return (TextView) getView(id);
    }

    public ImageView getImageView(int id) {
        return (ImageView) getView(id);
    }

    /** getView typed by the caller (rows written as holder.findView(id).setText(..)). */
    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int id) {
        return (T) getView(id);
    }

    public ImageView findImageView(int id) {
        return getImageView(id);
    }

    public void setText(int id, CharSequence text) {
        getTextView(id).setText(text);
    }
}
