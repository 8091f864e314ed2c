/*
 * Binds a section's assignment records to rows showing title, message, a date range and a file
 * button. Whether any of the record's per-type downloaded flags is set decides the button's icon
 * and action: a downloaded file opens from local storage, otherwise the GetFileDownload host
 * downloads it when online or shows its message when not. The file button is hidden when the
 * record has no file name.
 */
package com.drarevel.school.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drarevel.school.R;
import com.drarevel.school.interfaces.GetFileDownload;
import com.drarevel.school.modal.AdminAssignmentData;
import com.drarevel.school.utils.CommonUtils;
import com.drarevel.school.viewmodels.AssigmentAdminViewModel;

import java.util.List;

/**
 * The assignments of a section. A row's file opens when it is already downloaded, else the host
 * downloads it (online only).
 */
public class AssignmentAdminAdapter extends RecyclerView.Adapter<AssignmentAdminAdapter.ViewHolder> {
    private final List<AdminAssignmentData> list;
    private final GetFileDownload fileDownload;

    public AssignmentAdminAdapter(List<AdminAssignmentData> list, GetFileDownload fileDownload) {
        this.list = list;
        this.fileDownload = fileDownload;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_assignment, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AdminAssignmentData data = list.get(position);
        holder.title.setText(data.getTitle());
        holder.message.setText(data.getMessage());
        // Assignment date and submission date pass through the same date formatter and are joined
        // by " - ".
        holder.dates.setText(CommonUtils.convertDateStringFormat2Cir(data.getAssignment_Date()) + " - " + CommonUtils.convertDateStringFormat2Cir(data.getSubmission_Date()));
        // A null or empty file name means no file: the name is blank and the button is hidden.
        boolean hasFile = data.getFileName() != null && !data.getFileName().isEmpty();
        // Any one of the eight type flags counts as downloaded; it picks the eye icon and the open
        // action, otherwise the download icon and the download action.
        final boolean downloaded = data.isDocDownloaded() || data.isPdfDownloaded() || data.isExcelFileDownloaded() || data.isImageDownloaded()
                || data.isTxtDownloaded() || data.isCsvFileDownloaded() || data.isGifFileDownloaded() || data.isAudioVideoDownloaded();
        holder.fileName.setText(hasFile ? data.getFileName() : "");
        holder.file.setVisibility(hasFile ? View.VISIBLE : View.GONE);
        holder.file.setImageResource(downloaded ? R.drawable.eye_elearninh : R.drawable.download_image);
        // The listener is set again on each bind, so a recycled holder acts on the row it now
        // shows.
        holder.file.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (downloaded) {
                    // The local path comes from the view model's localFile for this file name.
                    CommonUtils.openFile(v.getContext(), AssigmentAdminViewModel.localFile(v.getContext(), data.getFileName()));
                } else if (fileDownload.isInterNetConnected()) {
                    // The host receives the file URL and name and handles the download itself.
                    fileDownload.getFileDownloadCall(data.getFileURL(), data.getFileName());
                } else {
                    fileDownload.showMessage();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView message;
        final TextView dates;
        final TextView fileName;
        final ImageButton file;

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.assignment_title);
            message = itemView.findViewById(R.id.assignment_message);
            dates = itemView.findViewById(R.id.assignment_dates);
            fileName = itemView.findViewById(R.id.file_name);
            file = itemView.findViewById(R.id.image_file);
        }
    }
}
