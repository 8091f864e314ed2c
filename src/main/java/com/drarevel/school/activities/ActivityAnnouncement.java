/*
 * Lists the announcements for one subject and opens a detail dialog for the item tapped. onCreate
 * binds the views, turns the student list stored in preferences from JSON into objects, and then
 * reads the subject id from the intent extras. The announcement request is sent only when extras
 * are present. Its response fills announcements, which setAdapterChapter either shows in the list
 * or replaces with a not-found label. The adapter reports taps through showDialogDetails, and the
 * dialog's download icon picks an image, PDF or web screen for the document from its file
 * extension.
 */
package com.drarevel.school.activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.drarevel.school.R;
import com.drarevel.school.adapter.ElearningAnouncementAdapter;
import com.drarevel.school.modal.ElearningAnouncementModel;
import com.drarevel.school.modal.StudentListPOJO;
import com.drarevel.school.network.ApiClient;
import com.drarevel.school.prefs.AppPreferencesHelper;
import com.drarevel.school.utils.CommonUtils;

import java.lang.reflect.Type;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityAnnouncement extends AppCompatActivity implements ElearningAnouncementAdapter.CallbackElearning {
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.tvNotFound)
    TextView tvNotFound;
    /**
     * Parsed from the stored JSON in onCreate; getAnnouncement reads the entry at the stored
     * top-title position.
     */
    List<StudentListPOJO.Datum> studentList;
    int subject_id;
    AppPreferencesHelper appPreferencesHelper;
    /**
     * Stays null until a response arrives, and stays null if the response body is null; the
     * positions passed to the dialog index this list.
     */
    List<ElearningAnouncementModel> announcements;
    int subschapId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_annoument);
        // Must be created before getStudentList runs, because that method reads the stored
        // response through it.
        appPreferencesHelper = new AppPreferencesHelper(this, "drarevel_school_pref");
        ButterKnife.bind(this);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        recycler_view.addItemDecoration(new DividerItemDecoration(ActivityAnnouncement.this, DividerItemDecoration.VERTICAL));
        // Must be set before getBundleData, which can start the request that reads this list.
        studentList = getStudentList();
        getBundleData();
    }
    public List<StudentListPOJO.Datum> getStudentList(){
        Gson gson = new Gson();
        Type type = new TypeToken<List<StudentListPOJO.Datum>>() {}.getType();
        return  gson.fromJson(appPreferencesHelper.getStudentListResponse(),type);
    }

    public void getBundleData(){
        Bundle bundle=getIntent().getExtras();
        // With no extras, subject_id keeps its default of 0 and no request is sent.
        if(bundle!=null){
            subject_id=bundle.getInt("subjectId");
            getAnnouncement();
        }
    }

    public void getAnnouncement(){
        // Academic, class and org ids all come from the same student entry; the stored position
        // must fall within the list's size.
        new ApiClient().getClient().getAnnouncement(subject_id, studentList.get(appPreferencesHelper.getTopTitlePosition()).getAcademicId(),
                studentList.get(appPreferencesHelper.getTopTitlePosition()).getClassId(),studentList.get(appPreferencesHelper.getTopTitlePosition()).getOrgId(),0)
                .enqueue(new Callback<List<ElearningAnouncementModel>>() {
                    @Override
                    public void onResponse(Call<List<ElearningAnouncementModel>> call, Response<List<ElearningAnouncementModel>> response) {
                        // A null body is handled by setAdapterChapter the same way as an empty
                        // list.
                        announcements = response.body();
                        setAdapterChapter();
                    }

                    // A failed call leaves the screen as it is and says the server was not reached.
                    @Override
                    public void onFailure(Call<List<ElearningAnouncementModel>> call, Throwable t) {
                        Toast.makeText(ActivityAnnouncement.this, getString(R.string.server_not_reached), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void setAdapterChapter() {
        // Null and empty lists both show the not-found label instead of the list.
        if (announcements != null && announcements.size() > 0) {
            recycler_view.setVisibility(View.VISIBLE);
            tvNotFound.setVisibility(View.GONE);
            // The activity itself is passed as the callback, so taps in the list arrive in
            // showDialogDetails.
            recycler_view.setAdapter(new ElearningAnouncementAdapter(ActivityAnnouncement.this, announcements, ActivityAnnouncement.this));
        } else {
            recycler_view.setVisibility(View.GONE);
            tvNotFound.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showDialogDetails(int position) {
        showDialog(announcements,position);
    }

    /**
     * Fills the dialog from the item at the given position, which must be valid for the list
     * passed in; both dates are reformatted by CommonUtils.convertDateStringFormat2Cir before
     * display.
     */
    private void showDialog(List<ElearningAnouncementModel> announcements,int positon) {
        Dialog dialog = new Dialog(ActivityAnnouncement.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(R.layout.activity_announcementfull);
        TextView tvTitle = dialog.findViewById(R.id.tvTitle);
        TextView text_startdate = dialog.findViewById(R.id.text_startdate);
        TextView text_enddate = dialog.findViewById(R.id.text_enddate);
        TextView text_subject = dialog.findViewById(R.id.text_subject);
        TextView message = dialog.findViewById(R.id.message);
        // The message is stored as HTML, so it is rendered rather than shown as raw markup.
        message.setText(Html.fromHtml(announcements.get(positon).getMessage()));
        text_subject.setText("Subject : "+announcements.get(positon).getMsg_Subject());
        text_enddate.setText("To : "+CommonUtils.convertDateStringFormat2Cir(announcements.get(positon).getSubmission_Date()));
        text_startdate.setText("From : "+CommonUtils.convertDateStringFormat2Cir(announcements.get(positon).getAssignment_Date()));
        tvTitle.setText("Announcement");
        ImageView imgDownload = dialog.findViewById(R.id.imgDownload);
        imgDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // An empty value after both checks below means the item has no document.
                String documentUrl="";
                if(announcements.get(positon).getAttachmentURL()!=null&&!announcements.get(positon).getAttachmentURL().equals("")){
                    documentUrl=announcements.get(positon).getAttachmentURL();
                }
                // A teacher's note URL takes precedence over the attachment URL
                if(announcements.get(positon).getVideoDocTeachersNoteURL()!=null&&!announcements.get(positon).getVideoDocTeachersNoteURL().equals("")){
                    documentUrl=announcements.get(positon).getVideoDocTeachersNoteURL();
                }
                if(!documentUrl.equals("")){
                    try {
                        // The extension runs from the last dot in the file name and keeps the dot:
                        // "notes.v2.PDF" gives ".PDF", which viewFile matches without regard to
                        // case. A null file name, or one with no dot (lastIndexOf returns -1),
                        // throws here and lands in the catch below.
                        String fileExtension = announcements.get(positon).getFile_Name().substring(announcements.get(positon).getFile_Name().lastIndexOf("."));
                        Log.d("fileExtension", "" + fileExtension);
                        viewFile(fileExtension,documentUrl);
                    }catch (Exception e){
                        Log.d("fileExtension", "" + e);
                        // Any failure to read the extension falls back to the web view with the
                        // same URL.
                        openWebview(documentUrl);
                    }
                }else {
                    Toast.makeText(ActivityAnnouncement.this, "No Document available", Toast.LENGTH_SHORT).show();
                }
            }
        });
        dialog.show();
    }

    /**
     * Picks a viewer from the extension: image types open the image screen, PDF and spreadsheet
     * types open the PDF web screen, and anything else opens the general web view.
     */
    public void viewFile(String fileExtension,String addPath) {
        if(fileExtension.equalsIgnoreCase(".png")||fileExtension.equalsIgnoreCase(".jpeg")||fileExtension.equalsIgnoreCase(".jpg")){
            Log.d("fileExtension", "" + addPath);
            Intent i = new Intent(ActivityAnnouncement.this, ImageViewElearningActivity.class);
            i.putExtra("URL", addPath);
            startActivity(i);
        }
        else if(fileExtension.equalsIgnoreCase(".pdf")||fileExtension.equalsIgnoreCase(".xls")||fileExtension.equalsIgnoreCase(".xlsx")){
            Intent i = new Intent(ActivityAnnouncement.this, PdfWebviewActivity.class);
            i.putExtra("URL", addPath);
            startActivity(i);
        }
        else {
            openWebview(addPath);
        }
    }

    /**
     * Shared fallback for unknown extensions and for extensions that could not be read.
     */
    public void openWebview(String url){
        Intent i = new Intent(ActivityAnnouncement.this, WebViewVideoActivity.class);
        i.putExtra("URL",url);
        startActivity(i);
    }
}
