/*
 * View holder that caches child lookups by id, so each id is searched in the item view once. The
 * typed getters and setText all go through getView.
 */
package unnamed;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 通用 ViewHolder，缓存条目里查找过的控件
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        View view = views.get(id);
        // An id missing from the item stores null, so it is looked up again on every call.
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        // The cast is unchecked, so a wrong type shows up as a ClassCastException where the caller
        // assigns the result.
        return (T) view;
    }

    public <T extends View> T findView(int id) {
        return getView(id);
    }

    public TextView getTextView(int id) {
        return getView(id);
    }

    public TextView findTextView(int id) {
        return getView(id);
    }

    public ImageView getImageView(int id) {
        return getView(id);
    }

    public ImageView findImageView(int id) {
        return getView(id);
    }

    public void setText(int id, CharSequence text) {
        getTextView(id).setText(text);
    }
}
