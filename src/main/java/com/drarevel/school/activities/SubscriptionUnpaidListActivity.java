/*
 * Pays for an unpaid subscription through a payment gateway SDK and reports the outcome to the
 * server. onCreate decodes the stored parent sign-in list and keeps its first user, whose org id
 * goes into every payment request. If the intent carries a subscription under myUnpaidList,
 * payment starts at once. makeJson sends org, subscription id and amount to the server, which
 * returns the gateway parameters; MakePayment hands those to the SDK, whose result arrives in
 * onActivityResult. There the gateway's JSON answer is copied into a PaymentReponseModel,
 * re-serialized by makepaymentJson and posted by sendResponse, and a server reply of 1 closes the
 * screen.
 */
package com.drarevel.school.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.test.pg.secure.pgsdkv4.PGConstants;
import com.test.pg.secure.pgsdkv4.PaymentGatewayPaymentInitializer;
import com.test.pg.secure.pgsdkv4.PaymentParams;
import com.drarevel.school.R;
import com.drarevel.school.activityAdmin.AddManualpaymentActivity;
import com.drarevel.school.adapter.UnpaidSubscriptionAdapter;
import com.drarevel.school.modal.PaymentReponseModel;
import com.drarevel.school.modal.SubscriptiongetArrayModel;
import com.drarevel.school.modal.Subscriptionmodel;
import com.drarevel.school.modal.UserData;
import com.drarevel.school.network.ApiClient;
import com.drarevel.school.network.RestClient;
import com.drarevel.school.prefs.AppPreferencesHelper;
import com.drarevel.school.utils.AnimationItem;
import com.drarevel.school.utils.CommonUtils;
import com.drarevel.school.utils.SampleAppConstants;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Random;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the adapter's click callback so each list row can start online or manual payment from
 * here.
 */
public class SubscriptionUnpaidListActivity extends BaseActivity implements UnpaidSubscriptionAdapter.OnShareClickedListener {

