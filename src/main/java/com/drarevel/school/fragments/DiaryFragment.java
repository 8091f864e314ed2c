/*
 * Month-by-month diary pager with 241 pages centred on the current month; each page is a
 * DiaryPageFragment for the month and year that month(position) computes. Picking a page by swipe
 * or by the previous and next buttons updates the month label from that same calculation. The host
 * must implement FragmentListner, which gets reFresh with this fragment's tag when the view is
 * built.
 */
package com.drarevel.school.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarevel.school.R;
import com.drarevel.school.interfaces.FragmentListner;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * The chosen child's diary, one page per month; it opens on the current month.
 */
public class DiaryFragment extends BaseFragment {
    public static final String TAG = DiaryFragment.class.getSimpleName();
    /** How many months before and after the current one the pager holds. */
    private static final int MONTHS = 120;

    @BindView(R.id.vpPager)
    ViewPager vpPager;
    @BindView(R.id.tvMonthName)
    TextView tvMonthName;

    private FragmentListner fragmentListner;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        fragmentListner = (FragmentListner) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_diary, container, false);
        ButterKnife.bind(this, view);
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed, and the
        // state adapter may drop pages off screen, so a page can be created again when revisited.
        vpPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                Calendar month = month(position);
                return DiaryPageFragment.newInstance(month.get(Calendar.MONTH) + 1, month.get(Calendar.YEAR));
            }

            @Override
            public int getCount() {
                // With MONTHS at 120 this is 241 pages: 120 months before, the current month, and
                // 120 after.
                return 2 * MONTHS + 1;
            }
        });
        vpPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showMonthName(position);
            }
        });
        vpPager.setCurrentItem(MONTHS);
        // The label for the starting page is set directly instead of waiting for a page-change
        // callback.
        showMonthName(MONTHS);
        fragmentListner.reFresh(TAG);
        return view;
    }

    /** The first day of the month a page shows. */
    private static Calendar month(int position) {
        Calendar month = Calendar.getInstance();
        // The day is set to 1 before months are added, so every page is the first of its month.
        // For example, the 15th of the current month at position 119 gives the 1st of the previous
        // month.
        month.set(Calendar.DAY_OF_MONTH, 1);
        month.add(Calendar.MONTH, position - MONTHS);
        return month;
    }

    private void showMonthName(int position) {
        // Locale.US gives English month names followed by the four-digit year.
        tvMonthName.setText(new SimpleDateFormat("MMMM yyyy", Locale.US).format(month(position).getTime()));
    }

    @OnClick(R.id.ib_Prev)
    public void onPreviousClick() {
        // No bounds check is needed here, because ViewPager clamps a target below 0 or past the
        // last page.
        vpPager.setCurrentItem(vpPager.getCurrentItem() - 1);
    }

    @OnClick(R.id.ib_Next)
    public void onNextClick() {
        vpPager.setCurrentItem(vpPager.getCurrentItem() + 1);
    }
}
