package com.drarevel.school.network;

import com.drarevel.school.modal.*;

import java.util.List;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.*;

/**
 * The school server's REST calls. Every path is "api/" plus the method name.
 */
public interface RestClient {

    @GET("api/signIn")
    Call<List<UserData>> signIn(@Query("userName") String userName, @Query("password") String password);

    @GET("api/getStudentList")
    Call<StudentListPOJO> getStudentList(@Query("orgId") int orgId, @Query("academicId") int academicId, @Query("loginId") int loginId);

    @GET("api/getClassWiseStudents")
    Call<ClassWiseStudents> getClassWiseStudents(@Query("orgId") int orgId, @Query("academicId") int academicId, @Query("staffId") int staffId);

    @GET("api/getStaffList")
    Call<List<StaffListModel>> getStaffList(@Query("orgId") int orgId);

    @GET("api/getLiveClass")
    Call<List<LiveClassListModel>> getLiveClass(@Query("subjectId") int subjectId, @Query("academicId") int academicId, @Query("branchId") int branchId, @Query("classId") int classId, @Query("mode") String mode, @Query("orgId") int orgId, @Query("sectionId") int sectionId);

    // Admin records, transport, registration, students and staff

    // Attendance

    // Timetables and live classes

    // Fees, receipts and subscriptions

    // E-learning, text books, announcements and homework
    @GET("api/getSubjectMasterDetailsforParent")
    Call<List<SubjectListForLiveClassParentModel>> getSubjectMasterDetailsforParent(@Query("academicId") int academicId, @Query("branchId") int branchId, @Query("classId") int classId, @Query("mode") String mode, @Query("orgId") int orgId, @Query("subjectId") int subjectId);

    @GET("api/getChapterMasterDetails")
    Call<List<ChapterListElearningmodel>> getChapterMasterDetails(@Query("academicId") int academicId, @Query("branchId") int branchId, @Query("chapterId") int chapterId, @Query("classId") int classId, @Query("mode") String mode, @Query("orgId") int orgId, @Query("staffId") int staffId, @Query("subjectId") int subjectId);

    @GET("api/getSubChapterMasterDetailselearning")
    Call<List<SubChapterMasterDetailsModel>> getSubChapterMasterDetailselearning(@Query("academicId") int academicId, @Query("branchId") int branchId, @Query("chapterId") int chapterId, @Query("classId") int classId, @Query("mode") String mode, @Query("orgId") int orgId, @Query("staffId") int staffId, @Query("subChapterId") int subChapterId, @Query("subjectId") int subjectId);

    @GET("api/getdoclist")
    Call<List<ElearningPdfViewModel>> getdoclist(@Query("subjectId") int subjectId, @Query("academicId") int academicId, @Query("classId") int classId, @Query("subChapterId") int subChapterId, @Query("orgId") int orgId);

    @GET("api/getvideolist")
    Call<List<ElearningVideoURLModel>> getvideolist(@Query("orgId") int orgId, @Query("academicId") int academicId, @Query("classId") int classId, @Query("subjectId") int subjectId, @Query("subChapterId") int subChapterId);

    @GET("api/GetTextBook")
    Call<List<TextBookModel>> GetTextBook(@Query("academicId") int academicId, @Query("classId") int classId, @Query("subjectId") int subjectId, @Query("orgId") int orgId);

    @GET("api/getTextBooklist")
    Call<List<ImagelistModel>> getTextBooklist(@Query("academicId") int academicId, @Query("classId") int classId, @Query("subjectId") int subjectId, @Query("textBookId") int textBookId, @Query("orgId") int orgId);

    @GET("api/getAnnouncement")
    Call<List<ElearningAnouncementModel>> getAnnouncement(@Query("subjectId") int subjectId, @Query("academicId") int academicId, @Query("classId") int classId, @Query("orgId") int orgId, @Query("sectionId") int sectionId);

    @GET("api/getSubjectList")
    Call<List<SubjectListElearningmodel>> getSubjectList(@Query("orgId") int orgId, @Query("academicId") int academicId, @Query("isActive") int isActive, @Query("classId") int classId);

    @GET("api/getAssignmentForAdmin")
    Call<GetAdminAssignmentPOJO> getAssignmentForAdmin(@Query("orgId") int orgId, @Query("academicId") int academicId, @Query("sectionId") int sectionId);

    @GET("api/getAssignmentsFroAdmin")
    Call<GetAdminAssignmentPOJO> getAssignmentsFroAdmin(@Query("orgId") int orgId, @Query("academicId") int academicId, @Query("sectionId") long sectionId, @Query("lastDate") String lastDate);

    @Multipart
    @POST("api/sendAssignment")
    Call<GetAdminAssignmentPOJO> sendAssignment(@Part("assignment") RequestBody assignment, @Part MultipartBody.Part content);


    // Messages, circulars, diary, holidays, exams and passwords
}
