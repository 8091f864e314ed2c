/*
 * Declares each call the app makes to the school server as a Retrofit method, and ApiClient turns
 * the interface into a client with a Gson converter and an RxJava 2 call adapter. A method that
 * returns Call does nothing until execute() or enqueue() is called, and a Call can run only once,
 * so use clone() to repeat it. A method that returns Observable starts its request on
 * subscription, on the subscribing thread unless a scheduler is applied. Primitive @Query values
 * are always sent, a 0 included, while a null boxed value is left out of the query string.
 */
package com.drarevel.school.network;

import com.drarevel.school.modal.AbsentListPojo;
import com.drarevel.school.modal.AreaDetailModal;
import com.drarevel.school.modal.AreaWiseModal;
import com.drarevel.school.modal.BranchListModel;
import com.drarevel.school.modal.ChapterListElearningmodel;
import com.drarevel.school.modal.ChatMainHistoryModel;
import com.drarevel.school.modal.ClassDetailModal;
import com.drarevel.school.modal.ClassWiseModal;
import com.drarevel.school.modal.ClassWiseStudents;
import com.drarevel.school.modal.DayStaffModal;
import com.drarevel.school.modal.DiaryModel;
import com.drarevel.school.modal.ElearningAnouncementModel;
import com.drarevel.school.modal.ElearningPdfViewModel;
import com.drarevel.school.modal.ElearningVideoURLModel;
import com.drarevel.school.modal.ExamScheduleModel;
import com.drarevel.school.modal.GetAdminAssignmentPOJO;
import com.drarevel.school.modal.GetApikeyPojo;
import com.drarevel.school.modal.GetClassAttendancePOJO;
import com.drarevel.school.modal.GetFeeDetailPOJO;
import com.drarevel.school.modal.GetOneTimePaymentModel;
import com.drarevel.school.modal.GetReceiptPOJO;
import com.drarevel.school.modal.GetTimeTablePeriodsCountPojo;
import com.drarevel.school.modal.HolidayModel;
import com.drarevel.school.modal.ImagelistModel;
import com.drarevel.school.modal.LiveClassListModel;
import com.drarevel.school.modal.MessageModel;
import com.drarevel.school.modal.MonthAttendanceModal;
import com.drarevel.school.modal.MonthwisereportModal;
import com.drarevel.school.modal.OverallCountRegistration;
import com.drarevel.school.modal.RegistrationCLassListModel;
import com.drarevel.school.modal.RegistrationStudentListModel;
import com.drarevel.school.modal.ReportModel;
import com.drarevel.school.modal.StaffDetailModal;
import com.drarevel.school.modal.StaffListModel;
import com.drarevel.school.modal.StaffTakeGetAttendModal;
import com.drarevel.school.modal.StudentDetailModal;
import com.drarevel.school.modal.StudentListPOJO;
import com.drarevel.school.modal.StudentNamesModel;
import com.drarevel.school.modal.StudentTakeGetAttendModal;
import com.drarevel.school.modal.SubChapterMasterDetailsModel;
import com.drarevel.school.modal.SubjectListElearningmodel;
import com.drarevel.school.modal.SubjectListForLiveClassParentModel;
import com.drarevel.school.modal.SubscriptiongetArrayModel;
import com.drarevel.school.modal.Subscriptionmodel;
import com.drarevel.school.modal.TextBookModel;
import com.drarevel.school.modal.TimeTableModel;
import com.drarevel.school.modal.TransportRouteDetails;
import com.drarevel.school.modal.TransportRouteStudentsName;
import com.drarevel.school.modal.UserData;
import com.drarevel.school.modal.YearstaffModal;
import com.drarevel.school.modal.sectionListLiveClass;
import com.drarevel.school.modal.subjectListModal;

import java.util.List;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The school server's REST calls. Every path is "api/" plus the method name.
 */
public interface RestClient {

    /**
     * The body must be a JSON array, and each element becomes one UserData whose missing ids stay
     * null.
     */
    @GET("api/signIn")
    Call<List<UserData>> signIn(@Query("userName") String userName, @Query("password") String password);

