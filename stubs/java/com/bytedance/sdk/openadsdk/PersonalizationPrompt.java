// Stand-in for Pangle's PersonalizationPrompt (com.bytedance.sdk.openadsdk, not served by any registry): the
// "personalised ads" row of a dislike dialog.
package com.bytedance.sdk.openadsdk;

public class PersonalizationPrompt {
}
