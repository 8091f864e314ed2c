package com.drarevel.school.network;

import com.drarevel.school.modal.ClassWiseStudents;
import com.drarevel.school.modal.LiveClassListModel;
import com.drarevel.school.modal.StaffListModel;
import com.drarevel.school.modal.StudentListPOJO;
import com.drarevel.school.modal.UserData;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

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
}
