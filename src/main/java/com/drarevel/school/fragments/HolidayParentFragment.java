/*
 * Shows the holidays of one month for the child selected in the host. The header names the month,
 * the grid marks each holiday's day, and a list gives each holiday's date and name. Opening the
 * screen and the previous and next buttons all go through showMonth. It clears the grid and list,
 * asks the server for the month's holidays, and fills them in when the answer arrives. The month
 * field is the shared state: the arrows shift it, and a reply is dropped if the month has moved
 * since its request.
 */
package com.drarevel.school.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarevel.school.R;
import com.drarevel.school.adapter.CalendarAdapter;
import com.drarevel.school.adapter.TextRowAdapter;
import com.drarevel.school.interfaces.FragmentListner;
import com.drarevel.school.modal.HolidayModel;
import com.drarevel.school.modal.StudentListPOJO;
import com.drarevel.school.network.ApiClient;
import com.drarevel.school.utils.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The school's holidays by month: the month's calendar with the holidays marked, and their list.
 */
public class HolidayParentFragment extends BaseFragment {
    public static final String TAG = HolidayParentFragment.class.getSimpleName();

    @BindView(R.id.tv_month)
    TextView tv_month;
    @BindView(R.id.gv_calendar)
    GridView gridview;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.llHolidays)
    LinearLayout llHolidays;
    @BindView(R.id.tvNotFound)
    TextView tvNotFound;

    private FragmentListner fragmentListner;
    /**
     * Set to day 1 in onCreateView, and the arrows only add or subtract whole months, so it never
     * lands past the end of a shorter month.
     */
    private final Calendar month = Calendar.getInstance();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        fragmentListner = (FragmentListner) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_holiday, container, false);
        ButterKnife.bind(this, view);
        recycler_view.setLayoutManager(new LinearLayoutManager(getContext()));
        month.set(Calendar.DAY_OF_MONTH, 1);
        fragmentListner.reFresh(TAG);
        showMonth();
        return view;
    }

    private void showMonth() {
        tv_month.setText(new SimpleDateFormat("MMMM yyyy", Locale.US).format(month.getTime()));
        // Clears the previous month's marks and rows first, so the old month never shows under the
        // new header while waiting or when offline.
        showHolidays(new ArrayList<>());
        if (!isNetworkConnected()) {
            showMessage(getString(R.string.internet_not_available));
            return;
        }
        // The child is the one at the shared top-title position, the index HomeFragment's pager
        // writes.
        StudentListPOJO.Datum child = fragmentListner.getStudentList().get(fragmentListner.getAppPreferenceHelper().getTopTitlePosition());
        // A snapshot of the month being requested, since month itself keeps changing with the
        // arrows.
        final Calendar shown = (Calendar) month.clone();
        // Calendar months count from 0, so adding 1 sends January as 1.
        new ApiClient().getClient().getHolidays(child.getOrgId(), child.getAcademicId(), month.get(Calendar.MONTH) + 1, month.get(Calendar.YEAR)).enqueue(new Callback<List<HolidayModel>>() {
            @Override
            public void onResponse(@NonNull Call<List<HolidayModel>> call, @NonNull Response<List<HolidayModel>> response) {
                // Draws the reply only if month still equals the requested snapshot. After prev
                // then next, the two replies can arrive in either order, and only the one for the
                // shown month is used.
                if (response.body() != null && shown.equals(month) && tv_month != null) {
                    showHolidays(response.body());
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<HolidayModel>> call, @NonNull Throwable t) {
                if (getActivity() != null) {
                    showMessage(getString(R.string.internet_not_available));
                }
            }
        });
    }

    /** Marks the holidays on the month's grid and lists them, or tells there are none. */
    private void showHolidays(List<HolidayModel> holidays) {
        Map<Integer, Integer> days = new HashMap<>();
        List<String[]> rows = new ArrayList<>();
        for (HolidayModel holiday : holidays) {
            // The day of the month is read from characters 8 and 9 of the date string, as in a
            // date that begins yyyy-MM-dd, so "07" gives key 7. Two holidays on one day share one
            // mark but keep two rows.
            days.put(Integer.parseInt(holiday.getHoliday_Date().substring(8, 10)), R.color.holiday);
            rows.add(new String[]{CommonUtils.convertDateStringFormat2Cir(holiday.getHoliday_Date()), holiday.getHoliday_Name(), ""});
        }
        gridview.setAdapter(new CalendarAdapter(getContext(), month, days));
        TextRowAdapter.show(recycler_view, tvNotFound, rows);
        // The whole list block is hidden when the month has no holidays.
        llHolidays.setVisibility(rows.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.ib_prev)
    public void onPreviousClick() {
        month.add(Calendar.MONTH, -1);
        showMonth();
    }

    @OnClick(R.id.Ib_next)
    public void onNextClick() {
        month.add(Calendar.MONTH, 1);
        showMonth();
    }
}
