package com.lanlevio.wanqi.ui.activity;

import unnamed.EventSubscribe;
import unnamed.PurseClosedEvent;

/** Counts the wallet's close events. */
public class ClosedEvents {

    int count;

    @EventSubscribe
    public void onClosed(PurseClosedEvent event) {
        count++;
    }
}
