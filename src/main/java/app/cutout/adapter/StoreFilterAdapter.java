/*
 * Binds DbStoreBean entries into tiles, each showing a preview image and a name, and tracks a
 * single selected tile. Previews are loaded from each item's preview URL at 90dp square,
 * center-cropped and then rounded. Selection is held in selectedPosition and previousPosition.
 * updateSelection changes it and redraws all rows. A tap rebinds only the old row, lifts the
 * tapped one and calls OnFilterClickListener. onBindViewHolder reads selectedPosition, so a
 * rebound row shows the select icon and the raised offset instead of its name.
 */
package app.cutout.adapter;

import android.app.Activity;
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
import com.aplus.camera.android.database.store.DbStoreBean;
import com.aplus.camera.android.edit.ui.ProgressCircleView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.gd.mg.camera.R;

import app.log.Logger;
import app.util.DensityUtil;
import app.util.ScreenUtil;

import java.util.List;

public class StoreFilterAdapter extends RecyclerView.Adapter<StoreFilterAdapter.StoreViewHolder> {
    public Activity activity;
    public List<DbStoreBean> items;
    /**
     * -1 means no tile is selected; no position matches it until a tap or updateSelection sets it.
     */
    public int selectedPosition = -1;
    /**
     * Holds the selection from before the latest change, so a tap can rebind that row and drop it
     * back down.
     */
    public int previousPosition = -1;
    /**
     * 5dp in pixels, used both as the upward offset of the selected tile and as the preview corner
     * radius.
     */
    public final int itemMargin = DensityUtil.dpToPx(CameraApp.getApplication(), 5);

    public OnFilterClickListener listener;

    public StoreFilterAdapter(Activity activity, List<DbStoreBean> mItems, OnFilterClickListener listener){
        this.activity = activity;

        // The list is kept as passed and has no setter, so a caller that changes it must notify
        // the adapter itself.
        this.items = mItems;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {

        // A null list yields zero rows, so onBindViewHolder never reads it.
        if(items == null){
            return 0;
        }
        return items.size();
    }

    @NonNull
    @Override
    public StoreViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        View rootView = inflater.inflate(R.layout.adapter_new_filter_list, parent, false);
        return new StoreViewHolder(rootView);
    }


    /**
     * Changes the selection from outside the adapter and rebinds every row, so the old tile
     * animates down and the new one shows raised.
     */
    public void updateSelection(int position) {
        previousPosition = selectedPosition;
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull final StoreViewHolder holder, final int position) {
        // A null entry skips all binding, leaving a recycled holder as it was.
        final DbStoreBean item = items.get(position);
        if (item != null) {
            updateMaskVisibility(item, holder);
            holder.filterName.setText(item.getName());
            holder.contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The old selection is saved before it is overwritten, so notifyItemChanged
                    // rebinds that row; it then no longer matches selectedPosition and animates
                    // back to zero.
                    previousPosition = selectedPosition;
                    selectedPosition = position;
                    notifyItemChanged(previousPosition);
                    // The tapped row is changed directly instead of rebound, so the select icon,
                    // the hidden name and the 150 ms lift show at once.
                    holder.selectIcon.setVisibility(View.VISIBLE);
                    holder.filterName.setVisibility(View.GONE);
                    holder.contentLayout.animate().translationY(-itemMargin).setDuration(150).start();
                    // This adapter always passes false as the third argument, and passes itself so
                    // the receiver can call updateSelection on it.
                    listener.onFilterClick(item, position, false, StoreFilterAdapter.this);
                }
            });

            // One instance is used both here and in the transforms below, so both calls carry
            // itemMargin as the corner radius.
            RoundedCorners transformation = new RoundedCorners(itemMargin);
            // Decodes at 90dp square, matching the crop size applied below.
            RequestOptions options = RequestOptions
                    .bitmapTransform(transformation)
                    .override(ScreenUtil.dpToPx(90), ScreenUtil.dpToPx(90));
            // Applies the center crop first and the rounded corners second, in the order the
            // arguments are given.
            options.transforms(new CenterCrop(), transformation);

            Glide.with(activity).load(item.getPreviewUrl()).apply(options).into(holder.filterIcon);
            // Only the selected row swaps its name for the select icon.
            holder.filterName.setVisibility(position == selectedPosition ? View.GONE : View.VISIBLE);
            holder.selectIcon.setVisibility(position == selectedPosition ? View.VISIBLE : View.GONE);
            //给选中的项增加动画效果
            if (selectedPosition == position) {
                // Set without animation, so a selected row rebound while scrolling appears already
                // lifted. Other rows animate to zero, which shows no movement if they are already
                // there.
                holder.contentLayout.setTranslationY(-itemMargin);

                Logger.log("TAG","-------setTranslationY----------:"+selectedPosition);

            } else {
                holder.contentLayout.animate().translationY(0).setDuration(150).start();
            }
        }
    }

    /**
     * Also hides the video mask and the download area on every bound tile, so neither is shown for
     * store items.
     */
    public final void updateMaskVisibility(DbStoreBean item, StoreViewHolder holder) {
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
        holder.videoMaskLayout.setVisibility(View.GONE);
        holder.downloadLayout.setVisibility(View.GONE);
    }

    /**
     * Receives the tapped item, its position, a flag this adapter always sets to false, and the
     * adapter itself.
     */
    public interface OnFilterClickListener {
        void onFilterClick(DbStoreBean bean, int position, boolean processing, StoreFilterAdapter adapter);
    }

    /**
     * Keeps downloadLayout and videoMaskLayout as fields because updateMaskVisibility hides them
     * on each bind; the other views are looked up once per inflated row.
     */
    public static class StoreViewHolder extends RecyclerView.ViewHolder {
        public ImageView proMask;
        public ImageView vipMask;
        public TextView filterName;
        public ImageView filterIcon;
        public ImageView selectIcon;

        public RelativeLayout downloadLayout;

        public LinearLayout contentLayout;

        public LinearLayout videoMaskLayout;

        public StoreViewHolder(View itemView) {
            super(itemView);

            filterIcon = itemView.findViewById(R.id.filter_icon);
            proMask = itemView.findViewById(R.id.pro_mask);
            vipMask = itemView.findViewById(R.id.vip_mask);
            filterName = itemView.findViewById(R.id.filter_name);
            selectIcon = itemView.findViewById(R.id.filter_select_icon);
            contentLayout = itemView.findViewById(R.id.content_layout);

            downloadLayout = itemView.findViewById(R.id.filter_download_layout);
            ImageView downloadIcon = itemView.findViewById(R.id.filter_download_icon);
            ProgressCircleView downloadProgress = itemView.findViewById(R.id.download_progress);

            videoMaskLayout = itemView.findViewById(R.id.video_mask_layout);
        }
    }
}
