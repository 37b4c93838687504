/*
 * Binds ResourceBean entries into filter tiles, each showing a rounded icon and a name, and tracks
 * a single selected tile. Selection is held in selectedPosition and previousPosition.
 * updateSelection changes it from outside the adapter and redraws every row. A tap changes it too:
 * it rebinds only the old row, lifts the tapped row and hands the item to the listener given at
 * construction. onBindViewHolder reads selectedPosition, so a rebound row shows the select icon
 * and the raised offset in place of its name. No rows appear until setItems is called, because
 * getItemCount reports zero while items is null.
 */
package app.cutout.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aplus.camera.android.application.CameraApp;
import com.aplus.camera.android.cutout.ui.CutoutCompoundActivity;
import com.aplus.camera.android.edit.ui.ProgressCircleView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.gd.mg.camera.R;

import app.log.Logger;
import app.resource.ResourceBean;
import app.util.DensityUtil;

import java.util.List;

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterViewHolder> {
    public Activity activity;
    public List<ResourceBean> items;
    /**
     * -1 means no tile is selected, so no position matches it until a tap or updateSelection sets
     * it.
     */
    public int selectedPosition = -1;
    /**
     * Holds the selection from before the latest change, so the tap handler can rebind that row
     * and drop it back down.
     */
    public int previousPosition = -1;
    public CutoutCompoundActivity.OnResourceClickListener listener;

    /**
     * 5dp converted to pixels once per adapter. It serves both as the upward offset of the
     * selected tile and as the icon corner radius.
     */
    public final int itemMargin = DensityUtil.dpToPx(CameraApp.getApplication(), 5);
    /**
     * Only compared with 0 on a tap: in mode 0 the first tile passes true as the listener's third
     * argument, and every other case passes false.
     */
    public int mode;

    public FilterAdapter(Activity activity, int mode, CutoutCompoundActivity.OnResourceClickListener listener) {
        this.activity = activity;
        this.listener = listener;
        this.mode = mode;
    }

    @Override
    public int getItemCount() {

        // items stays null until setItems runs; reporting zero rows keeps onBindViewHolder from
        // reading it.
        if(items == null){
            return 0;
        }
        return items.size();
    }

    @NonNull
    @Override
    public FilterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(activity);

        // The parent is passed so the row's layout params resolve against it, but attach is false
        // because RecyclerView adds the row itself.
        View rootView = inflater.inflate(R.layout.adapter_new_filter_list, parent, false);
        return new FilterViewHolder(rootView);
    }

    public void setItems(List<ResourceBean> mItems){

        items = mItems;

        // The whole list is replaced, so every row is refreshed rather than a range.
        notifyDataSetChanged();
    }

    /**
     * Changes the selection from outside the adapter, then rebinds all rows so the old tile
     * animates back and the new one shows raised.
     */
    public void updateSelection(int position) {
        previousPosition = selectedPosition;
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull final FilterViewHolder holder, final int position) {

        // A null entry skips all binding, so a recycled holder keeps whatever it last showed.
        final ResourceBean item = items.get(position);

        if (item != null) {
            updateMaskVisibility(item, holder);
            holder.filterName.setText(item.getName());
            holder.contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The old selection is saved before it is overwritten, so notifyItemChanged
                    // can rebind that row; on rebind it no longer matches selectedPosition and
                    // animates back to zero.
                    previousPosition = selectedPosition;
                    selectedPosition = position;
                    notifyItemChanged(previousPosition);
                    // The tapped row is updated directly rather than rebound, so its select icon,
                    // hidden name and 150 ms lift appear at once.
                    holder.selectIcon.setVisibility(View.VISIBLE);
                    holder.filterName.setVisibility(View.GONE);
                    holder.contentLayout.animate().translationY(-itemMargin).setDuration(150).start();
                    // For example, in mode 0 a tap on position 0 passes true and a tap on position
                    // 3 passes false; in any other mode every tap passes false.
                    if (mode == 0 && position == 0) {
                        listener.onResourceClick(item, position, true, FilterAdapter.this);
                    } else {
                        listener.onResourceClick(item, position, false, FilterAdapter.this);
                    }
                }
            });

            // Rebuilt on every bind, with itemMargin as the corner radius.
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(itemMargin));
            // A tile with exactly this name loads no remote icon. Instead it shows a 640×640
            // bitmap filled with one colour, rounded with the same options as the other tiles.
            if ("纯色".equals(item.getName())){
                Bitmap noAdjustBm = Bitmap.createBitmap(640, 640, Bitmap.Config.ARGB_8888);
                noAdjustBm.eraseColor(Color.parseColor("#ffbf00"));
                Glide.with(activity).load(noAdjustBm).apply(options).into(holder.filterIcon);
            }else {
                Glide.with(activity).load(item.getIcon()).apply(options).into(holder.filterIcon);
            }
            // Only the selected row swaps its name for the select icon; every other row shows the
            // name.
            holder.filterName.setVisibility(position == selectedPosition ? View.GONE : View.VISIBLE);
            holder.selectIcon.setVisibility(position == selectedPosition ? View.VISIBLE : View.GONE);

            //给选中的项增加动画效果
            if (selectedPosition == position) {
                // Set without animation, so a selected row rebound while scrolling appears already
                // lifted. Unselected rows animate to zero, which shows no movement if they are
                // already there.
                holder.contentLayout.setTranslationY(-itemMargin);
                Logger.log("TAG","-------setTranslationY----------:"+selectedPosition);
            } else {
                holder.contentLayout.animate().translationY(0).setDuration(150).start();
            }
        }
    }

    public final void updateMaskVisibility(ResourceBean item, FilterViewHolder holder) {
        if (item.isNeedPay()) {
            holder.vipMask.setVisibility(View.VISIBLE);
            holder.proMask.setVisibility(View.GONE);
        } else if (item.isLock()) {
            holder.vipMask.setVisibility(View.GONE);
            holder.proMask.setVisibility(View.VISIBLE);
        } else {
            holder.vipMask.setVisibility(View.GONE);
            holder.proMask.setVisibility(View.GONE);
        }
        holder.vipMask.setVisibility(View.GONE);
        holder.proMask.setVisibility(View.GONE);
    }

    /**
     * Looks up the row's views once when the row is inflated, so each later bind reuses the
     * references.
     */
    public class FilterViewHolder extends RecyclerView.ViewHolder {

        public ImageView proMask;
        public ImageView vipMask;
        public TextView filterName;
        public ImageView filterIcon;
        public ImageView selectIcon;
        public LinearLayout contentLayout;
        public FilterViewHolder(View itemView) {
            super(itemView);

            filterIcon = itemView.findViewById(R.id.filter_icon);
            proMask = itemView.findViewById(R.id.pro_mask);
            vipMask = itemView.findViewById(R.id.vip_mask);
            filterName = itemView.findViewById(R.id.filter_name);
            selectIcon = itemView.findViewById(R.id.filter_select_icon);
            contentLayout = itemView.findViewById(R.id.content_layout);

            RelativeLayout downloadLayout = itemView.findViewById(R.id.filter_download_layout);
            ImageView downloadIcon = itemView.findViewById(R.id.filter_download_icon);
            ProgressCircleView downloadProgress = itemView.findViewById(R.id.download_progress);
        }
    }
}