    /**
     * Takes the three values UserData exposes as Integer, so a null one throws while unboxing into
     * these int parameters before any request is made.
     */
    @GET("api/getStudentList")
    Call<StudentListPOJO> getStudentList(@Query("orgId") int orgId, @Query("academicId") int academicId, @Query("loginId") int loginId);

    /**
     * This report is keyed by staffId, not by class or section.
     */
    @GET("api/getClassWiseStudents")
    Call<ClassWiseStudents> getClassWiseStudents(@Query("orgId") int orgId, @Query("academicId") int academicId, @Query("staffId") int staffId);

    /**
     * Only the org id is sent. Each StaffListModel's staff_Id feeds getstaffDetailModal.
     */
    @GET("api/getStaffList")
    Call<List<StaffListModel>> getStaffList(@Query("orgId") int orgId);

    /**
     * All seven parameters are sent even when they are 0, and mode is passed through as given.
     */
    @GET("api/getLiveClass")
    Call<List<LiveClassListModel>> getLiveClass(@Query("subjectId") int subjectId, @Query("academicId") int academicId, @Query("branchId") int branchId, @Query("classId") int classId, @Query("mode") String mode, @Query("orgId") int orgId, @Query("sectionId") int sectionId);

    // Admin records, transport, registration, students and staff
    @GET("api/getstatusenquiry")
    Call<OverallCountRegistration> getstatusenquiry(@Query("orgId") int orgId, @Query("academicId") int academicId, @Query("mode") String mode);

    /**
     * Each row's class_Id is the classId that getenquiryName takes.
     */
    @GET("api/getclassWiseRegistration")
    Call<RegistrationCLassListModel> getclassWiseRegistration(@Query("orgId") int orgId, @Query("academicId") int academicId);

    /**
     * Returns one object rather than a list, holding both name lists of the class.
     */
    @GET("api/getenquiryName")
    Call<RegistrationStudentListModel> getenquiryName(@Query("orgId") int orgId, @Query("academicId") int academicId, @Query("classId") int classId);

    /**
     * mode is a free string sent unchanged, as it is for every call here that takes it.
     */
    @GET("api/getareaWiseModal")
    Call<AreaWiseModal> getareaWiseModal(@Query("orgId") int orgId, @Query("academicId") int academicId, @Query("mode") String mode);

    /**
     * pointId is a primitive int, so it is sent even when it is 0.
     */
    @GET("api/getareaDetailModal")
    Call<AreaDetailModal> getareaDetailModal(@Query("orgId") int orgId, @Query("academicId") int academicId, @Query("pointId") int pointId, @Query("mode") String mode);

    /**
     * Each route row's route_Id is the routeId that getTransportRouteStudentsName takes.
     */
    @GET("api/getTransportRouteDetails")
    Call<TransportRouteDetails> getTransportRouteDetails(@Query("orgId") int orgId, @Query("academicId") int academicId, @Query("mode") String mode);

    /**
     * The rows are TransportStudent objects, whose getClassSection joins class and section with
     * one space: "VI" and "A" give "VI A", and a null section gives "VI null".
     */
    @GET("api/getTransportRouteStudentsName")
    Call<TransportRouteStudentsName> getTransportRouteStudentsName(@Query("orgId") int orgId, @Query("academicId") int academicId, @Query("routeId") int routeId, @Query("mode") String mode);

    /**
     * The same orgId, academicId and mode triple scopes this report as it does the area and route
     * reports.
     */
    @GET("api/getclassWiseModal")
    Call<ClassWiseModal> getclassWiseModal(@Query("orgId") int orgId, @Query("academicId") int academicId, @Query("mode") String mode);

    /**
     * Both classId and sectionId are always sent.
     */
    @GET("api/getclassDetailModal")
    Call<ClassDetailModal> getclassDetailModal(@Query("orgId") int orgId, @Query("academicId") int academicId, @Query("classId") int classId, @Query("sectionId") int sectionId, @Query("mode") String mode);

    /**
     * classId, branchId and sectionId line up with GetClassAttendancePOJO.Datum, and each returned
     * student_Id feeds getstudentDetailModal.
     */
    @GET("api/getstudentNamesModel")
    Call<StudentNamesModel> getstudentNamesModel(@Query("orgId") int orgId, @Query("academicId") int academicId, @Query("classId") int classId, @Query("branchId") int branchId, @Query("sectionId") int sectionId, @Query("mode") String mode);

