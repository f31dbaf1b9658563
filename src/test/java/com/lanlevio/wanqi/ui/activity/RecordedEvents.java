package com.lanlevio.wanqi.ui.activity;

import org.greenrobot.eventbus.Subscribe;

import unnamed.PurseClosedEvent;
import unnamed.PurseRefreshEvent;

/** Counts the wallet events posted on the app's bus while registered. */
public class RecordedEvents {

    int closed;
    int refreshed;

    @Subscribe
    public void onClosed(PurseClosedEvent event) {
        closed++;
    }

    @Subscribe
    public void onRefresh(PurseRefreshEvent event) {
        refreshed++;
    }
}
