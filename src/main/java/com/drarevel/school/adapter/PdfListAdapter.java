/*
 * Lists e-learning files in a RecyclerView. For each row it either opens a file already saved in
 * the app's external files folder, or downloads the file there through the system DownloadManager.
 * onBindViewHolder picks the row's URL, derives its file name and extension with getFileName and
 * getFileExtension, and chooses an images or docs subfolder; whether the file exists there decides
 * the button icon and what a tap does. A tap on a missing file hides the button, shows the row's
 * progress bar and calls downloadVideoFile. That method's background thread polls the download and
 * posts back through the handler to restore the row and refresh the list.
 */
package com.drarevel.school.adapter;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarevel.school.R;
import com.drarevel.school.activities.ImageViewElearningActivity;
import com.drarevel.school.activities.WebViewVideoActivity;
import com.drarevel.school.modal.ElearningPdfViewModel;
import com.drarevel.school.utils.CommonUtils;

import java.io.File;
import java.util.List;

public class PdfListAdapter extends RecyclerView.Adapter<PdfListAdapter.MyViewHolder> {

    public static final String TAG = PdfListAdapter.class.getSimpleName();
    private Context ctx;
    private List<ElearningPdfViewModel> fileList;
    /**
     * Shared by all rows: every bind and every tap overwrites it, and downloadVideoFile reads it.
     * The tap handler therefore sets it just before starting a download, so the download goes to
     * the folder of the tapped file.
     */
    private String fileFolderPath;
    /**
     * Created with no Looper argument, so it posts to the thread that built the adapter; the
     * polling thread uses it to touch views.
     */
    private Handler handler = new Handler();
    /**
     * Written by the polling thread as a percentage of bytes received.
     */
    private double dl_progress = 0;


