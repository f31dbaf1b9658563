/*
 * Drives the login-password screen. fill types the old, new and repeated password and submits. The
 * tests walk the local refusals before a wrong and then a right old password go to the server,
 * checking user 1's stored password each time.
 */
package com.lanlevio.wanqi.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanlevio.wanqi.R;
import com.lanlevio.wanqi.ScreenTestCase;

import org.junit.Test;

public class ModifyPsdActivityTest extends ScreenTestCase {

    private static void fill(ModifyPsdActivity screen, String old, String newPsd, String sure) {
        type(screen, R.id.et_old_psd, old);
        type(screen, R.id.et_set_new_psd, newPsd);
        type(screen, R.id.et_sure_new_psd, sure);
        click(screen, R.id.tv_public_submit);
    }

    @Test
    public void refusesMissingMismatchedAndWrongPasswords() {
        ModifyPsdActivity screen = start(ModifyPsdActivity.class);
        assertEquals("修改登录密码", text(screen, R.id.tv_public_title));

        fill(screen, "", "abc123", "abc123");
        assertEquals("请输入旧密码", toast());
        // A new password of a single space counts as missing, and this refusal comes before any
        // complaint about the empty repeat.
        fill(screen, "123456", " ", "");
        assertEquals("请输入新密码", toast());
        fill(screen, "123456", "abc123", "abc124");
        assertEquals("您两次输入的密码不一致,请重新输入.", toast());
        // A mismatch also clears the repeat field.
        assertEquals("", text(screen, R.id.et_sure_new_psd));

        fill(screen, "999999", "abc123", "abc123");
        waitForToast("旧密码错误");
        assertFalse(screen.isFinishing());
        // The seeded password 123456 is untouched after the server's refusal.
        assertEquals("123456", server.users.get("1").get("password"));
    }

    @Test
    public void rightOldPasswordSetsTheNewOne() {
        ModifyPsdActivity screen = start(ModifyPsdActivity.class);

        fill(screen, "123456", "abc123", "abc123");

        waitForToast("修改密码成功");
        assertTrue(screen.isFinishing());
        assertEquals("abc123", server.users.get("1").get("password"));
    }
}
