/*
 * Fetches the subscription list for an organisation id and mode through the Retrofit client and
 * publishes it, with a loading flag, as LiveData. init raises the flag and enqueues the call.
 * Whichever callback runs then stores the list, or null, and lowers the flag, so observers of
 * getLoadingState see true and then false around each request. getdata reads the latest stored
 * list without observing.
 */
package com.drarevel.school.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.drarevel.school.modal.Subscriptionmodel;
import com.drarevel.school.network.ApiClient;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the school's subscriptions; each init asks the server again.
 */
public class SubscriptionViewModel extends AndroidViewModel {
    private final MutableLiveData<List<Subscriptionmodel>> dataLive = new MutableLiveData<>();
    private final MutableLiveData<Boolean> loadingState = new MutableLiveData<>();

    public SubscriptionViewModel(@NonNull Application application) {
        super(application);
    }

    public void init(int orgId, String mode) {
        loadingState.setValue(true);
        new ApiClient().getClient().getSubscriptionList(orgId, mode).enqueue(new Callback<List<Subscriptionmodel>>() {
            @Override
            public void onResponse(Call<List<Subscriptionmodel>> call, Response<List<Subscriptionmodel>> response) {
                // Retrofit gives a null body on an error status, so observers get null here just
                // as they do on a failure.
                dataLive.setValue(response.body());
                loadingState.setValue(false);
            }

            @Override
            public void onFailure(Call<List<Subscriptionmodel>> call, Throwable t) {
                dataLive.setValue(null);
                loadingState.setValue(false);
            }
        });
    }

    public LiveData<List<Subscriptionmodel>> getdataLive() {
        return dataLive;
    }

    public LiveData<Boolean> getLoadingState() {
        return loadingState;
    }

    /**
     * Null before the first answer arrives and after a failed or rejected one.
     */
    public List<Subscriptionmodel> getdata() {
        return dataLive.getValue();
    }
}
