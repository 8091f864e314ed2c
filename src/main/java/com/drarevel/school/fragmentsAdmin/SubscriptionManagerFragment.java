/*
 * Lists the subscriptions of the signed-in user's organisation, and for each one offers a payment
 * choice or an invoice download. onActivityCreated builds the SubscriptionViewModel and reads the
 * user from saved preferences. onResume then starts the view model with the organisation id and
 * "READ" and observes its live list, and each update passes through setAdapter, which shows either
 * the list or the not-found text. The adapter calls back through showPopup, which opens the online
 * or offline payment screen, and through downloadLink, which asks the server for an invoice,
 * queues it with DownloadManager and polls on a worker thread until it can open the file.
 */
package com.drarevel.school.fragmentsAdmin;

import android.Manifest;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.drarevel.school.R;
import com.drarevel.school.activities.SubscriptionUnpaidListActivity;
import com.drarevel.school.activityAdmin.AddManualpaymentActivity;
import com.drarevel.school.adapter.SubscriptionAdapter;
import com.drarevel.school.fragments.BaseFragment;
import com.drarevel.school.modal.Subscriptionmodel;
import com.drarevel.school.modal.UserData;
import com.drarevel.school.network.ApiClient;
import com.drarevel.school.prefs.AppPreferencesHelper;
import com.drarevel.school.utils.CommonUtils;
import com.drarevel.school.viewmodels.SubscriptionViewModel;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The adapter receives this fragment as its OnShareClickedListener, so row actions arrive in
 * downloadLink and showPopup.
 */
