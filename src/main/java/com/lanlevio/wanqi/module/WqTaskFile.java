package com.lanlevio.wanqi.module;

/**
 * An attachment of a task; save_name is the address it is shown from.
 */
public class WqTaskFile {

    private String save_name;

    public String getSave_name() {
        return save_name;
    }
}
