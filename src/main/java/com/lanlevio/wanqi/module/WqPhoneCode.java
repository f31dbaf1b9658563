package com.lanlevio.wanqi.module;

/**
 * A verification code sent to a phone: the phone number and the code.
 */
public class WqPhoneCode {

    private String uphone;
    private String ucode;

    public String getUphone() {
        return uphone;
    }

    public String getUcode() {
        return ucode;
    }
}
