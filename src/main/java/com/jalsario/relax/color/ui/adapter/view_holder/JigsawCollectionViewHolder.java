/*
 * Renders one jigsaw collection row. It always shows the title and the unlock price in keys. What
 * follows depends on whether the progress store reports the collection as unlocked: unlocked
 * collections show a finished-count progress bar, and locked ones show the unlock panel instead.
 * Both cases then load a preview image chosen by screen density.
 */
package com.jalsario.relax.color.ui.adapter.view_holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsario.jigsaw.puzzle.relax.R;

import com.jalsario.relax.color.model.JigsawCollection;
import com.jalsario.relax.color.model.Level;

import app.ImageLoader;
import app.ScreenDensity;
import app.progress.LevelProgressStore;

import java.util.Locale;

public class JigsawCollectionViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.image)
    ImageView imageView;
    @BindView(R.id.title)
    TextView titleView;
    @BindView(R.id.unlockRoot)
    ViewGroup unlockRoot;
    @BindView(R.id.unlockPrice)
    TextView unlockPrice;
    @BindView(R.id.progressRoot)
    ViewGroup progressRoot;
    @BindView(R.id.progressText)
    TextView progressText;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    public JigsawCollectionViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(JigsawCollection collection) {
        titleView.setText(collection.getTitle());
        // The key count is written even when the unlock panel will be hidden, so the text is ready
        // whenever the row is shown locked.
        unlockPrice.setText(String.valueOf(collection.getKeys()));

        // Exactly one of the two panels is visible after this branch; the other is set to GONE.
        if (LevelProgressStore.getInstance().isCollectionUnlocked(collection.getId())) {
            unlockRoot.setVisibility(View.GONE);
            progressRoot.setVisibility(View.VISIBLE);
            // Asks the progress store about every level in the collection each time the row is
            // bound.
            int finishedCount = 0;
            for (Level level : collection.getLevels()) {
                if (LevelProgressStore.getInstance().isLevelFinished(level)) {
                    finishedCount++;
                }
            }

            // The bar's maximum is the level count. With 3 of 10 levels finished, the bar is set
            // to 3 of 10 and the text reads "3/10". An empty collection gives max 0 and "0/0".
            progressBar.setMax(collection.getLevels().size());
            progressBar.setProgress(finishedCount);
            progressText.setText(String.format(Locale.getDefault(), "%d/%d", finishedCount, collection.getLevels().size()));
        } else {
            unlockRoot.setVisibility(View.VISIBLE);
            progressRoot.setVisibility(View.GONE);
        }

        // The preview is loaded in both the locked and the unlocked state, using the
        // "<preview>.<scale>.webp" name format.
        ImageLoader.loadCollectionPreview(collection.getPreview() + "." + ScreenDensity.currentScale(itemView.getContext()) + ".webp", imageView);
    }
}
