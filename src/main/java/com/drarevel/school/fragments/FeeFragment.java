/*
 * Shows a student's fee data in three tabs, Report, Payment and Receipt, after loading it through
 * a chain of four RxJava requests. onViewCreated clears the shared lists and starts
 * requestPayment. Each request's onComplete starts the next one (receipts, one-time payment
 * options, detailed report), and only the last one builds the pager from the filled lists. An
 * error at any step hides the loader, shows the message and ends the chain, so the tabs are not
 * built. All subscriptions sit in one CompositeDisposable that is cleared in onDestroyView, and
 * onActivityResult reports the result of the payment screen.
 */
package com.drarevel.school.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.test.pg.secure.pgsdkv4.PGConstants;
import com.drarevel.school.R;
import com.drarevel.school.interfaces.FragmentListner;
import com.drarevel.school.modal.GetFeeDetailPOJO;
import com.drarevel.school.modal.GetOneTimePaymentModel;
import com.drarevel.school.modal.GetReceiptPOJO;
import com.drarevel.school.modal.Payment;
import com.drarevel.school.modal.Receipt;
import com.drarevel.school.modal.ReportModel;
import com.drarevel.school.modal.StudentListPOJO;
import com.drarevel.school.network.ApiClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FeeFragment extends BaseFragment {
    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    public static final String TAG = FeeFragment.class.getSimpleName();

    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private String mParam1;
    private String mParam2;
    private FragmentListner fragmentListner;
    /**
     * Holds every request of the chain. Clearing it in onDestroyView disposes pending requests so
     * their callbacks no longer run against a destroyed view.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * These lists are appended to by the chain and cleared each time the chain starts.
     */
    private List<Payment> listpayment = new ArrayList<>();
    private List<Receipt> listReceipt = new ArrayList<>();
    /**
     * Filled by getFeeDetailedReport and handed to the Report tab.
     */
    List<ReportModel> listReport = new ArrayList<>();
    /**
     * Set by checkForEligible once receipts are loaded and passed to the Payment tab. It stays
     * false until then.
     */
    boolean onetimeEligible;
    private List<GetOneTimePaymentModel.Data> dataListOneTime = new ArrayList<>();
    private List<StudentListPOJO.Datum> studentList;
    /**
     * Only called when non-null, and reset to null in onDetach.
     */
    private OnFragmentInteractionListener mListener;

    public FeeFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment FeeFragment.
     */
    public static FeeFragment newInstance(String param1, String param2) {
        // Values go through the arguments Bundle, which Android restores when it re-creates the
        // fragment; constructor parameters would be lost.
        FeeFragment fragment = new FeeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        studentList = new ArrayList<>();
        // Uses fragmentListner, which onAttach has already set because attachment precedes
        // onCreate in the fragment lifecycle.
        studentList = fragmentListner.getStudentList();
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_fee, container, false);
        ButterKnife.bind(this, view);

        // Notifies the host with this fragment's TAG each time the view is built.
        fragmentListner.reFresh(TAG);


        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (isNetworkConnected()) {

            // The fragment instance and its lists outlive its view. Without clearing, a recreated
            // view would append a second copy of every item; for example, 3 payments would become
            // 6.
            listpayment.clear();
            listReceipt.clear();
            listReport.clear();
            dataListOneTime.clear();
            // The loader stays up across all four requests. Only the final onComplete or an error
            // hides it.
            showLoading();
            // Every id comes from the student at the stored top title position, so the whole chain
            // loads that one student's fees.
            requestPayment(studentList.get(fragmentListner.getAppPreferenceHelper().getTopTitlePosition()).getOrgId(),
                    studentList.get(fragmentListner.getAppPreferenceHelper().getTopTitlePosition()).getAcademicId(),
                    studentList.get(fragmentListner.getAppPreferenceHelper().getTopTitlePosition()).getClassId(),
                    studentList.get(fragmentListner.getAppPreferenceHelper().getTopTitlePosition()).getSectionId(),
                    studentList.get(fragmentListner.getAppPreferenceHelper().getTopTitlePosition()).getStudentId(),
                    "FEE_DETAILED");


        } else {
            // Without a connection the chain never starts and the pager gets no adapter.
            Toast.makeText(getBaseActivity(), "No Internet", Toast.LENGTH_SHORT).show();
        }

    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This toast appears for every result, before the request code is checked.
        Toast.makeText(getActivity(), "ActivityEnteringfee", Toast.LENGTH_SHORT).show();
        // Only a successful return from the payment screen is processed. Any other request code,
        // or a cancelled result, stops after the toast.
        if (requestCode == PGConstants.REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            try {
                // get the payment response by extracting intent extras using key as PAYMENT_RESPONSE
                String paymentResponse = data.getStringExtra((PGConstants.PAYMENT_RESPONSE));
                System.out.println("paymentResponse: " + paymentResponse);
                Log.d("paymentResponse: ", "" + paymentResponse);
                // The literal text "null" marks a missing response. Anything else is parsed as
                // JSON and its response_message is shown; a body without that key throws
                // JSONException, which is caught below and only printed.
                if (paymentResponse.equals("null")) {
                    System.out.println("Transaction Error!");
                    Toast.makeText(getActivity(), "NIL", Toast.LENGTH_SHORT).show();

                } else {
                    JSONObject jsonRes = new JSONObject(paymentResponse);
                    Toast.makeText(getActivity(), jsonRes.getString("response_message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void setupViewPager(ViewPager viewpager) {
        // The child fragment manager nests the tab fragments inside this fragment's lifecycle.
        Adapter adapter = new Adapter(getChildFragmentManager());
        // Tab order is Report, Payment, Receipt. The lists are handed over only after the chain
        // has filled them.
        adapter.addFragment(ReportListFragment.newInstance(listReport), getString(R.string.report_text));
        adapter.addFragment(PaymentFragment.newInstance(listpayment, onetimeEligible, dataListOneTime), getString(R.string.payment_text));
        adapter.addFragment(ReceiptFragment.newInstance(listReceipt), getString(R.string.receipt_text));
        viewpager.setAdapter(adapter);
    }

    private void initViewPager() {
        // With three tabs, a limit of 2 keeps all pages alive: from any page the other two are at
        // most 2 positions away, so switching tabs does not recreate them.
        viewpager.setOffscreenPageLimit(2);
        setupViewPager(viewpager);
        // Tab titles come from the adapter's getPageTitle, so this must run after the adapter is
        // set.
        tabs.setupWithViewPager(viewpager);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // A host that does not implement FragmentListner fails attachment with a
            // ClassCastException.
            fragmentListner = (FragmentListner) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement MyInterface ");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposes any request still in flight, so none of their onNext, onComplete or error
        // callbacks run after the view is gone.
        disposables.clear();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }


    public void requestPayment(long orgId, long acdemicId, long classId, long sectionId, long studentId, String type) {
        // Unwraps the payment list from the response and emits one Payment per element. Network
        // work runs on the io scheduler and callbacks on the main thread, so listpayment is only
        // changed on the main thread.
        disposables.add(new ApiClient().getClient()
                .getFeeReportParent(orgId, acdemicId, classId, sectionId, studentId, type)
                .map(new Function<GetFeeDetailPOJO, List<Payment>>() {
                    @Override
                    public List<Payment> apply(GetFeeDetailPOJO getPaymentPOJO) throws Exception {
                        return getPaymentPOJO.getData();
                    }
                })
                .flatMapIterable(new Function<List<Payment>, Iterable<Payment>>() {
                    @Override
                    public Iterable<Payment> apply(List<Payment> Data) throws Exception {
                        return Data;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Payment>() {
                    @Override
                    public void onNext(@NonNull Payment o) {
                        Log.e("TAG", "message" + o.getBalance_Amount());
                        // Payments accumulate one by one; the list is complete only when
                        // onComplete runs.
                        listpayment.add(o);

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // An error ends the chain here: no receipt request follows, and the pager
                        // is never built.
                        Log.e("TAG", e.getLocalizedMessage());
                        hideLoading();
                        showMessage(e.getMessage());

                    }

                    @Override
                    public void onComplete() {

                        // The receipt request starts only after every payment has arrived. The 0
                        // goes in as feerId and RECEIPT_REGENERATE_LIST as the type.
                        requestReceipt(studentList.get(fragmentListner.getAppPreferenceHelper().getTopTitlePosition()).getOrgId(),
                                studentList.get(fragmentListner.getAppPreferenceHelper().getTopTitlePosition()).getAcademicId(),
                                (studentList.get(fragmentListner.getAppPreferenceHelper().getTopTitlePosition()).getClassId()),
                                studentList.get(fragmentListner.getAppPreferenceHelper().getTopTitlePosition()).getSectionId(),
                                studentList.get(fragmentListner.getAppPreferenceHelper().getTopTitlePosition()).getStudentId(),
                                0,
                                "RECEIPT_REGENERATE_LIST");

                    }
                }));
    }


    public void requestReceipt(Integer orgId, Integer acdemicId, Integer classId, Integer sectionId, Integer studentId, Integer feerId, String type) {
        // Same pattern as requestPayment: unwrap the data list, emit each Receipt, and collect the
        // receipts on the main thread.
        disposables.add(new ApiClient().getClient()
                .getFeeGeneratedReceipt(orgId, acdemicId, classId, sectionId, studentId, feerId, type)
                .map(new Function<GetReceiptPOJO, List<Receipt>>() {
                    @Override
                    public List<Receipt> apply(GetReceiptPOJO getReceiptPOJO) throws Exception {
                        return getReceiptPOJO.getData();
                    }
                })
                .flatMapIterable(new Function<List<Receipt>, Iterable<Receipt>>() {
                    @Override
                    public Iterable<Receipt> apply(List<Receipt> Data) throws Exception {
                        return Data;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Receipt>() {
                    @Override
                    public void onNext(@NonNull Receipt o) {
                        // listReceipt must be complete before checkForEligible reads it, which the
                        // onComplete ordering below ensures.
                        listReceipt.add(o);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.e("TAG", e.getLocalizedMessage());
                        hideLoading();
                        // Stops the chain: no one-time payment or report request follows.
                        showMessage(e.getMessage());

                    }

                    @Override
                    public void onComplete() {
                        // The one-time payment request needs only the org id of the selected
                        // student.
                        requestSinglePayment(studentList.get(fragmentListner.getAppPreferenceHelper().getTopTitlePosition()).getOrgId());
                    }
                }));
    }

    public void requestSinglePayment(Integer orgId) {
        disposables.add(new ApiClient().getClient()
                .getsinglepaymentformobile(orgId)
                .map(new Function<GetOneTimePaymentModel, List<GetOneTimePaymentModel.Data>>() {
                    @Override
                    public List<GetOneTimePaymentModel.Data> apply(GetOneTimePaymentModel getOneTimePaymentModel) throws Exception {
                        return getOneTimePaymentModel.getData();
                    }
                })
                .flatMapIterable(new Function<List<GetOneTimePaymentModel.Data>, Iterable<GetOneTimePaymentModel.Data>>() {
                    @Override
                    public Iterable<GetOneTimePaymentModel.Data> apply(List<GetOneTimePaymentModel.Data> data) throws Exception {
                        return data;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<GetOneTimePaymentModel.Data>() {
                    @Override
                    public void onNext(@NonNull GetOneTimePaymentModel.Data data) {
                        // Collected for the Payment tab together with onetimeEligible.
                        dataListOneTime.add(data);


                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.e("TAG", e.getLocalizedMessage());
                        hideLoading();
                        // Stops the chain before the report request, so the tabs stay unbuilt.
                        showMessage(e.getMessage());

                    }

                    @Override
                    public void onComplete() {
                        // Must run here, after the receipt request has completed, because
                        // eligibility depends on the full receipt list.
                        checkForEligible();

                        // Requests the FEE_DETAILED report. Its completion is the only place where
                        // the pager is built.
                        getFeeDetailedReport(studentList.get(fragmentListner.getAppPreferenceHelper().getTopTitlePosition()).getOrgId(),
                                studentList.get(fragmentListner.getAppPreferenceHelper().getTopTitlePosition()).getAcademicId(),
                                studentList.get(fragmentListner.getAppPreferenceHelper().getTopTitlePosition()).getClassId(),
                                studentList.get(fragmentListner.getAppPreferenceHelper().getTopTitlePosition()).getSectionId(),
                                studentList.get(fragmentListner.getAppPreferenceHelper().getTopTitlePosition()).getStudentId(),
                                "FEE_DETAILED");

                    }
                }));
    }


    public void getFeeDetailedReport(int orgId, int academicId, int classId, int sectionId, int studentId, String type) {
        // This endpoint returns a List<ReportModel> directly, so unlike the other three requests
        // there is no map step before flattening.
        disposables.add(new ApiClient().getClient()
                .getFeeDetailedReport(orgId, academicId, classId, sectionId, studentId, type)
                .flatMapIterable(new Function<List<ReportModel>, Iterable<ReportModel>>() {
                    @Override
                    public Iterable<ReportModel> apply(List<ReportModel> reportModel) throws Exception {
                        return reportModel;
                    }
                })

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<ReportModel>() {
                    @Override
                    public void onNext(@NonNull ReportModel reportModel) {
                        Log.e("Reoprt", "" + reportModel.getDuration_Name());
                        listReport.add(reportModel);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.e("TAG", e.getLocalizedMessage());
                        hideLoading();
                        // A failure at this last step leaves the earlier lists filled but the tabs
                        // unbuilt.
                        showMessage(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        // The tabs are built only now, when all four lists are complete, because
                        // each tab fragment receives its list when it is created.
                        hideLoading();
                        initViewPager();
                    }
                }));
    }

    // One-time payment is offered only when no receipt exists yet
    private void checkForEligible() {
        // For example, 0 receipts give true and 2 receipts give false.
        if (listReceipt != null && listReceipt.size() > 0) {
            onetimeEligible = false;
        } else {
            onetimeEligible = true;
        }
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Keeps fragments and titles in two parallel lists. addFragment appends to both, so index i of
     * each refers to the same tab.
     */
    private class Adapter extends FragmentStatePagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt fragment at that index; the pager only asks for positions below
            // getCount.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        Adapter(FragmentManager fm) {
            super(fm);
        }

        void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Same index as the fragment list, so the title matches the tab at this position.
            return mFragmentTitleList.get(position);
        }


    }
}
