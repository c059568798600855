package app.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.SoundManager;

import com.jalsario.jigsaw.puzzle.relax.R;
import com.jalsario.relax.color.model.JigsawCollection;
import com.jalsario.relax.color.ui.adapter.view_holder.JigsawCollectionViewHolder;

import events.CollectionSelectedEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Lists jigsaw collections in a RecyclerView and turns a tap into a sound plus a
 * CollectionSelectedEvent on the default EventBus. Each holder gets one click listener when it is
 * created. That listener looks up the holder's current adapter position when tapped, so reused
 * holders always report the collection they now display.
 */
public class JigsawCollectionAdapter extends RecyclerView.Adapter<JigsawCollectionViewHolder> {

    private final List<JigsawCollection> collections;

    public JigsawCollectionAdapter(List<JigsawCollection> collections) {
        this.collections = collections;
    }

    private void onCollectionClick(final JigsawCollectionViewHolder holder, final View view) {
        // Reading the position at tap time matters because holders are recycled. A position of -1,
        // or one beyond the list, means the holder is not bound to a valid row, and the tap is
        // ignored.
        final int pos = holder.getAdapterPosition();

        if (pos >= 0 && pos < collections.size()) {
            SoundManager.playSound(SoundManager.SoundEffect.TILE_CONNECT);
            EventBus.getDefault().post(new CollectionSelectedEvent(collections.get(pos)));
        }
    }

    @NonNull
    @Override
    public JigsawCollectionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final View view = inflater.inflate(R.layout.item_jigsaw_collection, parent, false);
        final JigsawCollectionViewHolder vh = new JigsawCollectionViewHolder(view);

        // The listener is attached at creation rather than in onBindViewHolder, so each holder
        // carries exactly one listener.
        vh.itemView.setOnClickListener(v -> onCollectionClick(vh, v));

        return vh;
    }

    @Override
    public int getItemCount() {
        return collections.size();
    }

    @Override
    public void onBindViewHolder(@NonNull JigsawCollectionViewHolder holder, int position) {
        holder.bind(collections.get(position));
    }

}
