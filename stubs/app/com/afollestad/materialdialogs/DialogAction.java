package com.afollestad.materialdialogs;

/**
 * Stand-in for material-dialogs' DialogAction (not served by any registry here): names a dialog
 * button.
 */
public enum DialogAction {
    POSITIVE,
    NEGATIVE
}
