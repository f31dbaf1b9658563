/*
 * Every row is built and bound at once as a child of a LinearLayout, on setAdapter,
 * addItemDecoration and notifyDataSetChanged. In the support library, only the rows on screen are
 * bound during layout.
 */
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the support library's RecyclerView (not served by any registry here): a plain
 * list that makes and binds one view holder per adapter item, again on notifyDataSetChanged,
 * lays the rows out in the layout manager's orientation and applies item decorations. Rows are
 * not recycled or scrolled by it.
 */
public class RecyclerView extends LinearLayout {

    private final List<ItemDecoration> itemDecorations = new ArrayList<>();
    private final State state = new State();
    private Adapter<?> adapter;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        // Any layout manager other than LinearLayoutManager fails this cast, while the support
        // library accepts any LayoutManager.
        setOrientation(((LinearLayoutManager) layoutManager).getOrientation());
    }

    /**
     * The hint is ignored in this stub.
     */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void setAdapter(Adapter<?> adapter) {
        this.adapter = adapter;
        adapter.recyclerView = this;
        bindRows();
    }

    public void addItemDecoration(ItemDecoration decoration) {
        itemDecorations.add(decoration);
        bindRows();
    }

    private void bindRows() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int position = 0; position < adapter.getItemCount(); position++) {
            View row = adapter.createAndBind(this, position);
            Rect offsets = new Rect();
            for (ItemDecoration decoration : itemDecorations) {
                Rect rect = new Rect();
                decoration.getItemOffsets(rect, row, this, state);
                offsets.left += rect.left;
                offsets.top += rect.top;
                offsets.right += rect.right;
                offsets.bottom += rect.bottom;
            }
            LayoutParams params = (LayoutParams) generateLayoutParams(row.getLayoutParams());
            params.setMargins(offsets.left, offsets.top, offsets.right, offsets.bottom);
            addView(row, params);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (ItemDecoration decoration : itemDecorations) {
            decoration.onDraw(canvas, this, state);
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {

        private RecyclerView recyclerView;

        public abstract VH onCreateViewHolder(android.view.ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public final void notifyDataSetChanged() {
            if (recyclerView != null) {
                recyclerView.bindRows();
            }
        }

        private View createAndBind(RecyclerView parent, int position) {
            VH holder = onCreateViewHolder(parent, 0);
            onBindViewHolder(holder, position);
            return holder.itemView;
        }
    }

    public abstract static class ViewHolder {

        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class ItemDecoration {

        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
        }

        public void onDraw(Canvas canvas, RecyclerView parent, State state) {
        }
    }

    public static class State {
    }

    public abstract static class LayoutManager {
    }
}
