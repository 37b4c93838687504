/*
 * Serves a caller-supplied list of RecyclerView pages to a ViewPager, with a parallel titles array
 * supplying each page's title. The pager attaches a page in instantiateItem and removes it in
 * destroyItem, and the page view itself is the key object.
 */
package app.cutout.adapter;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class GuidePagerAdapter extends PagerAdapter {

    /**
     * The page count comes from this list, so titles needs at least as many entries or
     * getPageTitle throws ArrayIndexOutOfBoundsException.
     */
    public List<RecyclerView> pages;
    public String[] titles;

    public GuidePagerAdapter(List<RecyclerView> pages, String[] titles){
        this.pages = pages;
        this.titles = titles;
    }


    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((RecyclerView) object);
    }

    @Override
    public int getCount() {
        // A null list gives zero pages instead of a NullPointerException.
        return pages == null ? 0 : pages.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // An identity check is enough because instantiateItem returns the very view it added.
        return view == object;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        container.addView(pages.get(position));
        return pages.get(position);
    }
}
