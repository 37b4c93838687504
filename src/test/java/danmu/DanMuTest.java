/*
 * Checks the danmaku code: how DanMuManager turns DanMuEntity values into view items, how
 * SizedImageSpan sizes and centres an image, how DanMuHelper keeps per-type counts in
 * LuckyDrawStore preferences, PrizePool's ordered prizes and its budget, MarginItemDecoration
 * offsets, and how Gson reads the response types. The manager test registers two g.f.a.c.a views,
 * each of which keeps every added item in its public items list, so assertions read items straight
 * from those lists. The prize tests expect the store to start at draw index 0 with no prize money.
 */
package danmu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.earnd.active.base.draw.DanMuEntity;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

import g.p.a.R;

@RunWith(RobolectricTestRunner.class)
public class DanMuTest {

    public final Context context = RuntimeEnvironment.getApplication();
    /**
     * Type 0 entities land in topView and every other type in scrollView, as the first test shows.
     */
    public final g.f.a.c.a topView = new g.f.a.c.a(context);
    public final g.f.a.c.a scrollView = new g.f.a.c.a(context);

    public DanMuManager manager() {
        // An item is placed in topView before registering, so the isEmpty check below shows that
        // registering a view empties it.
        topView.add(new g.f.a.b.a());
        DanMuManager manager = new DanMuManager(context);
        manager.registerView(topView);
        manager.registerView(scrollView);
        assertTrue(topView.items.isEmpty());
        return manager;
    }

    public static DanMuEntity entity(int type, String name, String text) {
        DanMuEntity entity = new DanMuEntity();
        entity.type = type;
        entity.name = name;
        entity.text = text;
        return entity;
    }

    public int nameColour(g.f.a.b.a item) {
        // Reads the colour of the ForegroundColorSpan covering the first character of the item
        // text h, which is where the name begins.
        return ((Spanned) item.h).getSpans(0, 1, ForegroundColorSpan.class)[0].getForegroundColor();
    }

    @Test
    public void eachTypeLandsInItsViewAndReleaseEmptiesBoth() {
        DanMuManager manager = manager();
        DanMuEntity top = entity(0, "Cat", " won");
        top.avatarImageId = R.drawable.store_default;
        manager.addDanMu(top, false);
        g.f.a.b.a topItem = topView.items.get(0);
        // The name and the text are joined with no added separator: "Cat" plus " won".
        assertEquals("Cat won", topItem.h.toString());
        assertEquals(ContextCompat.getColor(context, R.color.danmu_global_color), nameColour(topItem));
        assertEquals(R.drawable.ot_n_lucky_cat_global_danmu_bg, shadowOf(topItem.l).getCreatedFromResId());
        // The entity gave only an avatar resource id, yet the item still ends up with an avatar
        // bitmap.
        assertNotNull(topItem.b);

        DanMuEntity user = entity(1, "Me", " hi");
        user.isUser = 1;
        user.voice = true;
        user.avatarImageBitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // A user entity with voice on gets the yellow name colour, keeps the very same avatar
        // bitmap object, and its avatar width c is 16 dp converted to px.
        manager.addDanMu(user, true);
        g.f.a.b.a userItem = scrollView.items.get(0);
        assertEquals(ContextCompat.getColor(context, R.color.live_yellow), nameColour(userItem));
        assertSame(user.avatarImageBitmap, userItem.b);
        assertEquals(g.f.a.b.e.a.a(context, 16), userItem.c);
        assertEquals(R.drawable.ot_n_corners_danmu_user, shadowOf(userItem.l).getCreatedFromResId());

        // A type 1 entity that is not the user's gets a white name, and its avatar height d is 24
        // dp in px.
        manager.addDanMu(entity(1, "You", " yo"), false);
        g.f.a.b.a otherItem = scrollView.items.get(1);
        assertEquals(ContextCompat.getColor(context, R.color.white), nameColour(otherItem));
        assertEquals(g.f.a.b.e.a.a(context, 24), otherItem.d);

        manager.addDanMu(entity(2, null, "plain"), false);
        // A type 2 entity without rich text keeps its text as the plain String.
        assertEquals("plain", scrollView.items.get(2).h);
        DanMuEntity rich = entity(2, null, "plain");
        // With richText set, the HTML is parsed and the single img tag becomes one SizedImageSpan
        // whose drawable is 18 sp wide.
        rich.richText = "<b>Gift</b><img src=\"store_default\">";
        manager.addDanMu(rich, false);
        Spanned parsed = (Spanned) scrollView.items.get(3).h;
        SizedImageSpan[] images = parsed.getSpans(0, parsed.length(), SizedImageSpan.class);
        assertEquals(1, images.length);
        assertEquals(g.f.a.b.e.a.b(context, 18), images[0].getDrawable().getBounds().width());
        // Only the first, type 0 entity went to topView.
        assertEquals(1, topView.items.size());

        manager.release();
        assertTrue(topView.items.isEmpty());
        assertTrue(scrollView.items.isEmpty());
    }

