/*
 * Turns a caller-held list into rows. onCreateViewHolder inflates the subclass's getLayoutId() for
 * every row, and onBindViewHolder passes each entry and its position to convert. The ViewHolder
 * caches each view it looks up by id, so later binds of the same row skip the tree search.
 */
package app.adapter;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A list adapter over the caller's own list: subclasses give the row layout (getLayoutId) and
 * bind one row (convert). Changes to the list show after notifyDataSetChanged().
 */
public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<BaseListAdapter.ViewHolder> {
    /**
     * The caller's own list object: the constructor stores it without copying, and null counts as
     * empty.
     */
    protected List<T> mData;

    public BaseListAdapter(List<T> data) {
        this.mData = data;
    }

    public abstract int getLayoutId();

    public abstract void convert(ViewHolder holder, T item, int position);

    public List<T> getData() {
        return mData;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Not reached when mData is null, because getItemCount then returns 0.
        convert(holder, mData.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /** Row holder that looks each view up once. */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final SparseArray<View> views = new SparseArray<>();

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V getView(int id) {
            View view = views.get(id);
            // A missing id is cached as null, so the same lookup runs findViewById again on each
            // later call.
            if (view == null) {
                view = itemView.findViewById(id);
                views.put(id, view);
            }
            // The cast is unchecked: asking for the wrong view type fails with a
            // ClassCastException where the caller assigns the result.
            return (V) view;
        }

        public <V extends View> V findView(int id) {
            return getView(id);
        }
    }
}
