/*
 * Wraps the platform CountDownTimer with a fixed 1000 ms interval. The finish listener is optional
 * and can be set at any time before the end.
 */
package unnamed;

import android.os.CountDownTimer;
import android.widget.TextView;

import java.util.Locale;

/**
 * 倒计时：每秒把剩余时间以 时:分:秒 写入 TextView，结束时回调
 */
public class CountDownView extends CountDownTimer {
    private final TextView textView;
    private OnFinishListener onFinishListener;

    public CountDownView(TextView textView, long millisInFuture) {
        super(millisInFuture, 1000);
        this.textView = textView;
    }

    public void setOnFinishListener(OnFinishListener onFinishListener) {
        this.onFinishListener = onFinishListener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Whole seconds, truncated: 3725400 ms gives 3725 s, shown as 01:02:05.
        long s = millisUntilFinished / 1000;
        textView.setText(String.format(Locale.CHINA, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60));
    }

    @Override
    public void onFinish() {
        textView.setText("00:00:00");
        if (onFinishListener != null) {
            onFinishListener.onFinish();
        }
    }

    /**
     * Called once, after the count reaches zero and the text is reset.
     */
    public interface OnFinishListener {
        void onFinish();
    }
}
