/*
 * Shows ResourceBean covers as square images sized so that two fit across the screen, and opens
 * the cutout screen when one is tapped. setData replaces the list and records selectedPosition,
 * and every tap forwards that value together with the tapped position.
 * CutoutTemplateActivity.isPreResult decides whether the stored result path is sent as well.
 * Nothing is shown until setData is called.
 */
package app.cutout.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.aplus.camera.android.application.CameraApp;
import com.aplus.camera.android.cutout.ui.CutoutCompoundActivity;
import com.aplus.camera.android.cutout.ui.CutoutTemplateActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.gd.mg.camera.R;

import app.resource.ResourceBean;
import app.statistics.StatisticsUtil;
import app.util.DensityUtil;
import app.util.ScreenUtil;

import java.util.List;

public class MaterialAdapter extends RecyclerView.Adapter<MaterialAdapter.MaterialViewHolder> {
    public List<ResourceBean> items;
    public Activity activity;
    public final int imageSize;
    /**
     * 13dp in pixels, computed once when the class loads and shared by all instances.
     */
    public static final int ITEM_SPACING = DensityUtil.dpToPx(CameraApp.getApplication(), 13);
    public int selectedPosition;

    public MaterialAdapter(Activity activity) {
        this.activity = activity;
        int screenWidth = ScreenUtil.screenWidth;
        // Three spacings are taken off the screen width and the remainder is split into two
        // columns. For example, with 39 px spacing on a 1080 px screen: (1080 − 117) / 2 = 481.5,
        // truncated to 481.
        imageSize = (int) ((screenWidth - ITEM_SPACING * 3) * 1.0f / 2);
    }


    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * selectedPosition does not highlight any row here; it is only passed on when a cover is
     * tapped.
     */
    public void setData(List<ResourceBean> items, int selectedPosition) {
        this.items = items;
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MaterialViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);

        View rootView = inflater.inflate(R.layout.cutout_material_list_item_layout, parent, false);

        return new MaterialViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(@NonNull MaterialViewHolder holder, final int position) {
        final ResourceBean item = this.items.get(position);
        // The square size is applied on every bind, even for null items, so recycled rows keep the
        // same dimensions.
        RelativeLayout.LayoutParams ivParams = (RelativeLayout.LayoutParams) holder.coverImage.getLayoutParams();
        ivParams.width = imageSize;
        ivParams.height = imageSize;
        holder.coverImage.setLayoutParams(ivParams);
        if (item != null) {
            holder.coverImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A statistics event carrying the item name is logged before the next screen
                    // is started.
                    StatisticsUtil.onEvent(activity, "CutoutTabCli", item.getName());
                    // When isPreResult is set, the stored mCutoutResultPath is passed along;
                    // otherwise the start method without a path is used. Both calls pass the fixed
                    // value 10002.
                    if (CutoutTemplateActivity.isPreResult) {
                        CutoutCompoundActivity.startCutoutResultActivity(activity,
                                item.getId(),
                                item.getName(), position,
                                selectedPosition,
                                10002,
                                CutoutTemplateActivity.mCutoutResultPath);

                    } else {
                        CutoutCompoundActivity.startCutoutForResultActivity(activity,
                                item.getId(),
                                item.getName(), position,
                                selectedPosition,
                                10002);

                    }
                }
            });
            // 12dp rounded corners, the store_default placeholder while loading, and decoding at
            // imageSize square to match the view.
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(DensityUtil.dpToPx(CameraApp.getApplication(), 12))).placeholder(R.drawable.store_default).override(imageSize, imageSize);
            Glide.with(activity).load(item.getIcon()).apply(options).into(holder.coverImage);
        }
    }

    /**
     * Static because it needs nothing from the adapter; it holds the cover view found once per
     * inflated row.
     */
    public static class MaterialViewHolder extends RecyclerView.ViewHolder {
        public ImageView coverImage;

        public MaterialViewHolder(View itemView) {
            super(itemView);
            coverImage = itemView.findViewById(R.id.cutout_cover_img);
        }
    }

}
