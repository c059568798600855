/*
 * Feeds a RecyclerView with a mixed list of title strings, Level entries and LanviTecItem entries.
 * The constructor copies the input into its own list and can drop finished levels along the way.
 * getItemViewType maps each entry to a number, and onCreateViewHolder inflates a layout for that
 * number. onBindViewHolder then picks the bind call from the holder's class. The numbers returned
 * by getItemViewType and the ones checked in onCreateViewHolder must stay in step, or entries get
 * the wrong holder.
 */
package app.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.AppPrefs;
import app.progress.LevelProgressStore;

import com.jalsario.jigsaw.puzzle.relax.R;
import com.jalsario.relax.color.model.LanviTecItem;
import com.jalsario.relax.color.model.Level;
import com.jalsario.relax.color.ui.adapter.view_holder.ColoringViewHolder;
import com.jalsario.relax.color.ui.adapter.view_holder.TitleViewHolder;

import java.util.ArrayList;
import java.util.List;

import app.ui.holders.LanviTecViewHolder;

public class ColoringMixedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<Object> items = new ArrayList<>();

    public ColoringMixedAdapter(List<?> list) {
        // With the remove-finished preference on, a finished Level is skipped unless its file name
        // starts with "pack". Every other entry is kept in its original order, including non-Level
        // ones. Example: [title, finished "a", finished "pack1", unfinished "b"] becomes [title,
        // "pack1", "b"].
        if (AppPrefs.isRemoveFinishedImages() && list != null) {
            for (Object item: list) {
                if (item instanceof Level) {
                    Level level = (Level) item;
                    if (LevelProgressStore.getInstance().isLevelFinished(level) && !level.getFileName().startsWith("pack"))
                        continue;

                }
                items.add(item);
            }
        } else {
            // A null list gives an empty adapter instead of a NullPointerException.
            this.items.addAll(list == null ? new ArrayList<>() : list);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);

        // Strings are title rows (type 3). A LanviTecItem supplies its own type, and only 11 gets
        // the promo layout; any other value falls through to the coloring layout. All remaining
        // entries are type 0.
        if (item instanceof String) {
            return 3;
        } else if (item instanceof LanviTecItem) {
            return  ((LanviTecItem)item).getItemType();
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each cast assumes the entry matches the holder made for its view type. For example, an
        // entry shown with the coloring layout must be a Level, or the cast throws
        // ClassCastException.
        if (holder instanceof ColoringViewHolder) {
            ((ColoringViewHolder) holder).bind((Level) items.get(position));
        } else if (holder instanceof  LanviTecViewHolder) {
            ((LanviTecViewHolder) holder).bind(items.get(position));
        } else if (holder instanceof TitleViewHolder){
            ((TitleViewHolder) holder).bind((String) items.get(position));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        RecyclerView.ViewHolder vh;
        if (viewType == 3) {
            View view = inflater.inflate(R.layout.item_coloring_title, parent, false);
            vh = new TitleViewHolder(view);
        }
        else if (viewType == 11) {
            View view = inflater.inflate((R.layout.item_mia_story_cross_promo), parent, false);
            vh = new LanviTecViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_coloring, parent, false);
            vh = new ColoringViewHolder(view);
        }
        return vh;
    }
}
