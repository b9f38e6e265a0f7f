/*
 * Looks up four required views by resource id in the given source and assigns them, cast to each
 * field's type, to the popup's item fields, while unbind later clears those same four fields.
 */
package com.example.jinyici.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.example.machen.fantizi.R;

public class StartActivity$SimpleCustomPop$$ViewBinder<T extends StartActivity.SimpleCustomPop> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name when the id is absent, so a layout missing
    // any item id stops binding at that point.
    view = finder.findRequiredView(source, R.id.tv_item_1, "field 'mTvItem1'");
    target.mTvItem1 = finder.castView(view, R.id.tv_item_1, "field 'mTvItem1'");
    view = finder.findRequiredView(source, R.id.tv_item_2, "field 'mTvItem2'");
    target.mTvItem2 = finder.castView(view, R.id.tv_item_2, "field 'mTvItem2'");
    view = finder.findRequiredView(source, R.id.tv_item_3, "field 'mTvItem3'");
    target.mTvItem3 = finder.castView(view, R.id.tv_item_3, "field 'mTvItem3'");
    view = finder.findRequiredView(source, R.id.tv_item_4, "field 'mTvItem4'");
    target.mTvItem4 = finder.castView(view, R.id.tv_item_4, "field 'mTvItem4'");
  }

  @Override public void unbind(T target) {
    target.mTvItem1 = null;
    target.mTvItem2 = null;
    target.mTvItem3 = null;
    target.mTvItem4 = null;
  }
}