    /**
     * Takes a student id from getstudentNamesModel or StudentListPOJO.Datum.
     */
    @GET("api/getstudentDetailModal")
    Call<StudentDetailModal> getstudentDetailModal(@Query("orgId") int orgId, @Query("academicId") int academicId, @Query("studentId") int studentId, @Query("mode") String mode);

    /**
     * No academicId is sent; the staff profile is scoped by org and staff only.
     */
    @GET("api/getstaffDetailModal")
    Call<StaffDetailModal> getstaffDetailModal(@Query("orgId") int orgId, @Query("staffId") int staffId, @Query("mode") String mode);

    /**
     * Shares its reply type with getSectionDetails, so both calls yield Datum rows of class,
     * branch and section ids.
     */
    @GET("api/getClassTeacher")
    Call<GetClassAttendancePOJO> getClassTeacher(@Query("orgId") int orgId, @Query("academicId") int academicId, @Query("staffId") int staffId);

    // Attendance
    @GET("api/getstafftakeattendance")
    Call<List<StaffTakeGetAttendModal>> getstafftakeattendance(@Query("orgId") int orgId, @Query("academicId") int academicId, @Query("date") String date, @Query("mode") String mode);

    /**
     * A RequestBody parameter is sent exactly as built, with its own media type, and the Gson
     * converter is not applied to it. On a non-2xx reply body() is null, so unboxing the Boolean
     * directly would throw.
     */
    @POST("api/sendStaffattendance")
    Call<Boolean> sendStaffattendance(@Body RequestBody body);

    /**
     * date is a String passed unchanged, so its format is settled between caller and server.
     */
    @GET("api/getdaystaffreport")
    Call<DayStaffModal> getdaystaffreport(@Query("orgId") int orgId, @Query("date") String date, @Query("mode") String mode);

    /**
     * Returns one row per staff member, and each count reads 0 when its key is missing.
     */
    @GET("api/getyearstaffreport")
    Call<List<YearstaffModal>> getyearstaffreport(@Query("orgId") int orgId, @Query("academicId") int academicId);

    /**
     * studentId is an Integer, so passing null drops it from the query string, whereas month is
     * always sent.
     */
    @GET("api/getmonthwisereport")
    Call<List<MonthwisereportModal>> getmonthwisereport(@Query("orgId") int orgId, @Query("academicId") int academicId, @Query("classId") int classId, @Query("sectionId") int sectionId, @Query("month") int month, @Query("studentId") Integer studentId);

    /**
     * A null classId is left out of the query. userRoleId and userTypeId are ints, so UserData's
     * Integer values must be non-null before they are passed.
     */
    @GET("api/getSectionDetails")
    Call<GetClassAttendancePOJO> getSectionDetails(@Query("orgId") int orgId, @Query("academicId") int academicId, @Query("staffId") int staffId, @Query("classId") Integer classId, @Query("userRoleId") int userRoleId, @Query("userTypeId") int userTypeId);

    /**
     * The same class, branch and section ids as getstudentNamesModel, plus the date string.
     */
    @GET("api/getStudentAttendance")
    Call<List<StudentTakeGetAttendModal>> getStudentAttendance(@Query("orgId") int orgId, @Query("academicId") int academicId, @Query("classId") int classId, @Query("branchId") int branchId, @Query("sectionId") int sectionId, @Query("date") String date);

    /**
     * Same rules as sendStaffattendance: the RequestBody is sent raw, and a non-2xx reply leaves
     * body() null.
     */
    @POST("api/sendStudentattendance")
    Call<Boolean> sendStudentattendance(@Body RequestBody body);

    /**
     * Scoped by org, academic year and date only.
     */
    @GET("api/getAbsentList")
    Call<List<AbsentListPojo>> getAbsentList(@Query("orgId") int orgId, @Query("academicId") int academicId, @Query("date") String date);

    /**
     * month and year are separate ints, and both are always sent.
     */
    @GET("api/getStudentMonthAttendance")
    Call<List<MonthAttendanceModal>> getStudentMonthAttendance(@Query("orgId") int orgId, @Query("academicId") int academicId, @Query("studentId") int studentId, @Query("month") int month, @Query("year") int year);

