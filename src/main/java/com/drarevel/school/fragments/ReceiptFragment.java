/*
 * Lists the child's receipts in a table whose adapter calls back into this fragment when a
 * receipt's download is pressed. The download is two requests in a row. First the server gives the
 * receipt's file path. Then that path is fetched from the API's base URL, and the bytes are
 * written to a file and opened. The loading indicator is shown before the first request and hidden
 * only when the second one ends or either one fails.
 */
package com.drarevel.school.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.drarevel.school.R;
import com.drarevel.school.adapter.ChartTableAdapter;
import com.drarevel.school.interfaces.FragmentListner;
import com.drarevel.school.interfaces.ReceiptGenerate;
import com.drarevel.school.modal.Receipt;
import com.drarevel.school.network.ApiClient;
import com.drarevel.school.utils.CommonUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fee tab "Receipt": the child's receipts. A receipt's download asks the server for its
 * printable receipt, saves it in the app's documents folder and opens it.
 */
public class ReceiptFragment extends BaseFragment implements ReceiptGenerate {

    public static ReceiptFragment newInstance(List<Receipt> list) {
        ReceiptFragment fragment = new ReceiptFragment();
        Bundle args = new Bundle();
        args.putSerializable(ReportListFragment.ARG_LIST, new ArrayList<>(list));
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        List<Receipt> list = (List<Receipt>) getArguments().getSerializable(ReportListFragment.ARG_LIST);
        return ReportListFragment.showList(inflater.inflate(R.layout.fragment_fee_list, container, false), new ChartTableAdapter(getContext(), list, this));
    }

    @Override
    public void getPrintReceiptUrlRequestCall(int receiptId) {
        FragmentListner host = (FragmentListner) getActivity();
        // The org is that of the child currently selected through the top-title position.
        int orgId = host.getStudentList().get(host.getAppPreferenceHelper().getTopTitlePosition()).getOrgId();
        showLoading();
        new ApiClient().getClient().getPrintReceiptUrl(orgId, receiptId).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // No path means there is no receipt to fetch, so the chain stops here and hides
                // the loader itself.
                if (response.body() == null) {
                    hideLoading();
                    showMessage(getString(R.string.no_data));
                    return;
                }
                download(response.body());
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                hideLoading();
                showMessage(t.getMessage());
            }
        });
    }

    private void download(String path) {
        new ApiClient().getClient().downloadReceipt(ApiClient.getBaseUrl() + path).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                hideLoading();
                // Saved under the app's external files folder, in a subfolder built from the app
                // name and docs strings.
                File dir = getBaseActivity().getExternalFilesDir(getString(R.string.app_name) + File.separator + getString(R.string.app_name_docs));
                // The file name is the path's last segment: "a/b/r12.pdf" gives "r12.pdf". A path
                // with no slash is used whole, since lastIndexOf returns -1 and adding 1 makes 0.
                // An existing file of that name is overwritten.
                File file = new File(dir, path.substring(path.lastIndexOf('/') + 1));
                try (FileOutputStream out = new FileOutputStream(file)) {
                    out.write(response.body().bytes());
                } catch (IOException | NullPointerException e) {
                    showMessage(getString(R.string.server_not_reached));
                    return;
                }
                Toast.makeText(getBaseActivity(), R.string.receipt_saved, Toast.LENGTH_SHORT).show();
                CommonUtils.openFile(getBaseActivity(), file);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                hideLoading();
                showMessage(t.getMessage());
            }
        });
    }
}
