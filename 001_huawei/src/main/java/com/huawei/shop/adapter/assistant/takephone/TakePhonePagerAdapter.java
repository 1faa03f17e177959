/*
 * Feeds a ViewPager from a fixed list of fragments, with page titles taken from titles at the same
 * index. As a FragmentStatePagerAdapter, it may destroy off-screen pages and restore them from
 * saved state.
 */
package com.huawei.shop.adapter.assistant.takephone;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pages of the take-phone detail: the given fragments, titled by index from titles.
 */
public class TakePhonePagerAdapter extends FragmentStatePagerAdapter {

    private final List<Fragment> fragments;
    private final String[] titles;

    public TakePhonePagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list means no pages. titles needs at least as many entries as fragments, or
        // getPageTitle throws.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
