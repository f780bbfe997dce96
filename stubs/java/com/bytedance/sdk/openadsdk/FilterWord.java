// Stand-in for Pangle's FilterWord (com.bytedance.sdk.openadsdk, not served by any registry): one reason for
// hiding an ad.
package com.bytedance.sdk.openadsdk;

public class FilterWord {
    private final String name;

    public FilterWord(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
