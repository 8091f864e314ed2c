package com.drarevel.school.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarevel.school.R;
import com.drarevel.school.interfaces.ReceiptGenerate;
import com.drarevel.school.modal.Receipt;

import java.util.List;

/**
 * Receipt table adapter: rows inflate fragment_receipt_items, and each row's download icon asks
 * receiptGenerate for a printable receipt URL.
 */
public class ChartTableAdapter extends RecyclerView.Adapter<ChartTableAdapter.MyViewHolder> {

    private Context ctx;
    private List<Receipt> listReceipt;
    private ReceiptGenerate receiptGenerate;

    public ChartTableAdapter(Context ctx) {
        this.ctx = ctx;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_receipt_items, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        // Always five rows, whatever listReceipt holds.
        return 5;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.img_Download)
        void onDownloadClick(View view) {
            // The clicked view's tag must hold a decimal integer string, or parseInt throws
            // NumberFormatException.
            receiptGenerate.getPrintReceiptUrlRequestCall(Integer.parseInt(view.getTag().toString()));
        }
    }
}
