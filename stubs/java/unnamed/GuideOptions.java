// Stand-in for the NewbieGuide library's HighlightOptions (com.app.hubert.guide.model.HighlightOptions; not
// served by any registry): what a tap on a highlight does and the tip shown next to it.
package unnamed;

import android.view.View;

public class GuideOptions {
    View.OnClickListener onClickListener;
    GuideCustomTip customTip;

    public static class Builder {
        private final GuideOptions options = new GuideOptions();

        public Builder setOnClickListener(View.OnClickListener listener) {
            options.onClickListener = listener;
            return this;
        }

        public Builder setCustomTip(GuideCustomTip tip) {
            options.customTip = tip;
            return this;
        }

        public GuideOptions build() {
            return options;
        }
    }
}
