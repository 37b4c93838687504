/*
 * Supplies a fixed list of fragments as pager pages, with each title taken from a parallel array
 * at the same index, so titles needs at least as many entries as fragments. getCount returns zero
 * when no list was given.
 */
package app.cutout.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class FilterPagerAdapter extends FragmentPagerAdapter {
    public final List<Fragment> fragments;
    public String[] titles;

    public FilterPagerAdapter(FragmentManager fm, List<Fragment> fragments, String titles[]) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return this.fragments == null ? 0 : this.fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return this.fragments.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
