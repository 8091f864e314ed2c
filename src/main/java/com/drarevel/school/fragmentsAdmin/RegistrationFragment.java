/*
 * Shows two registration counts for the signed-in organisation, the enquiry count and the
 * blocked-seat count, and opens a class-wise list when the header is tapped. The sign-in list
 * comes from the hosting activity through FragmentListnerAdmin. onAttach requires that interface
 * and onCreate reads the list from it, so attaching must come first. Once the activity exists,
 * getList asks the server for the counts if a network is present; without one, only a toast is
 * shown.
 */
package com.drarevel.school.fragmentsAdmin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarevel.school.R;
import com.drarevel.school.activityAdmin.RegistrationClasswiseListActivity;
import com.drarevel.school.fragments.BaseFragment;
import com.drarevel.school.fragments.MessageFragment;
import com.drarevel.school.interfaces.FragmentListnerAdmin;
import com.drarevel.school.modal.OverallCountRegistration;
import com.drarevel.school.modal.UserData;
import com.drarevel.school.network.ApiClient;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegistrationFragment extends BaseFragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.count1)
    TextView count1;
    @BindView(R.id.count2)
    TextView count2;
    public static final String TAG = MessageFragment.class.getSimpleName();
    private FragmentListnerAdmin fragmentListner;
    private List<UserData> listSignInRes;

    public RegistrationFragment() {
        // Required empty public constructor
    }

    /**
     * Both strings go into the arguments bundle, which the framework keeps across fragment
     * recreation.
     */
    public static RegistrationFragment newInstance(String param1, String param2) {
        RegistrationFragment fragment = new RegistrationFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listSignInRes = new ArrayList<>();
        // fragmentListner is set in onAttach, which runs before onCreate, and the list it returns
        // replaces the empty one made just above.
        listSignInRes = fragmentListner.getSignInResultList();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_registration, container, false);
        // Binding fills count1 and count2 and wires the header click, and it must happen before
        // getList's callback writes to those views.
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The network check only decides whether to send the request. A server that cannot be
        // reached is handled in onFailure.
        if (isNetworkConnected()) {
            getList();
        } else {
            Toast.makeText(getBaseActivity(), "No Internet", Toast.LENGTH_SHORT).show();
        }


    }

    public void getList() {
        // The loading indicator stays up until one of the two callbacks hides it.
        showLoading();
        ApiClient apiClient = new ApiClient();

        // The list must hold at least one entry, because its first entry supplies the organisation
        // and academic ids, with "enquirytstatus" as the fixed third argument.
        apiClient.getClient().getstatusenquiry(listSignInRes.get(0).getOrgId(),listSignInRes.get(0).getAcademicId(),"enquirytstatus" ).enqueue(new Callback<OverallCountRegistration>() {
            @Override
            public void onResponse(Call<OverallCountRegistration> call, Response<OverallCountRegistration> response) {
                hideLoading();
                OverallCountRegistration details = response.body();
                // A null body, as for a non-2xx response, or no data row leaves the counts
                // unchanged. Only the first data row is shown.
                if (details != null && !details.getData().isEmpty()) {
                    // Concatenating with an empty string turns each value into text, so a count of
                    // 12 shows as "12".
                    count1.setText(""+details.getData().get(0).getEnquiry());
                    count2.setText(""+details.getData().get(0).getSeat_blocked());
                }
            }

            @Override
            public void onFailure(Call<OverallCountRegistration> call, Throwable t) {
                hideLoading();
                Log.d("error", t + "");
                // getString needs an attached fragment, so a failure that arrives after the
                // fragment has left its activity shows no message.
                if (isAdded()) {
                    showMessage(getString(R.string.server_not_reached));
                }

            }
        });

    }

    @OnClick(R.id.linear_head)
    public void oponNextPage(){
        Intent intent = new Intent(getActivity(), RegistrationClasswiseListActivity.class);
        startActivity(intent);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The cast throws if the host activity does not implement FragmentListnerAdmin, and it
            // is rethrown with the context's text in the message.
            fragmentListner = (FragmentListnerAdmin) context;
        } catch (ClassCastException castException) {
            /** The activity does not implement the listener. */
            throw new ClassCastException(context.toString() + " must implement MyInterface ");
        }
    }
}
