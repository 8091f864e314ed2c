/*
 * Lists staff members for opening a chat. Each row shows a photo loaded with Glide, the staff name
 * and the role name. Tapping a row hands that StaffListModel to the CallBackActivity. Two list
 * fields split the work: the Filter searches listbacup and writes its result into staffList, and
 * getItemCount and onBindViewHolder read staffList. loadExtraData points both fields at a new
 * list, which drops any filter in effect until the filter runs again.
 */
package com.drarevel.school.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.drarevel.school.R;
import com.drarevel.school.modal.StaffListModel;
import com.drarevel.school.network.ApiClient;

import java.util.ArrayList;
import java.util.List;

public class StaffListChatAdpater extends RecyclerView.Adapter<StaffListChatAdpater.ViewHolder> implements Filterable {
    private int pos;
    Context context;
    List<StaffListModel> staffList;
    /**
     * listbacup is the full list the filter searches, and staffList is what is currently
     * shown. After construction both refer to the same list object.
     */
    List<StaffListModel> listbacup;
    CallBackActivity callBackActivity;
    public interface CallBackActivity {

        void setChatActivity(StaffListModel staffListModel);

    }
    /**
     * staffList must not be null, because getItemCount calls size on it.
     */
    public StaffListChatAdpater(Context context, List<StaffListModel> staffList, CallBackActivity callBackActivity) {
        this.context = context;
        this.staffList = staffList;
        this.listbacup = staffList;
        this.callBackActivity = callBackActivity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_chat, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // The photo URL is the base URL followed by Group/, the org id, /StaffPhoto/ and the photo
        // name. For org id 5 and photo a.jpg, that gives the base URL plus
        // Group/5/StaffPhoto/a.jpg. The pic drawable shows while the photo loads and if loading
        // fails.
        Glide.with(context)
                .load(ApiClient.getBaseUrl() + "Group/" +staffList.get(position).getOrg_Id()+"/StaffPhoto/"+
                        staffList.get(position).getPhoto()).error(R.drawable.pic).diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.pic)
                .into(holder.userIV);
        holder.userNameTV.setText(staffList.get(position).getStaff_name());


        holder.statusTV.setText(staffList.get(position).getRole_Name());
        // Each bind replaces the previous listener. The listener reads staffList at tap time using
        // the position from this bind. Every list change calls notifyDataSetChanged, which rebinds
        // the rows, so the position and the list stay matched.
        holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBackActivity.setChatActivity(staffList.get(position));
            }
        });
    }

    /**
     * Replaces the shown list and listbacup, which the filter searches.
     */
    public void loadExtraData(List<StaffListModel> staffListModels) {
        this.staffList = staffListModels;
        this.listbacup = staffListModels;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return staffList.size();
    }

    @Override
    public Filter getFilter() {
        // Each call builds a new Filter. The filter reads listbacup and replaces staffList on this
        // adapter.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<StaffListModel> found;
                // An empty query returns listbacup itself, not a copy, so clearing the search
                // shows the full list again.
                if (charString.isEmpty()) {
                    found = listbacup;
                } else {
                    List<StaffListModel> filteredList = new ArrayList<>();
                    // Example: with rows Anita, Joann and Ravi, the query an keeps Anita and Joann
                    // but not Ravi.
                    for (StaffListModel row : listbacup) {

                        // case-insensitive match on the staff name
                        if (row.getStaff_name().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }

                    found = filteredList;
                }

                // Only values is set. count is left at its default because publishResults does not
                // read it.
                FilterResults filterResults = new FilterResults();
                filterResults.values = found;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // publishResults runs on the main thread. It sets the shown list just before
                // notifyDataSetChanged, which rebinds every row.
                staffList = (List<StaffListModel>) filterResults.values;
                notifyDataSetChanged();

            }
        };
    }

    /**
     * Holds one row's photo, name, role and the clickable container that onBindViewHolder wires to
     * the callback.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.userIV)
        ImageView userIV;
        @BindView(R.id.userNameTV)
        TextView userNameTV;
        @BindView(R.id.statusTV)
        TextView statusTV;
        @BindView(R.id.relativeLayout)
        RelativeLayout relativeLayout;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
