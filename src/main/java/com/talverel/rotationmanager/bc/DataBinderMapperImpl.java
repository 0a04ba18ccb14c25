/*
 * Returns one child mapper, androidx's base-adapters DataBinderMapperImpl, in a single-element
 * list from a(); the static block builds an empty SparseIntArray.
 */
package com.talverel.rotationmanager.bc;

import android.util.SparseIntArray;

import e.m.a;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends a {
  static {
    new SparseIntArray(0);
  }

  @Override
  public List<e.m.a> a() {
    ArrayList<e.m.a> result = new ArrayList<e.m.a>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
