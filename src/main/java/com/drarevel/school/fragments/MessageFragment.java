/*
 * Lists the signed-in user's past conversations above the school's staff, with a search box that
 * filters the staff as the user types. The user comes from the sign-in response kept as JSON in
 * the app preferences. Staff are fetched once when the view is built, and conversations are
 * fetched again on every resume. Taps on either list come back through the two adapter callbacks,
 * and each passes the other party's name and id to the opened screen.
 */
package com.drarevel.school.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarevel.school.R;
import com.drarevel.school.activityStaff.CircularStaffDetailStaff;
import com.drarevel.school.adapter.ChatAdapater;
import com.drarevel.school.adapter.StaffListChatAdpater;
import com.drarevel.school.interfaces.FragmentListner;
import com.drarevel.school.modal.ChatMainHistoryModel;
import com.drarevel.school.modal.StaffListModel;
import com.drarevel.school.modal.UserData;
import com.drarevel.school.network.ApiClient;
import com.drarevel.school.prefs.AppPreferencesHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The signed-in user's conversations, and the staff (searchable by name) to write to. Either opens
 * the thread in CircularStaffDetailStaff.
 */
public class MessageFragment extends BaseFragment implements ChatAdapater.CallBackRequest, StaffListChatAdpater.CallBackActivity {
    public static final String TAG = MessageFragment.class.getSimpleName();

    /**
     * Shown only when the conversation list came back empty; the staff list has no empty state
     * here.
     */
    private View tvNotFound;
    private ChatAdapater chatAdapater;
    private StaffListChatAdpater staffListChatAdpater;
    private UserData userData;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message, container, false);
        tvNotFound = view.findViewById(R.id.tvNotFound);
        RecyclerView recyclerChats = view.findViewById(R.id.recycler_chats);
        RecyclerView recyclerStaff = view.findViewById(R.id.recycler_staff);
        recyclerChats.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerStaff.setLayoutManager(new LinearLayoutManager(getContext()));
        // Both adapters start empty and are filled by the server callbacks.
        chatAdapater = new ChatAdapater(getContext(), new ArrayList<>(), this);
        staffListChatAdpater = new StaffListChatAdpater(getContext(), new ArrayList<>(), this);
        recyclerChats.setAdapter(chatAdapater);
        recyclerStaff.setAdapter(staffListChatAdpater);
        ((EditText) view.findViewById(R.id.edtSearch)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke filters the staff list on the whole current text; the
                // conversation list is not filtered.
                staffListChatAdpater.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The stored sign-in response is a JSON array of UserData, and only its first element is
        // used, for the org and login ids.
        List<UserData> listSignInRes = new Gson().fromJson(new AppPreferencesHelper(getContext(), "drarevel_school_pref").getParentSignInResponse(), new TypeToken<List<UserData>>() {
        }.getType());
        userData = listSignInRes.get(0);
        // The host is asked to refresh only if it implements FragmentListner, whereas the other
        // screens cast without checking.
        if (getActivity() instanceof FragmentListner) {
            ((FragmentListner) getActivity()).reFresh(TAG);
        }
        // Runs once per view. onResume runs after onCreateView, so userData is set before either
        // request.
        loadStaff();
        return view;
    }

    /** Reloads the conversations each time the screen shows, so a message just sent is listed. */
    @Override
    public void onResume() {
        super.onResume();
        if (!isNetworkConnected()) {
            showMessage(getString(R.string.internet_not_available));
            return;
        }
        new ApiClient().getClient().getChatHistory(userData.getOrgId(), userData.getLoginId()).enqueue(new Callback<List<ChatMainHistoryModel>>() {
            @Override
            public void onResponse(@NonNull Call<List<ChatMainHistoryModel>> call, @NonNull Response<List<ChatMainHistoryModel>> response) {
                // A missing body counts as an empty list, which clears the adapter and shows the
                // not-found text.
                List<ChatMainHistoryModel> list = response.body() == null ? new ArrayList<>() : response.body();
                chatAdapater.loadData(list);
                tvNotFound.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(@NonNull Call<List<ChatMainHistoryModel>> call, @NonNull Throwable t) {
                if (getActivity() != null) {
                    showMessage(getString(R.string.internet_not_available));
                }
            }
        });
    }

    private void loadStaff() {
        if (!isNetworkConnected()) {
            // Offline, the staff list stays empty with no message of its own, since onResume shows
            // one.
            return;
        }
        new ApiClient().getClient().getStaffList(userData.getOrgId()).enqueue(new Callback<List<StaffListModel>>() {
            @Override
            public void onResponse(@NonNull Call<List<StaffListModel>> call, @NonNull Response<List<StaffListModel>> response) {
                if (response.body() != null) {
                    // A failed or empty answer leaves the staff list unchanged.
                    staffListChatAdpater.loadExtraData(response.body());
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<StaffListModel>> call, @NonNull Throwable t) {
            }
        });
    }

    @Override
    public void sendRequestCall(ChatMainHistoryModel chatMainHistoryModel) {
        // A conversation passes toLoginId, while a staff row passes toStaffId, so the opened
        // screen gets one id or the other, never both.
        startActivity(new Intent(getContext(), CircularStaffDetailStaff.class)
                .putExtra("sectionName", chatMainHistoryModel.getTo_staff_name())
                .putExtra("toLoginId", chatMainHistoryModel.getTo_Login_Id()));
    }

    @Override
    public void setChatActivity(StaffListModel staffListModel) {
        startActivity(new Intent(getContext(), CircularStaffDetailStaff.class)
                .putExtra("sectionName", staffListModel.getStaff_name())
                .putExtra("toStaffId", staffListModel.getStaff_Id()));
    }
}
