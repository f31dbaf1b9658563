package com.lanlevio.wanqi.network;

import com.google.gson.JsonElement;

/**
 * Every server answer: {"code":1,"msg":"..","data":..}. Code 1 is success. data stays JSON, so
 * getData().toString() is its JSON text, ready to be parsed as the screen's own type.
 */
public class ResponseEntity {

    private int code;
    private String msg;
    private JsonElement data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public JsonElement getData() {
        return data;
    }
}