    @Test
    public void sizedImageSpanIsSizedAndCentredInATextView() {
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        SizedImageSpan sized = new SizedImageSpan(context, bitmap, 20);
        TextView view = new TextView(context);
        view.setText(RichTextParser.parse(context, "a<img src=\"store_default\">b", 20, false));
        // measure(0, 0) is the unspecified mode, so the measured width must make room for the 20
        // px image span.
        view.measure(0, 0);
        assertTrue(view.getMeasuredWidth() >= 20);
        assertEquals(20, sized.getSize(new Paint(), "x", 0, 1, new Paint.FontMetricsInt()));
        // With size 0 the span falls back to the bitmap's own 8 px width, and a null
        // FontMetricsInt is accepted.
        assertEquals(8, new SizedImageSpan(context, bitmap, 0).getSize(new Paint(), "x", 0, 1, null));

        final float[] moved = new float[2];
        // Records the translate the span applies. For a 20 px image drawn at x 5 between top 10
        // and bottom 50: dy = (10 + 50) / 2 - 20 / 2 = 20, and dx is x, 5.
        sized.draw(new Canvas() {
            @Override
            public void translate(float dx, float dy) {
                moved[0] = dx;
                moved[1] = dy;
            }
        }, "x", 0, 1, 5, 10, 30, 50, new Paint());
        assertEquals(5f, moved[0], 0);
        assertEquals(20f, moved[1], 0);
    }

    @Test
    public void helperCountsByTypeAndHideAllClears() {
        // show counts under type 1 and showType under the type it is given, each under the key
        // KEY_COUNT followed by the type.
        DanMuHelper.show("one");
        DanMuHelper.showType(0, "two");
        DanMuHelper.showType(0, "three");
        assertEquals(1, LuckyDrawStore.INSTANCE.getPrefs().getInt(LuckyDrawStore.KEY_COUNT + 1, 0));
        assertEquals(2, LuckyDrawStore.INSTANCE.getPrefs().getInt(LuckyDrawStore.KEY_COUNT + 0, 0));
        // hideAll removes every preference, counts included.
        DanMuHelper.hideAll("");
        assertTrue(LuckyDrawStore.INSTANCE.getPrefs().getAll().isEmpty());
    }

    @Test
    public void poolGivesItsPrizesInOrderUntilItEnds() {
        int draws = 0;
        // Draws while prizes are type 104, spending each prize's code so the next draw yields the
        // next entry of backupPrizes; after fourteen the pool gives type 102.
        for (PrizeItem prize = PrizePool.pickPrize(); prize.getType() == 104; prize = PrizePool.pickPrize()) {
            assertSame(PrizePool.backupPrizes.get(draws), prize);
            PrizePool.spend(prize.getCode());
            draws++;
        }
        assertEquals(14, draws);
        assertEquals(102, PrizePool.pickPrize().getType());
        // A newly constructed store reads fourteen draws and 9.9 in prize money, so both are
        // persisted and not only held by INSTANCE.
        LuckyDrawStore restarted = new LuckyDrawStore();
        assertEquals(14, restarted.getDrawIndex());
        assertEquals(9.9, restarted.getPrizeMoney(), 0.001);
    }

    @Test
    public void aPrizePastTheBudgetIsNoPrizeAndCannotBeSpent() {
        LuckyDrawStore.INSTANCE.addPrizeMoney(8.0);
        // With 8.0 already paid out, the next prize in order would pass the budget, so pickPrize
        // gives type 102.
        assertEquals(102, PrizePool.pickPrize().getType());
        try {
            // Spending code 2001 must throw and leave the index and the money unchanged, while
            // spending 2003 adds 0.5 and moves the index to 1.
            PrizePool.spend(2001);
            fail();
        } catch (RuntimeException expected) {
            assertEquals(0, LuckyDrawStore.INSTANCE.getDrawIndex());
            assertEquals(8.0, LuckyDrawStore.INSTANCE.getPrizeMoney(), 0);
        }
        PrizePool.spend(2003);
        assertEquals(1, LuckyDrawStore.INSTANCE.getDrawIndex());
        assertEquals(8.5, LuckyDrawStore.INSTANCE.getPrizeMoney(), 0);
    }

    @Test
    public void marginDecorationTakesItsOffsetsFromTheMap() {
        Rect outRect = new Rect();
        // An empty map gives all-zero offsets, and null parent, view and state arguments are
        // accepted.
        new MarginItemDecoration(new HashMap<String, Integer>()).getItemOffsets(outRect, null, null, null);
        assertEquals(new Rect(), outRect);
        HashMap<String, Integer> offsets = new HashMap<>();
        offsets.put(MarginItemDecoration.KEY_TOP, 7);
        new MarginItemDecoration(offsets).getItemOffsets(outRect, null, null, null);
        assertEquals(7, outRect.top);
    }

    @Test
    public void responsesReadFromJson() {
        Gson gson = new Gson();
        // Gson maps the JSON keys directly: text and userId here, and current_day and sign_state
        // below.
        DanMuResponse response = gson.fromJson("{\"data\":[{\"text\":\"hi\",\"userId\":\"u1\"}]}", DanMuResponse.class);
        assertEquals("hi", response.getData().get(0).getText());
        assertEquals("u1", response.getData().get(0).getUserId());
        SignInCallback.SignInDay day = gson.fromJson("{\"current_day\":3,\"sign_state\":1}", SignInCallback.SignInDay.class);
        assertEquals(3, day.getCurrentDay());
        assertEquals(1, day.getSignState());
    }
}
