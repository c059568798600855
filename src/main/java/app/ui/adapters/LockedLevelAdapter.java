/*
 * Shows a list of levels in the locked-coloring layout. Each row is a LockedLevelViewHolder that
 * receives its level through setLevel when bound.
 */
package app.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalsario.jigsaw.puzzle.relax.R;
import com.jalsario.relax.color.model.Level;
import com.jalsario.relax.color.ui.adapter.view_holder.LockedLevelViewHolder;

import java.util.ArrayList;
import java.util.List;

public class LockedLevelAdapter extends RecyclerView.Adapter<LockedLevelViewHolder> {

    private final List<Level> levels;

    public LockedLevelAdapter(List<Level> levels) {
        // The adapter copies the list, so later changes to the caller's list do not reach this
        // adapter. A null list makes the ArrayList constructor throw NullPointerException.
        this.levels = new ArrayList<>(levels);
    }

    @Override
    public int getItemCount() {
        return levels.size();
    }

    @Override
    public void onBindViewHolder(LockedLevelViewHolder holder, int position) {
        holder.setLevel(levels.get(position));
    }

    @NonNull
    @Override
    public LockedLevelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final View view = inflater.inflate(R.layout.item_locked_coloring, parent, false);
        return new LockedLevelViewHolder(view);
    }
}
