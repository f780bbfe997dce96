/*
 * Generic RecyclerView adapter over a list held by reference. Holders are inflated from the layout
 * the subclass picks per view type, and binding is passed to convert with only the position, so
 * the subclass reads the item itself.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 通用 RecyclerView 适配器：子类给出条目布局并绑定数据
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    private final Context context;
    private final List<T> datas;

    public BaseRecyclerAdapter(Context context, List<T> datas) {
        this.context = context;
        this.datas = datas;
    }

    public abstract int getItemLayoutId(int viewType);

    public abstract void convert(BaseViewHolder holder, int position);

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent but not attached, so the item's layout params come from the
        // RecyclerView.
        return new BaseViewHolder(LayoutInflater.from(context).inflate(getItemLayoutId(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        convert(holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return datas == null ? 0 : datas.size();
    }
}
