/*
 * Shows a four-card walkthrough in a full-screen ViewPager. Each card is built once, given its
 * index and the shared pageListener, and then reused by the inner adapter. pageListener handles
 * two ids: left_tv skips by dismissing and logging an event, and right_tv moves to the next card
 * or dismisses on the last one. The count 4 appears in the build loop, in getCount and in the
 * last-index check of 3, so all three must change together.
 */
package app.cutout.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.aplus.camera.android.cutout.widget.CutouDemoCardView;
import com.gd.mg.camera.R;

import java.util.ArrayList;
import java.util.List;

import app.statistics.StatisticsUtil;

public class CutoutDemoDialog extends Dialog implements View.OnClickListener {

    public ViewPager viewPager;
    /**
     * The adapter attaches and detaches these same card objects instead of creating new ones for
     * each page.
     */
    public List<CutouDemoCardView> cards = new ArrayList<>();
    public Context context;
    public CutoutDemoDialog(Context context){
        super(context, R.style.tipsTheme);
        this.context = context;
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.cutout_demo_dialog, null);
        setContentView(dialogView);
        // Unlike the other cutout dialogs, cancelling with the back key stays enabled; only
        // outside taps are ignored.
        setCanceledOnTouchOutside(false);
        initViews(dialogView);
        configureWindow();
    }

    /**
     * Always returns to the first card. The null check covers calls made before initViews has run.
     */
    public void resetPage(int position) {
        if (viewPager != null){
            viewPager.setCurrentItem(0);
        }
    }

    public final void initViews(View v){
        viewPager = v.findViewById(R.id.viewpager);
        for (int i = 0; i < 4; i ++){
            // Building a card needs context, which the constructor sets before it calls initViews.
            CutouDemoCardView card = new CutouDemoCardView(context);
            card.setPagePosition(i, pageListener);
            cards.add(card);
        }
        DemoPagerAdapter pagerAdapter = new DemoPagerAdapter();
        viewPager.setAdapter(pagerAdapter);
    }

    /**
     * Stretches the window to full width and height, centred. It is skipped if the window or its
     * attributes are null.
     */
    public final void configureWindow(){
        Window window = getWindow();
        if (window != null){
            WindowManager.LayoutParams attributes = window.getAttributes();
            if (attributes != null){
                attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
                attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                attributes.gravity = Gravity.CENTER;
                window.setAttributes(attributes);
            }
        }
    }

    @Override
    public void onClick(View v) {
    }

    public PageListener pageListener = new PageListener() {
        @Override
        public void onPageAction(int id, int currentPage) {
            if (id == R.id.left_tv){
                dismiss();
                StatisticsUtil.onEvent(context, "CutoutSkipCli");
            } else if(id == R.id.right_tv){
                // Example: right on card 1 moves to card 2 and logs CutoutNextCli, while right on
                // card 3 dismisses without logging.
                if (currentPage != 3) {
                    if (viewPager != null) {
                        viewPager.setCurrentItem(currentPage + 1);
                        StatisticsUtil.onEvent(context, "CutoutNextCli");
                    }
                } else {
                    dismiss();
                }
            }
        }
    };

    public class DemoPagerAdapter extends PagerAdapter{

        @Override
        public int getCount() {
            return 4;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view==object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            container.addView(cards.get(position));
            return cards.get(position);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((CutouDemoCardView) object);
        }
    }

    public interface PageListener {
        void onPageAction(int id, int currentPage);
    }
}
