/*
 * Shows chat conversations one per row, with a staff photo, the name from getTo_staff_name, the
 * last message and its time, and hands a tapped row's model to the CallBackRequest given at
 * construction. Each bind loads the photo with Glide from a URL built on ApiClient's base URL and
 * sets the time label through loadDateandTime. loadData swaps in a new list and redraws every row.
 * The click handler looks up the row in whichever list is current when the tap happens.
 */
package com.drarevel.school.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.drarevel.school.R;
import com.drarevel.school.modal.ChatMainHistoryModel;
import com.drarevel.school.network.ApiClient;
import com.drarevel.school.utils.CommonUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ChatAdapater extends RecyclerView.Adapter<ChatAdapater.ViewHolder> {

    private Context context;
    List<ChatMainHistoryModel> chatMainHistoryModelListd;
    CallBackRequest callBackRequest;


    /**
     * Receives the model of the tapped row.
     */
    public interface CallBackRequest {
        void sendRequestCall(ChatMainHistoryModel chatMainHistoryModel);
    }

    public ChatAdapater(Context context, List<ChatMainHistoryModel> chatMainHistoryModelListd, CallBackRequest callBackRequest) {
        this.context = context;
        this.chatMainHistoryModelListd = chatMainHistoryModelListd;
        this.callBackRequest = callBackRequest;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // The photo URL is the API base URL followed by "Group/", the org id, "/StaffPhoto/" and
        // the photo name; org 7 with photo a.jpg ends in "Group/7/StaffPhoto/a.jpg". The pic
        // drawable shows while loading and when the load fails, and DiskCacheStrategy.ALL caches
        // both the source and the resized image.
        Glide.with(context).load(ApiClient.getBaseUrl() + "Group/" + chatMainHistoryModelListd.get(position).getOrg_Id() + "/" + "StaffPhoto/" + chatMainHistoryModelListd.get(position).getPhoto()).error(R.drawable.pic)
                .diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.pic).into(holder.userIV);
        holder.nameTV.setText(chatMainHistoryModelListd.get(position).getTo_staff_name());
        holder.messageTV.setText(chatMainHistoryModelListd.get(position).getLast_Message());
        loadDateandTime(chatMainHistoryModelListd.get(position),holder);
    }



    @Override
    public int getItemCount() {
        return chatMainHistoryModelListd.size();
    }

    /**
     * Replaces the list reference rather than editing the old list, then redraws all rows;
     * getItemCount and the click handler read the new list from then on.
     */
    public void loadData(List<ChatMainHistoryModel> chatMainHistoryModel) {
        this.chatMainHistoryModelListd = chatMainHistoryModel;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        @BindView(R.id.nameTV)
        TextView nameTV;
        @BindView(R.id.messageTV)
        TextView messageTV;
        @BindView(R.id.lastMessageTimeTV)
        TextView lastMessageTimeTV;
        @BindView(R.id.userIV)
        CircleImageView userIV;

        ViewHolder(View v) {
            super(v);
            // Fills the four @BindView fields; they are null until this runs.
            ButterKnife.bind(this, v);
            // Taps anywhere on the row reach onClick through this listener.
            v.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {

            // getAdapterPosition gives the row's current position, which can differ from the
            // position it was bound at after the list changes. An ArrayIndexOutOfBoundsException
            // from the lookup is only logged, so that tap does not reach the callback.
            try {
                callBackRequest.sendRequestCall(chatMainHistoryModelListd.get(getAdapterPosition()));
            } catch (ArrayIndexOutOfBoundsException e) {
                Log.d("ex", "" + e);
            }

        }

        @Override
        public boolean onLongClick(View v) {

            return true;

        }
    }

    /**
     * Compares the message date, formatted by convertDateStringFormat8, with today's date from
     * convertDateStringFormat11 as plain strings. Equal strings set the label from
     * convertDateStringFormat9, and any other result uses convertDateStringFormat10. The first
     * branch is taken only when both formats produce identical text for the same day.
     */
    public void loadDateandTime(ChatMainHistoryModel chatMainHistoryModel,ViewHolder holder) {
        String messageDate = CommonUtils.convertDateStringFormat8(chatMainHistoryModel.getLast_Date());
        String todayDate = CommonUtils.convertDateStringFormat11();
        Log.d("time", "" + messageDate);
        Log.d("today", "" + todayDate);
        if (todayDate.equals(messageDate)) {
            holder.lastMessageTimeTV.setText(CommonUtils.convertDateStringFormat9(chatMainHistoryModel.getLast_Date()));
        } else {
            holder.lastMessageTimeTV.setText(CommonUtils.convertDateStringFormat10(chatMainHistoryModel.getLast_Date()));

        }
    }

}
