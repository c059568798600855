/*
 * Connects a jigsaw collection row holder to its seven views by id: image, title, unlock panel and
 * price, and progress panel, text and bar. unbind clears them all and may run only once.
 */
package com.jalsario.relax.color.ui.adapter.view_holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.jalsario.jigsaw.puzzle.relax.R;

import butterknife.internal.Utils;

public class JigsawCollectionViewHolder_ViewBinding implements Unbinder {
  private JigsawCollectionViewHolder target;

  public JigsawCollectionViewHolder_ViewBinding(JigsawCollectionViewHolder target, View source) {
    this.target = target;

    // The layout id image feeds the field imageView and title feeds titleView, so the quoted names
    // follow the fields rather than the ids.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    target.unlockRoot = Utils.findRequiredViewAsType(source, R.id.unlockRoot, "field 'unlockRoot'", ViewGroup.class);
    target.unlockPrice = Utils.findRequiredViewAsType(source, R.id.unlockPrice, "field 'unlockPrice'", TextView.class);
    target.progressRoot = Utils.findRequiredViewAsType(source, R.id.progressRoot, "field 'progressRoot'", ViewGroup.class);
    target.progressText = Utils.findRequiredViewAsType(source, R.id.progressText, "field 'progressText'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    JigsawCollectionViewHolder target = this.target;
    // target acts as the bound flag; a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled, so the holder no longer keeps the row's
    // views.
    target.imageView = null;
    target.titleView = null;
    target.unlockRoot = null;
    target.unlockPrice = null;
    target.progressRoot = null;
    target.progressText = null;
    target.progressBar = null;
  }
}
