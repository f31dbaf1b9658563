/*
 * Starts each of the three wallet sub-screens in turn and checks the title that initTitleBar set
 * and that the back button finishes the screen.
 */
package com.lanlevio.wanqi.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.lanlevio.wanqi.R;
import com.lanlevio.wanqi.ScreenTestCase;

import org.junit.Test;

public class SimpleScreensTest extends ScreenTestCase {

    @Test
    public void walletScreensShowTheirTitleAndGoBack() {
        Object[][] screens = {{PayActivity.class, "收支明细"}, {WithdrawCashActivity.class, "提现"},
                {CashAccountActivity.class, "提现账户"}};
        for (Object[] screen : screens) {
            // The table holds Class objects as Object, so the cast back to an Activity class is
            // unchecked.
            @SuppressWarnings("unchecked")
            Activity activity = start((Class<? extends Activity>) screen[0]);
            assertEquals(screen[1], text(activity, R.id.tv_public_title));
            click(activity, R.id.iv_back);
            assertTrue(activity.isFinishing());
        }
    }
}
