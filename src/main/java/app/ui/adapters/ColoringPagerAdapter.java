/*
 * Presents exactly three ViewPager pages, one each for the coloring, paint and jigsaw level lists.
 * Each page is a ViewPagerItemMyColorings built with the container's context and that page's list.
 * The view is added on instantiateItem and doubles as the page key. It is removed again in
 * destroyItem.
 */
package app.ui.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.jalsario.relax.color.model.Level;
import com.jalsario.relax.color.ui.view.ViewPagerItemMyColorings;

import java.util.ArrayList;
import java.util.List;

public class ColoringPagerAdapter extends PagerAdapter {

    private final List<List<Level>> pages = new ArrayList<>();

    public ColoringPagerAdapter(List<Level> coloringItems,
                                List<Level> paintItems,
                                List<Level> jigsawItems) {
        // The order of these adds fixes the page indexes: 0 is coloring, 1 is paint and 2 is
        // jigsaw. The lists are stored by reference and are not checked for null here.
        pages.add(coloringItems);
        pages.add(paintItems);
        pages.add(jigsawItems);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // The fixed count matches the three lists added in the constructor.
        return 3;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return "";
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ViewPagerItemMyColorings view = new ViewPagerItemMyColorings(container.getContext(), pages.get(position));
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

}
