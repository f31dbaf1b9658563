/*
 * Binds a list of WqFormat pictures to a RecyclerView. onCreateViewHolder inflates item_format,
 * and onBindViewHolder loads each row's img_url into its image through ImageUtils. Taps are
 * forwarded to the listener set by setOnItemClickListener. setData swaps the list and redraws
 * every row.
 */
package com.lanlevio.wanqi.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lanlevio.wanqi.R;
import com.lanlevio.wanqi.module.WqFormat;

import java.util.List;

import unnamed.ImageUtils;

/**
 * The format pictures of a task, one row each; a tapped row is reported by its position.
 */
public class FormatAdapter extends RecyclerView.Adapter<FormatAdapter.FormatHolder> {

    private final Context context;
    /**
     * Not final, because setData replaces it; it may be null, and getItemCount then reports zero
     * rows.
     */
    private List<WqFormat> formats;
    /**
     * Optional; onClick reads it at tap time, so it can be set after rows are bound and taps are
     * dropped while it is null.
     */
    private OnItemClickListener onItemClickListener;

    public FormatAdapter(Context context, List<WqFormat> formats) {
        this.context = context;
        this.formats = formats;
    }

    public void setData(List<WqFormat> formats) {
        this.formats = formats;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public FormatHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot means parent only supplies layout params; the
        // RecyclerView adds the row itself.
        return new FormatHolder(LayoutInflater.from(context).inflate(R.layout.item_format, parent, false));
    }

    @Override
    public void onBindViewHolder(FormatHolder holder, final int position) {
        ImageUtils.loadImage(context, formats.get(position).getImg_url(), holder.ivFormat);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return formats == null ? 0 : formats.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    static class FormatHolder extends RecyclerView.ViewHolder {

        final ImageView ivFormat;

        FormatHolder(View itemView) {
            super(itemView);
            ivFormat = (ImageView) itemView.findViewById(R.id.iv_format);
        }
    }
}
