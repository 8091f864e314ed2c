/*
 * Shows the subjects of the currently selected student as a list and opens a subject-specific
 * screen when a row is tapped. The host activity must implement FragmentListner: onAttach casts
 * it, and every later step reads the student list, the selected index and the host tag through it.
 * Once the view exists, getSubjectList fetches the subjects asynchronously, stores them in
 * subjectlist, and setAdapter shows either the list or the not-found text. Row taps come back
 * through the adapter's CallBack into setChapter, which picks the target activity from the host
 * tag.
 */
package com.drarevel.school.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarevel.school.R;
import com.drarevel.school.activities.ActivityAnnouncement;
import com.drarevel.school.activities.ChapterListActivity;
import com.drarevel.school.activities.LiveClassActivity;
import com.drarevel.school.activities.TextBookElearningActivity;
import com.drarevel.school.adapter.SubjectListElearningAdapter;
import com.drarevel.school.interfaces.FragmentListner;
import com.drarevel.school.modal.ChapterListElearningmodel;
import com.drarevel.school.modal.StudentListPOJO;
import com.drarevel.school.modal.SubjectListElearningmodel;
import com.drarevel.school.modal.SubjectListForLiveClassParentModel;
import com.drarevel.school.network.ApiClient;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the adapter's callback, so the adapter receives this fragment and calls setChapter with
 * the tapped row index.
 */
public class ElearningFragment extends BaseFragment implements SubjectListElearningAdapter.CallBack {
    /**
     * Passed to the host through reFresh each time the view is built.
     */
    public static final String TAG = ElearningFragment.class.getSimpleName();
    private FragmentListner fragmentListner;
    /**
     * Supplied by the host in onViewCreated and indexed by the stored top title position to pick
     * the student whose subjects are loaded.
     */
    private List<StudentListPOJO.Datum> studentList;
    List<SubjectListElearningmodel> subjectListElearningmodels;
    List<ChapterListElearningmodel> chapterListElearningmodels;
    /**
     * Holds the latest response body. It is null until the first response, and also null when a
     * response has no body; setAdapter treats that the same as empty. Positions passed to
     * setChapter index into this list.
     */
    List<SubjectListForLiveClassParentModel> subjectlist;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;


    @BindView(R.id.tvNotFound)
    TextView tvNotFound;

    public ElearningFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View viewHome = inflater.inflate(R.layout.fragment_elearning, container, false);
        // Binding must come before any use of recycler_view or tvNotFound.
        ButterKnife.bind(this, viewHome);
        fragmentListner.reFresh(TAG);

        return viewHome;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getSubjectList reads this list, so it must be assigned before the fetch below starts.
        studentList = fragmentListner.getStudentList();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recycler_view.setLayoutManager(mLayoutManager);
        recycler_view.addItemDecoration(new DividerItemDecoration(getBaseActivity(), DividerItemDecoration.VERTICAL));
        // With no connection nothing is fetched, so the list and the not-found text keep their
        // layout defaults.
        if (isNetworkConnected()) {
            getSubjectList();
        }
    }

    private void setAdapter() {
        // Null and empty both take the not-found branch. For example, a response of [] hides the
        // list and shows tvNotFound.
        if (subjectlist != null && subjectlist.size() > 0) {
            recycler_view.setVisibility(View.VISIBLE);
            tvNotFound.setVisibility(View.GONE);
            // A new adapter is built for each response, with this fragment passed as its callback.
            SubjectListElearningAdapter adapter = new SubjectListElearningAdapter(getContext(),
                    subjectlist, this);
            recycler_view.setAdapter(adapter);

        } else {
            recycler_view.setVisibility(View.GONE);
            tvNotFound.setVisibility(View.VISIBLE);
        }
    }


    public void getSubjectList() {
        Log.e(TAG, "getSubChapterList: inside chapter");
        hideKeyboard();
        showLoading();
        // All four ids come from the same student entry, chosen by the stored top title position;
        // for example, position 1 uses the second student in the list. "GET" and the trailing 0
        // are fixed arguments of this call.
        final Call<List<SubjectListForLiveClassParentModel>> call = new ApiClient().getClient().getSubjectMasterDetailsforParent
                (
                        studentList.get(fragmentListner.getAppPreferenceHelper().getTopTitlePosition()).getAcademicId(),

                        studentList.get(fragmentListner.getAppPreferenceHelper().getTopTitlePosition()).getBranchId(),
                        studentList.get(fragmentListner.getAppPreferenceHelper().getTopTitlePosition()).getClassId(),
                        "GET",
                        studentList.get(fragmentListner.getAppPreferenceHelper().getTopTitlePosition()).getOrgId(),
                        0);


        call.enqueue(new Callback<List<SubjectListForLiveClassParentModel>>() {
            @Override
            public void onResponse(Call<List<SubjectListForLiveClassParentModel>> call, Response<List<SubjectListForLiveClassParentModel>> response) {
                // On Android, Retrofit delivers callbacks on the main thread, so the views can be
                // updated directly here.
                hideLoading();

                // For an unsuccessful HTTP status the body is null, which ends in the not-found
                // text.
                subjectlist = response.body();
                setAdapter();

            }

            @Override
            public void onFailure(Call<List<SubjectListForLiveClassParentModel>> call, Throwable t) {
                hideLoading();
                // getString needs an attached fragment, so the message is skipped if the fragment
                // has already left its host.
                if (isAdded()) {
                    showMessage(getString(R.string.internet_not_available));
                }
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // A host that does not implement FragmentListner fails attachment with a
            // ClassCastException that names the host.
            fragmentListner = (FragmentListner) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement MyInterface ");
        }
    }

    @Override
    public void setChapter(int position) {
        // The destination depends on an exact, case-sensitive match of the host tag. "E LEARNING"
        // opens chapters, "Live Class" opens the live class with a branch id, "Home Work" opens the
        // subject's announcements, and any other tag opens the textbook screen.
        if ((fragmentListner.getTAG()).equals("E LEARNING")) {
            Intent intent = new Intent(getBaseActivity(), ChapterListActivity.class);
            // Chapters and live class use the extra key subject_id, while announcements and
            // textbook use subjectId. Only live class also receives branchId.
            intent.putExtra("subject_id", subjectlist.get(position).getSubject_Id());
            intent.putExtra("subject_name", subjectlist.get(position).getSubject_Name());
            getBaseActivity().startActivity(intent);
            // Called right after startActivity so that this slide animation applies to the new
            // screen.
            getBaseActivity().overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        } else if ((fragmentListner.getTAG()).equals("Live Class")) {
            Intent intent = new Intent(getBaseActivity(), LiveClassActivity.class);
            intent.putExtra("subject_id", subjectlist.get(position).getSubject_Id());
            intent.putExtra("subject_name", subjectlist.get(position).getSubject_Name());
            intent.putExtra("branchId", subjectlist.get(position).getBranch_Id());
            getBaseActivity().startActivity(intent);
            getBaseActivity().overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        } else if ((fragmentListner.getTAG()).equals("Home Work")) {
            Intent intent = new Intent(getBaseActivity(), ActivityAnnouncement.class);
            intent.putExtra("subjectId", subjectlist.get(position).getSubject_Id());
            getBaseActivity().startActivity(intent);
            getBaseActivity().overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        } else {
            Intent intent = new Intent(getBaseActivity(), TextBookElearningActivity.class);
            intent.putExtra("subjectId", subjectlist.get(position).getSubject_Id());
            getBaseActivity().startActivity(intent);
            getBaseActivity().overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        }


    }


}
