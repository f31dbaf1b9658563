package com.afollestad.materialdialogs.internal;

import android.content.Context;
import android.widget.TextView;

/**
 * Stand-in for material-dialogs' MDButton (not served by any registry here): a dialog's text
 * button.
 */
public class MDButton extends TextView {

    public MDButton(Context context) {
        super(context);
    }
}
