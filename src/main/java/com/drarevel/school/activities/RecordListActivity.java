/*
 * Base class for list screens that make one Retrofit call and show its answer in a vertical
 * RecyclerView. A subclass calls open from onCreate, which sets the layout, title and back button,
 * reads the first signed-in user from saved preferences and enqueues the subclass's request with
 * this activity as the callback. onResponse turns the body into an adapter through the subclass,
 * and a null adapter shows the not-found view instead. Nothing is requested when there is no
 * network.
 */
package com.drarevel.school.activities;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarevel.school.R;
import com.drarevel.school.modal.UserData;
import com.drarevel.school.prefs.AppPreferencesHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A titled list (recycler_view) filled from one server call for the signed-in user; the not-found
 * text shows when the answer has no rows.
 */
public abstract class RecordListActivity<T> extends BaseActivity implements Callback<T> {
    private RecyclerView recyclerView;
    private View notFound;

    /**
     * Builds the call from the signed-in user; open calls it once.
     */
    protected abstract Call<T> request(UserData userData);

    /** The rows of the answer, or null when it has none. */
    protected abstract RecyclerView.Adapter<?> adapter(T body);

    /**
     * Must run before any response arrives, since onResponse uses the views found here; notFoundId
     * lets each layout name its own empty-state view.
     */
    protected void open(int layout, int title, int notFoundId) {
        setContentView(layout);
        recyclerView = findViewById(R.id.recycler_view);
        notFound = findViewById(notFoundId);
        ((TextView) findViewById(R.id.header_title)).setText(title);
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        if (!isNetworkConnected()) {
            showMessage(getString(R.string.internet_not_available));
            return;
        }
        // Expects a stored sign-in answer with at least one user; element 0 is the user that
        // requests are made for.
        List<UserData> listSignInRes = new Gson().fromJson(new AppPreferencesHelper(this, "drarevel_school_pref").getParentSignInResponse(), new TypeToken<List<UserData>>() {
        }.getType());
        showLoading();
        request(listSignInRes.get(0)).enqueue(this);
    }

    @Override
    public void onResponse(@NonNull Call<T> call, @NonNull Response<T> response) {
        hideLoading();
        // A null body and an adapter() result of null both count as empty, so subclasses need not
        // check for a null body.
        RecyclerView.Adapter<?> adapter = response.body() == null ? null : adapter(response.body());
        notFound.setVisibility(adapter == null ? View.VISIBLE : View.GONE);
        // Setting a null adapter also clears any rows shown earlier.
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onFailure(@NonNull Call<T> call, @NonNull Throwable t) {
        hideLoading();
        showMessage(getString(R.string.server_not_reached));
    }
}
