/*
 * Signs a user in and routes them by role. Parents trigger a second request for their children
 * before moving on, and any other user type goes to the teacher home. On success the sign-in list
 * is stored as JSON in preferences, which later screens parse and take their ids from. For
 * parents, the children list and a selected-child index of 0 are stored too. Either home replaces
 * this screen.
 */
package com.drarevel.school.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.drarevel.school.R;
import com.drarevel.school.modal.StudentListPOJO;
import com.drarevel.school.modal.UserData;
import com.drarevel.school.network.ApiClient;
import com.drarevel.school.prefs.AppPreferencesHelper;
import com.google.gson.Gson;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The launcher: signs in with a user name and password, stores the answer and opens the home of
 * the user's role.
 */
public class LoginActivity extends BaseActivity {
    private EditText etUserName;
    private EditText etPassword;
    private AppPreferencesHelper appPreferencesHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        appPreferencesHelper = new AppPreferencesHelper(this, "drarevel_school_pref");
        etUserName = findViewById(R.id.et_username);
        etPassword = findViewById(R.id.et_password);
        Button btnLogin = findViewById(R.id.btn_login);
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signIn();
            }
        });
    }

    private void signIn() {
        // Surrounding spaces are trimmed, so a field holding only spaces counts as empty.
        String userName = etUserName.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        // Checks run in order: user name, password, then network. Only the first failing one is
        // reported.
        if (userName.isEmpty()) {
            etUserName.setError(getString(R.string.enter_user_name));
            showMessage(getString(R.string.enter_user_name));
            return;
        }
        if (password.isEmpty()) {
            etPassword.setError(getString(R.string.enter_password));
            showMessage(getString(R.string.enter_password));
            return;
        }
        if (!isNetworkConnected()) {
            showMessage(getString(R.string.internet_not_available));
            return;
        }
        hideKeyboard();
        showLoading();
        new ApiClient().getClient().signIn(userName, password).enqueue(new Callback<List<UserData>>() {
            @Override
            public void onResponse(@NonNull Call<List<UserData>> call, @NonNull Response<List<UserData>> response) {
                // A missing or empty answer is treated as a wrong user name or password.
                List<UserData> users = response.body();
                if (users == null || users.isEmpty()) {
                    hideLoading();
                    showMessage(getString(R.string.wrong_user_or_password));
                    return;
                }
                // The whole list is stored, but the rest of the app reads only its first entry.
                appPreferencesHelper.setParentSignInResponse(new Gson().toJson(users));
                UserData user = users.get(0);
                // For parents the loader stays visible; loadChildren hides it once the second
                // request finishes.
                if (user.getUserTypeId() == UserData.PARENT) {
                    loadChildren(user);
                } else {
                    hideLoading();
                    openHome(TeacherActivity.class);
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<UserData>> call, @NonNull Throwable t) {
                hideLoading();
                showMessage(getString(R.string.server_not_reached));
            }
        });
    }

    private void loadChildren(UserData user) {
        new ApiClient().getClient().getStudentList(user.getOrgId(), user.getAcademicId(), user.getLoginId()).enqueue(new Callback<StudentListPOJO>() {
            @Override
            public void onResponse(@NonNull Call<StudentListPOJO> call, @NonNull Response<StudentListPOJO> response) {
                hideLoading();
                // A parent with no children gets a message and stays on this screen, even though
                // the sign-in answer is already stored.
                if (response.body() == null || response.body().getData() == null || response.body().getData().isEmpty()) {
                    showMessage(getString(R.string.no_children));
                    return;
                }
                appPreferencesHelper.setStudentListResponse(new Gson().toJson(response.body().getData()));
                // Selects the first child; ParentActivity.reFresh uses this index into the stored
                // children list.
                appPreferencesHelper.setTopTitlePosition(0);
                openHome(ParentActivity.class);
            }

            @Override
            public void onFailure(@NonNull Call<StudentListPOJO> call, @NonNull Throwable t) {
                hideLoading();
                showMessage(getString(R.string.server_not_reached));
            }
        });
    }

    private void openHome(Class<?> home) {
        startActivity(new Intent(this, home));
        // finish() removes the login screen, so back from the home leaves the app instead of
        // returning here.
        finish();
    }
}
