package com.galvetia.patanartsincollege.activity;

// Staff dashboard: the student dashboard's list and menu, with the staff screens.
public class StaffActivity extends HomeActivity {

    @Override
    protected String[] titles() {
        return new String[]{"Staff Messages", "Personal Messages", "New Personal Message", "Student Messages",
                "Notifications", "To-Do List", "Staff Profile", "Video Lecture", "Leave", "Leave Approval",
                "Attendance", "Daily Diary", "My Assignments", "My Study Material", "My Syllabus", "My Timetable",
                "My Posts"};
    }

    @Override
    protected Class<?>[] screens() {
        return new Class<?>[]{StaffMessageActivity.class, StaffPersonalMessageActivity.class, CreatePersonalMessage.class,
                StaffStudentMessageActivity.class, StaffNotificationActivity.class, StaffToDoListActivity.class,
                StaffProfileActivity.class, StaffVideoLactureActivity.class, StaffLeaveActivity.class,
                StaffLeaveApproveActivity.class, StaffAttendanceActivity.class, StaffDailyDiaryTimesheetActivity.class,
                StaffMyAssignmentActivity.class, StaffMyStudyMaterialActivity.class, StaffMySyllabusActivity.class,
                StaffMyTimeTableActivity.class, StaffMyPostActivity.class};
    }
}
