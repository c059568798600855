/*
 * Binds a cross-promotion row in a level grid so that a tap opens the promoted app's store
 * listing.
 */
package app.ui.holders;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalsario.relax.color.model.LanviTecItem;

/**
 * Cross-promotion row of the level grids: a tap opens the promoted app's store page.
 */
public class LanviTecViewHolder extends RecyclerView.ViewHolder {

    public LanviTecViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public void bind(Object item) {
        // Only LanviTecItems get this row's view type.
        String packageName = ((LanviTecItem) item).getPackageName();
        // The package name is captured when the row is bound, so rebinding a recycled holder
        // replaces the listener with one for the new app.
        itemView.setOnClickListener(v -> {
            try {
                // The market scheme needs an installed store app. Without one, the web listing is
                // tried, and if nothing handles that either, the tap does nothing.
                v.getContext().startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + packageName)));
            } catch (ActivityNotFoundException e) {
                try {
                    v.getContext().startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                } catch (ActivityNotFoundException ignored) {
                }
            }
        });
    }
}
