/*
 * Lets the user pick fees from a list passed in the intent and pay them through a payment gateway
 * SDK. The adapter reports each selection change through ShareClicked, which keeps the total
 * amount and a sparse array of chosen positions. paynow turns those positions into Payment
 * objects, makeJson serialises them, and getApiKey posts that JSON to obtain the gateway
 * parameters. MakePayment fills PaymentParams from that reply and starts the gateway. The result
 * comes back in onActivityResult, is copied into a PaymentReponseModel, re-serialised by
 * makepaymentJson and posted by sendResponse; a reply of 1 from sendResponse closes the screen.
 */
package com.drarevel.school.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.drarevel.school.adapter.PaymentSelectAdapter;
import com.drarevel.school.modal.GetApikeyPojo;
import com.drarevel.school.modal.Payment;
import com.drarevel.school.modal.PaymentReponseModel;
import com.drarevel.school.modal.StudentListPOJO;
import com.drarevel.school.network.ApiClient;
import com.drarevel.school.prefs.AppPreferencesHelper;
import com.drarevel.school.utils.AnimationItem;
import com.drarevel.school.utils.CommonUtils;
import com.drarevel.school.utils.SampleAppConstants;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SelectFeeActivity extends BaseActivity implements PaymentSelectAdapter.OnShareClickedListener {
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;


    @BindView(R.id.tvNotFound)
    TextView tvNotFound;
    /**
     * Fee rows received as a Serializable list in the "myList" extra; stays null when that extra
     * is absent, which makes setAdapter show the not-found text.
     */
    private List<Payment> listFee;
    /**
     * The second entry of CommonUtils.getAnimationItems(), used as the list's entry animation.
     */
    private AnimationItem mSelectedItem;
    private PaymentSelectAdapter paymentAdapter;
    /**
     * Read from the "single_payment" extra with a default of true, and handed to the adapter.
     */
    boolean singlePayment;

    @BindView(R.id.img_back)
    ImageButton button;

    @BindView(R.id.next)
    Button paynowButton;

    /**
     * Set by ShareClicked; paynow goes ahead only while it is true.
     */
    boolean isSelected;
    /**
     * The total last reported by the adapter; it is sent as "amount" in every fee entry and as the
     * gateway amount.
     */
    double payableAmount;

    /**
     * Chosen positions; ShareClicked replaces this reference with the adapter's own array, and
     * paynow reads its keys as indices into listFee.
     */
    private SparseBooleanArray array1 = new SparseBooleanArray();

    /**
     * Rebuilt from array1 on each paynow and serialised by makeJson.
     */
    private List<Payment> selected = new ArrayList<>();

    private AppPreferencesHelper appPreferencesHelper;

    /**
     * Student list restored from preferences JSON; MakePayment reads the student name at the
     * top-title position.
     */
    private List<StudentListPOJO.Datum> studentList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_fee);
        ButterKnife.bind(this);
        // Without the extra, all setup except setAdapter is skipped, so listFee and studentList
        // stay null and only the not-found text is shown.
        if(getIntent().getSerializableExtra("myList")!=null) {
            listFee = (List<Payment>) getIntent().getSerializableExtra("myList");
            singlePayment = getIntent().getBooleanExtra("single_payment",true);
            mSelectedItem = CommonUtils.getAnimationItems()[1];
            final LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
            recycler_view.setLayoutManager(mLayoutManager);
            recycler_view.setItemAnimator(new DefaultItemAnimator());
            appPreferencesHelper = new AppPreferencesHelper(this, "drarevel_school_pref");
            Gson gson = new Gson();
            Type userType = new TypeToken<List<StudentListPOJO.Datum>>(){}.getType();
            studentList = gson.fromJson(appPreferencesHelper.getStudentListResponse(),userType);
            setAdapter();
        }else {
            setAdapter();
        }
    }

    /**
     * Builds one JSON object per selected Payment and passes the array text to getApiKey.
     * Android's org.json put removes a key whose value is null, so every field given null here is
     * left out of the output. "payable_Amount" repeats the row's own balance, while "amount"
     * carries the combined payableAmount. For example, if rows with balances 500 and 300 are
     * chosen and the adapter reported 800, both objects get amount 800. A JSONException skips only
     * that row.
     */
    public void makeJson() {
        JSONArray jsonArray = new JSONArray();
        for(int  i=0;i<selected.size();i++) {
            JSONObject feesPayment = new JSONObject();
            try {
                feesPayment.put("org_Id", selected.get(i).getOrg_Id());
                feesPayment.put("transactionId", null);
                feesPayment.put("academic_Id", selected.get(i).getAcademic_Id());
                feesPayment.put("category_Id", selected.get(i).getCategory_Id());
                feesPayment.put("subCategory_Id", selected.get(i).getSubCategory_Id());
                feesPayment.put("duration_Id", selected.get(i).getDuration_Id());
                feesPayment.put("type_Id", selected.get(i).getType_Id());
                feesPayment.put("structure_Id", selected.get(i).getStructure_Id());
                feesPayment.put("student_Id", selected.get(i).getStudent_Id());
                feesPayment.put("receipt_Id", null);
                feesPayment.put("month_Id", selected.get(i).getMonth_Id());
                feesPayment.put("student_Code", null);
                feesPayment.put("cheque_Number", null);
                feesPayment.put("cheque_Date", null);
                feesPayment.put("payment_Date", null);
                feesPayment.put("bank_Name", null);
                feesPayment.put("branch_Name", null);
                feesPayment.put("structure_Amount", selected.get(i).getStructure_Amount());
                feesPayment.put("discount_Amount", selected.get(i).getDiscount_Amount());
                feesPayment.put("changedDiscountAmount", null);
                feesPayment.put("receipt_Amount", selected.get(i).getReceipt_Amount());
                feesPayment.put("balance_Amount", selected.get(i).getBalance_Amount());
                feesPayment.put("payable_Amount", selected.get(i).getBalance_Amount());
                feesPayment.put("bal_CreditAmount", null);
                feesPayment.put("receipt_Remark", null);
                feesPayment.put("fine_Amount", null);
                feesPayment.put("additional_Charge", null);
                feesPayment.put("receipt_Cancel", null);
                feesPayment.put("cancel_Date", null);
                feesPayment.put("user_Name", null);
                feesPayment.put("ip_Address", null);
                feesPayment.put("dd_Number", null);
                feesPayment.put("dd_Date", null);
                feesPayment.put("amount", payableAmount);
                feesPayment.put("Payment_Status", null);
                feesPayment.put("receipt_Code", null);
                feesPayment.put("receipt_Mode", null);
                feesPayment.put("reference_Code", null);
                feesPayment.put("receipt_Date", null);
                feesPayment.put("status", null);
                feesPayment.put("mode", null);
                jsonArray.put(feesPayment);
                // Logs the whole array built so far on each pass, so the last log line shows the
                // complete payload.
                Log.d("jsonArray", "makeJson: " + jsonArray.toString());
            } catch (JSONException exception) {
                exception.printStackTrace();
            }
        }
        // Runs after the loop, so a single request carries all selected rows.
        getApiKey(jsonArray.toString());
    }

    /**
     * Posts the fee JSON as application/json. A non-null reply is taken as the gateway setup and
     * passed to MakePayment; a null body, which includes any non-2xx reply, only shows a toast.
     */
    public void getApiKey(String json) {
        ApiClient api = new ApiClient();
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        Call<GetApikeyPojo> call = api.getClient().getAPIKEY(body);
        call.enqueue(new Callback<GetApikeyPojo>() {
            @Override
            public void onResponse(Call<GetApikeyPojo> call, Response<GetApikeyPojo> response) {
                GetApikeyPojo getApikeyPojo = response.body();
                Log.d("json", "start: " + response);
                if (getApikeyPojo != null) {
                    MakePayment(getApikeyPojo);
                    Log.d("getApikeyPojo", "if: ");
                } else {
                    Log.d("getApikeyPojo", "else: ");
                    Toast.makeText(SelectFeeActivity.this, "No Data Received", Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Call<GetApikeyPojo> call, Throwable t) {
                // Network or conversion failures end the flow here with the error text shown.
                hideLoading();
                Log.d("error", "error");
                showMessage(t.getMessage());
            }
        });
    }


    @OnClick(R.id.img_back)
    public void back() {
        finish();
    }


    /**
     * Acts only after the adapter has reported a selection; otherwise it prompts the user to
     * choose a fee type.
     */
    @OnClick(R.id.next)
    public void paynow() {
        if(isSelected){
            // start from an empty selection so repeated taps don't send fees twice
            selected.clear();
            for(int i=0;i<array1.size();i++) {
                // Keys are positions in listFee and are visited in ascending order; for example,
                // keys 0 and 2 add the first and third fees. Every stored key is used, whatever
                // boolean it maps to.
                int key = array1.keyAt(i);
                Log.d("key ", ""+key);
                selected.add(listFee.get(key));
            }
            Log.d("selected size", ""+selected.size());
            makeJson();
        }else {
            Toast.makeText(this, "Please Select Fee Type", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Starts the gateway payment using the parameters returned by getApiKey, together with the
     * local total and the current student's name.
     */
    private void MakePayment(GetApikeyPojo getApikeyPojo) {
        Log.d("MakePayment", "MakePayment: " + getApikeyPojo);
        Random random = new Random();
        // nextInt(900000) yields 0 to 899999, so the value spans 100000 to 999999 and always has
        // six digits. It is stored in SampleAppConstants.PG_ORDER_ID, while the order id given to
        // the gateway comes from the server reply.
        int sixRandom = 100000 + random.nextInt(900000);
        SampleAppConstants.PG_ORDER_ID = Integer.toString(sixRandom);
        try {
            Log.d("MakePayment", "inside try: " + getApikeyPojo);
            PaymentParams pgPaymentParams = new PaymentParams();
            pgPaymentParams.setAPiKey(getApikeyPojo.getApiKey());
            // Uses String.valueOf on the double, so a total of 800 is sent as "800.0".
            pgPaymentParams.setAmount(String.valueOf(payableAmount));
            pgPaymentParams.setEmail(getApikeyPojo.getEmail());
            // Throws if studentList is null or the stored position is out of range; the catch
            // below then logs the error and no payment starts.
            pgPaymentParams.setName(studentList.get(appPreferencesHelper.getTopTitlePosition()).getStudName());
            pgPaymentParams.setPhone("9876543210");
            pgPaymentParams.setOrderId(getApikeyPojo.getOrder_id());
            pgPaymentParams.setCurrency(getApikeyPojo.getCurrency());
            pgPaymentParams.setDescription(getApikeyPojo.getDescription());
            pgPaymentParams.setCity(getApikeyPojo.getCity());
            pgPaymentParams.setState(getApikeyPojo.getState());
            pgPaymentParams.setAddressLine1(getApikeyPojo.getAddress_line_1());
            pgPaymentParams.setAddressLine2(getApikeyPojo.getAddress_line_2());
            pgPaymentParams.setZipCode(getApikeyPojo.getZipCode());
            pgPaymentParams.setCountry(getApikeyPojo.getCountry());
            pgPaymentParams.setReturnUrl(getApikeyPojo.getReturn_url());
            pgPaymentParams.setMode("LIVE");
            pgPaymentParams.setUdf1(getApikeyPojo.getUdf1());
            pgPaymentParams.setUdf2(getApikeyPojo.getUdf2());
            pgPaymentParams.setUdf3(getApikeyPojo.getUdf3());
            pgPaymentParams.setUdf4(getApikeyPojo.getUdf4());
            pgPaymentParams.setUdf5(getApikeyPojo.getUdf5());
            Log.d("pgPaymentParams", "pgPaymentParams: " + pgPaymentParams);
            // From here the SDK takes over; onActivityResult handles the result that carries
            // PGConstants.REQUEST_CODE.
            PaymentGatewayPaymentInitializer paymentGatewayPaymentInitializer = new PaymentGatewayPaymentInitializer(pgPaymentParams, this);
            paymentGatewayPaymentInitializer.initiatePaymentProcess();
        } catch (Exception e) {
            Log.d("Name ", ""+ e.getMessage());
        }
    }

    private void setAdapter() {
        if (listFee != null && listFee.size() > 0) {
            Log.d("sizeFeeAc", ""+ listFee.size());
            recycler_view.setVisibility(View.VISIBLE);
            tvNotFound.setVisibility(View.GONE);

            // The adapter and its listener are created only once, and the layout animation runs
            // only at that point; later calls just refresh the existing rows.
            if (paymentAdapter== null) {
                paymentAdapter = new PaymentSelectAdapter(this, listFee ,singlePayment);
                paymentAdapter.setOnShareClickedListener(this);
                recycler_view.setAdapter(paymentAdapter);

                CommonUtils.runLayoutAnimation(recycler_view, mSelectedItem);
            }
            else
            {
                paymentAdapter.notifyDataSetChanged();
            }
        } else {
            recycler_view.setVisibility(View.GONE);
            tvNotFound.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes, and results that are not RESULT_OK, are ignored.
        if (requestCode == PGConstants.REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                try {
                    showLoading();
                    String paymentResponse = data.getStringExtra(PGConstants.PAYMENT_RESPONSE);
                    System.out.println("paymentResponse: " + paymentResponse);
                    Log.d("paymentResponse: ", ""+ paymentResponse);

                    // The response text "null" is treated as a failed transaction and ends the
                    // flow with the loader hidden.
                    if (paymentResponse.equals("null")) {
                        System.out.println("Transaction Error!");
                        hideLoading();
                    } else {
                        JSONObject jsonObject = new JSONObject(paymentResponse);
                        PaymentReponseModel paymentReponseModel = new PaymentReponseModel();
                        // optString returns an empty string for a missing key, so every field of
                        // the model is non-null.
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
                    e.printStackTrace();
                    hideLoading();
                }
            }
        }
    }

    /**
     * Copies the parsed response into a new JSON object for the server. The gateway's key names
     * are kept, except that "hash" becomes "hashValue" and "response_message" becomes
     * "responseMessage". On a JSONException nothing is posted.
     */
    public void makepaymentJson(PaymentReponseModel paymentReponseModel){
        // Shows the gateway's own message before the result is posted.
        Toast.makeText(SelectFeeActivity.this,""+paymentReponseModel.getResponse_message(),Toast.LENGTH_SHORT).show();
        JSONObject feesPayment = new JSONObject();
        try {
            feesPayment.put("address_line_1", paymentReponseModel.getAddress_line_1());
            feesPayment.put("address_line_2", paymentReponseModel.getAddress_line_2());
            feesPayment.put("amount", paymentReponseModel.getAmount());
            feesPayment.put("cardmasked", paymentReponseModel.getCardmasked());
            feesPayment.put("city", paymentReponseModel.getCity());
            feesPayment.put("country", paymentReponseModel.getCountry());
            feesPayment.put("currency", paymentReponseModel.getCurrency());
            feesPayment.put("description", paymentReponseModel.getDescription());
            feesPayment.put("email", paymentReponseModel.getEmail());
            feesPayment.put("error_desc", paymentReponseModel.getError_desc());
            feesPayment.put("hashValue", paymentReponseModel.getHash());
            feesPayment.put("name", paymentReponseModel.getName());
            feesPayment.put("order_id", paymentReponseModel.getOrder_id());
            feesPayment.put("payment_channel", paymentReponseModel.getPayment_channel());
            feesPayment.put("payment_datetime", paymentReponseModel.getPayment_datetime());
            feesPayment.put("payment_mode", paymentReponseModel.getPayment_mode());
            feesPayment.put("phone", paymentReponseModel.getPhone());
            feesPayment.put("response_code", paymentReponseModel.getResponse_code());
            feesPayment.put("responseMessage", paymentReponseModel.getResponse_message());
            feesPayment.put("transaction_id", paymentReponseModel.getTransaction_id());
            feesPayment.put("state", paymentReponseModel.getState());
            feesPayment.put("udf1", paymentReponseModel.getUdf1());
            feesPayment.put("udf2", paymentReponseModel.getUdf2());
            feesPayment.put("udf3", paymentReponseModel.getUdf3());
            feesPayment.put("udf4", paymentReponseModel.getUdf4());
            feesPayment.put("udf5", paymentReponseModel.getUdf5());
            feesPayment.put("zip_code", paymentReponseModel.getZip_code());
            Log.d("JSON ", ""+ feesPayment.toString());
            sendResponse(feesPayment.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the gateway result to the server, which answers with an integer status.
     */
    public void sendResponse(String json) {
        ApiClient api = new ApiClient();
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        Call<Integer> call = api.getClient().sendResponsePayment(body);
        call.enqueue(new Callback<Integer>() {
            @Override
            public void onResponse(Call<Integer> call, Response<Integer> response) {
                hideLoading();
                // A null body, as with a non-2xx reply, only hides the loader. A value of 1 counts
                // as success and closes the screen; any other number is shown after "Error".
                if(response.body()!=null) {
                    if(response.body()==1){
                        Toast.makeText(SelectFeeActivity.this,"Payment Success" , Toast.LENGTH_SHORT).show();
                        finish();
                    }else {
                        Toast.makeText(SelectFeeActivity.this,"Error" +String.valueOf(response.body()),Toast.LENGTH_SHORT).show();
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

    /**
     * Adapter callback, run after each selection change. When something is selected, the button
     * turns darker and the total and the adapter's array are stored. Otherwise the button returns
     * to the lighter colour and only isSelected is cleared, so the old total and positions remain
     * but paynow will not use them.
     */
    @Override
    public void ShareClicked(Boolean selected, double PAmount,SparseBooleanArray array) {
        if(selected) {
            paynowButton.setBackgroundColor(Color.parseColor("#054d44"));
            isSelected = true;
            payableAmount = PAmount;
            array1 = array;
        }else {
            paynowButton.setBackgroundColor(Color.parseColor("#009688"));
            isSelected = false;
        }
    }
}