    // Timetables and live classes
    @GET("api/getperiodcount")
    Call<GetTimeTablePeriodsCountPojo> getperiodcount(@Query("orgId") int orgId, @Query("academicId") int academicId, @Query("classId") int classId);

    /**
     * Seven int parameters plus mode, all of which are always sent.
     */
    @GET("api/getAdminTimeTableDetails")
    Call<List<TimeTableModel>> getAdminTimeTableDetails(@Query("academicId") int academicId, @Query("branchId") int branchId, @Query("classId") int classId, @Query("mode") String mode, @Query("orgId") int orgId, @Query("sectionId") int sectionId, @Query("staffId") int staffId);

    /**
     * Its parameter order differs from getSubject; arguments are matched by position, not by name.
     */
    @GET("api/getbranchDetail")
    Call<List<BranchListModel>> getbranchDetail(@Query("academicId") int academicId, @Query("branchId") int branchId, @Query("classId") int classId, @Query("orgId") int orgId);

    /**
     * The rows are sectionListLiveClass objects of section id and name.
     */
    @GET("api/getSectionDetailsFeeCollection")
    Call<List<sectionListLiveClass>> getSectionDetailsFeeCollection(@Query("academicId") int academicId, @Query("branchId") int branchId, @Query("classId") int classId, @Query("orgId") int orgId, @Query("sectionId") int sectionId);

    /**
     * type is an int that is sent even when it is 0.
     */
    @GET("api/getSubject")
    Call<List<subjectListModal>> getSubject(@Query("academicId") int academicId, @Query("classId") int classId, @Query("orgId") int orgId, @Query("type") int type, @Query("branchId") int branchId);

    /**
     * The Integer answer is null when the reply is not 2xx.
     */
    @POST("api/CRUDLiveClass")
    Call<Integer> CRUDLiveClass(@Body RequestBody body);

    // Fees, receipts and subscriptions
    @GET("api/getFeeReportParent")
    Observable<GetFeeDetailPOJO> getFeeReportParent(@Query("orgId") long orgId, @Query("academicId") long academicId, @Query("classId") long classId, @Query("sectionId") long sectionId, @Query("studentId") long studentId, @Query("type") String type);

    /**
     * Every parameter is an Integer, so any null one is omitted: a null receiptId sends the rest
     * without a receiptId key.
     */
    @GET("api/getFeeGeneratedReceipt")
    Observable<GetReceiptPOJO> getFeeGeneratedReceipt(@Query("orgId") Integer orgId, @Query("academicId") Integer academicId, @Query("classId") Integer classId, @Query("sectionId") Integer sectionId, @Query("studentId") Integer studentId, @Query("receiptId") Integer receiptId, @Query("type") String type);

    /**
     * The single orgId is an Integer; passing null sends the request with no query at all.
     */
    @GET("api/getsinglepaymentformobile")
    Observable<GetOneTimePaymentModel> getsinglepaymentformobile(@Query("orgId") Integer orgId);

    /**
     * The Observable emits the parsed list once and then completes.
     */
    @GET("api/getFeeDetailedReport")
    Observable<List<ReportModel>> getFeeDetailedReport(@Query("orgId") int orgId, @Query("academicId") int academicId, @Query("classId") int classId, @Query("sectionId") int sectionId, @Query("studentId") int studentId, @Query("type") String type);

    /**
     * A POST whose JSON reply is parsed into GetApikeyPojo.
     */
    @POST("api/getAPIKEY")
    Call<GetApikeyPojo> getAPIKEY(@Body RequestBody fees);

    /**
     * The raw body is sent as built, and the answer is read as an Integer.
     */
    @POST("api/sendResponsePayment")
    Call<Integer> sendResponsePayment(@Body RequestBody gatewayResponse);

    /**
     * The reply is read as JSON into a String, and that String can be given to downloadReceipt.
     */
    @GET("api/getPrintReceiptUrl")
    Call<String> getPrintReceiptUrl(@Query("orgId") int orgId, @Query("receiptId") int receiptId);

    @GET
    Call<okhttp3.ResponseBody> downloadReceipt(@Url String url);

