/*
 * Pages through promo banners, one PromoBannerView per banner, built from the banner's image and a
 * click callback. A tap opens the store page for the banner's package name. getPageWidth reads a
 * float from a dimension resource, which lets each page take only part of the pager's width. Pages
 * are keyed by the view itself and removed in destroyItem.
 */
package app.ui.adapters;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.jalsario.jigsaw.puzzle.relax.R;
import com.jalsario.relax.color.App;
import com.jalsario.relax.color.model.PromoBanner;

import java.util.List;

import app.ui.views.PromoBannerView;

public class PromoBannerPagerAdapter extends PagerAdapter {

    private final List<PromoBanner> banners;

    public PromoBannerPagerAdapter(List<PromoBanner> banners) {
        this.banners = banners;
    }

    /**
     * First tries the market: scheme. If no activity handles it, the method falls back to the web
     * store URL. If that also finds no activity, the tap silently does nothing.
     */
    private void openStore(Context context, PromoBanner banner) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + banner.getPackageName())));
        } catch (ActivityNotFoundException e) {
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + banner.getPackageName())));
            } catch (ActivityNotFoundException ignored) {
            }
        }
    }

    private void onBannerClick(int position, View view) {
        // The position is the one captured when the page was built, so it indexes the banner list
        // as it was at that moment.
        openStore(view.getContext(), banners.get(position));
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return banners.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return "";
    }

    @Override
    public float getPageWidth(int position) {
        // Every page gets the same width fraction, read through the application resources with
        // references resolved. getFloat needs the resource to be a float value; for example, 0.9
        // makes each page 90% of the pager's width so the next banner peeks in.
        TypedValue typedValue = new TypedValue();
        App.getInstance()
                .getResources()
                .getValue(R.dimen.view_pager_spacing, typedValue, true);
        return typedValue.getFloat();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Context context = container.getContext();
        // The lambda captures this page's position, so each view's click opens its own banner.
        PromoBannerView view = new PromoBannerView(context, R.layout.view_pager_promo_item, banners.get(position).getImage(), (v) -> {
            onBannerClick(position, v);
        });
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

}