    private AnimationItem mSelectedItem;
    private SparseBooleanArray selectedItems = new SparseBooleanArray();
    /**
     * Rows shown by setAdapter; the adapter is built over this list.
     */
    private List<Subscriptionmodel> subscriptionmodelsUnpaidList;
    @BindView(R.id.tvNotFound)
    TextView tvNotFound;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.text_loading)
    TextView text_loading;
    boolean isSelected;

    private AppPreferencesHelper appPreferencesHelper;
    private List<UserData> listSignInRes;
    private UserData userData;
    /**
     * The subscription passed in by the launching intent, if any.
     */
    Subscriptionmodel subscriptionmodel;
    /**
     * Created by the first non-empty setAdapter call and reused afterwards.
     */
    UnpaidSubscriptionAdapter paymentAdapter;
    double payableAmount;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscription_unpaid_list);
        ButterKnife.bind(this);
        appPreferencesHelper = new AppPreferencesHelper(this, "drarevel_school_pref");
        Gson gson = new Gson();
        Type type = new TypeToken<List<UserData>>() {
        }.getType();
        // The sign-in response must decode to a non-empty list, as get(0) on the next line throws
        // otherwise.
        listSignInRes = gson.fromJson(appPreferencesHelper.getParentSignInResponse(), type);
        userData = listSignInRes.get(0);
        // Launching with a subscription extra skips any list interaction and starts the payment
        // flow straight away.
        if (getIntent().getSerializableExtra("myUnpaidList") != null) {
            subscriptionmodel = (Subscriptionmodel) getIntent().getSerializableExtra("myUnpaidList");
            makeJson(subscriptionmodel);
        }
    }

    /**
     * A null or empty list hides the list and shows the not-found text; otherwise the first call
     * installs the adapter, registers this activity as its click listener and plays the layout
     * animation, while later calls only notify the existing adapter.
     */
    private void setAdapter() {
        if (subscriptionmodelsUnpaidList != null && subscriptionmodelsUnpaidList.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            tvNotFound.setVisibility(View.GONE);
            if (paymentAdapter == null) {
                paymentAdapter = new UnpaidSubscriptionAdapter(SubscriptionUnpaidListActivity.this, subscriptionmodelsUnpaidList);
                paymentAdapter.setOnShareClickedListener(this);
                recyclerView.setAdapter(paymentAdapter);
                CommonUtils.runLayoutAnimation(recyclerView, mSelectedItem);
            } else {
                paymentAdapter.notifyDataSetChanged();
            }
        } else {
            recyclerView.setVisibility(View.GONE);
            tvNotFound.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.img_back)
    public void back() {
        finish();
    }

    /**
     * clickType 1 starts online payment; every other value opens manual payment with request code
     * 11, which onActivityResult matches to close this screen on success.
     */
    @Override
    public void ShareClicked(int clickType, Subscriptionmodel myModel) {
        if (clickType == 1) {
            makeJson(myModel);
        } else {
            Intent intent = new Intent(this, AddManualpaymentActivity.class);
            intent.putExtra("myUnpaidList", myModel);
            startActivityForResult(intent, 11);
        }
    }

    /**
     * The body carries only org_id, subscription_Id and transaction_Amount; if a put throws, the
     * object built so far is still sent, because getApiKey runs after the catch.
     */
    public void makeJson(Subscriptionmodel myModel) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("org_id", userData.getOrgId());
            jsonObject.put("subscription_Id", myModel.getSubscription_Id());
            // The amount sent is the subscription's total, taken straight from the model.
            jsonObject.put("transaction_Amount", myModel.getTotal_amount());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        getApiKey(jsonObject.toString());
        Log.d("jsonObject", "jsonObject: " + jsonObject.toString());

    }

    /**
     * Posts the JSON and handles the answer asynchronously; a null body, as for an error status,
     * shows a toast and the gateway is never started.
     */
    public void getApiKey(String jsonString) {
        showLoading();
        RequestBody jsonBody = RequestBody.create(MediaType.parse("application/json"), jsonString);
        RestClient restClient = new ApiClient().getClient();
        restClient.subscriptionpaymentgetMobileAppArray(jsonBody).enqueue(new Callback<SubscriptiongetArrayModel>() {
            @Override
            public void onResponse(Call<SubscriptiongetArrayModel> call, Response<SubscriptiongetArrayModel> response) {
                SubscriptiongetArrayModel subscriptiongetArrayModel = response.body();
                // The loader is hidden before the body is checked, so it goes away on both paths.
                hideLoading();
                if (subscriptiongetArrayModel != null) {
                    MakePayment(subscriptiongetArrayModel);
                } else {
                    Toast.makeText(SubscriptionUnpaidListActivity.this, "No Data Received", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<SubscriptiongetArrayModel> call, Throwable t) {
                hideLoading();
                showMessage(t.getMessage());
            }

        });

    }

    private void MakePayment(SubscriptiongetArrayModel subscriptiongetArrayModel) {

        Random random = new Random();
        // nextInt(900000) returns 0 to 899999, so adding 100000 gives a six-digit id from 100000
        // to 999999; the gateway request itself uses the order id from the server reply.
        SampleAppConstants.PG_ORDER_ID = Integer.toString(random.nextInt(900000) + 100000);
        try {

            PaymentParams pgPaymentParams = new PaymentParams();
            // Every gateway parameter except the phone comes from the server reply.
            pgPaymentParams.setAPiKey(subscriptiongetArrayModel.getApiKey());
            pgPaymentParams.setAmount(subscriptiongetArrayModel.getAmount());
            pgPaymentParams.setEmail(subscriptiongetArrayModel.getEmail());
            pgPaymentParams.setName(subscriptiongetArrayModel.getOrg_Name());
            pgPaymentParams.setPhone("9876543210");
            pgPaymentParams.setOrderId(subscriptiongetArrayModel.getOrder_id());
            pgPaymentParams.setCurrency(subscriptiongetArrayModel.getCurrency());
            pgPaymentParams.setDescription(subscriptiongetArrayModel.getDescription());
            pgPaymentParams.setCity(subscriptiongetArrayModel.getCity());
            pgPaymentParams.setState(subscriptiongetArrayModel.getState());


            pgPaymentParams.setAddressLine1(subscriptiongetArrayModel.getAddress_line_1());
            pgPaymentParams.setAddressLine2(subscriptiongetArrayModel.getAddress_line_2());
            pgPaymentParams.setZipCode(subscriptiongetArrayModel.getZipCode());
            pgPaymentParams.setCountry(subscriptiongetArrayModel.getCountry());
            pgPaymentParams.setReturnUrl(subscriptiongetArrayModel.getReturn_url());
            pgPaymentParams.setMode(subscriptiongetArrayModel.getMode());

            pgPaymentParams.setUdf1(subscriptiongetArrayModel.getUdf1());
            pgPaymentParams.setUdf2(subscriptiongetArrayModel.getUdf2());
            pgPaymentParams.setUdf3(subscriptiongetArrayModel.getUdf3());
            pgPaymentParams.setUdf4(subscriptiongetArrayModel.getUdf4());
            pgPaymentParams.setUdf5(subscriptiongetArrayModel.getUdf5());

            // The SDK takes over from here; its result is expected back in onActivityResult under
            // PGConstants.REQUEST_CODE.
            PaymentGatewayPaymentInitializer pgPaymentInitializer =
                    new PaymentGatewayPaymentInitializer(pgPaymentParams, SubscriptionUnpaidListActivity.this);
            pgPaymentInitializer.initiatePaymentProcess();

        } catch (Exception e) {
            // Any exception while building or starting the payment ends up as a toast with its
            // message, and the flow stops there.
            Log.d("Name", "" + e.getMessage());
            Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Gateway results and manual-payment results are told apart by request code.
        if (requestCode == PGConstants.REQUEST_CODE)
        {
            if(resultCode==RESULT_OK) {
                try {
                    showLoading();
                    // The gateway's answer arrives as a JSON string in this extra.
                    String paymentResponse = data.getStringExtra(PGConstants.PAYMENT_RESPONSE);
                    System.out.println("paymentResponse: " + paymentResponse);
                    Log.d("paymentResponse: ", "" + paymentResponse);
                    // Only the literal text null marks a failed transaction; the loader is hidden
                    // and nothing is posted.
                    if (paymentResponse.equals("null")) {
                        System.out.println("Transaction Error!");
                        hideLoading();
                    } else {
                        // A missing field reads as an empty string, so the answer still reaches the server.
                        JSONObject jsonObject = new JSONObject(paymentResponse);
                        PaymentReponseModel paymentReponseModel = new PaymentReponseModel();

                        paymentReponseModel.setAddress_line_1(jsonObject.optString("address_line_1"));
                        paymentReponseModel.setAddress_line_2(jsonObject.optString("address_line_2"));
                        paymentReponseModel.setAmount(jsonObject.optString("amount"));
                        paymentReponseModel.setCardmasked(jsonObject.optString("cardmasked"));
                        paymentReponseModel.setCity(jsonObject.optString("city"));
                        paymentReponseModel.setCountry(jsonObject.optString("country"));
                        paymentReponseModel.setCurrency(jsonObject.optString("currency"));
                        paymentReponseModel.setDescription(jsonObject.optString("description"));
                        paymentReponseModel.setEmail(jsonObject.optString("email"));
                        paymentReponseModel.setError_desc(jsonObject.optString("error_desc"));
                        paymentReponseModel.setHash(jsonObject.optString("hash"));
                        paymentReponseModel.setName(jsonObject.optString("name"));
                        paymentReponseModel.setOrder_id(jsonObject.optString("order_id"));
                        paymentReponseModel.setPayment_channel(jsonObject.optString("payment_channel"));
                        paymentReponseModel.setPayment_datetime(jsonObject.optString("payment_datetime"));
                        paymentReponseModel.setPayment_mode(jsonObject.optString("payment_mode"));
                        paymentReponseModel.setPhone(jsonObject.optString("phone"));
                        paymentReponseModel.setResponse_code(jsonObject.optString("response_code"));
                        paymentReponseModel.setResponse_message(jsonObject.optString("response_message"));
                        paymentReponseModel.setState(jsonObject.optString("state"));
                        paymentReponseModel.setTransaction_id(jsonObject.optString("transaction_id"));
                        paymentReponseModel.setUdf1(jsonObject.optString("udf1"));
                        paymentReponseModel.setUdf2(jsonObject.optString("udf2"));
                        paymentReponseModel.setUdf3(jsonObject.optString("udf3"));
                        paymentReponseModel.setUdf4(jsonObject.optString("udf4"));
                        paymentReponseModel.setUdf5(jsonObject.optString("udf5"));
                        paymentReponseModel.setZip_code(jsonObject.optString("zip_code"));
                        makepaymentJson(paymentReponseModel);
                    }
                } catch (JSONException e) {
                    // Unparseable gateway JSON hides the loader and leaves the screen open without
                    // reporting anything.
                    e.printStackTrace();
                    hideLoading();
                }
            }
            // A cancelled payment closes the screen; this check is separate from the success
            // branch above.
            if (resultCode == Activity.RESULT_CANCELED)
            {
                finish();
            }
        }
        // Request code 11 comes from ShareClicked; only a successful manual payment closes this
        // screen.
        if (requestCode == 11) {
            if (resultCode == Activity.RESULT_OK) {
                finish();
            }
        }
    }


    /**
     * Keys mirror the gateway's answer except hash, sent as hashValue, and response_message, sent
     * as responseMessage.
     */
    public void makepaymentJson(PaymentReponseModel paymentReponseModel) {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("address_line_1", paymentReponseModel.getAddress_line_1());
            jsonObject.put("address_line_2", paymentReponseModel.getAddress_line_2());
            jsonObject.put("amount", paymentReponseModel.getAmount());
            jsonObject.put("cardmasked", paymentReponseModel.getCardmasked());
            jsonObject.put("city", paymentReponseModel.getCity());
            jsonObject.put("country", paymentReponseModel.getCountry());
            jsonObject.put("currency", paymentReponseModel.getCurrency());
            jsonObject.put("description", paymentReponseModel.getDescription());
            jsonObject.put("email", paymentReponseModel.getEmail());
            jsonObject.put("error_desc", paymentReponseModel.getError_desc());
            jsonObject.put("hashValue", paymentReponseModel.getHash());
            jsonObject.put("name", paymentReponseModel.getName());
            jsonObject.put("order_id", paymentReponseModel.getOrder_id());
            jsonObject.put("payment_channel", paymentReponseModel.getPayment_channel());
            jsonObject.put("payment_datetime", paymentReponseModel.getPayment_datetime());
            jsonObject.put("payment_mode", paymentReponseModel.getPayment_mode());
            jsonObject.put("phone", paymentReponseModel.getPhone());
            jsonObject.put("response_code", paymentReponseModel.getResponse_code());
            jsonObject.put("responseMessage", paymentReponseModel.getResponse_message());
            jsonObject.put("transaction_id", paymentReponseModel.getTransaction_id());
            jsonObject.put("state", paymentReponseModel.getState());
            jsonObject.put("udf1", paymentReponseModel.getUdf1());
            jsonObject.put("udf2", paymentReponseModel.getUdf2());
            jsonObject.put("udf3", paymentReponseModel.getUdf3());
            jsonObject.put("udf4", paymentReponseModel.getUdf4());
            jsonObject.put("udf5", paymentReponseModel.getUdf5());
            jsonObject.put("zip_code", paymentReponseModel.getZip_code());

            Log.d("JSON ", "" + jsonObject.toString());

            // Inside the try, so the server is called only when every field was added.
            sendResponse(jsonObject.toString(), paymentReponseModel);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * The loader shown in onActivityResult stays until this call returns. A reply of 1 shows the
     * gateway's response message and closes the screen; any other number shows Error followed by
     * that number and keeps the screen open; a null body only hides the loader.
     */
    public void sendResponse(String jsonString, PaymentReponseModel paymentReponseModel) {
        text_loading.setVisibility(View.GONE);
        RequestBody jsonBody = RequestBody.create(MediaType.parse("application/json"), jsonString);
        RestClient restClient = new ApiClient().getClient();
        restClient.return_response_mobileApp_TracknPay(jsonBody).enqueue(new Callback<Integer>() {
            @Override
            public void onResponse(Call<Integer> call, Response<Integer> response) {
                hideLoading();
                if (response.body() != null) {
                    if (response.body() == 1) {
                        Toast.makeText(SubscriptionUnpaidListActivity.this, "" + paymentReponseModel.getResponse_message(), Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        Toast.makeText(SubscriptionUnpaidListActivity.this, "Error" + String.valueOf(response.body()), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<Integer> call, Throwable t) {
                hideLoading();
                showMessage(t.getMessage());
            }

        });
    }
}
