/*
 * Supplies a ViewPager with one page per Category. Each page is a ViewPagerItemGalleryV2 built
 * from that category and its page index, and pages are only built when the pager asks for them.
 * instantiateItem adds the view to the container and returns the view itself as the page key.
 * isViewFromObject matches on that key and destroyItem removes the same view. The category list is
 * stored as given, not copied.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.jalsario.relax.color.model.Category;
import com.jalsario.relax.color.ui.view.ViewPagerItemGalleryV2;

import java.util.List;

public class CategoryPagerAdapter extends PagerAdapter {

    private final Context context;
    private final List<Category> categories;

    public CategoryPagerAdapter(Context context, List<Category> categories) {
        this.context = context;
        this.categories = categories;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Every page reports an empty title rather than null.
        return "";
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ViewPagerItemGalleryV2 view = new ViewPagerItemGalleryV2(context, categories.get(position), position);
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Identity comparison is enough because instantiateItem hands back the view itself as the
        // page key.
        return view == object;
    }
}
