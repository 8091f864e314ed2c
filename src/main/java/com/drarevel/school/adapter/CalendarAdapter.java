/*
 * Builds a month grid for a grid view: blank cells before day 1 put it under its weekday, then one
 * cell per day of the month. A day with an entry in dayColours gets that colour resource as
 * background with white text; blanks and unmarked days get a transparent background and black
 * text.
 */
package com.drarevel.school.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.drarevel.school.R;

import java.util.Calendar;
import java.util.Map;

/**
 * The days of one month in a seven-column grid, starting on Sunday. A day found in dayColours is
 * marked with that colour (present, absent, holiday).
 */
public class CalendarAdapter extends BaseAdapter {
    private final Context context;
    private final int leadingBlanks;
    private final int daysInMonth;
    private final Map<Integer, Integer> dayColours;

    public CalendarAdapter(Context context, Calendar month, Map<Integer, Integer> dayColours) {
        this.context = context;
        // Cloned so that setting day 1 leaves the caller's Calendar unchanged.
        Calendar first = (Calendar) month.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // Calendar numbers Sunday as 1, so a month that starts on a Wednesday (4) gets 3 blank
        // cells.
        this.leadingBlanks = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        this.daysInMonth = first.getActualMaximum(Calendar.DAY_OF_MONTH);
        this.dayColours = dayColours;
    }

    @Override
    public int getCount() {
        // For example 3 blanks plus 30 days gives 33 cells; cells after the last day are not
        // added.
        return leadingBlanks + daysInMonth;
    }

    /** The day of the month at a grid position, or 0 for a blank before the first day. */
    @Override
    public Integer getItem(int position) {
        // With 3 blanks, positions 0 to 2 are blanks, position 3 is day 1 and position 32 is day
        // 30.
        return position < leadingBlanks ? 0 : position - leadingBlanks + 1;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled cell; both branches below set background and text colour, so a reused
        // cell never keeps an old mark.
        TextView cell = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.calendar_cell, parent, false));
        int day = getItem(position);
        cell.setText(day == 0 ? "" : String.valueOf(day));
        // Values are colour resource ids, turned into colours through ContextCompat.
        Integer colour = dayColours.get(day);
        if (day != 0 && colour != null) {
            cell.setBackgroundColor(ContextCompat.getColor(context, colour));
            cell.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else {
            cell.setBackgroundColor(Color.TRANSPARENT);
            cell.setTextColor(ContextCompat.getColor(context, R.color.black));
        }
        return cell;
    }
}
