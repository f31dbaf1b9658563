package com.lanlevio.wanqi.ui.activity;

import unnamed.EventSubscribe;
import unnamed.PurseClosedEvent;
import unnamed.PurseRefreshEvent;

/** Counts the wallet events posted on the app's bus while registered. */
public class RecordedEvents {

    int closed;
    int refreshed;

    @EventSubscribe
    public void onClosed(PurseClosedEvent event) {
        closed++;
    }

    @EventSubscribe
    public void onRefresh(PurseRefreshEvent event) {
        refreshed++;
    }
}
