/*
 * Shows shop items of four kinds in a RecyclerView: premium, bundle, bucket and hint. setItems
 * replaces the contents and redraws all rows. getItemViewType uses each kind's layout resource id
 * as the view type, so onCreateViewHolder can inflate that id directly before choosing the holder
 * class. Taps go to ShopActionListener: type 3 items call onPremiumClick, and all others call
 * onShopItemSelected with the tapped item.
 */
package app.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalsario.jigsaw.puzzle.relax.R;
import com.jalsario.relax.color.App;
import com.jalsario.relax.color.model.ShopItem;
import com.jalsario.relax.color.ui.adapter.view_holder.BucketShopItemViewHolder;
import com.jalsario.relax.color.ui.adapter.view_holder.BundleShopItemViewHolder;
import com.jalsario.relax.color.ui.adapter.view_holder.HintShopItemViewHolder;
import com.jalsario.relax.color.ui.adapter.view_holder.PremiumShopItemViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ShopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The adapter owns this list and fills it only through setItems, so it starts empty and shows
     * nothing until that call.
     */
    private final List<ShopItem> items = new ArrayList<>();
    private final ShopActionListener listener;

    public interface ShopActionListener {
        void onPremiumClick();
        void onShopItemSelected(ShopItem item);
    }

    public ShopAdapter(ShopActionListener listener) {
        this.listener = listener;
    }

    private void onShopItemClick(RecyclerView.ViewHolder holder, View view) {
        final int pos = holder.getAdapterPosition();

        // A null listener, or a holder without a valid adapter position, makes the tap a no-op.
        if (listener != null && pos >= 0 && pos < items.size()) {
            // An item of type 3 reaches onPremiumClick only when the portrait boolean resource is
            // true. Otherwise tapping it does nothing, and it never falls through to
            // onShopItemSelected.
            if (items.get(pos).getType() == 3) {
                // premium
                if (App.getInstance().getResources().getBoolean(R.bool.portrait)) {
                    listener.onPremiumClick();
                }
            } else {
                listener.onShopItemSelected(items.get(pos));
            }
        }
    }

    private void setItemClickListener(RecyclerView.ViewHolder viewHolder) {
        // A null check lets onCreateViewHolder call this before its own null check without
        // crashing.
        if (viewHolder == null) {
            return;
        }

        viewHolder.itemView.setOnClickListener(v -> onShopItemClick(viewHolder, v));
    }

    public void setItems(List<ShopItem> items) {
        this.items.clear();
        // The items are copied into the owned list, so the caller's list is not kept. A null
        // argument makes addAll throw NullPointerException.
        this.items.addAll(items);

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Layout ids serve as view types because they are distinct for each kind and can be
        // inflated directly. Any other type throws a RuntimeException naming it, so every item
        // passed to setItems must be one of these four kinds.
        if (items.get(position).getType() == ShopItem.TYPE_PREMIUM) {
            return R.layout.shop_item_premium;
        } else if (items.get(position).getType() == ShopItem.TYPE_BUNDLE) {
            return R.layout.shop_item_bundle;
        } else if (items.get(position).getType() == ShopItem.TYPE_BUCKETS) {
            return R.layout.shop_item_bucket;
        } else if (items.get(position).getType() == ShopItem.TYPE_HINTS) {
            return R.layout.shop_item_hint;
        } else {
            throw new RuntimeException("ShopItem type = " + items.get(position).getType()
                    + " not supported");
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder class picks the bind call. All four holders take the ShopItem as is, so no
        // cast of the item is needed.
        if (holder instanceof HintShopItemViewHolder) {
            ((HintShopItemViewHolder) holder).bind(items.get(position));
        } else if (holder instanceof BucketShopItemViewHolder) {
            ((BucketShopItemViewHolder) holder).bind(items.get(position));
        } else if (holder instanceof BundleShopItemViewHolder) {
            ((BundleShopItemViewHolder) holder).bind(items.get(position));
        } else if (holder instanceof PremiumShopItemViewHolder) {
            ((PremiumShopItemViewHolder) holder).bind(items.get(position));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder vh;
        // The view type is a layout id, so the view is inflated first and the branches only choose
        // the holder class.
        View view = inflater.inflate(viewType, parent, false);
        if (viewType == R.layout.shop_item_hint) {
            vh = new HintShopItemViewHolder(view);
        } else if (viewType == R.layout.shop_item_bucket) {
            vh = new BucketShopItemViewHolder(view);
        } else if (viewType == R.layout.shop_item_bundle) {
            vh = new BundleShopItemViewHolder(view);
        } else if (viewType == R.layout.shop_item_premium) {
            vh = new PremiumShopItemViewHolder(view);
        } else {
            vh = null;
        }

        // A listener is attached before the null check. setItemClickListener ignores null, so an
        // unsupported type still reaches the throw below.
        setItemClickListener(vh);

        if (vh == null) {
            throw new RuntimeException("ViewType not supported");
        }

        return vh;
    }

}
