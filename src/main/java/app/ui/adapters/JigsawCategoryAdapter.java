/*
 * Shows jigsaw categories in a RecyclerView and reports taps on them. A tap plays a sound and
 * posts a CategorySelectedEvent carrying the tapped Category on the default EventBus. The click
 * listener is attached once per holder in onCreateViewHolder. It reads the holder's adapter
 * position only at tap time, so a recycled holder reports the category it currently shows.
 */
package app.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.SoundManager;

import com.jalsario.jigsaw.puzzle.relax.R;
import com.jalsario.relax.color.model.Category;
import com.jalsario.relax.color.ui.adapter.view_holder.JigsawCategoryViewHolder;

import events.CategorySelectedEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class JigsawCategoryAdapter extends RecyclerView.Adapter<JigsawCategoryViewHolder> {

    private final List<Category> categories;

    public JigsawCategoryAdapter(List<Category> categories) {
        this.categories = categories;
    }

    private void onCategoryClick(final JigsawCategoryViewHolder holder, final View view) {
        // The adapter position can be RecyclerView.NO_POSITION (-1) while a holder is being
        // removed or before a data change is laid out. The range check drops taps in that state.
        final int pos = holder.getAdapterPosition();

        if (pos >= 0 && pos < categories.size()) {
            SoundManager.playSound(SoundManager.SoundEffect.TILE_CONNECT);
            EventBus.getDefault().post(new CategorySelectedEvent(categories.get(pos)));
        }
    }

    @NonNull
    @Override
    public JigsawCategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final View view = inflater.inflate(R.layout.item_jigsaw_category, parent, false);
        final JigsawCategoryViewHolder vh = new JigsawCategoryViewHolder(view);

        // The listener is set once here rather than in onBindViewHolder, so rebinding never stacks
        // extra listeners.
        vh.itemView.setOnClickListener(v -> onCategoryClick(vh, v));

        return vh;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public void onBindViewHolder(@NonNull JigsawCategoryViewHolder holder, int position) {
        holder.bind(categories.get(position));
    }

}
