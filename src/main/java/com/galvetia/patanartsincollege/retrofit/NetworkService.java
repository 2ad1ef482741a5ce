/*
 * Declares the app's HTTP client contract as a Retrofit service interface: each abstract method
 * describes one request to a PHP script, and its path resolves against the base URL of whatever
 * Retrofit instance creates the implementation. Requests come in three shapes: GET calls that put
 * arguments in the query string, form-encoded POST calls whose @Field values form the body, and
 * multipart POST calls that send named RequestBody parts plus prebuilt file parts. Every method
 * returns an unexecuted Call, so nothing goes over the network until the caller runs execute() or
 * enqueue(). Each Call can run only once; a retry needs clone(). The methods share no state, and
 * many differ only in name while sending the same path, keys and response type, so the arguments
 * alone decide what the server receives.
 */
package com.galvetia.patanartsincollege.retrofit;

import com.galvetia.patanartsincollege.model.ModelResponceAddAttendance;
import com.galvetia.patanartsincollege.model.ModelResponceCollegeFeedback;
import com.galvetia.patanartsincollege.model.ModelResponceEventlist;
import com.galvetia.patanartsincollege.model.ModelResponceLeaveapprove;
import com.galvetia.patanartsincollege.model.ModelResponceLikepost;
import com.galvetia.patanartsincollege.model.ModelResponceLoginPassword;
import com.galvetia.patanartsincollege.model.ModelResponceMaterialList;
import com.galvetia.patanartsincollege.model.ModelResponceMultiplePhotogallery;
import com.galvetia.patanartsincollege.model.ModelResponceNotificationlist;
import com.galvetia.patanartsincollege.model.ModelResponcePhotogallery;
import com.galvetia.patanartsincollege.model.ModelResponceProfessorFeedbackList;
import com.galvetia.patanartsincollege.model.ModelResponceProfessorFeedbackSelect;
import com.galvetia.patanartsincollege.model.ModelResponceQuestionPaper;
import com.galvetia.patanartsincollege.model.ModelResponceQuiz;
import com.galvetia.patanartsincollege.model.ModelResponceSaveAssignment;
import com.galvetia.patanartsincollege.model.ModelResponceSaveCollegeFeedback;
import com.galvetia.patanartsincollege.model.ModelResponceSaveGallery;
import com.galvetia.patanartsincollege.model.ModelResponceSaveTimetable;
import com.galvetia.patanartsincollege.model.ModelResponceStaffCreatePost;
import com.galvetia.patanartsincollege.model.ModelResponceStaffSaveMessage;
import com.galvetia.patanartsincollege.model.ModelResponceStudentComplain;
import com.galvetia.patanartsincollege.model.ModelResponceSyllabusFeedbackList;
import com.galvetia.patanartsincollege.model.ModelResponceSyllabusFeedbackSelect;
import com.galvetia.patanartsincollege.model.ModelResponceSyllabusList;
import com.galvetia.patanartsincollege.model.ModelResponceUpdateProfile;
import com.galvetia.patanartsincollege.model.ModelResponceVideoLecture;
import com.galvetia.patanartsincollege.model.ModelResponcebonafidecerty;
import com.galvetia.patanartsincollege.model.ModelResponcegetProfile;
import com.galvetia.patanartsincollege.model.ModelResponcesaveCgpa;
import com.galvetia.patanartsincollege.model.ModelResponseAssignmentGetClass;
import com.galvetia.patanartsincollege.model.ModelResponseAssignmentGetSubject;
import com.galvetia.patanartsincollege.model.ModelResponseAssignmentList;
import com.galvetia.patanartsincollege.model.ModelResponseAttendanceView;
import com.galvetia.patanartsincollege.model.ModelResponseAvailableLeaveBalance;
import com.galvetia.patanartsincollege.model.ModelResponseCheckLogin;
import com.galvetia.patanartsincollege.model.ModelResponseCheckuser;
import com.galvetia.patanartsincollege.model.ModelResponseDuringLeaveList;
import com.galvetia.patanartsincollege.model.ModelResponseExamSubjectList;
import com.galvetia.patanartsincollege.model.ModelResponseLeaveApprovalList;
import com.galvetia.patanartsincollege.model.ModelResponseLeaveDays;
import com.galvetia.patanartsincollege.model.ModelResponseLeaveDetails;
import com.galvetia.patanartsincollege.model.ModelResponseLeaveRequestTo;
import com.galvetia.patanartsincollege.model.ModelResponseLeaveType;
import com.galvetia.patanartsincollege.model.ModelResponseMessageList;
import com.galvetia.patanartsincollege.model.ModelResponseMyAssignmentList;
import com.galvetia.patanartsincollege.model.ModelResponseMyLeavelist;
import com.galvetia.patanartsincollege.model.ModelResponseMyProfile;
import com.galvetia.patanartsincollege.model.ModelResponseNotificationList;
import com.galvetia.patanartsincollege.model.ModelResponsePostList;
import com.galvetia.patanartsincollege.model.ModelResponseProfile;
import com.galvetia.patanartsincollege.model.ModelResponseQuizExamTypeList;
import com.galvetia.patanartsincollege.model.ModelResponseQuizQuestions;
import com.galvetia.patanartsincollege.model.ModelResponseQuizSubjectList;
import com.galvetia.patanartsincollege.model.ModelResponseReportCardList;
import com.galvetia.patanartsincollege.model.ModelResponseStaffDailyDiaryList;
import com.galvetia.patanartsincollege.model.ModelResponseStaffPersonalMessageList;
import com.galvetia.patanartsincollege.model.ModelResponseStaffProfessorMessage;
import com.galvetia.patanartsincollege.model.ModelResponseStaffToDoList;
import com.galvetia.patanartsincollege.model.ModelResponseStaffVideolacture;
import com.galvetia.patanartsincollege.model.ModelResponseStudentMessageList;
import com.galvetia.patanartsincollege.model.ModelResponseStudyMaterialClass;
import com.galvetia.patanartsincollege.model.ModelResponseStudyMaterialSubject;
import com.galvetia.patanartsincollege.model.ModelResponseTimeTableList;
import com.galvetia.patanartsincollege.model.ModelResponseViewComplain;
import com.galvetia.patanartsincollege.model.ModelResponseViewProfile;
import com.galvetia.patanartsincollege.model.ModelResponsebonafidecertificate;
import com.galvetia.patanartsincollege.model.ModelResponsecollegefeedback;
import com.galvetia.patanartsincollege.model.ModelResponsegetcgpa;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface NetworkService {

    @FormUrlEncoded
    @POST("check_login.php?")
    Call<ModelResponceLoginPassword> getLoginPassword(@Field("email") String email,
                                                      @Field("password") String password,
                                                      @Field("device_type") String device_type,
                                                      @Field("device_token") String device_token,
                                                      @Field("login_type") String login_type);

    /**
     * GET with userid as its only query parameter. The result is parsed as ModelResponceQuiz, the
     * same model getvideoapi returns, so that model has to fit both endpoints' bodies.
     */
    @GET("quiz_api.php?")
    Call<ModelResponceQuiz> getquizapi(@Query("userid") String userid);

    /**
     * Builds a multipart body. Each named RequestBody becomes a form-data part under its quoted
     * name, and every element of filecollect is appended after them as its own part, in array
     * order. An empty array adds no file part, so the text fields are sent alone. The file parts
     * are unnamed here because a MultipartBody.Part carries its own name and filename, which the
     * caller sets when building it. The email key is the capitalised "Email".
     */
    @Multipart
    @POST("save_profile.php?")
    Call<ModelResponceSaveGallery> getUpdateProfile(@Part("userid") RequestBody userid,
                                                    @Part("first_name") RequestBody first_name,
                                                    @Part("last_name") RequestBody last_name,
                                                    @Part("Email") RequestBody Email,
                                                    @Part("birthdate") RequestBody birthdate,
                                                    @Part("phone") RequestBody phone,
                                                    @Part("password") RequestBody password,
                                                    @Part MultipartBody.Part[] filecollect);

    /**
     * Reads the profile through get_profile.php at the root path. getViewProfile and getProfile
     * read staff/view_profile.php instead.
     */
    @GET("get_profile.php?")
    Call<ModelResponseMyProfile> getmyprofile(@Query("userid") String userid);

    /**
     * Posts three form fields. The description travels under the short key "descr", which must
     * stay exactly as written for the server to find it.
     */
    @FormUrlEncoded
    @POST("add_complain.php")
    Call<ModelResponceStudentComplain> getcomplain(@Field("userid") String userid,
                                                   @Field("title") String title,
                                                   @Field("descr") String descr);

    /**
     * Parsed as ModelResponseQuizSubjectList. getsubjectsyll uses the same model for
     * get_all_subjects.php, so one model type holds either list.
     */
    @GET("get_quiz_subject.php?")
    Call<ModelResponseQuizSubjectList> getsubject(@Query("userid") String userid);

    /**
     * getstudentdetailslist issues exactly this request and returns the same type, so the two are
     * interchangeable on the wire.
     */
    @GET("get_exam_types.php?")
    Call<ModelResponseQuizExamTypeList> getsubjectexamtype(@Query("userid") String userid);

    /**
     * Sends the same userid and id as getsubjectexam plus a third query parameter, web_id. If
     * web_id is null, Retrofit drops it and the two requests become identical.
     */
    @GET("get_exam_subjects_det.php?")
    Call<ModelResponseExamSubjectList> getsubjectexamweb(@Query("userid") String userid,
                                                         @Query("id") String id,
                                                         @Query("web_id") String web_id);

    /**
     * Same path, query key and response type as getsubjectexamtype; only the method name differs.
     */
    @GET("get_exam_types.php?")
    Call<ModelResponseQuizExamTypeList> getstudentdetailslist(@Query("userid") String userid);

    /**
     * Ids travel as strings, so a caller holding a numeric id converts it before the call. A null
     * id is omitted from the query rather than sent empty.
     */
    @GET("get_exam_subjects_det.php?")
    Call<ModelResponseExamSubjectList> getsubjectexam(@Query("userid") String userid,
                                                      @Query("id") String id);

    /**
     * Posts userid and id as form fields. getstartquiz and getquiizfeedbacknext send the same path
     * and keys, so the server can tell these three calls apart only by the values passed.
     */
    @FormUrlEncoded
    @POST("get_quiz_questions.php?")
    Call<ModelResponseQuizQuestions> getaddquesquestion(@Field("userid") String userid,
                                                        @Field("id") String id);

    /**
     * Identical request to getaddquesquestion, declared under a separate name.
     */
    @FormUrlEncoded
    @POST("get_quiz_questions.php?")
    Call<ModelResponseQuizQuestions> getstartquiz(@Field("userid") String userid,
                                                  @Field("id") String id);

    /**
     * The third identical request to get_quiz_questions.php. Any difference from the other two has
     * to come from the id the caller passes, because nothing else in the request changes.
     */
    @FormUrlEncoded
    @POST("get_quiz_questions.php?")
    Call<ModelResponseQuizQuestions> getquiizfeedbacknext(@Field("userid") String userid,
                                                          @Field("id") String id);

    /**
     * Takes no arguments, so the request is the bare path. The body is parsed as
     * ModelResponcePhotogallery.
     */
    @GET("get_gallary.php")
    Call<ModelResponcePhotogallery> getPhotoGalleryList();

    /**
     * Same path as getPhotoGalleryList, but with an id query and a different response model. A
     * null id sends the bare path while still expecting ModelResponceMultiplePhotogallery, so
     * callers should pass a real id.
     */
    @GET("get_gallary.php")
    Call<ModelResponceMultiplePhotogallery> getMultiplePhotoGalleryList(@Query("id") String id);

    /**
     * Same path and query as getNotificationlist, but parsed into ModelResponseNotificationList
     * rather than ModelResponceNotificationlist. Both models must fit the body this endpoint
     * returns.
     */
    @GET("get_notification.php?")
    Call<ModelResponseNotificationList> getStaffNotificationlist(@Query("userid") String userid);

    /**
     * The staff/ prefix resolves to a subdirectory under the base URL, so this and getSyllabusList
     * reach different scripts despite sharing a file name and response model.
     */
    @GET("staff/get_syllabus.php?")
    Call<ModelResponceSyllabusList> getmySyllabusList(@Query("userid") String userid);

    /**
     * Root-level syllabus list keyed by userid, parsed into the same ModelResponceSyllabusList as
     * the staff/ call above.
     */
    @GET("get_syllabus.php?")
    Call<ModelResponceSyllabusList> getSyllabusList(@Query("userid") String userid);

    /**
     * Shares ModelResponseQuizSubjectList with getsubject but reads get_all_subjects.php. Retrofit
     * appends the userid query whether or not the path ends in a question mark.
     */
    @GET("get_all_subjects.php")
    Call<ModelResponseQuizSubjectList> getsubjectsyll(@Query("userid") String userid);

    /**
     * GET reader for this path. The form-encoded POSTs from getSyllabusFeedbackSelect, the
     * syllabus answer methods and the syllabus question readers also target
     * get_stud_feedback_syllabus.php, so the request method and the keys sent are what separate
     * them.
     */
    @GET("get_stud_feedback_syllabus.php?")
    Call<ModelResponceSyllabusFeedbackList> getSyllabusFeedback(@Query("userid") String userid);

    /**
     * Sends userid and subject in a form body. getSyllabusFeedbackSelectlist sends the same pair
     * as query parameters on a GET, so the two differ only in where the values travel.
     */
    @FormUrlEncoded
    @POST("get_stud_feedback_syllabus.php?")
    Call<ModelResponceSyllabusFeedbackSelect> getSyllabusFeedbackSelect(@Field("userid") String userid,
                                                                        @Field("subject") String subject);

    /**
     * Query-string twin of getSyllabusFeedbackSelect with the same keys and response model.
     */
    @GET("get_stud_feedback_syllabus.php?")
    Call<ModelResponceSyllabusFeedbackSelect> getSyllabusFeedbackSelectlist(@Query("userid") String userid,
                                                                            @Query("subject") String subject);

    /**
     * Professor counterpart of the syllabus selector. The professor id goes in the form body here
     * and in the query string in getProfessorFeedbackSelectlist.
     */
    @FormUrlEncoded
    @POST("get_stud_feedback_professor.php?")
    Call<ModelResponceProfessorFeedbackSelect> getProfessorFeedbackSelect(@Field("userid") String userid,
                                                                          @Field("professor") String professor);

    /**
     * GET twin of getProfessorFeedbackSelect, with userid and professor sent as query parameters.
     */
    @GET("get_stud_feedback_professor.php?")
    Call<ModelResponceProfessorFeedbackSelect> getProfessorFeedbackSelectlist(@Query("userid") String userid,
                                                                              @Query("professor") String professor);

    /**
     * Reads get_stud_message.php. getMessageList reads get_message.php with a differently typed
     * response, so the two lists are not interchangeable.
     */
    @GET("get_stud_message.php")
    Call<ModelResponseStudentMessageList> getStudentMessageList(@Query("userid") String userid);

    /**
     * The Java parameter is named userId, but the query key is still "userid", matching every
     * other call here.
     */
    @GET("get_message.php")
    Call<ModelResponseMessageList> getMessageList(@Query("userid") String userId);

    /**
     * Takes no arguments, so the same bare GET is sent no matter who calls it.
     */
    @GET("get_video_lacture.php")
    Call<ModelResponceVideoLecture> getVideoLecture();

    /**
     * Posts to the same staff/save_staff_message.php as getSaveStaffMessage, but without the
     * senduser field, and parses into ModelResponceStaffSaveMessage rather than
     * ModelResponceUpdateProfile.
     */
    @FormUrlEncoded
    @POST("staff/save_staff_message.php")
    Call<ModelResponceStaffSaveMessage> getStaffSaveMessage(@Field("userid") String userid,
                                                            @Field("title") String title,
                                                            @Field("content") String content);

    /**
     * Reads CGPA data for the user. getsavecgpa writes to the separate save_cgpa.php script.
     */
    @GET("get_cgpa.php?")
    Call<ModelResponsegetcgpa> getcgpapers(@Query("userid") String userid);

    /**
     * Staff-side assignment list from staff/get_assignment.php. getAssignmentlist reads the root
     * get_assignment.php with a different model.
     */
    @GET("staff/get_assignment.php")
    Call<ModelResponseMyAssignmentList> getMyAssignmentlist(@Query("userid") String userid);

    /**
     * Parsed into the same ModelResponseTimeTableList as getTimetable, which reads the root
     * get_timetable.php.
     */
    @GET("staff/get_timetable.php")
    Call<ModelResponseTimeTableList> getmyTimetable(@Query("userid") String userid);

    /**
     * staff/get_class.php is requested, with the same userid key, by getTimetableClass,
     * getEventtClass, getStudClass, getattendanceClass, getStudyMaterialClass and
     * getSyllabusClass, all parsed as ModelResponseStudyMaterialClass. getAssignmentSubject reads
     * the same path into ModelResponseAssignmentGetSubject.
     */
    @GET("staff/get_class.php")
    Call<ModelResponseStudyMaterialClass> getTimetableClass(@Query("userid") String userid);

    /**
     * getcollgesaveansA through getcollgesaveansE each post the same four fields to the same path
     * and return the same type. The letter in the name never reaches the request, so the chosen
     * option must travel in ans. For example, calling getcollgesaveansA or getcollgesaveansE with
     * identical arguments produces identical requests.
     */
    @FormUrlEncoded
    @POST("save_stud_feedback_college.php?")
    Call<ModelResponcegetProfile> getcollgesaveansA(@Field("userid") String userid,
                                                    @Field("feedback_ques_id") String feedback_ques_id,
                                                    @Field("id") String id,
                                                    @Field("ans") String ans);

    /**
     * Same request shape as getcollgesaveansA; only the arguments decide what is saved.
     */
    @FormUrlEncoded
    @POST("save_stud_feedback_college.php?")
    Call<ModelResponcegetProfile> getcollgesaveansB(@Field("userid") String userid,
                                                    @Field("feedback_ques_id") String feedback_ques_id,
                                                    @Field("id") String id,
                                                    @Field("ans") String ans);

    /**
     * Same request shape as getcollgesaveansA; only the arguments decide what is saved.
     */
    @FormUrlEncoded
    @POST("save_stud_feedback_college.php?")
    Call<ModelResponcegetProfile> getcollgesaveansC(@Field("userid") String userid,
                                                    @Field("feedback_ques_id") String feedback_ques_id,
                                                    @Field("id") String id,
                                                    @Field("ans") String ans);

    /**
     * Same request shape as getcollgesaveansA; only the arguments decide what is saved.
     */
    @FormUrlEncoded
    @POST("save_stud_feedback_college.php?")
    Call<ModelResponcegetProfile> getcollgesaveansD(@Field("userid") String userid,
                                                    @Field("feedback_ques_id") String feedback_ques_id,
                                                    @Field("id") String id,
                                                    @Field("ans") String ans);

    /**
     * Same request shape as getcollgesaveansA; only the arguments decide what is saved.
     */
    @FormUrlEncoded
    @POST("save_stud_feedback_college.php?")
    Call<ModelResponcegetProfile> getcollgesaveansE(@Field("userid") String userid,
                                                    @Field("feedback_ques_id") String feedback_ques_id,
                                                    @Field("id") String id,
                                                    @Field("ans") String ans);

    /**
     * Reads college feedback questions by posting userid and id. getcollgfeedback and
     * getcollgfeedbacknext send the same request, so stepping through questions depends entirely
     * on the id the caller supplies.
     */
    @FormUrlEncoded
    @POST("get_stud_feedback_college.php?")
    Call<ModelResponsecollegefeedback> getcollgfeedbackquestion(@Field("userid") String userid,
                                                                @Field("id") String id);

    /**
     * Identical request to getcollgfeedbackquestion.
     */
    @FormUrlEncoded
    @POST("get_stud_feedback_college.php?")
    Call<ModelResponsecollegefeedback> getcollgfeedback(@Field("userid") String userid,
                                                        @Field("id") String id);

    /**
     * Identical request to getcollgfeedbackquestion. The same path, keys and response model are
     * reused for each step.
     */
    @FormUrlEncoded
    @POST("get_stud_feedback_college.php?")
    Call<ModelResponsecollegefeedback> getcollgfeedbacknext(@Field("userid") String userid,
                                                            @Field("id") String id);

    /**
     * Unlike the POST readers of this path, this GET sends only limit, with no userid, and parses
     * into ModelResponceCollegeFeedback rather than ModelResponsecollegefeedback. A null limit is
     * dropped, leaving a bare GET.
     */
    @GET("get_stud_feedback_college.php?")
    Call<ModelResponceCollegeFeedback> getCollegeFeedbackList(@Query("limit") String limit);

    /**
     * Exam questions come back as ModelResponseQuizQuestions, the same model the quiz question
     * calls use, so one parsing path serves both.
     */
    @FormUrlEncoded
    @POST("get_exam_questions.php?")
    Call<ModelResponseQuizQuestions> getaddquesquestionexam(@Field("userid") String userid,
                                                            @Field("id") String id);

    /**
     * Same path, keys and model as getaddquesquestionexam. The id the caller passes is the only
     * thing that varies.
     */
    @FormUrlEncoded
    @POST("get_exam_questions.php?")
    Call<ModelResponseQuizQuestions> getexamfeedbacknext(@Field("userid") String userid,
                                                         @Field("id") String id);

    /**
     * save_exam.php reads the question under the key "ques_id", while the feedback save calls use
     * "feedback_ques_id". Copying a method between the two groups without fixing the key would
     * send a field the other script does not read.
     */
    @FormUrlEncoded
    @POST("save_exam.php?")
    Call<ModelResponcegetProfile> getexamsaveansA(@Field("userid") String userid,
                                                  @Field("ques_id") String ques_id,
                                                  @Field("id") String id,
                                                  @Field("ans") String ans);

    /**
     * Same request shape as getexamsaveansA.
     */
    @FormUrlEncoded
    @POST("save_exam.php?")
    Call<ModelResponcegetProfile> getexamsaveansB(@Field("userid") String userid,
                                                  @Field("ques_id") String ques_id,
                                                  @Field("id") String id,
                                                  @Field("ans") String ans);

    /**
     * Same request shape as getexamsaveansA.
     */
    @FormUrlEncoded
    @POST("save_exam.php?")
    Call<ModelResponcegetProfile> getexamsaveansC(@Field("userid") String userid,
                                                  @Field("ques_id") String ques_id,
                                                  @Field("id") String id,
                                                  @Field("ans") String ans);

    /**
     * Same request shape as getexamsaveansA.
     */
    @FormUrlEncoded
    @POST("save_exam.php?")
    Call<ModelResponcegetProfile> getexamsaveansD(@Field("userid") String userid,
                                                  @Field("ques_id") String ques_id,
                                                  @Field("id") String id,
                                                  @Field("ans") String ans);

    /**
     * Posts the four answer fields to get_stud_feedback_syllabus.php, the same path the syllabus
     * readers use. These declarations run from E down to A, but all five requests are identical in
     * shape and differ only by argument values.
     */
    @FormUrlEncoded
    @POST("get_stud_feedback_syllabus.php?")
    Call<ModelResponcegetProfile> getcollgesaveanssyllabusE(@Field("userid") String userid,
                                                            @Field("feedback_ques_id") String feedback_ques_id,
                                                            @Field("id") String id,
                                                            @Field("ans") String ans);

    /**
     * Same request shape as getcollgesaveanssyllabusE.
     */
    @FormUrlEncoded
    @POST("get_stud_feedback_syllabus.php?")
    Call<ModelResponcegetProfile> getcollgesaveanssyllabusD(@Field("userid") String userid,
                                                            @Field("feedback_ques_id") String feedback_ques_id,
                                                            @Field("id") String id,
                                                            @Field("ans") String ans);

    /**
     * Same request shape as getcollgesaveanssyllabusE.
     */
    @FormUrlEncoded
    @POST("get_stud_feedback_syllabus.php?")
    Call<ModelResponcegetProfile> getcollgesaveanssyllabusC(@Field("userid") String userid,
                                                            @Field("feedback_ques_id") String feedback_ques_id,
                                                            @Field("id") String id,
                                                            @Field("ans") String ans);

    /**
     * Same request shape as getcollgesaveanssyllabusE.
     */
    @FormUrlEncoded
    @POST("get_stud_feedback_syllabus.php?")
    Call<ModelResponcegetProfile> getcollgesaveanssyllabusB(@Field("userid") String userid,
                                                            @Field("feedback_ques_id") String feedback_ques_id,
                                                            @Field("id") String id,
                                                            @Field("ans") String ans);

    /**
     * Same request shape as getcollgesaveanssyllabusE.
     */
    @FormUrlEncoded
    @POST("get_stud_feedback_syllabus.php?")
    Call<ModelResponcegetProfile> getcollgesaveanssyllabusA(@Field("userid") String userid,
                                                            @Field("feedback_ques_id") String feedback_ques_id,
                                                            @Field("id") String id,
                                                            @Field("ans") String ans);

    /**
     * Posts only userid and id, without feedback_ques_id or ans, to the path the answer methods
     * also use. Which fields arrive is what separates this read from a save.
     */
    @FormUrlEncoded
    @POST("get_stud_feedback_syllabus.php?")
    Call<ModelResponsecollegefeedback> getcollgfeedbacknextsyllab(@Field("userid") String userid,
                                                                  @Field("id") String id);

    /**
     * Same two-field request as getcollgfeedbacknextsyllab.
     */
    @FormUrlEncoded
    @POST("get_stud_feedback_syllabus.php?")
    Call<ModelResponsecollegefeedback> getcollgfeedbackquestionsylla(@Field("userid") String userid,
                                                                     @Field("id") String id);

    /**
     * Same two-field request as getcollgfeedbacknextsyllab, parsed into the shared
     * ModelResponsecollegefeedback.
     */
    @FormUrlEncoded
    @POST("get_stud_feedback_syllabus.php?")
    Call<ModelResponsecollegefeedback> getcollgsyllafeedback(@Field("userid") String userid,
                                                             @Field("id") String id);

    /**
     * GET list of professor feedback keyed by userid. The POST calls on this same path carry an id
     * field instead.
     */
    @GET("get_stud_feedback_professor.php?")
    Call<ModelResponceProfessorFeedbackList> getProfessorFeedback(@Query("userid") String userid);

    /**
     * getprofessor and getprofessorfeedback read the root get_all_staff.php, while getduringleave
     * reads staff/get_all_staff.php. All three parse into ModelResponseDuringLeaveList.
     */
    @GET("get_all_staff.php?")
    Call<ModelResponseDuringLeaveList> getprofessor(@Query("userid") String userid);

    /**
     * Identical request to getprofessor.
     */
    @GET("get_all_staff.php?")
    Call<ModelResponseDuringLeaveList> getprofessorfeedback(@Query("userid") String userid);

    /**
     * Professor answer saves mirror the college ones: five methods with the same four keys and the
     * same path, declared E down to A. The option chosen reaches the server only through ans.
     */
    @FormUrlEncoded
    @POST("save_stud_feedback_professor.php?")
    Call<ModelResponcegetProfile> getprofessorsaveansE(@Field("userid") String userid,
                                                       @Field("feedback_ques_id") String feedback_ques_id,
                                                       @Field("id") String id,
                                                       @Field("ans") String ans);

    /**
     * Same request shape as getprofessorsaveansE.
     */
    @FormUrlEncoded
    @POST("save_stud_feedback_professor.php?")
    Call<ModelResponcegetProfile> getprofessorsaveansD(@Field("userid") String userid,
                                                       @Field("feedback_ques_id") String feedback_ques_id,
                                                       @Field("id") String id,
                                                       @Field("ans") String ans);

    /**
     * Same request shape as getprofessorsaveansE.
     */
    @FormUrlEncoded
    @POST("save_stud_feedback_professor.php?")
    Call<ModelResponcegetProfile> getprofessorsaveansC(@Field("userid") String userid,
                                                       @Field("feedback_ques_id") String feedback_ques_id,
                                                       @Field("id") String id,
                                                       @Field("ans") String ans);

    /**
     * Same request shape as getprofessorsaveansE.
     */
    @FormUrlEncoded
    @POST("save_stud_feedback_professor.php?")
    Call<ModelResponcegetProfile> getprofessorsaveansB(@Field("userid") String userid,
                                                       @Field("feedback_ques_id") String feedback_ques_id,
                                                       @Field("id") String id,
                                                       @Field("ans") String ans);

    /**
     * Same request shape as getprofessorsaveansE.
     */
    @FormUrlEncoded
    @POST("save_stud_feedback_professor.php?")
    Call<ModelResponcegetProfile> getprofessorsaveansA(@Field("userid") String userid,
                                                       @Field("feedback_ques_id") String feedback_ques_id,
                                                       @Field("id") String id,
                                                       @Field("ans") String ans);

    /**
     * Reads professor feedback questions with userid and id in a form body.
     */
    @FormUrlEncoded
    @POST("get_stud_feedback_professor.php?")
    Call<ModelResponsecollegefeedback> getcollgproffeedback(@Field("userid") String userid,
                                                            @Field("id") String id);

    /**
     * Identical request to getcollgproffeedback.
     */
    @FormUrlEncoded
    @POST("get_stud_feedback_professor.php?")
    Call<ModelResponsecollegefeedback> getcollgfeedbackquestionprof(@Field("userid") String userid,
                                                                    @Field("id") String id);

    /**
     * Quiz answers use "ques_id" like save_exam.php, not the "feedback_ques_id" key the feedback
     * saves send.
     */
    @FormUrlEncoded
    @POST("save_quiz.php?")
    Call<ModelResponcegetProfile> getquizsaveansD(@Field("userid") String userid,
                                                  @Field("ques_id") String ques_id,
                                                  @Field("id") String id,
                                                  @Field("ans") String ans);

    /**
     * Same request shape as getquizsaveansD.
     */
    @FormUrlEncoded
    @POST("save_quiz.php?")
    Call<ModelResponcegetProfile> getquizsaveansC(@Field("userid") String userid,
                                                  @Field("ques_id") String ques_id,
                                                  @Field("id") String id,
                                                  @Field("ans") String ans);

    /**
     * Same request shape as getquizsaveansD.
     */
    @FormUrlEncoded
    @POST("save_quiz.php?")
    Call<ModelResponcegetProfile> getquizsaveansB(@Field("userid") String userid,
                                                  @Field("ques_id") String ques_id,
                                                  @Field("id") String id,
                                                  @Field("ans") String ans);

    /**
     * Same request shape as getquizsaveansD.
     */
    @FormUrlEncoded
    @POST("save_quiz.php?")
    Call<ModelResponcegetProfile> getquizsaveansA(@Field("userid") String userid,
                                                  @Field("ques_id") String ques_id,
                                                  @Field("id") String id,
                                                  @Field("ans") String ans);

    /**
     * Sends userid and id as form fields to get_exam_subjects_det.php, whereas getsubjectexam
     * sends the same keys as query parameters. Both parse ModelResponseExamSubjectList.
     */
    @FormUrlEncoded
    @POST("get_exam_subjects_det.php?")
    Call<ModelResponseExamSubjectList> getcollgexamfeedback(@Field("userid") String userid,
                                                            @Field("id") String id);

    /**
     * The question key here is "feedback_question_id", while getSaveCollegeFeedback sends
     * "feedback_ques_id". The spelling of each key has to stay as written for its own script.
     */
    @FormUrlEncoded
    @POST("save_professor_feedback.php?")
    Call<ModelResponceSaveCollegeFeedback> getSaveProfessorFeedback(@Field("userid") String userid,
                                                                    @Field("feedback_question_id") String feedback_question_id,
                                                                    @Field("ans") String ans);

    /**
     * Three-field save. The question id goes under "feedback_ques_id" and no separate id field is
     * sent, unlike the getcollgesaveans methods.
     */
    @FormUrlEncoded
    @POST("save_college_feedback.php?")
    Call<ModelResponceSaveCollegeFeedback> getSaveCollegeFeedback(@Field("userid") String userid,
                                                                  @Field("feedback_ques_id") String feedback_ques_id,
                                                                  @Field("ans") String ans);

    /**
     * Adds subject in front of the question and answer fields and uses the longer
     * "feedback_question_id" key, matching getSaveProfessorFeedback.
     */
    @FormUrlEncoded
    @POST("save_professor_syllabus.php?")
    Call<ModelResponceSaveCollegeFeedback> getSyllabusQuizFeedback(@Field("userid") String userid,
                                                                     @Field("subject") String subject,
                                                                     @Field("feedback_question_id") String feedback_question_id,
                                                                     @Field("ans") String ans);

    /**
     * getAdmissionForm and getAdmissionFormEducationalDetails issue this same request, so all
     * three return the same ModelResponseViewProfile body.
     */
    @GET("view_profile.php?")
    Call<ModelResponseViewProfile> getAdmissionFormContactDetails(@Query("userid") String userId);

    /**
     * POST variant of the exam-type request that adds an id field. getsubjectexamtype sends only
     * userid on a GET.
     */
    @FormUrlEncoded
    @POST("get_exam_types.php?")
    Call<ModelResponseQuizExamTypeList> getcollgexamfeedbackstart(@Field("userid") String userid,
                                                                  @Field("id") String id);

    /**
     * Returns the same ModelResponceQuiz type as getquizapi, so that model must cover both
     * endpoints' bodies.
     */
    @GET("video_lecture_api.php")
    Call<ModelResponceQuiz> getvideoapi(@Query("userid") String userid);

    /**
     * Eight methods (getbonafidecertypassed, getbonafideattempcerty, the one-argument
     * getbonafidecerty, getbonafideadddata, getbonafpassedgradeeeecerty, getbonafidemonthcerty,
     * getbonafideyear and getbonafideyearrange) send this same GET with userid. Each receives the
     * same full ModelResponsebonafidecertificate.
     */
    @GET("get_certi_data.php?")
    Call<ModelResponsebonafidecertificate> getbonafidecertypassed(@Query("userid") String userid);

    /**
     * Same get_certi_data.php request as getbonafidecertypassed.
     */
    @GET("get_certi_data.php?")
    Call<ModelResponsebonafidecertificate> getbonafideattempcerty(@Query("userid") String userid);

    /**
     * One-argument overload of getbonafidecerty. Java picks it over the 26-argument save below by
     * argument count, so the two names never collide.
     */
    @GET("get_certi_data.php?")
    Call<ModelResponsebonafidecertificate> getbonafidecerty(@Query("userid") String userid);

    /**
     * Same get_certi_data.php request as getbonafidecertypassed.
     */
    @GET("get_certi_data.php?")
    Call<ModelResponsebonafidecertificate> getbonafideadddata(@Query("userid") String userid);

    /**
     * Posts 26 string fields. Because all of them are Strings and passed by position, swapping two
     * arguments compiles without complaint and sends values under the wrong keys. The year, class,
     * f_term and s_term group repeats three times with suffixes 1 to 3, so the second year's data
     * goes in the 15th to 18th arguments. Null arguments are dropped from the body rather than
     * sent empty.
     */
    @FormUrlEncoded
    @POST("save_bonafied.php?")
    Call<ModelResponcebonafidecerty> getbonafidecerty(@Field("userid") String userid,
                                                      @Field("name") String name,
                                                      @Field("stud_class") String stud_class,
                                                      @Field("during_year") String during_year,
                                                      @Field("pass_class") String pass_class,
                                                      @Field("held_month") String held_month,
                                                      @Field("held_year") String held_year,
                                                      @Field("attempt") String attempt,
                                                      @Field("secured") String secured,
                                                      @Field("subjects") String subjects,
                                                      @Field("year1") String year1,
                                                      @Field("class1") String class1,
                                                      @Field("f_term1") String f_term1,
                                                      @Field("s_term1") String s_term1,
                                                      @Field("year2") String year2,
                                                      @Field("class2") String class2,
                                                      @Field("f_term2") String f_term2,
                                                      @Field("s_term2") String s_term2,
                                                      @Field("year3") String year3,
                                                      @Field("class3") String class3,
                                                      @Field("f_term3") String f_term3,
                                                      @Field("s_term3") String s_term3,
                                                      @Field("birthdate") String birthdate,
                                                      @Field("participated") String participated,
                                                      @Field("university") String university,
                                                      @Field("team") String team);

    /**
     * Same get_certi_data.php request as getbonafidecertypassed.
     */
    @GET("get_certi_data.php?")
    Call<ModelResponsebonafidecertificate> getbonafpassedgradeeeecerty(@Query("userid") String userid);

    /**
     * Same get_certi_data.php request as getbonafidecertypassed.
     */
    @GET("get_certi_data.php?")
    Call<ModelResponsebonafidecertificate> getbonafidemonthcerty(@Query("userid") String userid);

    /**
     * Same get_certi_data.php request as getbonafidecertypassed.
     */
    @GET("get_certi_data.php?")
    Call<ModelResponsebonafidecertificate> getbonafideyear(@Query("userid") String userid);

    /**
     * Same get_certi_data.php request as getbonafidecertypassed.
     */
    @GET("get_certi_data.php?")
    Call<ModelResponsebonafidecertificate> getbonafideyearrange(@Query("userid") String userid);

    /**
     * Sends only the first ten fields of the bonafide form, from userid through subjects, to
     * save_trial.php, and parses the same ModelResponcebonafidecerty result.
     */
    @FormUrlEncoded
    @POST("save_trial.php?")
    Call<ModelResponcebonafidecerty> gettrailcerty(@Field("userid") String userid,
                                                   @Field("name") String name,
                                                   @Field("stud_class") String stud_class,
                                                   @Field("during_year") String during_year,
                                                   @Field("pass_class") String pass_class,
                                                   @Field("held_month") String held_month,
                                                   @Field("held_year") String held_year,
                                                   @Field("attempt") String attempt,
                                                   @Field("secured") String secured,
                                                   @Field("subjects") String subjects);

    /**
     * Same 26 keys, in the same order, as the bonafide save, posted to save_character.php. A
     * caller building one form can reuse its argument list for the other.
     */
    @FormUrlEncoded
    @POST("save_character.php?")
    Call<ModelResponcebonafidecerty> getCharactercerty(@Field("userid") String userid,
                                                       @Field("name") String name,
                                                       @Field("stud_class") String stud_class,
                                                       @Field("during_year") String during_year,
                                                       @Field("pass_class") String pass_class,
                                                       @Field("held_month") String held_month,
                                                       @Field("held_year") String held_year,
                                                       @Field("attempt") String attempt,
                                                       @Field("secured") String secured,
                                                       @Field("subjects") String subjects,
                                                       @Field("year1") String year1,
                                                       @Field("class1") String class1,
                                                       @Field("f_term1") String f_term1,
                                                       @Field("s_term1") String s_term1,
                                                       @Field("year2") String year2,
                                                       @Field("class2") String class2,
                                                       @Field("f_term2") String f_term2,
                                                       @Field("s_term2") String s_term2,
                                                       @Field("year3") String year3,
                                                       @Field("class3") String class3,
                                                       @Field("f_term3") String f_term3,
                                                       @Field("s_term3") String s_term3,
                                                       @Field("birthdate") String birthdate,
                                                       @Field("participated") String participated,
                                                       @Field("university") String university,
                                                       @Field("team") String team);

    /**
     * Sends the user id and app_version as query parameters to check_user.php. A null app_version
     * is omitted from the URL rather than sent empty.
     */
    @GET("check_user.php?")
    Call<ModelResponseCheckuser> getStatusCheckstudent(@Query("userid") String userid,
                                                       @Query("app_version") String app_version);


    /**
     * Third 26-field certificate save, posted to save_noobject.php with keys and order identical
     * to the bonafide and character requests.
     */
    @FormUrlEncoded
    @POST("save_noobject.php?")
    Call<ModelResponcebonafidecerty> getnoobjectcerty(@Field("userid") String userid,
                                                      @Field("name") String name,
                                                      @Field("stud_class") String stud_class,
                                                      @Field("during_year") String during_year,
                                                      @Field("pass_class") String pass_class,
                                                      @Field("held_month") String held_month,
                                                      @Field("held_year") String held_year,
                                                      @Field("attempt") String attempt,
                                                      @Field("secured") String secured,
                                                      @Field("subjects") String subjects,
                                                      @Field("year1") String year1,
                                                      @Field("class1") String class1,
                                                      @Field("f_term1") String f_term1,
                                                      @Field("s_term1") String s_term1,
                                                      @Field("year2") String year2,
                                                      @Field("class2") String class2,
                                                      @Field("f_term2") String f_term2,
                                                      @Field("s_term2") String s_term2,
                                                      @Field("year3") String year3,
                                                      @Field("class3") String class3,
                                                      @Field("f_term3") String f_term3,
                                                      @Field("s_term3") String s_term3,
                                                      @Field("birthdate") String birthdate,
                                                      @Field("participated") String participated,
                                                      @Field("university") String university,
                                                      @Field("team") String team);

    /**
     * Returns ModelResponseCheckLogin, the same model getStatusCheckprincipal uses for
     * check_princ.php, so one parsing path covers both checks.
     */
    @GET("check_admin.php?")
    Call<ModelResponseCheckLogin> getStatusCheckLogin(@Query("userid") String userid);


    /**
     * Report cards for the user, parsed into ModelResponseReportCardList.
     */
    @GET("get_reportcard.php?")
    Call<ModelResponseReportCardList> getreportcardList(@Query("userid") String userid);

    /**
     * Question paper list keyed by userid; the path has no trailing question mark, and Retrofit
     * adds the query either way.
     */
    @GET("get_questionpaper.php")
    Call<ModelResponceQuestionPaper> getQuestionPaperList(@Query("userid") String userid);

    /**
     * All nine values are strings, so marks are formatted by the caller before sending. The _i and
     * _e pairs each carry a total and an obtained figure, and omarks, total and trial follow as
     * separate keys.
     */
    @FormUrlEncoded
    @POST("save_cgpa.php?")
    Call<ModelResponcesaveCgpa> getsavecgpa(@Field("userid") String userid,
                                            @Field("seat_no") String seat_no,
                                            @Field("total_marks_i") String total_marks_i,
                                            @Field("obtain_marks_i") String obtain_marks_i,
                                            @Field("total_marks_e") String total_marks_e,
                                            @Field("obtain_marks_e") String obtain_marks_e,
                                            @Field("omarks") String omarks,
                                            @Field("total") String total,
                                            @Field("trial") String trial);

    /**
     * Root-level timetable, parsed into the same ModelResponseTimeTableList as getmyTimetable.
     */
    @GET("get_timetable.php")
    Call<ModelResponseTimeTableList> getTimetable(@Query("userid") String userid);

    /**
     * Same path as getStaffNotificationlist, parsed into ModelResponceNotificationlist.
     */
    @GET("get_notification.php?")
    Call<ModelResponceNotificationlist> getNotificationlist(@Query("userid") String userid);

    /**
     * Root-level study material, parsed into the same ModelResponceMaterialList as the staff/
     * variant getmyStudyMaterial.
     */
    @GET("get_study_material.php")
    Call<ModelResponceMaterialList> getStudyMaterial(@Query("userid") String userid);

    /**
     * Root-level assignment list, parsed into ModelResponseAssignmentList rather than the staff
     * model ModelResponseMyAssignmentList.
     */
    @GET("get_assignment.php")
    Call<ModelResponseAssignmentList> getAssignmentlist(@Query("userid") String userid);

    /**
     * Uses the same ModelResponseCheckLogin as getStatusCheckLogin, with only the script
     * differing.
     */
    @GET("check_princ.php?")
    Call<ModelResponseCheckLogin> getStatusCheckprincipal(@Query("userid") String userid);

    /**
     * Event list for the user, parsed into ModelResponceEventlist.
     */
    @GET("get_event.php")
    Call<ModelResponceEventlist> getEventList(@Query("userid") String userid);

    /**
     * The Java parameter post_id is sent under the key "postid", the same key getdeletemypost
     * uses.
     */
    @FormUrlEncoded
    @POST("like_post.php?")
    Call<ModelResponceLikepost> getpostlikes(@Field("userid") String userid,
                                             @Field("postid") String post_id);

    /**
     * Staff-side post list from staff/get_post.php, sharing ModelResponsePostList with
     * getpostList.
     */
    @GET("staff/get_post.php?")
    Call<ModelResponsePostList> getmypost(@Query("userid") String userid);

    /**
     * Root-level post list with the same response model as getmypost.
     */
    @GET("get_post.php?")
    Call<ModelResponsePostList> getpostList(@Query("userid") String userid);

    /**
     * Same request as getAdmissionFormContactDetails.
     */
    @GET("view_profile.php?")
    Call<ModelResponseViewProfile> getAdmissionForm(@Query("userid") String userId);

    /**
     * Same request as getAdmissionFormContactDetails.
     */
    @GET("view_profile.php?")
    Call<ModelResponseViewProfile> getAdmissionFormEducationalDetails(@Query("userid") String userId);

    /**
     * Lists complaints through my_complain.php, keyed by userid.
     */
    @GET("my_complain.php?")
    Call<ModelResponseViewComplain> getViewcomplain(@Query("userid") String userid);

    /**
     * Reads staff/get_all_staff.php into ModelResponseDuringLeaveList. getStaffprofessormessage
     * and getStaffstudentmessage read the same path into ModelResponseStaffProfessorMessage.
     */
    @GET("staff/get_all_staff.php?")
    Call<ModelResponseDuringLeaveList> getduringleave(@Query("userid") String userid);

    /**
     * getLeaveapprove and getLeavereject post identical keys to the same script, so approval
     * versus rejection is decided only by the action string the caller passes.
     */
    @FormUrlEncoded
    @POST("staff/leaves_actions.php?")
    Call<ModelResponceLeaveapprove> getLeaveapprove(@Field("userid") String userid,
                                                    @Field("action") String action,
                                                    @Field("remarks") String remarks,
                                                    @Field("emp_leave_id") String emp_leave_id
    );

    /**
     * Same request shape as getLeaveapprove. Passing an approving action here would approve, since
     * only the field values differ.
     */
    @FormUrlEncoded
    @POST("staff/leaves_actions.php?")
    Call<ModelResponceLeaveapprove> getLeavereject(@Field("userid") String userid,
                                                   @Field("action") String action,
                                                   @Field("remarks") String remarks,
                                                   @Field("emp_leave_id") String emp_leave_id
    );

    /**
     * Pending leave requests for the user, parsed into ModelResponseLeaveApprovalList.
     */
    @GET("staff/get_pending_leaves.php?")
    Call<ModelResponseLeaveApprovalList> getleaveapprovealList(@Query("userid") String userid);

    /**
     * The user's own leaves, parsed into ModelResponseMyLeavelist.
     */
    @GET("staff/get_leaves.php?")
    Call<ModelResponseMyLeavelist> getMyLeavelist(@Query("userid") String userid);

    /**
     * Keyed by studentclass instead of userid. getStudyMaterialSubject and getSyllabusSubject read
     * the same path with ModelResponseStudyMaterialSubject, while this method parses it as
     * ModelResponseAssignmentGetClass.
     */
    @GET("staff/get_subjects.php?")
    Call<ModelResponseAssignmentGetClass> getSpnAssignmentClass(@Query("studentclass") String studentclass);

    /**
     * Reads staff/get_class.php, the class list path, but parses it as
     * ModelResponseAssignmentGetSubject.
     */
    @GET("staff/get_class.php")
    Call<ModelResponseAssignmentGetSubject> getAssignmentSubject(@Query("userid") String userid);

    /**
     * Parts are written in parameter order: four named text parts, then the caller-built file
     * part, then a RequestBody named "file". A null filename or body is omitted rather than sent
     * empty, so text-only submissions still go through.
     */
    @Multipart
    @POST("staff/save_assignment.php")
    Call<ModelResponceSaveAssignment> getSaveAssignment(@Part("userid") RequestBody userid,
                                                        @Part("title") RequestBody title,
                                                        @Part("classid") RequestBody classid,
                                                        @Part("subject") RequestBody subject,
                                                        @Part MultipartBody.Part filename,
                                                        @Part("file") RequestBody body
    );

    /**
     * Posts to staff/add_todo.php with the same keys and response type as getAddToDo, so the two
     * calls produce identical requests.
     */
    @FormUrlEncoded
    @POST("staff/add_todo.php?")
    Call<ModelResponceStaffCreatePost> getEvents(@Field("userid") String userid,
                                                 @Field("date") String date,
                                                 @Field("content") String content
    );

    /**
     * Attendance records for the user from staff/get_attadance.php.
     */
    @GET("staff/get_attadance.php?")
    Call<ModelResponseAttendanceView> getattendanceview(@Query("userid") String userid);

    /**
     * The whole present_stud value goes as one string, so the caller decides how several students
     * are encoded and the server must read that same format. id picks the record being edited.
     */
    @FormUrlEncoded
    @POST("staff/edit_attadance.php?")
    Call<ModelResponceLeaveapprove> getattenapprove(@Field("userid") String userid,
                                                    @Field("present_stud") String present_stud,
                                                    @Field("id") String id);

    /**
     * Sends only userid and the record id to the delete script, parsed into the shared
     * ModelResponceLeaveapprove.
     */
    @FormUrlEncoded
    @POST("staff/delete_attadance.php?")
    Call<ModelResponceLeaveapprove> getattenadelete(@Field("userid") String userid,
                                                    @Field("id") String id);

    /**
     * Same staff/get_class.php request as getTimetableClass.
     */
    @GET("staff/get_class.php")
    Call<ModelResponseStudyMaterialClass> getEventtClass(@Query("userid") String userid);

    /**
     * Creates an attendance record. As in getattenapprove, present_stud is a single string whose
     * encoding is left to the caller.
     */
    @FormUrlEncoded
    @POST("staff/save_attadance.php")
    Call<ModelResponceAddAttendance> getAddattendance(@Field("userid") String userid,
                                                      @Field("subject") String subject,
                                                      @Field("classid") String classid,
                                                      @Field("present_stud") String present_stud
    );

    /**
     * Same staff/get_class.php request as getTimetableClass.
     */
    @GET("staff/get_class.php")
    Call<ModelResponseStudyMaterialClass> getStudClass(@Query("userid") String userid);

    /**
     * Like getSaveAssignment, this adds named text parts first and then the file part and the
     * "file" body. The timetable start and end are plain strings, formatted by the caller.
     */
    @Multipart
    @POST("staff/save_timetable.php?")
    Call<ModelResponceSaveTimetable> getSaveTimetable(@Part("userid") RequestBody userid,
                                                      @Part("title") RequestBody title,
                                                      @Part("timetable_start") RequestBody timetable_start,
                                                      @Part("timetable_end") RequestBody timetable_end,
                                                      @Part("stud_class") RequestBody stud_class,
                                                      @Part MultipartBody.Part filename,
                                                      @Part("file") RequestBody body
    );

    /**
     * Same path as getProfile, parsed into ModelResponseViewProfile. Both models must fit the body
     * staff/view_profile.php returns.
     */
    @GET("staff/view_profile.php?")
    Call<ModelResponseViewProfile> getViewProfile(@Query("userid") String userid);

    /**
     * Same request as getViewProfile, parsed into ModelResponseProfile instead.
     */
    @GET("staff/view_profile.php?")
    Call<ModelResponseProfile> getProfile(@Query("userid") String userid);

    /**
     * Puts the unnamed image part first, then userid and key as named parts. The image part's own
     * name and filename are what the server sees, so the caller must set them when building it.
     */
    @Multipart
    @POST("staff/upload_img.php")
    Call<ModelResponcegetProfile> getProfileImage(
            @Part MultipartBody.Part prof_img,
            @Part("userid") RequestBody userid,
            @Part("key") RequestBody key
    );

    /**
     * Same staff/get_class.php request as getTimetableClass.
     */
    @GET("staff/get_class.php")
    Call<ModelResponseStudyMaterialClass> getattendanceClass(@Query("userid") String userid);

    /**
     * To-do items for the user from staff/get_todo.php.
     */
    @GET("staff/get_todo.php?")
    Call<ModelResponseStaffToDoList> getToDoList(@Query("userid") String userid);

    /**
     * Daily diary entries for the user from staff/get_daily_diary.php.
     */
    @GET("staff/get_daily_diary.php?")
    Call<ModelResponseStaffDailyDiaryList> getStaffDailyDiaryList(@Query("userid") String userid);

    /**
     * Leave components for the user, parsed into ModelResponseLeaveType.
     */
    @GET("staff/get_leave_component.php?")
    Call<ModelResponseLeaveType> getLeaveType(@Query("userid") String userid);

    /**
     * Keyed by userid and leave_component_id, the same pair getAvailableleavebalance sends.
     */
    @GET("staff/get_leave_days.php?")
    Call<ModelResponseLeaveDays> getLeavedays(@Query("userid") String userid,
                                              @Query("leave_component_id") String leave_component_id);

    /**
     * Takes the same two query keys as getLeavedays, so both can be called with one selected
     * component id.
     */
    @GET("staff/get_leave_balance.php?")
    Call<ModelResponseAvailableLeaveBalance> getAvailableleavebalance(@Query("userid") String userid,
                                                                      @Query("leave_component_id") String leave_component_id);

    /**
     * Posts eleven string fields by position, so argument order must match the declaration. Dates,
     * day counts and the balance are sent as already-formatted strings.
     */
    @FormUrlEncoded
    @POST("staff/save_leave.php?")
    Call<ModelResponceUpdateProfile> getsaveLeave(@Field("userid") String userid,
                                                  @Field("leave_type") String leave_type,
                                                  @Field("leave_balance") String leave_balance,
                                                  @Field("days") String days,
                                                  @Field("from_date") String from_date,
                                                  @Field("to_date") String to_date,
                                                  @Field("reason") String reason,
                                                  @Field("alt_contact") String alt_contact,
                                                  @Field("resp_hand") String resp_hand,
                                                  @Field("req_to") String req_to,
                                                  @Field("h_d_t") String h_d_t
    );

    /**
     * Lists recipients from staff/get_admins.php, parsed into ModelResponseLeaveRequestTo.
     */
    @GET("staff/get_admins.php?")
    Call<ModelResponseLeaveRequestTo> getleaveReuestTo(@Query("userid") String userid);

    /**
     * Details for one leave, identified by emp_leave_id alongside userid, the same key
     * leaves_actions.php receives.
     */
    @GET("staff/get_leaves_details.php?")
    Call<ModelResponseLeaveDetails> getleavedetails(@Query("userid") String userid,
                                                    @Query("emp_leave_id") String emp_leave_id);

    /**
     * Posts to the same staff/save_post.php as getStaffcreatepost, but with one file part followed
     * by a "file" body instead of an array of file parts.
     */
    @Multipart
    @POST("staff/save_post.php?")
    Call<ModelResponceSaveGallery> getSavepostpdf(@Part("userid") RequestBody userid,
                                                  @Part("title") RequestBody title,
                                                  @Part("content") RequestBody content,
                                                  @Part MultipartBody.Part filename,
                                                  @Part("file") RequestBody body
    );

    /**
     * Deletes by userid and id, parsed into ModelResponceLeaveapprove like the other staff delete
     * calls here.
     */
    @FormUrlEncoded
    @POST("staff/delete_assignment.php")
    Call<ModelResponceLeaveapprove> getdeletemyassign(@Field("userid") String userid,
                                                      @Field("id") String id);

    /**
     * Array form of the post upload. Each element of filecollect becomes its own part, and an
     * empty array sends only userid, title and content.
     */
    @Multipart
    @POST("staff/save_post.php?")
    Call<ModelResponceSaveGallery> getStaffcreatepost(@Part("userid") RequestBody userid,
                                                      @Part("title") RequestBody title,
                                                      @Part("content") RequestBody content,
                                                      @Part MultipartBody.Part[] filecollect
    );

    /**
     * Uses the "postid" key, matching getpostlikes.
     */
    @FormUrlEncoded
    @POST("staff/delete_post.php?")
    Call<ModelResponceLeaveapprove> getdeletemypost(@Field("userid") String userid,
                                                    @Field("postid") String postid
    );

    /**
     * Diary upload with six named text parts before the file part and the "file" body. The from
     * and to times and the date are strings formatted by the caller.
     */
    @Multipart
    @POST("staff/save_daily_diary.php")
    Call<ModelResponceSaveAssignment> getSaveDailyDiary(@Part("userid") RequestBody userid,
                                                        @Part("work_title") RequestBody work_title,
                                                        @Part("description") RequestBody description,
                                                        @Part("from_time") RequestBody from_time,
                                                        @Part("to_time") RequestBody to_time,
                                                        @Part("date") RequestBody date,
                                                        @Part MultipartBody.Part filename,
                                                        @Part("file") RequestBody body
    );

    /**
     * Deletes a diary entry by userid and id.
     */
    @FormUrlEncoded
    @POST("staff/delete_daily_diary.php?")
    Call<ModelResponceLeaveapprove> getdeletemydairy(@Field("userid") String userid,
                                                     @Field("id") String id);

    /**
     * Same staff/get_class.php request as getTimetableClass.
     */
    @GET("staff/get_class.php")
    Call<ModelResponseStudyMaterialClass> getStudyMaterialClass(@Query("userid") String userid);

    /**
     * Same request as getSyllabusSubject and the same response model, keyed by studentclass.
     */
    @GET("staff/get_subjects.php?")
    Call<ModelResponseStudyMaterialSubject> getStudyMaterialSubject(@Query("studentclass") String studentclass);

    /**
     * Same part layout as getSaveAssignment, sent to staff/save_studymaterial.php.
     */
    @Multipart
    @POST("staff/save_studymaterial.php")
    Call<ModelResponceSaveAssignment> getSaveStudyMaterial(@Part("userid") RequestBody userid,
                                                           @Part("title") RequestBody title,
                                                           @Part("classid") RequestBody classid,
                                                           @Part("subject") RequestBody subject,
                                                           @Part MultipartBody.Part filename,
                                                           @Part("file") RequestBody body
    );

    /**
     * Staff-side study material list, sharing ModelResponceMaterialList with getStudyMaterial.
     */
    @GET("staff/get_study_material.php")
    Call<ModelResponceMaterialList> getmyStudyMaterial(@Query("userid") String userid);

    /**
     * The delete result is parsed into ModelResponceMaterialList, the list model, rather than the
     * ModelResponceLeaveapprove used by the other staff deletes.
     */
    @FormUrlEncoded
    @POST("staff/delete_study_material.php")
    Call<ModelResponceMaterialList> getdeletemymaterial(@Field("userid") String userid,
                                                        @Field("id") String id);

    /**
     * Same staff/get_class.php request as getTimetableClass.
     */
    @GET("staff/get_class.php")
    Call<ModelResponseStudyMaterialClass> getSyllabusClass(@Query("userid") String userid);

    /**
     * Identical request to getStudyMaterialSubject.
     */
    @GET("staff/get_subjects.php?")
    Call<ModelResponseStudyMaterialSubject> getSyllabusSubject(@Query("studentclass") String studentclass);

    /**
     * Same part layout as getSaveAssignment, sent to staff/save_syllabus.php.
     */
    @Multipart
    @POST("staff/save_syllabus.php")
    Call<ModelResponceSaveAssignment> getSaveSyllabus(@Part("userid") RequestBody userid,
                                                      @Part("title") RequestBody title,
                                                      @Part("classid") RequestBody classid,
                                                      @Part("subject") RequestBody subject,
                                                      @Part MultipartBody.Part filename,
                                                      @Part("file") RequestBody body
    );

    /**
     * Deletes a syllabus entry by userid and id.
     */
    @FormUrlEncoded
    @POST("staff/delete_syllabus.php?")
    Call<ModelResponceLeaveapprove> getdeletemysyllabus(@Field("userid") String userid,
                                                        @Field("id") String id);

    /**
     * Sends the video as a link string in a form body, so no file is uploaded and the request is
     * not multipart.
     */
    @FormUrlEncoded
    @POST("staff/upl_video_lecture.php?")
    Call<ModelResponceUpdateProfile> getUploadVideolacture(@Field("userid") String userid,
                                                           @Field("title") String title,
                                                           @Field("video_link") String video_link,
                                                           @Field("department") String department);

    /**
     * getStaffMessageListitem sends this identical request with the same response type.
     */
    @GET("staff/get_staff_message.php?")
    Call<ModelResponseStaffPersonalMessageList> getStaffPersonalMessageList(@Query("userid") String userid);

    /**
     * Reads staff/get_department.php into ModelResponseStaffVideolacture.
     */
    @GET("staff/get_department.php?")
    Call<ModelResponseStaffVideolacture> getStaffvideoLacture(@Query("userid") String userid);

    /**
     * Same request as getStaffstudentmessage.
     */
    @GET("staff/get_all_staff.php?")
    Call<ModelResponseStaffProfessorMessage> getStaffprofessormessage(@Query("userid") String userid);

    /**
     * Adds senduser to the three fields getStaffSaveMessage posts to the same script.
     */
    @FormUrlEncoded
    @POST("staff/save_staff_message.php?")
    Call<ModelResponceUpdateProfile> getSaveStaffMessage(@Field("userid") String userid,
                                                         @Field("title") String title,
                                                         @Field("content") String content,
                                                         @Field("senduser") String senduser
    );

    /**
     * Identical request to getStaffPersonalMessageList.
     */
    @GET("staff/get_staff_message.php?")
    Call<ModelResponseStaffPersonalMessageList> getStaffMessageListitem(@Query("userid") String userid);

    /**
     * Identical request to getStaffprofessormessage.
     */
    @GET("staff/get_all_staff.php?")
    Call<ModelResponseStaffProfessorMessage> getStaffstudentmessage(@Query("userid") String userid);

    /**
     * Posts to staff/save_stud_message.php, with classid in the fourth position where
     * getSaveStaffMessage has senduser.
     */
    @FormUrlEncoded
    @POST("staff/save_stud_message.php")
    Call<ModelResponceStaffSaveMessage> getStaffstudentmmessage(@Field("userid") String userid,
                                                                @Field("title") String title,
                                                                @Field("content") String content,
                                                                @Field("classid") String classid
    );

    /**
     * Sends the event's dates and times as four separate string parts, then classid, then every
     * element of filecollect. An empty array sends the event without attachments.
     */
    @Multipart
    @POST("staff/save_event.php")
    Call<ModelResponceSaveGallery> getStaffaddevents(@Part("userid") RequestBody userid,
                                                     @Part("title") RequestBody title,
                                                     @Part("content") RequestBody content,
                                                     @Part("start_date") RequestBody start_date,
                                                     @Part("start_time") RequestBody start_time,
                                                     @Part("end_date") RequestBody end_date,
                                                     @Part("end_time") RequestBody end_time,
                                                     @Part("classid") RequestBody classid,
                                                     @Part MultipartBody.Part[] filecollect
    );

    /**
     * Minimal multipart upload with two named parts followed by the file array.
     */
    @Multipart
    @POST("staff/gallary_save.php?")
    Call<ModelResponceSaveGallery> AddGallery(@Part("userid") RequestBody userid,
                                              @Part("title") RequestBody title,
                                              @Part MultipartBody.Part[] filecollect
    );

    /**
     * Same path, keys and response type as getEvents, so the two produce identical requests.
     */
    @FormUrlEncoded
    @POST("staff/add_todo.php?")
    Call<ModelResponceStaffCreatePost> getAddToDo(@Field("userid") String userid,
                                                  @Field("date") String date,
                                                  @Field("content") String content
    );

}
