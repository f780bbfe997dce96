// Stand-in for the RichText library (com.zzhoujay.richtext.RichText.from(html).into(textView); not served by any
// registry): shows HTML in a TextView through Html.fromHtml.
package unnamed;

import android.widget.TextView;

import androidx.core.text.HtmlCompat;

public class RichTextLoader {
    private final String html;

    private RichTextLoader(String html) {
        this.html = html;
    }

    public static RichTextLoader load(String html) {
        return new RichTextLoader(html);
    }

    public void into(TextView textView) {
        textView.setText(HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY));
    }
}
