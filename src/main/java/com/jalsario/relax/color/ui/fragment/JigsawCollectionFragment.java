/*
 * Shows one jigsaw collection: its title, preview image, key price, a two-column grid of its
 * levels, an unlock banner and the player's key balance. ButterKnife binds the views in
 * onCreateView, and onViewCreated fills them from the collection handed to newInstance. Whether
 * LevelProgressStore reports the collection as unlocked picks the grid's adapter and whether the
 * banner shows. Unlocking runs through a chain of dialogs, started by the banner button or by a
 * ShowUnlockCollectionDialogEvent from the EventBus, which the fragment is registered on from
 * onAttach to onDestroy.
 */
package com.jalsario.relax.color.ui.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalsario.jigsaw.puzzle.relax.R;
import com.jalsario.relax.color.model.JigsawCollection;
import com.jalsario.relax.color.model.Level;
import com.jalsario.relax.color.ui.dialog.DialogCollectionNotUnlocked;
import com.jalsario.relax.color.ui.dialog.DialogCollectionUnlocked;
import com.jalsario.relax.color.ui.dialog.DialogUnlockCollection;

import app.AppPrefs;
import app.ImageLoader;
import app.ScreenDensity;
import app.progress.LevelProgressStore;
import app.ui.adapters.ColoringMixedAdapter;
import app.ui.adapters.LockedLevelAdapter;

