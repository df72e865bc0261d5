/*
 * Supplies a fixed list of fragments to a view pager, where page i is fragments.get(i).
 */
package com.elnovik.credit.activity.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class FragmentsAdapter extends FragmentPagerAdapter {
  /**
   * The empty initial list is always replaced in the constructor by the caller's list, which is
   * kept by reference, so later changes to it change what the pager sees.
   */
  private ArrayList<Fragment> fragments = new ArrayList<Fragment>();

  public FragmentsAdapter(ArrayList<Fragment> fragments, FragmentManager fragmentManager) {
    super(fragmentManager);

    this.fragments = fragments;
  }

  @Override
  public int getCount() {
    // A null list passed to the constructor would throw here.
    return fragments.size();
  }

  @Override
  public Fragment getItem(int position) {
    return fragments.get(position);
  }
}
