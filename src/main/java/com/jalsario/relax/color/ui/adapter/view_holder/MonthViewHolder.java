/*
 * Displays a month heading in a RecyclerView row. It reads the month number out of a month id
 * string and uses it to look up a caller-supplied array of names.
 */
package com.jalsario.relax.color.ui.adapter.view_holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsario.jigsaw.puzzle.relax.R;

public class MonthViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.title)
    public TextView title;

    /**
     * Indexed from 0, so it must hold at least twelve names in calendar order.
     */
    private final String[] monthNames;


    public MonthViewHolder(View itemView, String[] monthNames) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        this.monthNames = monthNames;
    }

    public void bind(String monthId) {
        // Characters 5 and 6 are taken as the month, so an id shaped like yyyy-MM gives, for
        // "xxxx-03", the number 3. An id shorter than 7 characters or a non-numeric month throws.
        int month = Integer.parseInt(monthId.substring(5, 7));
        // Month 3 reads monthNames[2]. A month outside 1 to 12, or beyond the array's length,
        // throws.
        title.setText(monthNames[month - 1]);
    }
}
