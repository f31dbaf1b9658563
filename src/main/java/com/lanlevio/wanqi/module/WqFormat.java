package com.lanlevio.wanqi.module;

/**
 * A format (specification) picture of a task.
 */
public class WqFormat {

    private String img_url;

    public String getImg_url() {
        return img_url;
    }
}
