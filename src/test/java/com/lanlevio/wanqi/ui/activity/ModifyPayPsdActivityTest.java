/*
 * Exercises the pay-password screen. A code request for the typed phone starts a countdown that
 * locks the button and the phone field. Submit runs a fixed chain of local checks before the
 * server checks the code and ID number against user 1. requestCode reads the sent code from a
 * private field, so tests can type the real code back.
 */
package com.lanlevio.wanqi.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Button;

import com.lanlevio.wanqi.R;
import com.lanlevio.wanqi.ScreenTestCase;
import com.lanlevio.wanqi.module.WqPhoneCode;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;

import unnamed.EventBusUtils;

public class ModifyPayPsdActivityTest extends ScreenTestCase {

    /** Asks the stand-in for a code for the typed phone and returns the code it sent. */
    private static String requestCode(ModifyPayPsdActivity screen) throws Exception {
        Field field = ModifyPayPsdActivity.class.getDeclaredField("phoneCode");
        field.setAccessible(true);
        click(screen, R.id.btn_verify_code);
        // The button goes disabled once the countdown starts, so waiting for that makes sure the
        // private phoneCode field is filled before it is read by reflection.
        waitUntil(() -> !screen.findViewById(R.id.btn_verify_code).isEnabled());
        return ((WqPhoneCode) field.get(screen)).getUcode();
    }

    @Test
    public void codeIsRefusedForABadPhoneElseSentAndTimed() throws Exception {
        ModifyPayPsdActivity screen = start(ModifyPayPsdActivity.class);
        Button button = (Button) screen.findViewById(R.id.btn_verify_code);
        click(button);
        assertEquals("请输入电话号码", toast());
        // Ten digits, one short of the eleven a mobile number needs, so the format check refuses
        // it and the button stays enabled.
        type(screen, R.id.et_phone_num, "1381234567");
        click(button);
        assertEquals("请输入正确的电话号码", toast());
        assertTrue(button.isEnabled());

        type(screen, R.id.et_phone_num, "13812345678");
        assertTrue(requestCode(screen).matches("\\d{6}"));
        assertEquals("60秒后重新获取", button.getText().toString());
        assertFalse(screen.findViewById(R.id.et_phone_num).isEnabled());

        // 61 simulated seconds carry the main looper past the 60-second countdown, so its finish
        // has re-enabled the button and the phone field and put back the button's first text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(button.isEnabled());
        assertEquals("获取验证码", button.getText().toString());
        assertTrue(screen.findViewById(R.id.et_phone_num).isEnabled());
    }

    @Test
    public void submitRunsItsChecksInOrder() throws Exception {
        ModifyPayPsdActivity screen = start(ModifyPayPsdActivity.class);
        // Each step types into the named field (an empty entry types nothing) and then expects
        // this toast. The order shows that phone, code, ID and new password are checked for
        // presence before the phone's format, and only then is a requested code demanded.
        String[][] steps = {
                {"", "请输入电话号码"},
                {"et_phone_num:1381234567", "请输入验证码"},
                {"et_verify_code:000000", "请输入身份证号码"},
                {"et_id_num:110101199003078514", "请输入新密码"},
                {"et_new_psd:111111", "请输入正确的电话号码"},
                {"et_phone_num:13812345678", "请获取验证码"},
        };
        for (String[] step : steps) {
            if (!step[0].isEmpty()) {
                String[] field = step[0].split(":");
                type(screen, screen.getResources().getIdentifier(field[0], "id", screen.getPackageName()), field[1]);
            }
            click(screen, R.id.tv_public_submit);
            assertEquals(step[0], step[1], toast());
        }
        String code = requestCode(screen);
        type(screen, R.id.et_phone_num, "13912345678");
        click(screen, R.id.tv_public_submit);
        assertEquals("手机号码和获取验证码的手机号不匹配", toast());
        type(screen, R.id.et_phone_num, "13812345678");
        click(screen, R.id.tv_public_submit);
        // Refused on the screen at once, without waiting for the server: the code field still
        // holds 000000 from the steps, not the code just sent.
        assertEquals("验证码有误", toast());
        type(screen, R.id.et_verify_code, code);
        click(screen, R.id.tv_public_submit);
        // The ID ending 8514 fails the check-character test: its first seventeen digits weigh to
        // 238, 238 mod 11 is 7, and position 7 of the check characters is 5, not 4.
        assertEquals("请输入合法的身份证号", toast());

        type(screen, R.id.et_id_num, "110101199003071233");
        click(screen, R.id.tv_public_submit);
        // The ID ending 1233 passes the local check (its weighted sum is 174, 174 mod 11 is 9,
        // check character 3), so only the server refuses it for user 1.
        waitForToast("身份证号码与账户不符");
        type(screen, R.id.et_id_num, "110101199003078515");
        // Overwriting the code the server keeps for this phone makes the server's own check fail,
        // although the field holds the code that was sent. The seeded pay password 654321 stays
        // unchanged.
        server.codes.put("13812345678", "000000");
        click(screen, R.id.tv_public_submit);
        waitForToast("验证码有误");
        assertFalse(screen.isFinishing());
        assertEquals("654321", server.users.get("1").get("paypwd"));
    }

    @Test
    public void rightDetailsSetThePayPassword() throws Exception {
        RecordedEvents events = new RecordedEvents();
        EventBusUtils.getDefault().register(events);
        try {
            ModifyPayPsdActivity screen = start(ModifyPayPsdActivity.class);
            type(screen, R.id.et_phone_num, "13812345678");
            type(screen, R.id.et_verify_code, requestCode(screen));
            type(screen, R.id.et_id_num, "110101199003078515");
            type(screen, R.id.et_new_psd, "112233");
            click(screen, R.id.tv_public_submit);

            waitForToast("支付密码修改成功");
            assertEquals(1, events.refreshed);
            assertTrue(screen.isFinishing());
            assertEquals("112233", server.users.get("1").get("paypwd"));
        } finally {
            EventBusUtils.getDefault().unregister(events);
        }
    }
}
