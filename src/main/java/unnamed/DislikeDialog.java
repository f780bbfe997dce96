/*
 * Ad "dislike" dialog built on the SDK's abstract dialog with the platform list_content layout.
 * onCreate collects the name of each filter word in the DislikeInfo into a plain text list. A tap
 * dismisses the dialog and then passes the matching FilterWord to the listener.
 * getTTDislikeListViewIds reports the same list id, so the SDK can find the list view.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义“不感兴趣”弹窗：列出广告的屏蔽理由，点选后关闭并回调
 */
public class DislikeDialog extends TTDislikeDialogAbstract {
    /**
     * Supplied by the ad and read only in onCreate.
     */
    private final DislikeInfo dislikeInfo;
    private OnDislikeItemClick onDislikeItemClick;
    private OnPersonalizationPromptClick onPersonalizationPromptClick;

    public DislikeDialog(Context context, DislikeInfo dislikeInfo) {
        super(context);
        this.dislikeInfo = dislikeInfo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Final so the click lambda can map a tapped position back to its FilterWord. names keeps
        // the same order, so index n in both lists is the same reason.
        final List<FilterWord> words = dislikeInfo.getFilterWords();
        List<String> names = new ArrayList<>();
        for (FilterWord word : words) {
            names.add(word.getName());
        }
        ListView listView = findViewById(android.R.id.list);
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // Dismissed first, so the dialog closes whether or not a listener is set.
            dismiss();
            if (onDislikeItemClick != null) {
                onDislikeItemClick.onItemClick(words.get(position));
            }
        });
    }

    @Override
    public int getLayoutId() {
        // Framework layout whose ListView carries the id android.R.id.list.
        return android.R.layout.list_content;
    }

    @Override
    public int[] getTTDislikeListViewIds() {
        return new int[]{android.R.id.list};
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        // Full width, with height fitted to the list.
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setOnDislikeItemClick(OnDislikeItemClick onDislikeItemClick) {
        this.onDislikeItemClick = onDislikeItemClick;
    }

    /** 个性化推荐一行；DislikeInfo 不带该行时不会回调 */
    public void setOnPersonalizationPromptClick(OnPersonalizationPromptClick onPersonalizationPromptClick) {
        this.onPersonalizationPromptClick = onPersonalizationPromptClick;
    }

    public interface OnDislikeItemClick {
        void onItemClick(FilterWord filterWord);
    }

    public interface OnPersonalizationPromptClick {
        void onClick(PersonalizationPrompt prompt);
    }
}
