/*
 * Carries one task's detail answer: its own fields plus the fee and quote fields inherited from
 * WqConfirmPrice, all read from one JSON object by field name. The nested lists become WqFormat,
 * WqTaskFile and WqLeaveMsg items, which are the shapes FormatAdapter and LeaveMsgAdapter display.
 * task_pic stays a plain list of picture strings.
 */
package com.lanlevio.wanqi.module;

import java.util.ArrayList;
import java.util.List;

/**
 * A task together with the user's bid on it (the fees and quote come from WqConfirmPrice).
 */
public class WqQuotedDetail extends WqConfirmPrice {

    private String task_title;
    private String only_id;
    private String task_price;
    private String sjaddress;
    private String task_desc;
    /**
     * Elements are WqFormat, the type FormatAdapter takes, so this list can be passed to it as is.
     */
    private List<WqFormat> img_list;
    /**
     * Typed as ArrayList, the type an Intent string-list extra needs, so it can be put as
     * PreviewActivity's "Preview" extra without copying.
     */
    private ArrayList<String> task_pic;
    private List<WqTaskFile> task_file;
    private String project_name;
    private String iselevator;
    private String floor;
    private String is_verify;
    private String khaddress;
    private String is_pick;
    private String pick_id;
    private String pick_department;
    private String pick_tel;
    private String pick_name;
    private String pick_number;
    private String pick_address;
    private String message;
    /**
     * Elements are WqLeaveMsg, matching what LeaveMsgAdapter shows; null when the answer has no
     * such key.
     */
    private List<WqLeaveMsg> lylist;

    public String getTask_title() {
        return task_title;
    }

    public String getOnly_id() {
        return only_id;
    }

    public String getTask_price() {
        return task_price;
    }

    public String getSjaddress() {
        return sjaddress;
    }

    public String getTask_desc() {
        return task_desc;
    }

    public List<WqFormat> getImg_list() {
        return img_list;
    }

    public ArrayList<String> getTask_pic() {
        return task_pic;
    }

    public List<WqTaskFile> getTask_file() {
        return task_file;
    }

    public String getProject_name() {
        return project_name;
    }

    public String getIselevator() {
        return iselevator;
    }

    public String getFloor() {
        return floor;
    }

    public String getIs_verify() {
        return is_verify;
    }

    public String getKhaddress() {
        return khaddress;
    }

    public String getIs_pick() {
        return is_pick;
    }

    public String getPick_id() {
        return pick_id;
    }

    public String getPick_department() {
        return pick_department;
    }

    public String getPick_tel() {
        return pick_tel;
    }

    public String getPick_name() {
        return pick_name;
    }

    public String getPick_number() {
        return pick_number;
    }

    public String getPick_address() {
        return pick_address;
    }

    public String getMessage() {
        return message;
    }

    public List<WqLeaveMsg> getLylist() {
        return lylist;
    }
}
