/*
 * Lists puzzle sizes and highlights the selected one. A tap only reports the tapped position to
 * OnSizeSelectedListener and does not change the selection. The owner decides and then calls
 * setSelectedIndex, which redraws the old and new rows. Every bind passes the current
 * selectedIndex so each holder can style itself.
 */
package app.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalsario.jigsaw.puzzle.relax.R;
import com.jalsario.relax.color.model.PuzzleSize;
import com.jalsario.relax.color.ui.adapter.view_holder.PuzzleSizeViewHolder;

import java.util.List;

public class PuzzleSizeAdapter extends RecyclerView.Adapter<PuzzleSizeViewHolder> {

    private final List<PuzzleSize> sizes;
    /**
     * This index is not range-checked on construction or in setSelectedIndex. getSelectedSize
     * throws IndexOutOfBoundsException if it falls outside the list.
     */
    private int selectedIndex;
    private final OnSizeSelectedListener listener;

    public interface OnSizeSelectedListener {
        void onSizeSelected(int pos);
    }

    public PuzzleSizeAdapter(List<PuzzleSize> sizes, int selectedIndex, OnSizeSelectedListener listener) {
        this.sizes = sizes;
        this.selectedIndex = selectedIndex;
        this.listener = listener;
    }

    private void onSizeClick(final PuzzleSizeViewHolder holder, final View view) {
        final int pos = holder.getAdapterPosition();

        // With no listener, taps are ignored. Taps on a holder without a valid adapter position
        // are ignored too.
        if (listener != null && pos >= 0 && pos < sizes.size()) {
            listener.onSizeSelected(pos);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull PuzzleSizeViewHolder holder, int position) {
        holder.bind(sizes.get(position), selectedIndex);
    }

    @NonNull
    @Override
    public PuzzleSizeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final View view = inflater.inflate(R.layout.item_jigsaw_piece, parent, false);
        PuzzleSizeViewHolder vh = new PuzzleSizeViewHolder(view);

        vh.itemView.setOnClickListener(v -> onSizeClick(vh, v));

        return vh;
    }

    /**
     * Only the two affected rows are rebound. For example, moving from 1 to 3 refreshes rows 1 and
     * 3. Choosing the same index refreshes that row twice.
     */
    public void setSelectedIndex(int index) {
        int oldIndex = selectedIndex;
        selectedIndex = index;
        notifyItemChanged(oldIndex);
        notifyItemChanged(selectedIndex);
    }

    @Override
    public int getItemCount() {
        return sizes.size();
    }

    public PuzzleSize getSelectedSize() {
        return sizes.get(selectedIndex);
    }
}
