/*
 * Builds MaterialDialogs and shows them at once, returning the shown dialog so the caller can
 * dismiss it later. The four waiting dialogs differ only in text and all go through showWaiting.
 */
package unnamed;

import android.content.Context;
import android.text.InputType;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * The app's dialogs: non-cancelable progress dialogs with a short text, and the pay-password
 * dialog, whose buttons the caller wires itself (it does not close on a click).
 */
public class DialogUtils {

    public static MaterialDialog showLoadingDialog(Context context) {
        return showWaiting(context, "加载中...");
    }

    public static MaterialDialog showProgressDialog(Context context) {
        return showWaiting(context, "请稍候...");
    }

    public static MaterialDialog showSubmittingDialog(Context context) {
        return showWaiting(context, "提交中...");
    }

    public static MaterialDialog showSubmitDialog(Context context) {
        return showWaiting(context, "正在提交...");
    }

    private static MaterialDialog showWaiting(Context context, String text) {
        // progress(true, 0) gives an indeterminate spinner, and cancelable(false) ignores back and
        // outside taps, so only the caller can close it.
        return new MaterialDialog.Builder(context)
                .content(text)
                .progress(true, 0)
                .cancelable(false)
                .show();
    }

    public static MaterialDialog showPasswordDialog(Context context) {
        // The number class with password variation gives a digit keypad with masked input.
        return new MaterialDialog.Builder(context)
                .title("请输入支付密码")
                .inputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD)
                .input("支付密码", "")
                .positiveText("确定")
                .negativeText("取消")
                .autoDismiss(false)
                .show();
    }

    public static void dismiss(MaterialDialog dialog) {
        // Does nothing for null or a dialog no longer showing, so it can be called twice.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public static void dismissDialog(MaterialDialog dialog) {
        dismiss(dialog);
    }
}
