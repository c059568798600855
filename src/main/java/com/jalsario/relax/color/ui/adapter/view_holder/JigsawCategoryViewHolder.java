/*
 * Shows one jigsaw category in a RecyclerView row. bind first paints a placeholder bitmap built
 * from the category's pixel data, then requests a preview image sized for the screen density, and
 * sets the title.
 */
package com.jalsario.relax.color.ui.adapter.view_holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsario.jigsaw.puzzle.relax.R;

import com.jalsario.relax.color.model.Category;

import app.ImageLoader;
import app.ScreenDensity;

public class JigsawCategoryViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.image1)
    ImageView image1;
    @BindView(R.id.image2)
    ImageView image2;
    @BindView(R.id.title)
    TextView title;

    public JigsawCategoryViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(Category category) {
        // The placeholder shows at once in image1, while the real preview loads into image2.
        image1.setImageBitmap(ImageLoader.createBitmapFromPixels(category.getPlaceholder()));
        // The preview name becomes "<preview>.<scale>.webp", where scale is whatever
        // ScreenDensity.currentScale returns for this row's context.
        ImageLoader.loadCategoryPreview(category.getPreview() + "." + ScreenDensity.currentScale(itemView.getContext()) + ".webp", image2);
        title.setText(category.getTitle());
    }
}
