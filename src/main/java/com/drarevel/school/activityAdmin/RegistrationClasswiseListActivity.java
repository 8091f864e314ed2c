/*
 * Fetches per-class registration counts for the user's organisation and academic year through
 * RecordListActivity and shows them with RegistrationClassWiseListAdapter. The adapter reports a
 * tapped count back through getSelectedData, which opens the student list for that class.
 */
package com.drarevel.school.activityAdmin;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.drarevel.school.R;
import com.drarevel.school.activities.RecordListActivity;
import com.drarevel.school.adapter.RegistrationClassWiseListAdapter;
import com.drarevel.school.modal.RegistrationCLassListModel;
import com.drarevel.school.modal.UserData;
import com.drarevel.school.network.ApiClient;

import retrofit2.Call;

/**
 * Registrations and admissions counted per class. Tapping a count opens that class's names:
 * RegistrationStudentsListActivity with "classId" and "position" (1 registrations, 0 admissions).
 */
public class RegistrationClasswiseListActivity extends RecordListActivity<RegistrationCLassListModel> implements RegistrationClassWiseListAdapter.Callback {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        open(R.layout.activity_registration_classwise_list, R.string.registration, R.id.tvNotFound);
    }

    @Override
    protected Call<RegistrationCLassListModel> request(UserData userData) {
        return new ApiClient().getClient().getclassWiseRegistration(userData.getOrgId(), userData.getAcademicId());
    }

    @Override
    protected RecyclerView.Adapter<?> adapter(RegistrationCLassListModel model) {
        // A missing or empty data list returns null, so the base class shows tvNotFound.
        return model.getData() == null || model.getData().isEmpty() ? null : new RegistrationClassWiseListAdapter(this, model, this);
    }

    @Override
    public void getSelectedData(RegistrationCLassListModel.Data data, int card) {
        // card goes on unchanged as "position", so the adapter's card numbering decides which list
        // the next screen shows.
        startActivity(RegistrationStudentsListActivity.getStartIntent(this)
                .putExtra("classId", data.getClass_Id()).putExtra("position", card));
    }
}
