/*
 * Shows the user's colorings as Level rows with String title rows mixed in. getItemViewType
 * returns 1 for titles and 0 for everything else, onCreateViewHolder picks the layout from that
 * number, and onBindViewHolder casts according to the holder class. Unlike the other list adapters
 * here, it keeps the caller's list itself.
 */
package app.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalsario.jigsaw.puzzle.relax.R;
import com.jalsario.relax.color.model.Level;
import com.jalsario.relax.color.ui.adapter.view_holder.MyColoringViewHolder;
import com.jalsario.relax.color.ui.adapter.view_holder.TitleViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MyColoringAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<?> items;

    public MyColoringAdapter(List<?> list) {
        // The caller's list is kept by reference, so any later change to it is shown only after a
        // matching notify call. A null list becomes an empty one.
        items = list == null ? new ArrayList<>() : list;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only Strings count as titles, so every other entry will be bound as a Level.
        if (items.get(position) instanceof String) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // MyColoringViewHolder casts its entry to Level, so a non-String entry of another type
        // throws ClassCastException.
        if (holder instanceof MyColoringViewHolder) {
            ((MyColoringViewHolder) holder).bind((Level) items.get(position));
        } else if (holder instanceof TitleViewHolder) {
            ((TitleViewHolder) holder).bind((String) items.get(position));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        RecyclerView.ViewHolder vh;
        if (viewType == 1) {
            View view = inflater.inflate(R.layout.item_coloring_title, parent, false);
            vh = new TitleViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_my_coloring, parent, false);
            vh = new MyColoringViewHolder(view);
        }
        return vh;
    }
}
