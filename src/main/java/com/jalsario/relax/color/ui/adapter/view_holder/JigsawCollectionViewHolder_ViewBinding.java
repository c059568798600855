package com.jalsario.relax.color.ui.adapter.view_holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.jalsario.jigsaw.puzzle.relax.R;

import binding.ViewFinder;

/**
 * Field and id names differ here: imageView binds R.id.image and titleView binds R.id.title. All
 * seven lookups are required.
 */
public class JigsawCollectionViewHolder_ViewBinding implements Unbinder {
  private JigsawCollectionViewHolder target;

  public JigsawCollectionViewHolder_ViewBinding(JigsawCollectionViewHolder target, View source) {
    this.target = target;

    target.imageView = ViewFinder.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
    target.titleView = ViewFinder.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    target.unlockRoot = ViewFinder.findRequiredViewAsType(source, R.id.unlockRoot, "field 'unlockRoot'", ViewGroup.class);
    target.unlockPrice = ViewFinder.findRequiredViewAsType(source, R.id.unlockPrice, "field 'unlockPrice'", TextView.class);
    target.progressRoot = ViewFinder.findRequiredViewAsType(source, R.id.progressRoot, "field 'progressRoot'", ViewGroup.class);
    target.progressText = ViewFinder.findRequiredViewAsType(source, R.id.progressText, "field 'progressText'", TextView.class);
    target.progressBar = ViewFinder.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

}
