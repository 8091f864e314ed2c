/*
 * Shows one row per ReportModel in reportList, each with a fee type, a due date and four amounts.
 * Rows are inflated from report_item, and ButterKnife.bind fills the holder's fields.
 * onBindViewHolder then formats the date and the amounts through CommonUtils before setting the
 * text.
 */
package com.drarevel.school.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarevel.school.R;
import com.drarevel.school.interfaces.ReceiptGenerate;
import com.drarevel.school.modal.ReportModel;
import com.drarevel.school.utils.CommonUtils;

import java.util.List;

public class ReportAdapter extends RecyclerView.Adapter<ReportAdapter.MyViewHolder> {


    private List<ReportModel> reportList;

    private ReceiptGenerate receiptGenerate;
    private Context ctx;

    /**
     * The list is stored as given; no copy is made.
     */
    public ReportAdapter(Context ctx, List<ReportModel> reportList ) {
        this.ctx = ctx;
        this.reportList = reportList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.report_item,
                viewGroup, false);
        return new MyViewHolder(view);
    }

    /**
     * String.valueOf turns a null type name into the text null rather than throwing.
     */
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder viewHolder, int position) {
        //bind the ItemView with data
        viewHolder.text_FeeType_Val.setText(String.valueOf(reportList.get(position).getType_Name()));
        // The due date string goes through CommonUtils.convertDateStringFormat2Cir. The discount,
        // balance, receipt and structure amounts each go through getDecimelValuesFormat, in that
        // order of lines.
        viewHolder.text_duedate_Val.setText(CommonUtils.convertDateStringFormat2Cir(reportList.get(position).getDue_Date()));
        viewHolder.text_FeeDiscountAmount_Val.setText(CommonUtils.getDecimelValuesFormat(reportList.get(position).getDiscount_Amount()));
        viewHolder.text_Balance_Val.setText(CommonUtils.getDecimelValuesFormat(reportList.get(position).getBalance_Amount()));
        viewHolder.text_PaidAmount_Val.setText(CommonUtils.getDecimelValuesFormat(reportList.get(position).getReceipt_Amount()));
        viewHolder.text_FeeAmount_Val.setText(CommonUtils.getDecimelValuesFormat(reportList.get(position).getStructure_Amount()));
    }

    @Override
    public int getItemCount() {
        // reportList is the caller's own list, held by reference. Changes to it appear only after
        // a notify call on this adapter.
        return reportList.size();
    }

    // This class represents the various views from our XML
    class MyViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.text_duedate_Val)
        TextView text_duedate_Val;
        @BindView(R.id.text_FeeType_Val)
        TextView text_FeeType_Val;
        @BindView(R.id.text_FeeAmount_Val)
        TextView text_FeeAmount_Val;
        @BindView(R.id.text_PaidAmount_Val)
        TextView text_PaidAmount_Val;
        @BindView(R.id.text_FeeDiscountAmount_Val)
        TextView text_FeeDiscountAmount_Val;
        @BindView(R.id.text_Balance_Val)
        TextView text_Balance_Val;
        @BindView(R.id.text_Balance)
        TextView text_Balance;

        /**
         * Binds each field to the view with the matching id in itemView. onBindViewHolder depends
         * on these fields being set, so bind must run inside the constructor.
         */
        MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }


    }
}
