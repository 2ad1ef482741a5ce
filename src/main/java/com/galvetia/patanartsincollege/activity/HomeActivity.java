package com.galvetia.patanartsincollege.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.galvetia.patanartsincollege.R;

// Student dashboard: one entry per student screen, and the options menu of every screen.
public class HomeActivity extends AppCompatActivity {

    ListView lv_home;

    protected String[] titles() {
        return new String[]{"Messages", "Events", "Posts", "Assignments", "Study Material", "Notifications",
                "Photo Gallery", "Question Papers", "Report Cards", "Syllabus", "Complaint", "My Profile",
                "Profile", "Admission Form", "Bonafide Certificate", "Character Certificate",
                "No Objection Certificate", "Trial Certificate", "CGPA / Percentage Certificate", "Quiz", "Exam",
                "College Feedback", "Professor Feedback", "Syllabus Feedback"};
    }

    protected Class<?>[] screens() {
        return new Class<?>[]{MessageActivity.class, EventActivity.class, PostActivity.class, AssignmentActivity.class,
                MaterialActivity.class, NotificationActivity.class, PhotosActivity.class, QuestionPaperActivity.class,
                ReportCardActivity.class, SyllabusActivity.class, StudentComplainActivity.class, MyProfileActivity.class,
                ProfileViewActivity.class, AdmissionFormActivity.class, BonafideCertificateActivity.class,
                CharacterCertificateActivity.class, NoObjectCertificateActivity.class, TrialCertificateActivity.class,
                CGPAPercentageCertificateActivity.class, QuizActivity.class, ExamActivity.class, testActivity.class,
                ProfessorFeedbackActivity.class, SyllabusFeedbackActivity.class};
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        lv_home = (ListView) findViewById(R.id.lv_home);
        lv_home.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles()));
        lv_home.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startActivity(new Intent(HomeActivity.this, screens()[position]));
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_profile) {
            startActivity(new Intent(this, ProfileActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.action_message) {
            startActivity(new Intent(this, MessageActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.action_event) {
            startActivity(new Intent(this, EventActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.action_settings) {
            startActivity(new Intent(this, SettingsActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.action_posts) {
            startActivity(new Intent(this, PostActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.action_assignment) {
            startActivity(new Intent(this, AssignmentActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.action_material) {
            startActivity(new Intent(this, MaterialActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.action_logout) {
            createAndShowDialog();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void createAndShowDialog() {
        new DialogSheet(this)
                .setTitle(R.string.app_name)
                .setMessage("Are You Sure You want to log out from the application...!!!")
                .setPositiveButton(android.R.string.ok, new DialogSheet.OnPositiveClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(HomeActivity.this, logoutActivity.class));
                        Toast.makeText(HomeActivity.this, "You Session are logged out ..!!", Toast.LENGTH_SHORT).show();
                    }
                }).setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