    public PdfListAdapter(Context ctx, List<ElearningPdfViewModel> fileList) {
        this.ctx = ctx;
        this.fileList = fileList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.video_list_elearning_item, parent, false);
        return new PdfListAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {


        // Serial numbers start at 1, so position 0 shows "1".
        holder.sl_no.setText((position + 1) + "");

        if (fileList.get(position).getFile_Name().equals("")) {
            holder.file_name.setText(fileList.get(position).getURLName());

        } else {
            holder.file_name.setText(fileList.get(position).getFile_Name());
        }
        try {
            // When both URLs are set, the teacher's-note URL wins because it is assigned last;
            // with neither set, fileURL stays "" and the name and extension come out empty.
            String fileURL = "";
            if (fileList.get(position).getAttachmentURL() != null && !fileList.get(position).getAttachmentURL().equals("")) {
                fileURL = fileList.get(position).getAttachmentURL();
            }
            if (fileList.get(position).getVideoDocTeachersNoteURL() != null && !fileList.get(position).getVideoDocTeachersNoteURL().equals("")) {
                fileURL = fileList.get(position).getVideoDocTeachersNoteURL();
            }
            Log.d("url", "" + fileURL);

            int fileType = 0;

            // For "a/b/notes.pdf?raw=1" this gives ".pdf"; a last segment with no dot gives "".
            String fileExtension = getFileExtension(getFileName(fileURL));
            // Only .png, .jpg and .jpeg, in any letter case, count as images and go to the images
            // subfolder; everything else, including no extension, goes to docs.
            if (fileExtension.equalsIgnoreCase(".png") || fileExtension.equalsIgnoreCase(".jpg") || fileExtension.equalsIgnoreCase(".jpeg")) {
                fileType = 1;
            }

            if (fileType == 1) {
                fileFolderPath = ctx.getString(R.string.app_name) + File.separator + ctx.getString(R.string.app_name_images);
            } else {
                fileFolderPath = ctx.getString(R.string.app_name) + File.separator + ctx.getString(R.string.app_name_docs);

            }
            Log.d("filePath", "" + fileFolderPath);
            // Resolves the name under getExternalFilesDir(app_name/images-or-docs), which is where
            // downloadVideoFile saves it, so this check finds files from earlier downloads.
            File file = new File(ctx.getExternalFilesDir(fileFolderPath), getFileName(fileURL));
            if (file.exists()) {
                String extension = fileExtension.toLowerCase();

                // Lowercased first, so ".PDF" matches ".pdf". ".jpg" and ".jpeg" have no case of
                // their own and get the default icon.
                switch (extension) {
                    case ".pdf":
                        holder.play_now.setImageResource(R.drawable.pdf_elaerning);
                        break;

                    case ".xls":
                        holder.play_now.setImageResource(R.drawable.xls_elearning);
                        break;
                    case ".txt":
                        holder.play_now.setImageResource(R.drawable.text_elearning);
                        break;
                    case ".doc":
                        holder.play_now.setImageResource(R.drawable.doc_elearning);
                        break;
                    case ".ppt":
                        holder.play_now.setImageResource(R.drawable.ppt_learning);
                        break;
                    case ".png":
                        holder.play_now.setImageResource(R.drawable.png_elearning);
                        break;
                    default:
                        holder.play_now.setImageResource(R.drawable.eye_elearninh);
                        break;
                }

            } else {
                holder.play_now.setImageResource(R.drawable.download_image);
                holder.play_now.setTag(R.drawable.download_image);
            }

            // A final copy is needed because the anonymous listener captures the URL.
            final String finalURL = fileURL;
            holder.play_now.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    // Recomputes the folder instead of trusting the shared field, which later
                    // binds of other rows may have changed since this row was bound.
                    int fileType = 0;

                    String fileName = getFileName(finalURL);
                    String fileExtension = getFileExtension(fileName);
                    if (fileExtension.equalsIgnoreCase(".png") || fileExtension.equalsIgnoreCase(".jpg") || fileExtension.equalsIgnoreCase(".jpeg")) {
                        fileType = 1;
                    }
                    if (fileType == 1) {
                        fileFolderPath = ctx.getString(R.string.app_name) + File.separator + ctx.getString(R.string.app_name_images);
                    } else {
                        fileFolderPath = ctx.getString(R.string.app_name) + File.separator + ctx.getString(R.string.app_name_docs);
                    }
                    Log.d("filePath", "" + fileFolderPath);

                    File file = new File(ctx.getExternalFilesDir(fileFolderPath), getFileName(finalURL));
                    Log.d("file", "" + file);
                    // An existing file opens straight away; otherwise the button is swapped for
                    // the progress bar until the download thread restores it.
                    if (file.exists()) {
                        CommonUtils.openFile(ctx, file.getAbsoluteFile());
                    } else {
                        Toast.makeText(ctx, "Downloading Check Notification..", Toast.LENGTH_SHORT).show();
                        holder.play_now.setVisibility(View.GONE);
                        holder.progress_bar.setVisibility(View.VISIBLE);
                        downloadVideoFile(fileName, finalURL, holder);
                    }
                }
            });

        } catch (Exception e) {
            Log.d("exception", "" + e.getMessage());
        }


    }

    /**
     * Makes sure the target folder exists, then queues the URL with DownloadManager over Wi-Fi or
     * mobile data but not while roaming, saving to the external files dir under fileFolderPath
     * with the given name. A new thread then polls the download by its id until it ends.
     */
    private void downloadVideoFile(final String fileName, String url, final MyViewHolder viewHolder) {

        final Context context = ctx;
        final File file = new File(String.valueOf(ctx.getExternalFilesDir(fileFolderPath)));
        Log.d("filePath", "" + file);

        if (!file.exists()){
             file.mkdirs();
        }

        Log.d("URL", "" + url);
        // Every "dl=1" in the URL becomes "raw=1", e.g. "a/notes.pdf?dl=1" becomes
        // "a/notes.pdf?raw=1".
        url = url.replace("dl=1", "raw=1");
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE)
                .setAllowedOverRoaming(false);

        request.setDestinationInExternalFilesDir(ctx, fileFolderPath, fileName);

        final DownloadManager manager = (DownloadManager) ctx.getSystemService(Context.DOWNLOAD_SERVICE);
        final long downloadId = manager.enqueue(request);

        new Thread(new Runnable() {
            @Override
            public void run() {

                boolean downloading = true;
                while (downloading) {

                    DownloadManager.Query q = new DownloadManager.Query();
                    //set the query filter to our previously Enqueued download
                    q.setFilterById(downloadId);

                    //Query the download manager about downloads that have been requested.
                    Cursor cursor = manager.query(q);
                    cursor.moveToFirst();
                    // No matching row ends the loop and restores the button, as do success and failure.
                    if (cursor != null && cursor.moveToFirst()) {
                        int bytes_downloaded = cursor.getInt(cursor
                                .getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                        int bytes_total = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                        int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                        // Success and failure are handled alike: the loop stops and, 300 ms later
                        // on the handler's thread, the button comes back and the whole list
                        // rebinds, so the row's icon reflects whether the file now exists.
                        if (status == DownloadManager.STATUS_SUCCESSFUL || status == DownloadManager.STATUS_FAILED) {
                            downloading = false;
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (context != null) {
                                        viewHolder.play_now.setVisibility(View.VISIBLE);
                                        viewHolder.progress_bar.setVisibility(View.GONE);
                                        notifyDataSetChanged();

                                    }
                                }
                            }, 300);
                        }
                        // For example, 512 of 2048 bytes gives 25.0. With a total of 0 the
                        // previous value is kept rather than storing NaN or infinity.
                        if (bytes_total != 0) {
                            dl_progress = (double) bytes_downloaded / bytes_total * 100;
                        }
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                            }
                        });
                        cursor.close();
                    } else {
                        downloading = false;
                        cursor.close();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (context != null) {

                                    viewHolder.play_now.setVisibility(View.VISIBLE);
                                    viewHolder.progress_bar.setVisibility(View.GONE);
                                    notifyDataSetChanged();

                                }
                            }
                        }, 300);

                    }

                }


            }
        }).start();

    }

    /**
     * Takes the text after the last "/" and removes "?raw=1", so "a/b/notes.pdf?raw=1" gives
     * "notes.pdf". A URL with no "/" is returned whole, because lastIndexOf gives -1 and the
     * substring starts at 0.
     */
    public String getFileName(String url) {
        String name = url;
        name = name.substring(name.lastIndexOf("/") + 1);
        name = name.replace("?raw=1", "");
        return name;
    }

    /**
     * The extension of fileName with its leading dot (".pdf"), or "" when the name has no dot.
     */
    private String getFileExtension(String fileName) {
        return fileName.lastIndexOf(".") < 0 ? "" : fileName.substring(fileName.lastIndexOf("."));
    }

    /**
     * Images go to ImageViewElearningActivity and all other extensions to a web view. Both receive
     * the URL under the "URL" extra.
     */
    public void viewFile(String fileExtension, String viewURL) {
        if (fileExtension.equalsIgnoreCase(".png") || fileExtension.equalsIgnoreCase(".jpeg") || fileExtension.equalsIgnoreCase(".jpg")) {
            Log.d("fileExtension", "" + viewURL);
            Intent intent = new Intent(ctx, ImageViewElearningActivity.class);
            intent.putExtra("URL", viewURL);
            ctx.startActivity(intent);

        } else {
            Log.d("fileExtension", "else");
            openWebview(viewURL);
        }
    }

    public void openWebview(String viewURL) {
        Intent intent = new Intent(ctx, WebViewVideoActivity.class);
        intent.putExtra("URL", viewURL);
        ctx.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return fileList.size();
    }


    /**
     * The four fields are filled by ButterKnife.bind in the constructor; image_video is the button
     * whose icon and click depend on whether the file is saved.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.sl_no)
        TextView sl_no;
        @BindView(R.id.file_name)
        TextView file_name;
        @BindView(R.id.image_video)
        ImageButton play_now;
        @BindView(R.id.progress_bar)
        ProgressBar progress_bar;

        MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Scales by the smaller of the two ratios so the larger side becomes maxImageSize and the
     * aspect ratio is kept. For example, 400x200 with max 100 gives ratio 0.25 and a 100x50
     * result. An image already smaller than maxImageSize gets a ratio above 1 and is enlarged.
     */
    public static Bitmap scaleDown(Bitmap realImage, float maxImageSize,
                                   boolean filter) {
        float ratio = Math.min(
                maxImageSize / realImage.getWidth(),
                maxImageSize / realImage.getHeight());
        int width = Math.round(ratio * realImage.getWidth());
        int height = Math.round(ratio * realImage.getHeight());

        return Bitmap.createScaledBitmap(realImage, width,
                height, filter);
    }
}