    /**
     * Only org and mode scope this list.
     */
    @GET("api/getSubscriptionList")
    Call<List<Subscriptionmodel>> getSubscriptionList(@Query("orgId") int orgId, @Query("mode") String mode);

    /**
     * Although this is a GET, its reply is read as an Integer.
     */
    @GET("api/subscription_printInvoice")
    Call<Integer> subscription_printInvoice(@Query("actionType") int actionType, @Query("subscriptionId") int subscriptionId, @Query("orgId") int orgId);

    /**
     * SubscriptiongetArrayModel extends GetApikeyPojo, so the reply carries the same gateway
     * values as getAPIKEY plus amount, org name and mode.
     */
    @POST("api/subscriptionpaymentgetMobileAppArray")
    Call<SubscriptiongetArrayModel> subscriptionpaymentgetMobileAppArray(@Body RequestBody subscription);

    /**
     * The raw body is sent as built, with an Integer reply.
     */
    @POST("api/return_response_mobileApp_TracknPay")
    Call<Integer> return_response_mobileApp_TracknPay(@Body RequestBody gatewayResponse);

    /**
     * Reuses GetTimeTablePeriodsCountPojo as a status reply.
     */
    @POST("api/insertOffline")
    Call<GetTimeTablePeriodsCountPojo> insertOffline(@Body RequestBody offlinePayment);

    @Multipart
    @POST("api/imageFileUpload")
    Call<GetTimeTablePeriodsCountPojo> imageFileUpload(@Query("subscriptionId") int subscriptionId, @Query("orgId") int orgId, @Query("academicId") int academicId, @Query("fileName") String fileName, @Part MultipartBody.Part content);

    // E-learning, text books, announcements and homework
    @GET("api/getSubjectMasterDetailsforParent")
    Call<List<SubjectListForLiveClassParentModel>> getSubjectMasterDetailsforParent(@Query("academicId") int academicId, @Query("branchId") int branchId, @Query("classId") int classId, @Query("mode") String mode, @Query("orgId") int orgId, @Query("subjectId") int subjectId);

    /**
     * Eight int parameters plus mode; chapterId is always sent, a 0 included.
     */
    @GET("api/getChapterMasterDetails")
    Call<List<ChapterListElearningmodel>> getChapterMasterDetails(@Query("academicId") int academicId, @Query("branchId") int branchId, @Query("chapterId") int chapterId, @Query("classId") int classId, @Query("mode") String mode, @Query("orgId") int orgId, @Query("staffId") int staffId, @Query("subjectId") int subjectId);

    /**
     * Each row's SubChapter_Id is the subChapterId that getdoclist and getvideolist take.
     */
    @GET("api/getSubChapterMasterDetailselearning")
    Call<List<SubChapterMasterDetailsModel>> getSubChapterMasterDetailselearning(@Query("academicId") int academicId, @Query("branchId") int branchId, @Query("chapterId") int chapterId, @Query("classId") int classId, @Query("mode") String mode, @Query("orgId") int orgId, @Query("staffId") int staffId, @Query("subChapterId") int subChapterId, @Query("subjectId") int subjectId);

    /**
     * Its parameter order differs from getvideolist, so arguments must follow each signature.
     */
    @GET("api/getdoclist")
    Call<List<ElearningPdfViewModel>> getdoclist(@Query("subjectId") int subjectId, @Query("academicId") int academicId, @Query("classId") int classId, @Query("subChapterId") int subChapterId, @Query("orgId") int orgId);

    /**
     * orgId comes first here but last in getdoclist.
     */
    @GET("api/getvideolist")
    Call<List<ElearningVideoURLModel>> getvideolist(@Query("orgId") int orgId, @Query("academicId") int academicId, @Query("classId") int classId, @Query("subjectId") int subjectId, @Query("subChapterId") int subChapterId);

    /**
     * Each TextBookModel's Id is the textBookId that getTextBooklist takes.
     */
    @GET("api/GetTextBook")
    Call<List<TextBookModel>> GetTextBook(@Query("academicId") int academicId, @Query("classId") int classId, @Query("subjectId") int subjectId, @Query("orgId") int orgId);

    /**
     * Returns ImagelistModel rows; nothing here sorts them by Page_No.
     */
    @GET("api/getTextBooklist")
    Call<List<ImagelistModel>> getTextBooklist(@Query("academicId") int academicId, @Query("classId") int classId, @Query("subjectId") int subjectId, @Query("textBookId") int textBookId, @Query("orgId") int orgId);

