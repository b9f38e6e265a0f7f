/*
 * Looks up the three views of a CustomBaseDialog by id in a given source, stores them in the
 * dialog's fields, and clears those fields again on unbind.
 */
package com.example.jinyici.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.machen.fantizi.R;

public class CustomBaseDialog$$ViewBinder<T extends CustomBaseDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is found as required and cast to the field's type; the quoted field name is the
   * label used in the error if the id is absent from the source.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_exit, "field 'mTvExit'");
    target.mTvExit = finder.castView(view, R.id.tv_exit, "field 'mTvExit'");
    view = finder.findRequiredView(source, R.id.text_about_zhou_gong_jie_meng, "field 'text_about_zhou_gong_jie_meng'");
    target.text_about_zhou_gong_jie_meng = finder.castView(view, R.id.text_about_zhou_gong_jie_meng, "field 'text_about_zhou_gong_jie_meng'");
    view = finder.findRequiredView(source, R.id.about_zhou_gong_jie_meng_head, "field 'about_zhou_gong_jie_meng_head'");
    target.about_zhou_gong_jie_meng_head = finder.castView(view, R.id.about_zhou_gong_jie_meng_head, "field 'about_zhou_gong_jie_meng_head'");
  }

  @Override public void unbind(T target) {
    target.mTvExit = null;
    target.text_about_zhou_gong_jie_meng = null;
    target.about_zhou_gong_jie_meng_head = null;
  }
}
