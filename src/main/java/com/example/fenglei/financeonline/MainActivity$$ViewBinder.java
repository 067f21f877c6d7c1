/*
 * Binds MainActivity's main_frame view into its layout field, and clears that field on unbind so
 * the activity keeps no view reference afterwards.
 */
package com.example.fenglei.financeonline;

import android.view.View;

import butterknife.ButterKnife;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // ButterKnife throws here if the layout lacks main_frame.
    view = finder.findRequiredView(source, R.id.main_frame, "field 'layout'");
    target.layout = finder.castView(view, R.id.main_frame, "field 'layout'");
  }

  @Override public void unbind(T target) {
    target.layout = null;
  }
}
