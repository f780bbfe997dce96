/*
 * CountDownTimer that keeps the given button disabled and shows the remaining whole seconds on
 * each tick, then enables it again with a retry label.
 */
package unnamed;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 验证码按钮倒计时：计时中按钮不可点，显示剩余秒数，结束后恢复
 */
public class SmsCountDownTimer extends CountDownTimer {
    private final TextView button;

    public SmsCountDownTimer(Context context, long millisInFuture, long countDownInterval, TextView button) {
        super(millisInFuture, countDownInterval);
        this.button = button;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setEnabled(false);
        // Truncated seconds: 45300 ms left shows "45s后重新获取".
        button.setText(millisUntilFinished / 1000 + "s后重新获取");
    }

    @Override
    public void onFinish() {
        button.setEnabled(true);
        button.setText("重新获取");
    }
}
