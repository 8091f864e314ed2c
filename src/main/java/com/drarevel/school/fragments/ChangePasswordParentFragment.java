/*
 * Runs the same two-step password change as ChangePasswordFragment, but for a host implementing
 * FragmentListner, with no factory arguments, and with an extra check that the current password is
 * filled in. onAttach stores the host, and onViewCreated takes the sign-in list from it. A tap on
 * btnSignIn validates all fields before checkOldpassword asks the server to verify the old
 * password. A non-zero reply leads to makejson and getNewPassword, which posts the new password
 * and clears the form on success.
 */
package com.drarevel.school.fragments;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarevel.school.R;
import com.drarevel.school.interfaces.FragmentListner;
import com.drarevel.school.modal.UserData;
import com.drarevel.school.network.ApiClient;
import com.drarevel.school.network.RestClient;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePasswordParentFragment extends BaseFragment {
    @BindView(R.id.edtCurrentPassword)
    EditText edtCurrentPassword;
    @BindView(R.id.edtNewPassword)
    EditText edtNewPassword;
    @BindView(R.id.edtConfirmPassword)
    EditText edtConfirmPassword;
    /**
     * Filled from the host in onViewCreated. Index 0 supplies the org, user-type and login ids for
     * both requests, so the list must not be empty when the button is tapped.
     */
    private List<UserData> listSignInRes;
    private FragmentListner fragmentListner;
    public static final String TAG = ChangePasswordFragment.class.getSimpleName();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_changepassword, container, false);
        // Binds the three EditTexts and the btnSignIn click before the view is returned, so
        // onViewCreated and later clicks can use them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listSignInRes = new ArrayList<>();
        listSignInRes = fragmentListner.getSignInResultList();

    }

    @OnClick(R.id.btnSignIn)
    public void changePassword() {
        if (edtCurrentPassword.getText().toString().equals("")) {
            Toast.makeText(getBaseActivity(), "Type current  password ", Toast.LENGTH_SHORT).show();
        }else if (edtNewPassword.getText().toString().equals("")) {
            Toast.makeText(getBaseActivity(), "Type New  password ", Toast.LENGTH_SHORT).show();
        } else if (edtConfirmPassword.getText().toString().equals("")) {
            Toast.makeText(getBaseActivity(), "Type confirm  password ", Toast.LENGTH_SHORT).show();
        } else if (!(edtNewPassword.getText().toString().equals(edtConfirmPassword.getText().toString()))) {
            Toast.makeText(getBaseActivity(), "New password and confirm password must be same", Toast.LENGTH_SHORT).show();

        } else {
            checkOldpassword(edtCurrentPassword.getText().toString());
        }

    }
    /**
     * 0 means the old password is wrong; any other value triggers the update. A null body only
     * hides the loader; a network failure shows why.
     */
    public void checkOldpassword(String oldpassword) {
        ApiClient api = new ApiClient();
        // Returns at once; the Integer reply is handled on the main thread in the callback below.
        Call<Integer> callInteger = api.getClient().checkOldPassword(listSignInRes.get(0).getOrgId(), listSignInRes.get(0).getUserTypeId(), listSignInRes.get(0).getLoginId(), oldpassword, "CHECKPASSWORD");
        callInteger.enqueue(new Callback<Integer>() {
            @Override
            public void onResponse(Call<Integer> call, Response<Integer> response) {
                hideLoading();
                if (response.body() != null) {
                    if (response.body() != 0) {

                        makejson();
                    } else {
                        Toast.makeText(getBaseActivity(), "Check old password", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<Integer> call, Throwable t) {
                hideLoading();
                // The reply can come after the user has left the screen, so the message is skipped
                // once the fragment is no longer attached.
                if (isAdded()) {
                    showMessage(t.getMessage());
                }
            }
        });
    }


    /**
     * Builds the update body from the first sign-in entry and the confirm field, which the click
     * checks made equal to the new field.
     */
    public void makejson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("org_Id", listSignInRes.get(0).getOrgId());
            jsonObject.put("userType_Id", listSignInRes.get(0).getUserTypeId());
            jsonObject.put("user_Id", listSignInRes.get(0).getLoginId());
            jsonObject.put("passWord", edtConfirmPassword.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        getNewPassword(jsonObject.toString());
    }
    public void getNewPassword(String json) {
        hideKeyboard();
        ApiClient api = new ApiClient();
        RestClient client = api.getClient();
        // Sent as application/json so the server reads the keys set in makejson.
        RequestBody bodyRequest = RequestBody.create(MediaType.parse("application/json"), json);
        Call<Boolean> call = client.getNewPassword(bodyRequest);
        call.enqueue(new Callback<Boolean>() {
                         @Override
                         public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                             if (response.body() != null) {
                                 // true shows success and empties all three fields; false leaves
                                 // them for another try; a null body shows nothing.
                                 if (response.body()) {
                                     Toast.makeText(getBaseActivity(), "Password successfully Changed", Toast.LENGTH_SHORT).show();
                                      clearView();
                                 } else {
                                     Toast.makeText(getBaseActivity(), "Could not change password", Toast.LENGTH_SHORT).show();
                                 }

                             }
                         }

                         @Override
                         public void onFailure(Call<Boolean> call, Throwable t) {
                             Log.e(TAG, "Throwable>>>>" + t.getMessage());
                             hideLoading();
                             showMessage(t.getMessage());
                         }
                     }
        );
    }
    public void clearView()
    {
        edtConfirmPassword.setText("");
        edtCurrentPassword.setText("");
        edtNewPassword.setText("");
    }
    @Override
    public  void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The host must implement FragmentListner; otherwise the cast fails here with a
            // message naming the host, before onViewCreated would need it.
            fragmentListner = (FragmentListner) context;

        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement MyInterface ");
        }
    }

}
