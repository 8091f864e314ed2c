/*
 * Shows the selected child's attendance for one month and lets the user step to the previous or
 * next month. Every change of month goes through loadMonth. It writes the header, draws an empty
 * grid with zero counts, then requests the month's records and redraws through show when they
 * arrive. The month field is shared by the arrows and the callback, and a reply is drawn only if
 * it is still for the month on screen.
 */
package com.drarevel.school.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarevel.school.R;
import com.drarevel.school.adapter.CalendarAdapter;
import com.drarevel.school.interfaces.FragmentListner;
import com.drarevel.school.modal.MonthAttendanceModal;
import com.drarevel.school.modal.StudentListPOJO;
import com.drarevel.school.network.ApiClient;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The chosen child's attendance for a month: a calendar grid coloured present, absent or holiday,
 * the counts of each and the total of days taken (present + absent); previous and next month.
 */
public class MonthFragment extends BaseFragment {
    public static final String TAG = MonthFragment.class.getSimpleName();

    @BindView(R.id.tv_month)
    TextView tv_month;
    @BindView(R.id.text_present)
    TextView text_present;
    @BindView(R.id.text_absent)
    TextView text_absent;
    @BindView(R.id.text_total)
    TextView text_total;
    @BindView(R.id.text_holiday)
    TextView text_holiday;
    @BindView(R.id.gv_calendar)
    GridView gridview;

    private FragmentListner fragmentListner;
    /**
     * Starts at the current date. The arrows move it a month at a time, and the grid draws the
     * month it falls in.
     */
    private final Calendar month = Calendar.getInstance();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        fragmentListner = (FragmentListner) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_month, container, false);
        ButterKnife.bind(this, view);
        fragmentListner.reFresh(TAG);
        loadMonth();
        return view;
    }

    @OnClick(R.id.ib_prev)
    public void onPreviousClick() {
        month.add(Calendar.MONTH, -1);
        loadMonth();
    }

    @OnClick(R.id.Ib_next)
    public void onNextClick() {
        month.add(Calendar.MONTH, 1);
        loadMonth();
    }

    private void loadMonth() {
        tv_month.setText(new SimpleDateFormat("MMMM yyyy", Locale.US).format(month.getTime()));
        // Resets to an empty grid and zero counts before asking, so the old month's figures never
        // show under the new header.
        show(null);
        if (!isNetworkConnected()) {
            showMessage(getString(R.string.internet_not_available));
            return;
        }
        StudentListPOJO.Datum child = fragmentListner.getStudentList().get(fragmentListner.getAppPreferenceHelper().getTopTitlePosition());
        // The month this request is for, compared with month when the reply arrives.
        final Calendar asked = (Calendar) month.clone();
        showLoading();
        new ApiClient().getClient().getStudentMonthAttendance(child.getOrgId(), child.getAcademicId(), child.getStudentId(),
                month.get(Calendar.MONTH) + 1, month.get(Calendar.YEAR)).enqueue(new Callback<List<MonthAttendanceModal>>() {
            @Override
            public void onResponse(@NonNull Call<List<MonthAttendanceModal>> call, @NonNull Response<List<MonthAttendanceModal>> response) {
                hideLoading();
                // Drawn only if the fragment is still attached and the user has not moved on; a
                // reply for an earlier month is discarded.
                if (isAdded() && asked.equals(month)) {
                    // A null body reaches show as null and leaves the empty month in place.
                    show(response.body());
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<MonthAttendanceModal>> call, @NonNull Throwable t) {
                hideLoading();
                showMessage(getString(R.string.server_not_reached));
            }
        });
    }

    /** Colours the grid and counts the days of each status; null shows an empty month. */
    private void show(List<MonthAttendanceModal> days) {
        Map<Integer, Integer> colours = new HashMap<>();
        int present = 0, absent = 0, holiday = 0;
        if (days != null) {
            for (MonthAttendanceModal day : days) {
                // The day of the month comes from characters 8 and 9 of the date string, as in a
                // date that begins yyyy-MM-dd, so a record whose day digits are "15" colours cell
                // 15.
                int dayOfMonth = Integer.parseInt(day.getDate_Of_Attd().substring(8, 10));
                // Statuses other than P, A and H are skipped: they are neither counted nor
                // coloured.
                if ("P".equals(day.getStatus())) {
                    present++;
                    colours.put(dayOfMonth, R.color.present);
                } else if ("A".equals(day.getStatus())) {
                    absent++;
                    colours.put(dayOfMonth, R.color.absent);
                } else if ("H".equals(day.getStatus())) {
                    holiday++;
                    colours.put(dayOfMonth, R.color.holiday);
                }
            }
        }
        gridview.setAdapter(new CalendarAdapter(getContext(), month, colours));
        text_present.setText(getString(R.string.present_count, present));
        text_absent.setText(getString(R.string.absent_count, absent));
        text_holiday.setText(getString(R.string.holiday_count, holiday));
        // Holidays are left out of the total: 18 present and 2 absent give 20, whatever the
        // holiday count.
        text_total.setText(getString(R.string.total_count, present + absent));
    }
}
