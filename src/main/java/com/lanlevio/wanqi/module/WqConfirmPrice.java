package com.lanlevio.wanqi.module;

/**
 * A bid's four fees and its quote (their sum), as the server sends them.
 */
public class WqConfirmPrice {

    private String installation_price;
    private String transportation_price;
    private String handling_price;
    private String other_price;
    private String quote;

    public String getInstallation_price() {
        return installation_price;
    }

    public String getTransportation_price() {
        return transportation_price;
    }

    public String getHandling_price() {
        return handling_price;
    }

    public String getOther_price() {
        return other_price;
    }

    public String getQuote() {
        return quote;
    }
}
