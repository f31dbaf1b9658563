/*
 * Drives the bid-confirmation screen against the test server. Each test opens it on seeded bid 201
 * of task 101 and waits for the fees to load. It then either confirms the fees unchanged, or
 * switches into modify mode, edits and submits. It checks both the screen's result and what the
 * server stored, and the last test closes the screen before the server answers.
 */
package com.lanlevio.wanqi.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.lanlevio.wanqi.R;
import com.lanlevio.wanqi.ScreenTestCase;

import org.junit.Test;

public class ConfirmPriceActivityTest extends ScreenTestCase {

    /**
     * Waits for the install fee field to read 300, because the fields are filled only when the
     * server's answer for bid 201 arrives; assertions made earlier would see empty fields.
     */
    private ConfirmPriceActivity openLoaded() {
        ConfirmPriceActivity screen = start(ConfirmPriceActivity.class, "bidId", "201", "taskId", "101",
                "taskTitle", "客厅定制衣柜安装", "indusPid", "民用家具");
        waitForText(screen, R.id.et_confirm_price_install_fee, "300");
        return screen;
    }

    @Test
    public void confirmsTheLoadedPriceAsItIs() {
        ConfirmPriceActivity screen = openLoaded();
        assertEquals("确认中标价", text(screen, R.id.tv_public_title));
        assertEquals("客厅定制衣柜安装", text(screen, R.id.tv_confirm_price_title));
        assertEquals("平台不收任何订单服务费,请报最优惠的服务价格!", text(screen, R.id.tv_description));
        assertEquals("20", text(screen, R.id.et_confirm_price_other_fee));
        // 400 is the four seeded fees added up: 300 install, 50 transport, 30 carry and 20 other.
        assertEquals("400", text(screen, R.id.tv_confirm_price_sum));
        assertFalse(screen.findViewById(R.id.et_confirm_price_install_fee).isFocusable());
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.tv_confirm_price_cancel).getVisibility());

        click(screen, R.id.tv_confirm_price_sure);

        waitForToast("任务报价成功");
        // The result code and the finishing state are checked only after the toast, since both
        // follow the server's answer.
        assertEquals(3, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
        assertEquals("1", server.bids.get("201").get("status"));
        assertEquals("400", server.bids.get("201").get("quote"));
    }

    @Test
    public void modifyModeEditsCancelRestoresSubmitStoresTheFees() {
        ConfirmPriceActivity screen = openLoaded();
        click(screen, R.id.tv_confirm_price_modify);
        assertTrue(screen.findViewById(R.id.et_confirm_price_other_fee).isFocusable());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_confirm_price_cancel).getVisibility());
        assertEquals("修改中标价", text(screen, R.id.tv_confirm_price_sure));
        type(screen, R.id.et_confirm_price_other_fee, "90");

        click(screen, R.id.tv_confirm_price_cancel);
        // Cancel puts the loaded values back, so the 90 typed above is dropped, the sum is again
        // 400 and the fields lock again.
        assertEquals("20", text(screen, R.id.et_confirm_price_other_fee));
        assertEquals("400", text(screen, R.id.tv_confirm_price_sum));
        assertFalse(screen.findViewById(R.id.et_confirm_price_other_fee).isFocusable());
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.tv_confirm_price_cancel).getVisibility());
        assertEquals("确认中标价", text(screen, R.id.tv_confirm_price_sure));

        click(screen, R.id.tv_confirm_price_modify);
        type(screen, R.id.et_confirm_price_install_fee, "500");
        // 600 is 500 install plus the unchanged 50, 30 and 20.
        assertEquals("600", text(screen, R.id.tv_confirm_price_sum));
        click(screen, R.id.tv_confirm_price_sure);

        waitForToast("任务报价成功");
        assertEquals(3, shadowOf(screen).getResultCode());
        assertEquals("500", server.bids.get("201").get("installation_price"));
        assertEquals("600", server.bids.get("201").get("quote"));
        assertEquals("1", server.bids.get("201").get("status"));
    }

    @Test
    public void answerAfterTheScreenClosesIsNotShown() throws Exception {
        // Passes once the answer to the screen's first request has been read into its confirmPrice
        // field after the screen was destroyed, without the test failing on the way.
        closeBeforeTheAnswer(ConfirmPriceActivity.class, "confirmPrice", "bidId", "201");
    }
}
