/*
 * Turns DanMuEntity data into styled items and hands them to views registered as weak references.
 * Registration order is a contract: addDanMu sends type 0 entries, built by createTopItem, to the
 * view in slot 0, and every other type, built by createScrollItem, to slot 1. release tears the
 * views down and nulls the list, after which registerView and addDanMu do nothing.
 */
package danmu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.earnd.active.base.draw.DanMuEntity;

import core.app.AppGlobals;
import core.common.util.DensityUtil;

import g.f.a.c.a;
import g.f.a.c.c;
import g.p.a.R;
import g.p.a.j_2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class DanMuManager {
    /**
     * Application context from the constructor, used for resources and colors; release sets it to
     * null.
     */
    public Context context;

    /**
     * Weak references, so listed views can still be collected. Position matters: slot 0 receives
     * createTopItem output and slot 1 receives createScrollItem output.
     */
    public ArrayList<WeakReference<a>> viewRefs;

    public DanMuManager(Context context) {
        // Keeps the application context rather than the one passed in, so an Activity handed in is
        // not held here.
        this.context = context.getApplicationContext();
        viewRefs = new ArrayList<>();
    }

    /**
     * Calls release on each view still reachable, then drops the list. References that were
     * cleared or that were stored for a null view are skipped.
     */
    public void release(){
        if (viewRefs != null) {
            for (WeakReference<a> viewRef : viewRefs) {
                if (viewRef != null) {
                    a view = viewRef.get();
                    if (view != null) {
                        view.release();
                    }
                }
            }
            viewRefs.clear();
            // Nulling the list is what makes later registerView and addDanMu calls no-ops, since
            // both check it first.
            viewRefs = null;
        }
        context = null;
    }


    /**
     * Builds the slot 0 item from the entry's avatar, name and text. The avatar is decoded from a
     * resource id when that id is above 0; otherwise it is the entity's bitmap, which may be null.
     */
    public final g.f.a.b.a createTopItem(DanMuEntity data) {
        g.f.a.b.a item = new g.f.a.b.a();
        item.b(1);
        item.d(50);
        item.a = g.f.a.b.e.a.a(context, 30);

        item.f(true);
        if (data.getAvatarImageId() > 0) {
            item.b = BitmapFactory.decodeResource(context.getResources(), data.getAvatarImageId());
        } else {
            item.b = data.getAvatarImageBitmap();
        }
        // Avatar size goes through DensityUtil with AppGlobals.context, not the field: 30 dp by 20
        // dp.
        item.c = DensityUtil.dp2px(AppGlobals.context, 30);
        item.d = DensityUtil.dp2px(AppGlobals.context, 20);


        // The suffix becomes part of name, so the color span from 0 to name.length() covers the
        // name and the suffix, while the message text after it is left unspanned.
        String name = data.getName() + j_2.a("");
        String text = data.getText();
        SpannableString spannableString = new SpannableString(name + text);
        spannableString.setSpan(
                new ForegroundColorSpan(ContextCompat.getColor(context, R.color.danmu_global_color)),
                0,
                name.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        item.i = g.f.a.b.e.a.b(context, 10); //弹幕字体大小，文字颜色
        item.j = ContextCompat.getColor(context, R.color.danmu_global_color);
        item.k = g.f.a.b.e.a.a(context, 5);
        item.h = spannableString;
        item.l = ContextCompat.getDrawable(context, R.drawable.ot_n_lucky_cat_global_danmu_bg);
        item.m = g.f.a.b.e.a.a(context, 3);
        item.n = g.f.a.b.e.a.a(context, 4);
        item.o = g.f.a.b.e.a.a(context, 4);
        item.p = g.f.a.b.e.a.a(context, 3);

        item.b(true);

        item.a(new c() {
            @Override
            public void a(g.f.a.b.a item) {

            }
        });
        return item;
    }

    /**
     * Clears the view before storing it. A null view is still appended as an empty reference, so
     * it keeps its slot index and later registrations land in the expected positions.
     */
    public void registerView(a view) {
        if (view != null) {
            view.clear();
        }
        if (viewRefs != null) {
            viewRefs.add(new WeakReference<>(view));
        }
    }

    /**
     * Routes on data.getType(): 0 goes to slot 0 through add(item, 24), and any other type goes to
     * slot 1. viewRefs.get throws IndexOutOfBoundsException if that slot was never registered, so
     * two registerView calls must come before a non-zero type arrives. If the view in the slot has
     * been collected, the item is silently dropped.
     */
    public void addDanMu(DanMuEntity data, boolean self) {
        if (viewRefs != null) {
            if (data.getType() == 0) {
                WeakReference<a> topRef = viewRefs.get(0);
                // The item is built before the view is checked, so the avatar is decoded even when
                // the item is then dropped.
                g.f.a.b.a topItem = createTopItem(data);
                if (topRef != null && topItem != null && topRef.get() != null) {
                    topRef.get().add(topItem, 24);
                }
            } else {
                WeakReference<a> scrollRef = viewRefs.get(1);
                g.f.a.b.a scrollItem = createScrollItem(data);
                if (scrollRef != null && scrollItem != null && scrollRef.get() != null) {
                    scrollRef.get().add(scrollItem);
                }
            }
        }
    }

    /**
     * Type 1 entries get an avatar, an optional level badge and a name span; when getIsUser() is 1
     * the name and text color are yellow and the user background is used, otherwise white and the
     * plain background. Every other type gets a text-only item in light green: rich text parsed by
     * RichTextParser at 18 sp when present, otherwise the plain text.
     */
    public final g.f.a.b.a createScrollItem(DanMuEntity data) {
        g.f.a.b.a item = new g.f.a.b.a();
        item.b(1);
        item.d(50);
        item.a = g.f.a.b.e.a.a(context, 30);
        item.f(false);
        if (data.getType() == 1) {
            // The avatar is square: 24 dp, or 16 dp for voice entries.
            int imageSize = g.f.a.b.e.a.a(context, 24);
            if (data.isVoice()) {
                imageSize = g.f.a.b.e.a.a(context, 16);
            }
            if (data.getAvatarImageId() > 0) {
                item.b = BitmapFactory.decodeResource(context.getResources(), data.getAvatarImageId());
            } else {
                item.b = data.getAvatarImageBitmap();
            }
            item.c = imageSize;
            item.d = imageSize;

            //徽章
            int level = data.getLevel();
            // A badge is loaded only for a positive resource id, and drawableToBitmap may still
            // return null, which leaves e null.
            int levelRes = getLevelResId(level);
            if (levelRes > 0) {
                item.e = drawableToBitmap(ContextCompat.getDrawable(context, levelRes));
            }
            item.f = g.f.a.b.e.a.a(context, 16);
            g.f.a.b.e.a.a(context, 16);

            item.g_4 = g.f.a.b.e.a.a(context, 0);

            if (level > 0 && level < 100) {
                String text = String.valueOf(level);
                int textColor = ContextCompat.getColor(context, R.color.white);
                int textSize = g.f.a.b.e.a.b(context, 14);
            }

            String name = data.getName() + j_2.a("");
            String text = data.getText();


            SpannableString spannableString = new SpannableString(name + text);

            spannableString.setSpan(
                    new ForegroundColorSpan(ContextCompat.getColor(context, data.getIsUser() == 1 ? R.color.live_yellow : R.color.white)),
                    0, name.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            item.i = g.f.a.b.e.a.b(context, 10);
            if (data.getIsUser() == 1) {
                item.j = ContextCompat.getColor(context, R.color.live_yellow);
            } else {
                item.j = ContextCompat.getColor(context, R.color.white);
            }
            item.k = g.f.a.b.e.a.a(context, 5);
            item.h = spannableString;
            item.l = ContextCompat.getDrawable(context, data.getIsUser() == 1 ? R.drawable.ot_n_corners_danmu_user : R.drawable.ot_n_corners_danmu);
            item.m = g.f.a.b.e.a.a(context, 3);
            item.n = g.f.a.b.e.a.a(context, 4);
            item.o = g.f.a.b.e.a.a(context, 4);
            item.p = g.f.a.b.e.a.a(context, 3);
            item.b(true);

            item.a(new c() {
                @Override
                public void a(g.f.a.b.a item) {

                }
            });
        } else {
            item.i = g.f.a.b.e.a.b(context, 14); //弹幕字体大小，文字颜色
            item.j = ContextCompat.getColor(context, R.color.light_green);
            item.k = g.f.a.b.e.a.a(context, 5);
            if (data.getRichText() != null) {
                item.h = RichTextParser.parse(context, data.getRichText(), g.f.a.b.e.a.b(context, 18), false);
            } else {
                item.h = data.getText();
            }
            item.l = ContextCompat.getDrawable(context, R.drawable.ot_n_corners_danmu);
            item.m = g.f.a.b.e.a.a(context, 15);
            item.n = g.f.a.b.e.a.a(context, 3);
            item.o = g.f.a.b.e.a.a(context, 3);
            item.p = g.f.a.b.e.a.a(context, 15);
            item.b(false);
        }
        return item;
    }


    /**
     * A BitmapDrawable returns its own bitmap. A NinePatchDrawable is drawn at its intrinsic size
     * into a new bitmap: ARGB_4444 keeps alpha when the drawable is not opaque, and RGB_565 is
     * used when it is opaque. Any other drawable, or null, returns null.
     */
    public Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        } else if (drawable instanceof NinePatchDrawable) {
            Bitmap bitmap = Bitmap
                    .createBitmap(
                            drawable.getIntrinsicWidth(),
                            drawable.getIntrinsicHeight(),
                            drawable.getOpacity() != PixelFormat.OPAQUE
                                    ? Bitmap.Config.ARGB_4444
                                    : Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight());
            drawable.draw(canvas);
            return bitmap;
        } else {
            return null;
        }
    }

    /**
     * Splits levels into bands five wide: below 5, 5 to 9, and so on up to 90 to 94, then 95 and
     * above. Every band returns -1, which createScrollItem reads as no badge because it only loads
     * ids above 0.
     */
    public int getLevelResId(int level) {
        if (level < 5) {
            return -1;
        } else if (level < 10) {
            return -1;
        } else if (level < 15) {
            return -1;
        } else if (level < 20) {
            return -1;
        } else if (level < 25) {
            return -1;
        } else if (level < 30) {
            return -1;
        } else if (level < 35) {
            return -1;
        } else if (level < 40) {
            return -1;
        } else if (level < 45) {
            return -1;
        } else if (level < 50) {
            return -1;
        } else if (level < 55) {
            return -1;
        } else if (level < 60) {
            return -1;
        } else if (level < 65) {
            return -1;
        } else if (level < 70) {
            return -1;
        } else if (level < 75) {
            return -1;
        } else if (level < 80) {
            return -1;
        } else if (level < 85) {
            return -1;
        } else if (level < 90) {
            return -1;
        } else if (level < 95) {
            return -1;
        } else {
            return -1;
        }
    }
}
