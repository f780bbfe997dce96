// Stand-in for Pangle's DislikeInfo (com.bytedance.sdk.openadsdk, not served by any registry): the reasons a
// user may give for hiding an ad.
package com.bytedance.sdk.openadsdk;

import java.util.ArrayList;
import java.util.List;

public class DislikeInfo {
    private final List<FilterWord> filterWords = new ArrayList<>();

    public List<FilterWord> getFilterWords() {
        return filterWords;
    }
}
