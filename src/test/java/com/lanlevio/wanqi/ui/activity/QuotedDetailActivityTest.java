/*
 * Exercises the quoted-task detail screen. openLoaded opens it for a task id and waits for its
 * loading dialog to close. The tests then check which task, bid, shipment, attachment, format and
 * message sections the server's data fills or hides, and the clicks that open the preview, file
 * and format screens. Where a test needs another shape of task, the server data is changed before
 * the screen is opened.
 */
package com.lanlevio.wanqi.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlevio.wanqi.R;
import com.lanlevio.wanqi.ScreenTestCase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class QuotedDetailActivityTest extends ScreenTestCase {

    /**
     * The five attachment rows in order; row i, counted from 0, is expected to be visible when the
     * task has more than i files.
     */
    private static final int[] ATTACHMENTS = {R.id.tv_attachment_one, R.id.tv_attachment_two,
            R.id.tv_attachment_three, R.id.tv_attachment_four, R.id.tv_attachment_five};

    private QuotedDetailActivity openLoaded(String taskId) {
        QuotedDetailActivity screen = start(QuotedDetailActivity.class, "taskId", taskId);
        // The dialog shown while the request runs is dismissed once the answer has been handled,
        // so its closing marks the data as in place.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        return screen;
    }

    /**
     * Takes view ids and expected texts in alternating pairs.
     */
    private static void assertTexts(QuotedDetailActivity screen, Object... idsAndTexts) {
        for (int i = 0; i < idsAndTexts.length; i += 2) {
            assertEquals(idsAndTexts[i + 1], text(screen, (Integer) idsAndTexts[i]));
        }
    }

    private static void assertVisibility(QuotedDetailActivity screen, int visibility, int... ids) {
        for (int id : ids) {
            // The view's resource name is the failure message, so the report names the row that
            // went wrong.
            assertEquals(screen.getResources().getResourceEntryName(id), visibility, screen.findViewById(id).getVisibility());
        }
    }

    private static ViewGroup list(QuotedDetailActivity screen, int id) {
        return (ViewGroup) screen.findViewById(id);
    }

    @Test
    public void showsTheQuotedTask() {
        QuotedDetailActivity screen = openLoaded("101");

        assertTexts(screen, R.id.tv_public_title, "已报价详情", R.id.tv_quoted_detail_title, "客厅定制衣柜安装",
                R.id.tv_quoted_detail_job_number, "商家工号:SJ1001", R.id.tv_quoted_detail_reference_price, "平台参考价:500",
                R.id.tv_quoted_detail_business_address, "商家地址:西安市雁塔区科技路10号",
                R.id.tv_quoted_detail_demand_description, "需求描述:三门衣柜一套,需上门安装", R.id.tv_quoted_detail_num, "3",
                R.id.tv_quoted_detail_customer, "客户:王先生", R.id.tv_quoted_detail_floor_info, "楼层信息:有电梯",
                R.id.tv_quoted_detail_install_floor, "安装楼层:5层", R.id.tv_quoted_detail_write_off, "是否核销:喵师傅核销",
                R.id.tv_quoted_detail_construction_address, "施工地址:西安市高新区锦业路1号",
                R.id.tv_quoted_detail_shipment_number, "物流单号:SF123456789", R.id.tv_quoted_detail_shipment_name, "物流名称:顺丰物流",
                R.id.tv_quoted_detail_shipment_phone, "物流电话:4008111111", R.id.tv_quoted_detail_receiver, "收货人:王先生",
                R.id.tv_quoted_detail_how_many, "多少件:3", R.id.tv_quoted_detail_delivery_address, "提货地址:西安市未央区物流园",
                R.id.tv_quoted_detail_my_quoted, "400元", R.id.tv_quoted_price_install_fee, "300",
                R.id.tv_quoted_price_transport_fee, "50", R.id.tv_quoted_price_carry_fee, "30",
                R.id.tv_quoted_price_other_fee, "20", R.id.tv_quoted_detail_description, "含安装及调试");
        assertVisibility(screen, View.VISIBLE, R.id.rl_quoted_detail_info, R.id.tv_attachment_one, R.id.tv_attachment_two,
                R.id.ll_quoted_detail_shipment_info, R.id.view_shipment_info_top, R.id.tv_quoted_detail_leave_title);
        assertVisibility(screen, View.GONE, R.id.tv_attachment_three, R.id.tv_attachment_four, R.id.tv_attachment_five);
        // Task 101 is seeded with two formats and two leave messages, one row each.
        assertEquals(2, list(screen, R.id.rcv_format).getChildCount());
        ViewGroup messages = list(screen, R.id.rcv_leave_msg);
        assertEquals(2, messages.getChildCount());
        assertEquals("板材已到货", ((TextView) messages.getChildAt(1).findViewById(R.id.tv_leave_msg_content)).getText().toString());
        assertEquals(1, ((LinearLayout.LayoutParams) messages.getChildAt(0).getLayoutParams()).bottomMargin);
    }

    @Test
    public void taskWithoutPicturesFilesShipmentOrMessagesHidesThem() {
        // A copy of bid 201 is filed under task 102, which has no seeded bid, so that task can be
        // shown; copying leaves bid 201 itself unchanged.
        Map<String, String> bid = new HashMap<>(server.bids.get("201"));
        bid.put("taskid", "102");
        server.bids.put("202", bid);
        QuotedDetailActivity screen = openLoaded("102");

        // Task 102 has no reference price, floor or verification value, and each falls back to the
        // same placeholder text.
        assertTexts(screen, R.id.tv_quoted_detail_reference_price, "平台参考价:暂无",
                R.id.tv_quoted_detail_install_floor, "安装楼层:暂无", R.id.tv_quoted_detail_write_off, "是否核销:暂无");
        assertVisibility(screen, View.GONE, R.id.rl_quoted_detail_info, R.id.tv_attachment_one,
                R.id.ll_quoted_detail_shipment_info, R.id.view_shipment_info_top, R.id.view_shipment_info_bottom,
                R.id.tv_quoted_detail_shipment_number, R.id.tv_quoted_detail_delivery_address,
                R.id.tv_quoted_detail_leave_title);
        assertEquals(0, list(screen, R.id.rcv_format).getChildCount());
        assertEquals(0, list(screen, R.id.rcv_leave_msg).getChildCount());

        // Removing the picture and file keys outright, rather than leaving them empty, must hide
        // the same views on a newly opened screen.
        server.tasks.get("102").remove("task_pic");
        server.tasks.get("102").remove("task_file");
        assertVisibility(openLoaded("102"), View.GONE, R.id.rl_quoted_detail_info, R.id.tv_attachment_one);
    }

    @Test
    public void emptyFloorAndSecondVerifierTexts() {
        server.tasks.get("101").put("floor", "");
        // An empty floor falls back to the placeholder, and an is_verify of 2 selects the second
        // verifier label.
        server.tasks.get("101").put("is_verify", "2");
        QuotedDetailActivity screen = openLoaded("101");

        assertTexts(screen, R.id.tv_quoted_detail_install_floor, "安装楼层:暂无",
                R.id.tv_quoted_detail_write_off, "是否核销:汪师傅核销");
    }

    @Test
    public void attachmentRowsFollowTheFileCount() {
        for (int count : new int[] {1, 3, 5}) {
            // Each pass gives task 101 that many copies of one file entry and opens a new screen,
            // since the data is loaded when the screen opens.
            server.tasks.get("101").put("task_file", Collections.nCopies(count, Collections.singletonMap("save_name", "a.pdf")));
            QuotedDetailActivity screen = openLoaded("101");
            for (int row = 0; row < ATTACHMENTS.length; row++) {
                assertVisibility(screen, row < count ? View.VISIBLE : View.GONE, ATTACHMENTS[row]);
            }
        }
    }

    @Test
    public void opensThePicturesAnAttachmentAndAFormat() {
        QuotedDetailActivity screen = openLoaded("101");

        click(screen, R.id.iv_quoted_detail_pic);
        Intent preview = shadowOf(screen).getNextStartedActivity();
        // The preview intent carries IsShare "2" and the task's three pictures; opening
        // PreviewActivity with that same intent shows one child per picture.
        assertEquals("2", preview.getStringExtra("IsShare"));
        ArrayList<String> pictures = preview.getStringArrayListExtra("Preview");
        assertEquals(3, pictures.size());
        PreviewActivity previewScreen = start(PreviewActivity.class, preview);
        assertEquals("图片预览", text(previewScreen, R.id.tv_public_title));
        assertEquals(3, ((ViewGroup) previewScreen.findViewById(R.id.ll_preview)).getChildCount());

        click(screen, R.id.tv_attachment_two);
        Intent file = shadowOf(screen).getNextStartedActivity();
        assertEquals(ShowFileActivity.class.getName(), file.getComponent().getClassName());
        // Only the end of the path is checked; the part before it is not fixed by this test.
        assertTrue(file.getStringExtra("saveName").endsWith("/files/list.doc"));

        // Clicking the second format row opens its detail with that format's own image.
        click(list(screen, R.id.rcv_format).getChildAt(1));
        Intent format = shadowOf(screen).getNextStartedActivity();
        assertEquals(FormatDetailActivity.class.getName(), format.getComponent().getClassName());
        assertTrue(format.getStringExtra("imgUrl").endsWith("/files/format2.jpg"));
        assertEquals("规格详情", text(start(FormatDetailActivity.class, format), R.id.tv_public_title));
    }

    @Test
    public void answerAfterTheScreenClosesIsNotShown() throws Exception {
        // Passes once the destroyed screen's quotedDetail field holds the late answer.
        closeBeforeTheAnswer(QuotedDetailActivity.class, "quotedDetail", "taskId", "101");
    }

    /**
     * Task 102 has no seeded bid, so no detail loads and clicking the thumbnail starts no screen.
     */
    @Test
    public void thumbnailDoesNothingWithoutADetail() {
        QuotedDetailActivity screen = openLoaded("102");
        click(screen, R.id.iv_quoted_detail_pic);
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
