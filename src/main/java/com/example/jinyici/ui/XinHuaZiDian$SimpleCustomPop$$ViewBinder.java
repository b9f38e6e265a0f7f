/*
 * Binds the popup's two search views, bu_shou_search and pin_yin_search, from the source by
 * resource id, and unbind clears both references.
 */
package com.example.jinyici.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.example.machen.fantizi.R;

public class XinHuaZiDian$SimpleCustomPop$$ViewBinder<T extends XinHuaZiDian.SimpleCustomPop> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bu_shou_search, "field 'bu_shou_search'");
    target.bu_shou_search = finder.castView(view, R.id.bu_shou_search, "field 'bu_shou_search'");
    view = finder.findRequiredView(source, R.id.pin_yin_search, "field 'pin_yin_search'");
    target.pin_yin_search = finder.castView(view, R.id.pin_yin_search, "field 'pin_yin_search'");
  }

  /**
   * Setting both fields to null drops the popup's references to the bound views, so bind must run
   * again before they are used.
   */
  @Override public void unbind(T target) {
    target.bu_shou_search = null;
    target.pin_yin_search = null;
  }
}
