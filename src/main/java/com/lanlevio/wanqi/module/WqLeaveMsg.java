package com.lanlevio.wanqi.module;

/**
 * A message left on a task, with the time it was left.
 */
public class WqLeaveMsg {

    private String content;
    private String addtime;

    public String getContent() {
        return content;
    }

    public String getAddtime() {
        return addtime;
    }
}
