/*
 * Shows WqLeaveMsg entries in a RecyclerView: each row inflated from item_leave_msg gets the
 * message's content and addtime text. setData swaps the list and redraws all rows.
 */
package com.lanlevio.wanqi.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlevio.wanqi.R;
import com.lanlevio.wanqi.module.WqLeaveMsg;

import java.util.List;

/**
 * The messages left on a task, one row each: the message and its time.
 */
public class LeaveMsgAdapter extends RecyclerView.Adapter<LeaveMsgAdapter.LeaveMsgHolder> {

    private final Context context;
    /**
     * Replaced by setData; may be null, and getItemCount then reports zero rows, so
     * onBindViewHolder is never asked for one.
     */
    private List<WqLeaveMsg> leaveMsgs;

    public LeaveMsgAdapter(Context context, List<WqLeaveMsg> leaveMsgs) {
        this.context = context;
        this.leaveMsgs = leaveMsgs;
    }

    public void setData(List<WqLeaveMsg> leaveMsgs) {
        this.leaveMsgs = leaveMsgs;
        notifyDataSetChanged();
    }

    @Override
    public LeaveMsgHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent for its layout params but not attached; the RecyclerView adds
        // the row itself.
        return new LeaveMsgHolder(LayoutInflater.from(context).inflate(R.layout.item_leave_msg, parent, false));
    }

    @Override
    public void onBindViewHolder(LeaveMsgHolder holder, int position) {
        holder.tvContent.setText(leaveMsgs.get(position).getContent());
        // addtime is shown exactly as received, with no date formatting.
        holder.tvTime.setText(leaveMsgs.get(position).getAddtime());
    }

    @Override
    public int getItemCount() {
        return leaveMsgs == null ? 0 : leaveMsgs.size();
    }

    static class LeaveMsgHolder extends RecyclerView.ViewHolder {

        final TextView tvContent;
        final TextView tvTime;

        LeaveMsgHolder(View itemView) {
            super(itemView);
            tvContent = (TextView) itemView.findViewById(R.id.tv_leave_msg_content);
            tvTime = (TextView) itemView.findViewById(R.id.tv_leave_msg_time);
        }
    }
}
