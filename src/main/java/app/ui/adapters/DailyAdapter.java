/*
 * Lists daily levels grouped under month headers in a RecyclerView. Entries are Strings for
 * headers and DailyLevel objects for days. getItemViewType maps headers to 0, today's level to 2
 * and other days to 1, and onCreateViewHolder builds the matching holder. Month header holders
 * share the month-name table that the constructor builds once.
 */
package app.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalsario.jigsaw.puzzle.relax.R;
import com.jalsario.relax.color.model.DailyLevel;
import com.jalsario.relax.color.ui.adapter.view_holder.DailyColoringViewHolder;
import com.jalsario.relax.color.ui.adapter.view_holder.MonthViewHolder;
import com.jalsario.relax.color.ui.adapter.view_holder.TodayColoringViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

public class DailyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<Object> items = new ArrayList<>();
    private final String[] monthNames;

    public DailyAdapter(List<?> list) {
        // The input is copied, and null is treated as an empty list.
        items.addAll(list == null ? new ArrayList<>() : list);

        monthNames = new String[12];
        // "LLLL" gives the full stand-alone month name in the default locale. The calendar starts
        // on the first of January and moves forward one month per pass, so index 0 holds January
        // and index 11 holds December.
        SimpleDateFormat df = new SimpleDateFormat("LLLL", Locale.getDefault());
        GregorianCalendar cal = new GregorianCalendar(2020, GregorianCalendar.JANUARY, 1);
        for (int i = 0; i < 12; i++) {
            String name = df.format(new Date(cal.getTimeInMillis()));
            // Forces a first capital and lowercases the rest, so "january" becomes "January"
            // whatever case the locale returns.
            monthNames[i] = name.substring(0, 1).toUpperCase() + name.substring(1).toLowerCase();
            cal.add(GregorianCalendar.MONTH, 1);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);

        if (item instanceof String) {
            return 0;
        }

        // Any entry that is not a String is cast to DailyLevel, so any other type throws
        // ClassCastException here.
        DailyLevel level = (DailyLevel) item;
        if (level.isToday()) {
            return 2;
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder class decides the bind call, and each cast relies on getItemViewType having
        // paired the entry with a matching holder.
        if (holder instanceof DailyColoringViewHolder) {
            ((DailyColoringViewHolder) holder).bind((DailyLevel) items.get(position));
        } else if (holder instanceof TodayColoringViewHolder) {
            ((TodayColoringViewHolder) holder).bind((DailyLevel) items.get(position));
        } else if (holder instanceof MonthViewHolder) {
            ((MonthViewHolder) holder).bind((String) items.get(position));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        RecyclerView.ViewHolder vh;
        if (viewType == 0) {
            View view = inflater.inflate(R.layout.item_month, parent, false);
            vh = new MonthViewHolder(view, monthNames);
        } else if (viewType == 2) {
            View view = inflater.inflate(R.layout.item_today_coloring, parent, false);
            vh = new TodayColoringViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_daily_coloring, parent, false);
            vh = new DailyColoringViewHolder(view);
        }
        return vh;
    }
}