    /**
     * Scoped down to section, unlike the other e-learning calls.
     */
    @GET("api/getAnnouncement")
    Call<List<ElearningAnouncementModel>> getAnnouncement(@Query("subjectId") int subjectId, @Query("academicId") int academicId, @Query("classId") int classId, @Query("orgId") int orgId, @Query("sectionId") int sectionId);

    /**
     * SubjectListElearningmodel declares no fields, so Gson builds empty objects and only the
     * list's size carries information.
     */
    @GET("api/getSubjectList")
    Call<List<SubjectListElearningmodel>> getSubjectList(@Query("orgId") int orgId, @Query("academicId") int academicId, @Query("isActive") int isActive, @Query("classId") int classId);

    /**
     * This call and getAssignmentsFroAdmin share a reply type; this one takes an int sectionId and
     * no date.
     */
    @GET("api/getAssignmentForAdmin")
    Call<GetAdminAssignmentPOJO> getAssignmentForAdmin(@Query("orgId") int orgId, @Query("academicId") int academicId, @Query("sectionId") int sectionId);

    /**
     * sectionId is a long here, and an int argument widens to it.
     */
    @GET("api/getAssignmentsFroAdmin")
    Call<GetAdminAssignmentPOJO> getAssignmentsFroAdmin(@Query("orgId") int orgId, @Query("academicId") int academicId, @Query("sectionId") long sectionId, @Query("lastDate") String lastDate);

    /**
     * "assignment" names the RequestBody part, and the second part must be a MultipartBody.Part
     * that names itself.
     */
    @Multipart
    @POST("api/sendAssignment")
    Call<GetAdminAssignmentPOJO> sendAssignment(@Part("assignment") RequestBody assignment, @Part MultipartBody.Part content);


    // Messages, circulars, diary, holidays, exams and passwords
    @GET("api/checkOldPassword")
    Call<Integer> checkOldPassword(@Query("orgId") int orgId, @Query("userTypeId") int userTypeId, @Query("loginId") int loginId, @Query("oldPassword") String oldPassword, @Query("mode") String mode);

    /**
     * The Boolean reply is null on a non-2xx status.
     */
    @POST("api/getNewPassword")
    Call<Boolean> getNewPassword(@Body RequestBody body);

    /**
     * Scoped by student as well as by section, month and year.
     */
    @GET("api/getDiary")
    Call<List<DiaryModel>> getDiary(@Query("orgId") int orgId, @Query("academicId") int academicId, @Query("classId") int classId, @Query("sectionId") int sectionId, @Query("studentId") int studentId, @Query("month") int month, @Query("year") int year);

    /**
     * Returns one HolidayModel per holiday in the given month and year.
     */
    @GET("api/getHolidays")
    Call<List<HolidayModel>> getHolidays(@Query("orgId") int orgId, @Query("academicId") int academicId, @Query("month") int month, @Query("year") int year);

    /**
     * Takes the class but no section.
     */
    @GET("api/getExamSchedule")
    Call<List<ExamScheduleModel>> getExamSchedule(@Query("orgId") int orgId, @Query("academicId") int academicId, @Query("classId") int classId);

    /**
     * Keyed by loginId, not by staff or student id.
     */
    @GET("api/getChatHistory")
    Call<List<ChatMainHistoryModel>> getChatHistory(@Query("orgId") int orgId, @Query("loginId") int loginId);

    /**
     * Both toLoginId and toStaffId are ints, so both are sent even when they are 0.
     */
    @GET("api/getMessages")
    Call<List<MessageModel>> getMessages(@Query("orgId") int orgId, @Query("academicId") int academicId, @Query("sectionId") int sectionId, @Query("loginId") int loginId, @Query("toLoginId") int toLoginId, @Query("toStaffId") int toStaffId);

    /**
     * "data" names the RequestBody part, the file part names itself, and the reply is a list of
     * MessageModel.
     */
    @Multipart
    @POST("api/sendMessage")
    Call<List<MessageModel>> sendMessage(@Part("data") RequestBody data, @Part MultipartBody.Part file);
}
