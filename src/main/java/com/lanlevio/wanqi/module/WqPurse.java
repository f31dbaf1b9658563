/*
 * Holds the wallet answer's fields as strings with no setters or constructor, so they are filled
 * by field name, as JsonUtils.parseObject does; the names must match the JSON keys, and absent
 * keys stay null.
 */
package com.lanlevio.wanqi.module;

/**
 * The wallet: balance, total, withdrawable amount, pay-password status and bond margin.
 */
public class WqPurse {

    private String balance;
    private String total;
    private String txprice;
    private String pwdtatus;
    private String margin;

    public String getBalance() {
        return balance;
    }

    public String getTotal() {
        return total;
    }

    public String getTxprice() {
        return txprice;
    }

    public String getPwdtatus() {
        return pwdtatus;
    }

    public String getMargin() {
        return margin;
    }
}
