package com.lanlevio.wanqi.module;

/**
 * The sincerity bond: the paid margin, the amount being surrendered (charge) and the balance.
 */
public class WqBond {

    private String margin;
    private String charge;
    private String balance;

    public String getMargin() {
        return margin;
    }

    public String getCharge() {
        return charge;
    }

    public String getBalance() {
        return balance;
    }
}
