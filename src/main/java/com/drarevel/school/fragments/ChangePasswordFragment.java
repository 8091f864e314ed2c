/*
 * Changes the signed-in user's password in two server calls. onAttach casts the host activity, and
 * onViewCreated takes the sign-in list from it; the list's first entry supplies the organisation,
 * user-type and login ids for both calls. A tap on the bound button validates the new and confirm
 * fields, and checkOldpassword asks the server to verify the current password. A non-zero answer
 * leads makejson to build a JSON body that getNewPassword posts, and success clears all three
 * fields.
 */
package com.drarevel.school.fragments;

import android.content.Context;
import android.net.Uri;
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
import com.drarevel.school.interfaces.FragmentListnerAdmin;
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

public class ChangePasswordFragment extends BaseFragment {

    /**
     * Bundle keys shared by newInstance and onCreate; changing one without the other leaves
     * mParam1 or mParam2 null.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R.id.edtCurrentPassword)
    EditText edtCurrentPassword;

    @BindView(R.id.edtNewPassword)
    EditText edtNewPassword;

    @BindView(R.id.edtConfirmPassword)
    EditText edtConfirmPassword;

    /**
     * Host activity, set in onAttach; onViewCreated reads the sign-in list from it, so onAttach
     * must succeed first.
     */
    private FragmentListnerAdmin fragmentListner;

    private OnFragmentInteractionListener mListener;

    private String mParam1;
    private String mParam2;
    /**
     * Every server call reads index 0 of this list, so it must hold at least one entry by the time
     * the button is tapped.
     */
    private List<UserData> listSignInRes;

    public static final String TAG = ChangePasswordFragment.class.getSimpleName();
    int id;

    public ChangePasswordFragment() {
        // Required empty public constructor
    }

    /**
     * Stores both strings in the arguments Bundle rather than in fields, so the framework restores
     * them when it recreates the fragment and onCreate can read them back.
     */
    public static ChangePasswordFragment newInstance(String param1, String param2) {
        ChangePasswordFragment fragment = new ChangePasswordFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is built with the empty constructor instead of
        // newInstance, which leaves both params null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_changepassword, container, false);
        // Fills the @BindView fields and wires btnSignIn to changePassword; this must happen
        // before any of those fields is touched.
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
        if (edtNewPassword.getText().toString().equals("")) {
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
     * The server answers with an Integer. 0 means the old password did not match, and any other
     * value moves on to the update. A null body only hides the loader; a failed call shows why.
     */
    public void checkOldpassword(String oldpassword) {
        ApiClient api = new ApiClient();
        // enqueue returns at once, and Retrofit on Android delivers the answer to the callback on
        // the main thread, so the toasts below run there.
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
                // The reply can arrive after the fragment has left its activity, so the message is
                // shown only while it is still attached.
                if (isAdded()) {
                    showMessage(t.getMessage());
                }
            }
        });
    }

    /**
     * Runs after the old-password check passes. The confirm field is sent as the new password, and
     * the click checks make it equal to the new field.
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
        // Sent as application/json so the server reads the fields by the keys set in makejson.
        RequestBody bodyRequest = RequestBody.create(MediaType.parse("application/json"), json);
        Call<Boolean> call = client.getNewPassword(bodyRequest);
        call.enqueue(new Callback<Boolean>() {
                         @Override
                         public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                             if (response.body() != null) {
                                 // true clears the form; false keeps the typed values so the user
                                 // can retry; a null body shows nothing.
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

    /**
     * Called after a successful change so the typed passwords do not stay on screen.
     */
    public void clearView() {
        edtConfirmPassword.setText("");
        edtCurrentPassword.setText("");
        edtNewPassword.setText("");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // Fails at once with a message naming the host when the activity does not implement
            // FragmentListnerAdmin, rather than later in onViewCreated.
            fragmentListner = (FragmentListnerAdmin) context;

        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement MyInterface ");
        }
    }


    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
