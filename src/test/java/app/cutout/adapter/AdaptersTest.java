/*
 * Robolectric tests for the cutout list adapters and pager adapters. Each test hosts an adapter in
 * a real RecyclerView or ViewPager inside a live activity, forces a 1000 × 400 layout so that rows
 * are created and bound, and then checks the bound views, the selection state and what a click
 * reports or starts. setUp writes a 32 × 32 PNG so Glide has a real file to load, and tearDown
 * resets Glide between tests. The template's static flags are reset first because the material
 * test changes them and the material adapter's clicks depend on them.
 */
package app.cutout.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aplus.camera.android.cutout.ui.CutoutCompoundActivity;
import com.aplus.camera.android.cutout.ui.CutoutTemplateActivity;
import com.aplus.camera.android.database.store.DbStoreBean;
import com.bumptech.glide.Glide;
import com.gd.mg.camera.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.resource.ResourceBean;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {

    public Activity activity;
    public String iconPath;
    /**
     * Each entry is {bean, position, processing, adapter} exactly as the filter listener received
     * them, in click order.
     */
    public final List<Object[]> clicks = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // setup() takes the activity through create, start and resume, so it can take content
        // views.
        activity = Robolectric.buildActivity(CutoutTemplateActivity.class).setup().get();
        // These statics outlive a test, so a value one test sets, as the material test does, would
        // otherwise leak into the next.
        CutoutTemplateActivity.isPreResult = false;
        CutoutTemplateActivity.mCutoutResultPath = null;
        // A real PNG on disk gives the image loader a path that decodes, which waitForImage needs
        // in order to see a drawable.
        Bitmap icon = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
        File file = new File(activity.getCacheDir(), "icon.png");
        FileOutputStream out = new FileOutputStream(file);
        icon.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        iconPath = file.getPath();
    }

    @After
    public void tearDown() {
        // Glide keeps a process-wide singleton, and tearing it down stops one test's loads and
        // caches reaching the next.
        Glide.tearDown();
    }

    /**
     * Attaches the adapter to a horizontal list, makes the list the activity's content and lays it
     * out once, so the visible rows are created and bound.
     */
    public RecyclerView show(RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(adapter);
        activity.setContentView(list);
        layOut(list);
        return list;
    }

    /**
     * Measures and lays out at exactly 1000 × 400 px. A RecyclerView creates and rebinds rows only
     * during layout, so the tests call this again after each change to data, selection or mode.
     */
    public static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1000, 400);
    }

    /** Lets Glide finish: its loads run on its own threads and end on the main looper. */
    public static void waitForImage(ImageView view) throws InterruptedException {
        // Polls up to 200 times with 20 ms sleeps (about four seconds) and idles the main looper
        // on each pass so Glide's result callbacks run; if no drawable has arrived by then, the
        // assertion fails.
        for (int i = 0; i < 200 && view.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(view.getDrawable());
    }

    public static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives null for a position with no bound holder, so this
        // throws if it is called before a layout pass.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * A row counts as selected only when its select icon is visible and its name is gone, so a
     * half-updated row fails.
     */
    public static boolean selected(RecyclerView list, int position) {
        View row = row(list, position);
        return row.findViewById(R.id.filter_select_icon).getVisibility() == View.VISIBLE
                && row.findViewById(R.id.filter_name).getVisibility() == View.GONE;
    }

    /**
     * mode goes straight to FilterAdapter; the selection test shows that modes 0 and 1 report row
     * zero differently.
     */
    public FilterAdapter filterAdapter(int mode) {
        return new FilterAdapter(activity, mode, new CutoutCompoundActivity.OnResourceClickListener() {
            @Override
            public void onResourceClick(ResourceBean bean, int position, boolean processing, FilterAdapter adapter) {
                clicks.add(new Object[]{bean, position, processing, adapter});
            }
        });
    }

    @Test
    public void filterRowsShowNamesAndIconsAndAClickSelects() throws Exception {
        FilterAdapter adapter = filterAdapter(0);
        RecyclerView list = show(adapter);
        // With no items set, the list binds no rows.
        assertEquals(0, list.getChildCount());

        List<ResourceBean> beans = Arrays.asList(new ResourceBean(1, "纯色", null, false, false),
                new ResourceBean(2, "Film", iconPath, false, false));
        // The new rows appear only after the next layout pass, hence the layOut call before
        // counting.
        adapter.setItems(beans);
        layOut(list);
        assertEquals(2, list.getChildCount());
        assertEquals("Film", ((TextView) row(list, 1).findViewById(R.id.filter_name)).getText().toString());
        // The swatch row has no icon of its own: what shows there is the swatch.
        waitForImage((ImageView) row(list, 0).findViewById(R.id.filter_icon));
        // Row 1 loads its icon from iconPath.
        waitForImage((ImageView) row(list, 1).findViewById(R.id.filter_icon));

        // The click target is content_layout, not the row view itself.
        row(list, 1).findViewById(R.id.content_layout).performClick();
        assertTrue(selected(list, 1));
        assertEquals(1, clicks.size());
        // This checks identity, not equality: the adapter must hand back the very bean it was
        // given, along with position 1, processing false and itself.
        assertSame(beans.get(1), clicks.get(0)[0]);
        assertEquals(1, clicks.get(0)[1]);
        assertEquals(false, clicks.get(0)[2]);
        assertSame(adapter, clicks.get(0)[3]);
    }

    /**
     * Clicking row 1 and then row 0 moves the single selection to row 0. The second click, at
     * clicks index 1, reports processing true, because row 0 in mode 0 is the processing row.
     */
    @Test
    public void filterSelectionMovesAndOnlyRowZeroInModeZeroIsProcessing() {
        FilterAdapter adapter = filterAdapter(0);
        RecyclerView list = show(adapter);
        // A is needPay and B is lock; the clicks on both are still recorded.
        adapter.setItems(Arrays.asList(new ResourceBean(1, "A", iconPath, true, false),
                new ResourceBean(2, "B", iconPath, false, true), new ResourceBean(3, "C", iconPath, false, false)));
        layOut(list);

        row(list, 1).findViewById(R.id.content_layout).performClick();
        row(list, 0).findViewById(R.id.content_layout).performClick();
        // A relayout rebinds the rows so that the moved selection shows.
        layOut(list);
        assertTrue(selected(list, 0));
        assertFalse(selected(list, 1));
        assertEquals(true, clicks.get(1)[2]);

        // updateSelection(2) moves the selection from code; after the relayout only row 2 shows it
        // and row 0 no longer does.
        adapter.updateSelection(2);
        layOut(list);
        assertTrue(selected(list, 2));
        assertFalse(selected(list, 0));

        // In mode 1 the same row-0 click reports processing false, so the flag depends on the mode
        // as well as the position.
        adapter.mode = 1;
        row(list, 0).findViewById(R.id.content_layout).performClick();
        assertEquals(false, clicks.get(2)[2]);
    }

    @Test
    public void storeRowsLoadPreviewsHideMasksAndReportClicks() throws Exception {
        // This entry is both needPay and lock, yet the test expects every overlay below to stay
        // hidden.
        List<DbStoreBean> beans = Arrays.asList(new DbStoreBean("Pack", iconPath, true, true));
        final List<Object[]> storeClicks = new ArrayList<>();
        // The items go in through the constructor, so rows bind on the first layout inside show.
        StoreFilterAdapter adapter = new StoreFilterAdapter(activity, beans, new StoreFilterAdapter.OnFilterClickListener() {
            @Override
            public void onFilterClick(DbStoreBean bean, int position, boolean processing, StoreFilterAdapter adapter) {
                storeClicks.add(new Object[]{bean, position, processing, adapter});
            }
        });
        RecyclerView list = show(adapter);
        View row = row(list, 0);
        assertEquals("Pack", ((TextView) row.findViewById(R.id.filter_name)).getText().toString());
        waitForImage((ImageView) row.findViewById(R.id.filter_icon));
        // Each of the four overlays, the vip and pro masks and the download and video layouts,
        // must be GONE.
        for (int id : new int[]{R.id.vip_mask, R.id.pro_mask, R.id.filter_download_layout, R.id.video_mask_layout}) {
            assertEquals(View.GONE, row.findViewById(id).getVisibility());
        }

        row.findViewById(R.id.content_layout).performClick();
        assertTrue(selected(list, 0));
        assertEquals(1, storeClicks.size());
        assertSame(beans.get(0), storeClicks.get(0)[0]);
        assertEquals(0, storeClicks.get(0)[1]);
        // processing is false for row 0 here, unlike FilterAdapter in mode 0.
        assertEquals(false, storeClicks.get(0)[2]);
    }

    @Test
    public void materialCoversAreSquaresAndAClickOpensTheCompoundScreen() {
        MaterialAdapter adapter = new MaterialAdapter(activity);
        RecyclerView list = show(adapter);
        // setData takes the items and the selected position, 4, which passes through unchanged as
        // the selectedPosition extra.
        adapter.setData(Arrays.asList(new ResourceBean(7, "Sky", iconPath, false, false),
                new ResourceBean(8, "Sea", iconPath, false, false)), 4);
        layOut(list);

        // The expected cover side is the screen width minus three 13 dp gaps, halved, which makes
        // two columns with a gap on each side and one between them. For example, width 480 at
        // density 1 gives (480 − 39) / 2 = 220 after integer division.
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int spacing = Math.round(13 * activity.getResources().getDisplayMetrics().density);
        ImageView cover = row(list, 1).findViewById(R.id.cutout_cover_img);
        assertEquals((width - 3 * spacing) / 2, cover.getLayoutParams().width);
        assertEquals(cover.getLayoutParams().width, cover.getLayoutParams().height);
        // This runs without waiting for Glide, so the cover still shows the store_default
        // placeholder.
        assertEquals(R.drawable.store_default, shadowOf(cover.getDrawable()).getCreatedFromResId());

        // The click starts the compound screen for request code 10002 with the bean's id 8 and
        // name, row position 1 and selected position 4, and it logs "CutoutTabCli: Sea".
        cover.performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(10002, started.requestCode);
        Intent intent = started.intent;
        assertEquals(CutoutCompoundActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(8, intent.getIntExtra(CutoutCompoundActivity.EXTRA_ID, 0));
        assertEquals("Sea", intent.getStringExtra(CutoutCompoundActivity.EXTRA_NAME));
        assertEquals(1, intent.getIntExtra(CutoutCompoundActivity.EXTRA_POSITION, 0));
        assertEquals(4, intent.getIntExtra(CutoutCompoundActivity.EXTRA_SELECTED_POSITION, 0));
        // No result path is sent while isPreResult is false.
        assertNull(intent.getStringExtra(CutoutCompoundActivity.EXTRA_RESULT_PATH));
        assertEquals("CutoutTabCli: Sea", ShadowLog.getLogsForTag("Statistics").get(0).msg);

        // With isPreResult set, the next click passes mCutoutResultPath on as EXTRA_RESULT_PATH.
        CutoutTemplateActivity.isPreResult = true;
        CutoutTemplateActivity.mCutoutResultPath = "/cutout/result.png";
        cover.performClick();
        intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("/cutout/result.png", intent.getStringExtra(CutoutCompoundActivity.EXTRA_RESULT_PATH));
    }

    @Test
    public void pagerAdaptersShowTheirPagesAndTitles() {
        FragmentActivity fragmentActivity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ViewPager pager = new ViewPager(fragmentActivity);
        // Fragment pages are attached to a container by view id, so the pager gets an id before
        // its adapter is set.
        pager.setId(R.id.viewpager);
        fragmentActivity.setContentView(pager);
        List<Fragment> fragments = Arrays.asList(new Fragment(), new Fragment());
        pager.setAdapter(new FilterPagerAdapter(fragmentActivity.getSupportFragmentManager(), fragments, new String[]{"One", "Two"}));
        layOut(pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("Two", pager.getAdapter().getPageTitle(1));
        // After layout, the first page's fragment has been added.
        assertTrue(fragments.get(0).isAdded());
        // Null fragments and titles give a count of zero rather than an exception.
        assertEquals(0, new FilterPagerAdapter(fragmentActivity.getSupportFragmentManager(), null, null).getCount());

        ViewPager guidePager = new ViewPager(activity);
        activity.setContentView(guidePager);
        // GuidePagerAdapter takes ready-made views, here RecyclerViews, as its pages.
        List<RecyclerView> pages = Arrays.asList(new RecyclerView(activity), new RecyclerView(activity));
        guidePager.setAdapter(new GuidePagerAdapter(pages, new String[]{"Cats", "Dogs"}));
        layOut(guidePager);
        assertEquals(2, guidePager.getAdapter().getCount());
        assertEquals("Cats", guidePager.getAdapter().getPageTitle(0));
        // Both pages are children of the pager after layout; the second is kept as the offscreen
        // neighbour of page 0.
        assertSame(guidePager, pages.get(0).getParent());
        assertSame(guidePager, pages.get(1).getParent());
        assertEquals(0, new GuidePagerAdapter(null, null).getCount());
    }
}
