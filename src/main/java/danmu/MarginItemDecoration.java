/*
 * RecyclerView decoration that gives every item the same offsets, read from a caller-supplied map
 * under the four KEY_ constants. A side whose key is absent or maps to null keeps the value
 * already in outRect.
 */
package danmu;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import g.p.a.j_2;

import java.util.HashMap;

public class MarginItemDecoration extends RecyclerView.ItemDecoration {
    public static final String KEY_TOP = j_2.a("");
    public static final String KEY_BOTTOM = j_2.a("");
    public static final String KEY_LEFT = j_2.a("");
    public static final String KEY_RIGHT = j_2.a("");

    /**
     * Stored as passed, not copied, so later changes to the map apply on the next layout pass. A
     * null map throws in getItemOffsets.
     */
    public HashMap<String, Integer> offsets;

    public MarginItemDecoration(HashMap<String, Integer> offsets) {
        this.offsets = offsets;
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (offsets.get(KEY_TOP) != null) {
            outRect.top = offsets.get(KEY_TOP);
        }
        if (offsets.get(KEY_LEFT) != null) {
            outRect.left = offsets.get(KEY_LEFT);
        }
        if (offsets.get(KEY_RIGHT) != null) {
            outRect.right = offsets.get(KEY_RIGHT);
        }
        if (offsets.get(KEY_BOTTOM) != null) {
            outRect.bottom = offsets.get(KEY_BOTTOM);
        }

    }
}
