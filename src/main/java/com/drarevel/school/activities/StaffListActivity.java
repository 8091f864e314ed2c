/*
 * Lists the staff of the signed-in user's organisation through RecordListActivity. When the
 * adapter reports a tap, StaffDetailsActivity opens with that staff member's id and name.
 */
package com.drarevel.school.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.drarevel.school.R;
import com.drarevel.school.adapter.StaffListChatAdpater;
import com.drarevel.school.modal.StaffListModel;
import com.drarevel.school.modal.UserData;
import com.drarevel.school.network.ApiClient;

import java.util.List;

import retrofit2.Call;

/**
 * The school's staff; a tap opens StaffDetailsActivity with "staffid" and "staffname".
 */
public class StaffListActivity extends RecordListActivity<List<StaffListModel>> implements StaffListChatAdpater.CallBackActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the class-section list layout; its nodatatext view serves as the empty-state
        // text.
        open(R.layout.activity_class_section_list, R.string.staff, R.id.nodatatext);
    }

    @Override
    protected Call<List<StaffListModel>> request(UserData userData) {
        return new ApiClient().getClient().getStaffList(userData.getOrgId());
    }

    @Override
    protected RecyclerView.Adapter<?> adapter(List<StaffListModel> staff) {
        // An empty list returns null, so the base class shows the empty text instead of an empty
        // list.
        return staff.isEmpty() ? null : new StaffListChatAdpater(this, staff, this);
    }

    @Override
    public void setChatActivity(StaffListModel staffListModel) {
        startActivity(new Intent(this, StaffDetailsActivity.class)
                .putExtra("staffid", staffListModel.getStaff_Id()).putExtra("staffname", staffListModel.getStaff_name()));
    }
}
