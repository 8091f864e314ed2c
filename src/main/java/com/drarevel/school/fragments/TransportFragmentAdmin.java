/*
 * Admin transport menu with three text entries, and each entry opens a separate screen for
 * route-wise, area-wise or class-wise details. After the view exists, it parses the sign-in
 * response stored in preferences as JSON into a list of UserData and keeps the first entry. Clicks
 * reach the handlers through the view binding made in onCreateView.
 */
package com.drarevel.school.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.drarevel.school.R;
import com.drarevel.school.activities.AreaWiseActivity;
import com.drarevel.school.activities.ClassWiseActivity;
import com.drarevel.school.activities.RouteWiseActivity;
import com.drarevel.school.adapter.TransportRouteAdapter;
import com.drarevel.school.adapter.TransportStudentAdapter;
import com.drarevel.school.modal.TransportRouteDetails;
import com.drarevel.school.modal.TransportRouteStudentsName;
import com.drarevel.school.modal.UserData;
import com.drarevel.school.prefs.AppPreferencesHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class TransportFragmentAdmin extends BaseFragment {
    public static final String TAG = TransportFragmentAdmin.class.getSimpleName();
    @BindView(R.id.routewisedetail)
    TextView routewisedetail;
    @BindView(R.id.areawisedetail)
    TextView areawisedetail;
    @BindView(R.id.classwisedetail)
    TextView classwisedetail;
    private TransportRouteDetails transportRouteDetails;
    private ArrayList<TransportRouteStudentsName> stringArrayList = new ArrayList<TransportRouteStudentsName>();
    private List<UserData> listSignInRes;
    private UserData userData;
    private TransportStudentAdapter transportStudentAdapter;
    private TransportRouteAdapter mAdapter;
    private AppPreferencesHelper appPreferencesHelper;

    /**
     * The framework recreates fragments through this no-argument constructor, so any setup belongs
     * in the lifecycle methods.
     */
    public TransportFragmentAdmin() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_transport_fragment_admin, container, false);
        // Binding here wires the three text fields and their click handlers. Until this runs, the
        // fields are null and clicks do nothing.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        appPreferencesHelper = new AppPreferencesHelper(getActivity(), "drarevel_school_pref");
        // The anonymous TypeToken subclass keeps the generic type List<UserData>, which a plain
        // class literal would lose, so Gson builds UserData elements.
        Type listType = new TypeToken<List<UserData>>() {
        }.getType();
        listSignInRes = new Gson().
                fromJson(appPreferencesHelper.getParentSignInResponse(), listType);
        // The stored response must parse to a non-empty list, because get(0) throws on an empty
        // one.
        userData = listSignInRes.get(0);
    }

    @OnClick(R.id.routewisedetail)
    public void routewisedetail1() {
        // Each handler starts its screen with a plain intent and no extras.
        Intent intent = new Intent(getActivity(), RouteWiseActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.areawisedetail)
    public void areawisedetail() {
        Intent intent = new Intent(getActivity(), AreaWiseActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.classwisedetail)
    public void classwisedetail() {
        Intent intent = new Intent(getActivity(), ClassWiseActivity.class);
        startActivity(intent);
    }


}
