/*
 * Exercises the quote screen for a task. The extras set its title and fee notice, and the sum
 * follows the fee fields. Submit refuses a missing task id, work period, install fee or
 * description, in that order. A full quote creates a bid on the server, while a second quote on an
 * already quoted task is refused there.
 */
package com.lanlevio.wanqi.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.lanlevio.wanqi.R;
import com.lanlevio.wanqi.ScreenTestCase;

import java.util.Map;

import org.junit.Test;

public class MyPriceActivityTest extends ScreenTestCase {

    /**
     * Fills a work period of 3 and the given fees and description, then submits, leaving the
     * transport and other fees empty.
     */
    private static void submitQuote(MyPriceActivity screen, String installFee, String carryFee, String description) {
        type(screen, R.id.et_my_price_work_num, "3");
        type(screen, R.id.et_my_price_install_fee, installFee);
        type(screen, R.id.et_my_price_carry_fee, carryFee);
        type(screen, R.id.et_my_price_description, description);
        click(screen, R.id.tv_my_price_submit);
    }

    @Test
    public void extrasGiveTheTitleAndTheFeeNotice() {
        MyPriceActivity furniture = start(MyPriceActivity.class, "taskTitle", "餐厅吊灯安装", "indusPid", "民用家具");
        assertEquals("我的报价", text(furniture, R.id.tv_public_title));
        assertEquals("餐厅吊灯安装", text(furniture, R.id.tv_my_price_title));
        assertEquals("平台不收任何订单服务费,请报最优惠的服务价格!", text(furniture, R.id.tv_description));

        // An indusPid other than the one above picks the notice about the 10% platform fee; no
        // title extra is given here.
        MyPriceActivity other = start(MyPriceActivity.class, "indusPid", "办公家具");
        assertEquals("报价默认已含10%平台服务费,中标后,必须按时完工!", text(other, R.id.tv_description));
    }

    @Test
    public void sumFollowsTheFeesAndKeepsItsValueOnANonInteger() {
        MyPriceActivity screen = start(MyPriceActivity.class, "taskId", "102");
        type(screen, R.id.et_my_price_install_fee, "100");
        type(screen, R.id.et_my_price_carry_fee, "20");
        type(screen, R.id.et_my_price_other_fee, "5");
        assertEquals("125", text(screen, R.id.tv_my_price_sum));

        type(screen, R.id.et_my_price_transport_fee, "1.5");
        // A non-integer fee leaves the shown sum at 125, the total of 100, 20 and 5.
        assertEquals("125", text(screen, R.id.tv_my_price_sum));
    }

    @Test
    public void submitRunsItsChecksInOrder() {
        MyPriceActivity noTask = start(MyPriceActivity.class);
        click(noTask, R.id.tv_my_price_submit);
        assertEquals("任务的ID不能为空", toast());

        MyPriceActivity screen = start(MyPriceActivity.class, "taskId", "102");
        click(screen, R.id.tv_my_price_submit);
        assertEquals("请输入安装周期", toast());
        type(screen, R.id.et_my_price_work_num, "3");
        click(screen, R.id.tv_my_price_submit);
        assertEquals("请输入报价", toast());
        type(screen, R.id.et_my_price_install_fee, "200");
        // The carry fee is still empty here, yet the next refusal asks for the description, so the
        // carry fee is not among these checks.
        click(screen, R.id.tv_my_price_submit);
        assertEquals("请输入报价描述", toast());
        // No bid for task 102 exists, so none of these refusals reached the server.
        assertTrue(server.bids.values().stream().noneMatch(bid -> bid.get("taskid").equals("102")));
    }

    @Test
    public void quoteIsMadeWithEmptyOptionalFeesAsZero() {
        MyPriceActivity screen = start(MyPriceActivity.class, "taskId", "102");
        submitQuote(screen, "200", "30", "两盏吊灯含安装");

        waitForToast("任务报价成功");
        assertEquals(3, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
        // The new bid gets id 202, the next after seeded 201. Its quote 230 is 200 plus 30, with
        // the empty fees stored as 0.
        Map<String, String> bid = server.bids.get("202");
        assertEquals("102", bid.get("taskid"));
        assertEquals("0", bid.get("transportation_price"));
        assertEquals("0", bid.get("other_price"));
        assertEquals("230", bid.get("quote"));
        assertEquals("两盏吊灯含安装", bid.get("message"));
    }

    @Test
    public void secondQuoteOnATaskShowsTheRefusal() {
        // Task 101 already has seeded bid 201, so the server refuses the quote; the empty carry
        // fee does not stop it from being sent.
        MyPriceActivity screen = start(MyPriceActivity.class, "taskId", "101");
        submitQuote(screen, "200", "", "再报一次");

        waitForToast("您已经对该任务报过价了");
        assertFalse(screen.isFinishing());
        assertEquals("400", server.bids.get("201").get("quote"));
    }
}