import events.KeysChangedEvent;
import events.OpenNewEvent;
import events.ShowUnlockCollectionDialogEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class JigsawCollectionFragment extends Fragment {

    /**
     * Set only through newInstance and not written to the fragment's arguments; when it is null,
     * onViewCreated leaves every view as inflated.
     */
    private JigsawCollection collection;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.categoryImage)
    ImageView categoryImage;
    @BindView(R.id.keysText)
    TextView keysText;
    @BindView(R.id.unlockKeysText)
    TextView unlockKeysText;
    @BindView(R.id.unblockRoot)
    ViewGroup unblockRoot;
    /**
     * Each field holds at most the latest dialog of its kind: showing a new one first dismisses a
     * visible one, and the field is cleared by that dialog's own dismiss listener or by onDestroy.
     */
    private DialogUnlockCollection unlockDialog;
    private DialogCollectionUnlocked unlockedDialog;
    private DialogCollectionNotUnlocked notUnlockedDialog;

    public static JigsawCollectionFragment newInstance(JigsawCollection collection) {
        // Each fragment keeps its own collection. One that the system recreates has none and
        // keeps its layout defaults, until the main screen goes back to its tab.
        JigsawCollectionFragment fragment = new JigsawCollectionFragment();
        fragment.collection = collection;

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_collection, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (collection == null) {
            return;
        }

        // The file name is the preview base, the current screen scale and a .webp suffix joined
        // with dots, so a preview "p" with scale value s loads "p.s.webp".
        ImageLoader.loadCollectionPreview(collection.getPreview() + "." + ScreenDensity.currentScale(view.getContext()) + ".webp", categoryImage);
        title.setText(collection.getTitle());
        // This is the collection's own key price; the player's balance goes to keysText through
        // updateKeysText.
        unlockKeysText.setText(String.valueOf(collection.getKeys()));

        unblockRoot.setVisibility(LevelProgressStore.getInstance().isCollectionUnlocked(collection.getId()) ? View.GONE : View.VISIBLE);
        updateRecyclerView();
        updateKeysText();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // register runs only when not yet registered, and onDestroy unregisters only when
        // registered, so the two calls stay paired even if onAttach repeats.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Dismisses and drops every dialog before super.onDestroy(). This keeps a dialog built on this
     * fragment's context from staying on screen or referenced afterwards.
     */
    @Override
    public void onDestroy() {
        // Unregistering first stops key and unlock events from reaching the fragment while its
        // dialogs are being torn down.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        if (unlockDialog != null) {
            if (unlockDialog.isShowing()) {
                unlockDialog.dismiss();
            }
            unlockDialog = null;
        }

        if (unlockedDialog != null) {
            if (unlockedDialog.isShowing()) {
                unlockedDialog.dismiss();
            }
            unlockedDialog = null;
        }

        if (notUnlockedDialog != null) {
            if (notUnlockedDialog.isShowing()) {
                notUnlockedDialog.dismiss();
            }
            notUnlockedDialog = null;
        }

        super.onDestroy();
    }

    /**
     * With no thread mode set, EventBus delivers this on the posting thread; the balance is read
     * again from AppPrefs, not taken from the event.
     */
    @Subscribe
    public void onKeysCountChangedEvent(KeysChangedEvent event) {
        updateKeysText();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The adapter exists only after onViewCreated ran with a collection; notifyDataSetChanged
        // rebinds every row from its data each time the fragment resumes.
        if (recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    @OnClick(R.id.backButton)
    void onBackClick() {
        // requireFragmentManager throws if the fragment is no longer attached; otherwise the top
        // back-stack entry is popped.
        requireFragmentManager().popBackStack();
    }

    @OnClick(R.id.unblockBtn)
    void onUnblockClick() {
        showUnlockDialog(null);
    }

    @Subscribe
    public void onShowUnlockCollectionDialogEvent(ShowUnlockCollectionDialogEvent event) {
        // A null level from the event falls back to the first level, as for the banner button.
        showUnlockDialog(event.getLevel());
    }

    /**
     * Rebuilt in full on each call: the unlocked state picks ColoringMixedAdapter or
     * LockedLevelAdapter over the same level list, sets the banner to match and attaches a new
     * two-column vertical grid. Calling it again after an unlock swaps the locked grid for the
     * playable one.
     */
    private void updateRecyclerView() {
        RecyclerView.Adapter<?> adapter;
        if (LevelProgressStore.getInstance().isCollectionUnlocked(collection.getId())) {
            unblockRoot.setVisibility(View.GONE);
            adapter = new ColoringMixedAdapter(collection.getLevels());
        } else {
            unblockRoot.setVisibility(View.VISIBLE);
            adapter = new LockedLevelAdapter(collection.getLevels());
        }

        // Tells RecyclerView that adapter changes do not change its own size, so item updates need
        // no full relayout of the list.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 2, GridLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Opens the unlock dialog and routes its outcome: onUnlocked rebuilds the grid before showing
     * the success dialog, so the unlocked adapter is already in place under it, and
     * onNotEnoughKeys opens the not-unlocked dialog. With no level given and an empty collection,
     * level stays null and is passed on as such.
     */
    private void showUnlockDialog(Level preLevel) {
        final Level level;
        // Without a chosen level the first level of the collection is shown
        if (preLevel == null && collection.getLevels().size() > 0) {
            level = collection.getLevels().get(0);
        } else {
            level = preLevel;
        }

        // A visible dialog is dismissed before the field is overwritten, so it cannot stay on
        // screen out of onDestroy's reach.
        if (unlockDialog != null && unlockDialog.isShowing()) {
            unlockDialog.dismiss();
        }

        unlockDialog = new DialogUnlockCollection(requireContext(), collection, level, new DialogUnlockCollection.UnlockListener() {
            @Override
            public void onUnlocked() {
                updateRecyclerView();
                showUnlockedDialog(level);
            }

            @Override
            public void onNotEnoughKeys() {
                showNotUnlockedDialog(level);
            }
        });
        // The dismiss listeners clear the fields so that onDestroy only handles dialogs that are still
        // referenced.
        unlockDialog.setOnDismissListener(this::onUnlockDialogDismissed);
        unlockDialog.show();
    }

    private void showUnlockedDialog(Level level) {
        if (unlockedDialog != null && unlockedDialog.isShowing()) {
            unlockedDialog.dismiss();
        }
        unlockedDialog = new DialogCollectionUnlocked(requireContext(), collection, level);
        unlockedDialog.setOnDismissListener(this::onUnlockedDialogDismissed);
        unlockedDialog.show();
    }

    private void showNotUnlockedDialog(Level level) {
        if (notUnlockedDialog != null && notUnlockedDialog.isShowing()) {
            notUnlockedDialog.dismiss();
        }
        // The method reference goes to the dialog as its callback; when the dialog invokes it,
        // this screen is left as closeAfterUnlockRequest describes.
        notUnlockedDialog = new DialogCollectionNotUnlocked(requireContext(), level, this::closeAfterUnlockRequest);
        notUnlockedDialog.setOnDismissListener(this::onNotUnlockedDialogDismissed);
        notUnlockedDialog.show();
    }

    // A replaced dialog's dismissal arrives late and must not drop its successor.
    private void onUnlockDialogDismissed(DialogInterface dialog) {
        if (unlockDialog == dialog) {
            unlockDialog = null;
        }
    }

    private void onUnlockedDialogDismissed(DialogInterface dialog) {
        if (unlockedDialog == dialog) {
            unlockedDialog = null;
        }
    }

    private void onNotUnlockedDialogDismissed(DialogInterface dialog) {
        if (notUnlockedDialog == dialog) {
            notUnlockedDialog = null;
        }
    }

    /**
     * Resets the saved tab to 0 and goes back before the OpenNewEvent is sent.
     */
    private void closeAfterUnlockRequest() {
        AppPrefs.setLastTabPosition(0);
        onBackClick();
        // EventBus keeps a sticky event after delivery, so a subscriber that registers later with
        // sticky = true still receives it after the back navigation.
        EventBus.getDefault().postSticky(new OpenNewEvent());
    }

    private void updateKeysText() {
        keysText.setText(String.valueOf(AppPrefs.getKeysCount()));
    }
}