public class SubscriptionManagerFragment extends BaseFragment implements SubscriptionAdapter.OnShareClickedListener {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tvNotFound)
    TextView tvNotFound;
    /**
     * Although bound as a TextView, it is shown only when the main list and
     * subscriptionmodelsUnpaidList both have entries.
     */
    @BindView(R.id.fab_classes)
    TextView floatingActionButton;
    private List<Subscriptionmodel> subscriptionmodels;
    /**
     * Written by the download polling thread on every pass where the total size is known.
     */
    double dl_progress = 0;
    private List<UserData> listSignInRes;
    private SubscriptionAdapter mAdapter;
    private UserData userData;
    private AppPreferencesHelper appPreferencesHelper;
    private SubscriptionViewModel subscriptionViewModel;
    private List<Subscriptionmodel> subscriptionmodelsUnpaidList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_subscription_manager, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // create builds a new view model instance directly instead of one kept by a
        // ViewModelProvider, so each onActivityCreated call gets a fresh one.
        subscriptionViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(getActivity().getApplication()).create(SubscriptionViewModel.class);
        subscriptionmodelsUnpaidList = new ArrayList<>();
        appPreferencesHelper = new AppPreferencesHelper(getBaseActivity(), "drarevel_school_pref");
        Type listType1 = new TypeToken<List<UserData>>() {
        }.getType();
        // The stored sign-in response is a JSON array, and the TypeToken carries the generic
        // List<UserData> type so that Gson builds UserData elements. The array must hold at least
        // one element, because the first one becomes userData.
        listSignInRes = new Gson().fromJson(appPreferencesHelper.getParentSignInResponse(), listType1);
        userData = listSignInRes.get(0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs after onActivityCreated, so userData and the view model are already set.
        // Each resume runs init again for the organisation.
        subscriptionViewModel.init(userData.getOrgId(), "READ");
        final Observer<List<Subscriptionmodel>> productListObserver = new Observer<List<Subscriptionmodel>>() {
            @Override
            public void onChanged(final List<Subscriptionmodel> staffmodels) {
                subscriptionmodels = staffmodels;
                setAdapter();
            }
        };
        // With the fragment as lifecycle owner, LiveData delivers changes only while the fragment
        // is started and drops the observer when it is destroyed. Each change replaces
        // subscriptionmodels and redraws the list.
        subscriptionViewModel.getdataLive().observe(this, productListObserver);

    }


    @Override
    public void onStart() {
        super.onStart();

    }


    /**
     * While loading is true it shows the indicator. When loading turns false it hides the
     * indicator, pulls the current list from the view model and redraws.
     */
    private void subscribeToLoadingState() {
        final Observer<Boolean> productListObserver = new Observer<Boolean>() {
            @Override
            public void onChanged(final Boolean loading) {
                // loading must be non-null, because it is unboxed to a boolean here.
                if (loading) {
                    showLoading();
                } else {
                    hideLoading();
                    subscriptionmodels = subscriptionViewModel.getdata();
                    setAdapter();
                }
            }
        };
        subscriptionViewModel.getLoadingState().observe(this, productListObserver);
    }

    public void setAdapter() {

        // A null or empty list hides both the list and the button and shows the not-found text.
        if (subscriptionmodels != null && subscriptionmodels.size() > 0) {
            if (subscriptionmodelsUnpaidList != null && subscriptionmodelsUnpaidList.size() > 0) {
                floatingActionButton.setVisibility(View.VISIBLE);
            } else {
                floatingActionButton.setVisibility(View.GONE);

            }
            tvNotFound.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // The layout manager, animator, divider and adapter are set up once per list view. Later
            // updates reuse the same adapter, so the divider decoration is never added twice.
            if (recyclerView.getAdapter() == null) {
                mAdapter = new SubscriptionAdapter(subscriptionmodels, getBaseActivity(), this);
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
                recyclerView.setLayoutManager(mLayoutManager);
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
                recyclerView.setAdapter(mAdapter);
            } else {
                // loadNewData hands the new list to the existing adapter, and notifyDataSetChanged
                // redraws every row.
                mAdapter.loadNewData(subscriptionmodels);
                mAdapter.notifyDataSetChanged();
            }
        } else {
            floatingActionButton.setVisibility(View.GONE);
            tvNotFound.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a cancelable, untitled, full-width dialog with two buttons. Both pass the chosen
     * subscription under the extra "myUnpaidList", so Subscriptionmodel must be Serializable or
     * Parcelable for putExtra to accept it.
     */
    private void showdialog(Subscriptionmodel subscriptionmodel) {
        Dialog dialog = new Dialog(getBaseActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.subscription_option);

        if (dialog.getWindow() != null) {
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        Button online = dialog.findViewById(R.id.online);
        Button offline = dialog.findViewById(R.id.offline);

        online.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // If the fragment has left its activity, the online screen is not opened, but the
                // dialog is still cancelled.
                if (getActivity() != null) {
                    Intent intent = new Intent(getActivity(), SubscriptionUnpaidListActivity.class);
                    intent.putExtra("myUnpaidList", subscriptionmodel);
                    getActivity().startActivity(intent);
                }
                dialog.cancel();
            }
        });
        offline.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The offline choice opens AddManualpaymentActivity with the same extra.
                Intent intent = new Intent(getBaseActivity(), AddManualpaymentActivity.class);
                intent.putExtra("myUnpaidList", subscriptionmodel);
                startActivity(intent);
                dialog.cancel();
            }
        });

        dialog.show();
    }

    @Override
    public void downloadLink(Subscriptionmodel subscriptionmodel) {
        generate(subscriptionmodel);
    }

    @Override
    public void showPopup(Subscriptionmodel subscriptionmodel) {
        showdialog(subscriptionmodel);
    }


    /**
     * Asks the server to build the invoice with actiontype 1, then downloads it. An error status or
     * a failure is told and starts no download.
     */
    public void generate(Subscriptionmodel subscriptionmodels) {
        showLoading();
        ApiClient apiClient = new ApiClient();
        // actiontype is effectively final, so the callback can capture it to build the invoice
        // URL.
        int actiontype=1;
        apiClient.getClient().subscription_printInvoice(actiontype,subscriptionmodels.getSubscription_Id(), userData.getOrgId()).enqueue(new Callback<Integer>() {
            @Override
            public void onResponse(Call<Integer> call, Response<Integer> response) {
                hideLoading();
                // A null body, as for a non-2xx response, shows no_data and stops before any
                // download.
                if (response.body() == null) {
                    showMessage(getString(R.string.no_data));
                    return;
                }
                // Any non-null body leads to the download. For example, subscription id 42 gives
                // base URL + "Group/Subscription/1/Invoice-42.pdf", which is saved as
                // "Invoice-42.pdf".
                downloadFile(ApiClient.getBaseUrl() + "Group/Subscription/" + actiontype + "/Invoice-" + subscriptionmodels.getSubscription_Id() + ".pdf", "Invoice-" + subscriptionmodels.getSubscription_Id() + ".pdf", actiontype);
            }

            @Override
            public void onFailure(Call<Integer> call, Throwable t) {
                hideLoading();
                // A network or conversion failure shows the throwable's message.
                showMessage(t.getMessage());
            }
        });
    }


    private void downloadFile(String baseUrl, String fileName, int option) {
        // Without WRITE_EXTERNAL_STORAGE, this call asks for both storage permissions with request
        // code 101 and downloads nothing.
        if (isPermissionsGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // The Handler binds to the looper of the calling thread, the main thread for a
            // Retrofit callback on Android, so the runnables the worker posts run there.
            final Handler handler = new Handler();

            // Files go into an app_name/app_name_docs folder under the app-specific external files
            // directory, and mkdirs creates it if it is absent.
            String path = getString(R.string.app_name) + File.separator + getString(R.string.app_name_docs);
            File direct = new File(String.valueOf(getBaseActivity().getExternalFilesDir(path)));
            if (!direct.exists()) {
                direct.mkdirs();
            }
            final File file = new File(getBaseActivity().getExternalFilesDir(path), fileName);
            // Any earlier file at the destination path is removed before the new download is
            // queued.
            if (file.exists()) {
                file.delete();
            }

            DownloadManager.Request request_of_download_manager = new DownloadManager.Request(Uri.parse(baseUrl));
            // The download may use Wi-Fi or mobile data, but not roaming.
            request_of_download_manager.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE).setAllowedOverRoaming(false);
            request_of_download_manager.setDestinationInExternalFilesDir(getBaseActivity(), path, fileName);
            final DownloadManager manager_of_download_manager = (DownloadManager) getBaseActivity().getSystemService(Context.DOWNLOAD_SERVICE);
            // enqueue returns the id that each poll uses to filter its query.
            final long id_of_download_manager_queue = manager_of_download_manager.enqueue(request_of_download_manager);
            // Poll the download until it has finished, then open the file
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Queries the download every 200 ms off the main thread. The loop ends once
                    // the status is successful or failed, or the download is gone.
                    boolean downloading = true;
                    while (downloading) {
                        try {
                            Thread.sleep(200);
                            DownloadManager.Query q = new DownloadManager.Query();
                            q.setFilterById(id_of_download_manager_queue);

                            Cursor cursor_of_download_manager = manager_of_download_manager.query(q);
                            // An empty cursor means the download no longer exists, so the cursor
                            // is closed and the loop ends.
                            if (!cursor_of_download_manager.moveToFirst()) {
                                cursor_of_download_manager.close();
                                break;
                            }
                            int bytes_downloaded = cursor_of_download_manager.getInt(cursor_of_download_manager.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                            int bytes_total = cursor_of_download_manager.getInt(cursor_of_download_manager.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));

                            int dl_status = cursor_of_download_manager.getInt(cursor_of_download_manager.getColumnIndex(DownloadManager.COLUMN_STATUS));
                            // On success, after a 300 ms delay on the main thread, a toast is
                            // shown and CommonUtils opens the saved file.
                            if (dl_status == DownloadManager.STATUS_SUCCESSFUL) {
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(getBaseActivity(), "Downloaded", Toast.LENGTH_SHORT).show();
                                        CommonUtils.openFile(getBaseActivity(), file.getAbsoluteFile());
                                    }
                                }, 300);
                                downloading = false;
                            } else if (dl_status == DownloadManager.STATUS_FAILED) {
                                downloading = false;
                            }

                            // A zero total is skipped, because int division by zero would throw
                            // ArithmeticException.
                            if (bytes_total != 0) {
                                dl_progress = bytes_downloaded / bytes_total * 100;
                            }

                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                }
                            });
                            // The cursor is closed on every pass that reaches this point, before
                            // the next sleep.
                            cursor_of_download_manager.close();
                        } catch (InterruptedException e) {
                            // An interrupted sleep is only printed, and polling continues while
                            // downloading is still true.
                            e.printStackTrace();
                        }
                    }
                }
            }).start();
        } else
            requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 101);

    }
}
