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
    @GET("api/getstatusenquiry")
    Call<OverallCountRegistration> getstatusenquiry(@Query("orgId") int orgId, @Query("academicId") int academicId, @Query("mode") String mode);

    @GET("api/getclassWiseRegistration")
    Call<RegistrationCLassListModel> getclassWiseRegistration(@Query("orgId") int orgId, @Query("academicId") int academicId);

    @GET("api/getenquiryName")
    Call<RegistrationStudentListModel> getenquiryName(@Query("orgId") int orgId, @Query("academicId") int academicId, @Query("classId") int classId);

    @GET("api/getareaWiseModal")
    Call<AreaWiseModal> getareaWiseModal(@Query("orgId") int orgId, @Query("academicId") int academicId, @Query("mode") String mode);

    @GET("api/getareaDetailModal")
    Call<AreaDetailModal> getareaDetailModal(@Query("orgId") int orgId, @Query("academicId") int academicId, @Query("pointId") int pointId, @Query("mode") String mode);

    @GET("api/getTransportRouteDetails")
    Call<TransportRouteDetails> getTransportRouteDetails(@Query("orgId") int orgId, @Query("academicId") int academicId, @Query("mode") String mode);

    @GET("api/getTransportRouteStudentsName")
    Call<TransportRouteStudentsName> getTransportRouteStudentsName(@Query("orgId") int orgId, @Query("academicId") int academicId, @Query("routeId") int routeId, @Query("mode") String mode);

    @GET("api/getclassWiseModal")
    Call<ClassWiseModal> getclassWiseModal(@Query("orgId") int orgId, @Query("academicId") int academicId, @Query("mode") String mode);

    @GET("api/getclassDetailModal")
    Call<ClassDetailModal> getclassDetailModal(@Query("orgId") int orgId, @Query("academicId") int academicId, @Query("classId") int classId, @Query("sectionId") int sectionId, @Query("mode") String mode);

    @GET("api/getstudentNamesModel")
    Call<StudentNamesModel> getstudentNamesModel(@Query("orgId") int orgId, @Query("academicId") int academicId, @Query("classId") int classId, @Query("branchId") int branchId, @Query("sectionId") int sectionId, @Query("mode") String mode);

    @GET("api/getstudentDetailModal")
    Call<StudentDetailModal> getstudentDetailModal(@Query("orgId") int orgId, @Query("academicId") int academicId, @Query("studentId") int studentId, @Query("mode") String mode);

    @GET("api/getstaffDetailModal")
    Call<StaffDetailModal> getstaffDetailModal(@Query("orgId") int orgId, @Query("staffId") int staffId, @Query("mode") String mode);

    @GET("api/getClassTeacher")
    Call<GetClassAttendancePOJO> getClassTeacher(@Query("orgId") int orgId, @Query("academicId") int academicId, @Query("staffId") int staffId);

    // Attendance
    @GET("api/getSectionDetails")
    Call<GetClassAttendancePOJO> getSectionDetails(@Query("orgId") int orgId, @Query("academicId") int academicId, @Query("staffId") int staffId, @Query("classId") int classId, @Query("userRoleId") int userRoleId, @Query("userTypeId") int userTypeId);


    // Timetables and live classes

    // Fees, receipts and subscriptions

    // E-learning, text books, announcements and homework

    // Messages, circulars, diary, holidays, exams and passwords
}
