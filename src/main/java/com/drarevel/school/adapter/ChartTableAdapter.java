/*
 * Shows receipts one per row, with the code, the formatted date followed by the receipt mode, and
 * the formatted amount, and passes taps on a row's download icon to a ReceiptGenerate callback.
 * Each bind stores the receipt id as text in the icon's tag. The holder's ButterKnife click
 * handler parses that tag back to an int and hands it to getPrintReceiptUrlRequestCall.
 */
package com.drarevel.school.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarevel.school.R;
import com.drarevel.school.interfaces.ReceiptGenerate;
import com.drarevel.school.modal.Receipt;
import com.drarevel.school.utils.CommonUtils;

import java.util.List;

public class ChartTableAdapter extends RecyclerView.Adapter<ChartTableAdapter.MyViewHolder> {

    private Context ctx;
    /**
     * The caller's list is kept as given, so later changes to it show only after the adapter is
     * notified.
     */
    private List<Receipt> listReceipt;
    private ReceiptGenerate receiptGenerate;

    public ChartTableAdapter(Context ctx, List<Receipt> listReceipt, ReceiptGenerate receiptGenerate) {
        this.ctx = ctx;
        this.listReceipt = listReceipt;
        this.receiptGenerate = receiptGenerate;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_receipt_items, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        Receipt receipt = listReceipt.get(position);
        ((TextView) holder.itemView.findViewById(R.id.text_receipt_no)).setText(receipt.getReceipt_Code());
        ((TextView) holder.itemView.findViewById(R.id.text_receipt_date)).setText(CommonUtils.convertDateStringFormat2Cir(receipt.getReceipt_Date()) + "  " + receipt.getReceipt_Mode());
        ((TextView) holder.itemView.findViewById(R.id.text_receipt_amount)).setText(CommonUtils.getDecimelValuesFormat(receipt.getReceipt_Amount()));
        // The id travels through the view tag because holders are reused: onDownloadClick reads
        // the tag at tap time, so it gets the receipt last bound to that row. For example, id 42
        // is stored as "42" and parsed back to 42.
        holder.itemView.findViewById(R.id.img_Download).setTag(String.valueOf(receipt.getReceipt_Id()));
    }

    @Override
    public int getItemCount() {
        return listReceipt.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        MyViewHolder(View itemView) {
            super(itemView);
            // This bind installs the @OnClick listener on img_Download, so taps reach
            // onDownloadClick only after this call.
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.img_Download)
        void onDownloadClick(View view) {
            // Integer.parseInt throws NumberFormatException if the tag text is not a plain
            // integer.
            receiptGenerate.getPrintReceiptUrlRequestCall(Integer.parseInt(view.getTag().toString()));
        }
    }
}
