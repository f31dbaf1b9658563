/*
 * Builds the dialog as a padded vertical LinearLayout of title, progress bar, content, input and
 * an end-aligned button row. The Builder has no onPositive or onNegative callbacks as the library
 * does, so a button can only dismiss the dialog unless a listener is set on it afterwards.
 */
package com.afollestad.materialdialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.afollestad.materialdialogs.internal.MDButton;

/**
 * Stand-in for com.afollestad material-dialogs (not served by any registry here): a plain
 * android.app.Dialog built from the Builder calls that the app makes: a title, a text, an
 * indeterminate progress bar, an input field, and positive and negative buttons, which close the
 * dialog unless autoDismiss(false) was asked for.
 */
public class MaterialDialog extends Dialog {

    private final EditText inputEditText;
    private final MDButton positiveButton;
    private final MDButton negativeButton;

    protected MaterialDialog(Builder builder) {
        super(builder.context);
        Context context = builder.context;
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        if (builder.title != null) {
            TextView title = new TextView(context);
            title.setText(builder.title);
            title.setTextSize(18);
            root.addView(title);
        }
        if (builder.progress) {
            ProgressBar progressBar = new ProgressBar(context);
            progressBar.setIndeterminate(builder.indeterminate);
            progressBar.setMax(builder.max);
            root.addView(progressBar);
        }
        if (builder.content != null) {
            TextView content = new TextView(context);
            content.setText(builder.content);
            root.addView(content);
        }
        if (builder.inputHint != null) {
            inputEditText = new EditText(context);
            inputEditText.setHint(builder.inputHint);
            inputEditText.setText(builder.inputPrefill);
            inputEditText.setInputType(builder.inputType);
            root.addView(inputEditText);
        } else {
            inputEditText = null;
        }
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        root.addView(buttons);
        negativeButton = addButton(buttons, builder.negativeText, builder.autoDismiss, padding);
        positiveButton = addButton(buttons, builder.positiveText, builder.autoDismiss, padding);
        setContentView(root);
        setCancelable(builder.cancelable);
    }

    private MDButton addButton(LinearLayout buttons, CharSequence text, boolean autoDismiss, int padding) {
        if (text == null) {
            return null;
        }
        MDButton button = new MDButton(getContext());
        button.setText(text);
        button.setPadding(padding, padding, padding, padding);
        if (autoDismiss) {
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        buttons.addView(button);
        return button;
    }

    public final MDButton getActionButton(DialogAction which) {
        return which == DialogAction.POSITIVE ? positiveButton : negativeButton;
    }

    public final EditText getInputEditText() {
        return inputEditText;
    }

    public static class Builder {

        private final Context context;
        private CharSequence title;
        private CharSequence content;
        private boolean progress;
        private boolean indeterminate;
        private int max;
        private boolean cancelable = true;
        private int inputType;
        private CharSequence inputHint;
        private CharSequence inputPrefill;
        private CharSequence positiveText;
        private CharSequence negativeText;
        private boolean autoDismiss = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder content(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder progress(boolean indeterminate, int max) {
            this.progress = true;
            this.indeterminate = indeterminate;
            this.max = max;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder inputType(int inputType) {
            this.inputType = inputType;
            return this;
        }

        public Builder input(CharSequence hint, CharSequence prefill) {
            this.inputHint = hint;
            this.inputPrefill = prefill;
            return this;
        }

        public Builder positiveText(CharSequence positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public Builder negativeText(CharSequence negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        public Builder autoDismiss(boolean autoDismiss) {
            this.autoDismiss = autoDismiss;
            return this;
        }

        public MaterialDialog show() {
            MaterialDialog dialog = new MaterialDialog(this);
            dialog.show();
            return dialog;
        }
    }
}
