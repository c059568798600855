/*
 * ButterKnife binding for MyColoringViewHolder. The constructor finds the preview view and the
 * delete image in the row layout and stores them in the holder's fields. A missing view or one of
 * the wrong type makes the lookup throw. unbind clears both fields, and a second call throws
 * because target is already null.
 */
package com.jalsario.relax.color.ui.adapter.view_holder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.jalsario.jigsaw.puzzle.relax.R;
import com.jalsario.relax.color.ui.view.PreviewView;

import butterknife.internal.Utils;

public class MyColoringViewHolder_ViewBinding implements Unbinder {
  private MyColoringViewHolder target;

  public MyColoringViewHolder_ViewBinding(MyColoringViewHolder target, View source) {
    this.target = target;

    target.previewView = Utils.findRequiredViewAsType(source, R.id.previewView, "field 'previewView'", PreviewView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.deleteImage, "field 'delete'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyColoringViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.previewView = null;
    target.delete = null;
  }
}
