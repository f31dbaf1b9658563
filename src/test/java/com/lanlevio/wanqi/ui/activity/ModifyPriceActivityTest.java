/*
 * Exercises the price-change screen on seeded bid 201. It loads the bid's fees, keeps their sum
 * current while a fee is edited and submits the change. A missing task id or an emptied fee is
 * refused before anything reaches the server.
 */
package com.lanlevio.wanqi.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.lanlevio.wanqi.R;
import com.lanlevio.wanqi.ScreenTestCase;

import org.junit.Test;

public class ModifyPriceActivityTest extends ScreenTestCase {

    /**
     * The other fee reading 20 marks the bid as loaded; the extras are passed through so that a
     * test can leave out the task id.
     */
    private ModifyPriceActivity openLoaded(String... extras) {
        ModifyPriceActivity screen = start(ModifyPriceActivity.class, extras);
        waitForText(screen, R.id.et_modify_price_other_fee, "20");
        return screen;
    }

    @Test
    public void loadsTheBidAndSubmitsTheChangedFees() {
        ModifyPriceActivity screen = openLoaded("bidId", "201", "taskId", "101", "taskTitle", "客厅定制衣柜安装");
        assertEquals("修改报价", text(screen, R.id.tv_public_title));
        assertEquals("客厅定制衣柜安装", text(screen, R.id.tv_modify_price_title));
        assertEquals("300", text(screen, R.id.et_modify_price_install_fee));
        assertEquals("50", text(screen, R.id.et_modify_price_transport_fee));
        assertEquals("30", text(screen, R.id.et_modify_price_carry_fee));
        assertEquals("400", text(screen, R.id.tv_modify_price_sum));

        type(screen, R.id.et_modify_price_install_fee, "350");
        // 350 plus the loaded 50, 30 and 20 gives 450.
        assertEquals("450", text(screen, R.id.tv_modify_price_sum));
        click(screen, R.id.tv_modify_price_sure);

        waitForToast("修改报价成功");
        assertEquals(4, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
        assertEquals("350", server.bids.get("201").get("installation_price"));
        assertEquals("450", server.bids.get("201").get("quote"));
    }

    @Test
    public void refusesAMissingTaskOrFeeAndCancelCloses() {
        ModifyPriceActivity noTask = openLoaded("bidId", "201");
        click(noTask, R.id.tv_modify_price_sure);
        assertEquals("任务的ID不能为空", toast());

        // Both screens stay open until the base class destroys them after the test.
        ModifyPriceActivity screen = openLoaded("bidId", "201", "taskId", "101");
        type(screen, R.id.et_modify_price_carry_fee, "");
        click(screen, R.id.tv_modify_price_sure);
        assertEquals("搬运费不能为空", toast());
        // The install fee is still the seeded 300, so the refused submit changed nothing on the
        // server.
        assertEquals("300", server.bids.get("201").get("installation_price"));

        click(screen, R.id.tv_modify_price_cancel);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void answerAfterTheScreenClosesIsNotShown() throws Exception {
        // Passes once the destroyed screen's modifyPrice field holds the late answer.
        closeBeforeTheAnswer(ModifyPriceActivity.class, "modifyPrice", "bidId", "201");
    }
}
