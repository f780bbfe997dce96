// Stand-in for Pangle's TTAdConstant (com.bytedance.sdk.openadsdk, not served by any registry).
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {
    /** The ad opens a web page; the stand-in's ads are all of this type. */
    int INTERACTION_TYPE_BROWSER = 2;
    int INTERACTION_TYPE_DOWNLOAD = 4;

    enum RitScenes { CUSTOMIZE_SCENES }
}
