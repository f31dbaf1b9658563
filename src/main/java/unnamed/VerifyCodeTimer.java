package unnamed;

import android.os.CountDownTimer;
import android.widget.Button;
import android.widget.EditText;

/**
 * Counts down after a verification code was sent: while it runs the button is disabled and shows
 * the seconds left, and the phone field is locked; at the end both are restored.
 */
public class VerifyCodeTimer extends CountDownTimer {

    private final Button button;
    private final EditText phoneText;
    private final CharSequence buttonText;

    public VerifyCodeTimer(Button button, EditText phoneText, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.button = button;
        this.phoneText = phoneText;
        this.buttonText = button.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setEnabled(false);
        phoneText.setEnabled(false);
        button.setText((millisUntilFinished + 999) / 1000 + "秒后重新获取");
    }

    @Override
    public void onFinish() {
        button.setEnabled(true);
        phoneText.setEnabled(true);
        button.setText(buttonText);
    }
}
