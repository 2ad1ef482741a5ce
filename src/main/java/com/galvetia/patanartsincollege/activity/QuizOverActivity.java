/*
 * Final screen that QuizActivity opens when the server reports status 0 for a quiz start. Its
 * single button opens HomeActivity.
 */
package com.galvetia.patanartsincollege.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.galvetia.patanartsincollege.R;

public class QuizOverActivity extends AppCompatActivity {
Button btnQuizfinish;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_over);
        init();
    }
    private void init() {
        btnQuizfinish=(Button)findViewById(R.id.btnQuizfinish);
        // Finishing after starting HomeActivity removes this screen from the back stack.
        btnQuizfinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(QuizOverActivity.this,HomeActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }
}
