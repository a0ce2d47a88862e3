/*
 * Home screen that only sets its layout. Each of its four click handlers starts one section's menu
 * activity (Addition, Subtraction, Multiplication or Division) and leaves this screen in the back
 * stack.
 */
package com.alrovio.justnumbers;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Home screen, started by the launcher: one button a section, each opening that section's menu.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    //Section button go to
    public void addition(View view) {
        // Each handler ignores the clicked view. The View parameter is the form a layout onClick
        // handler needs.
        Intent section = new Intent(MainActivity.this, Addition.class);
        startActivity(section);
    }

    public void subtraction(View view) {
        Intent section = new Intent(MainActivity.this, Subtraction.class);
        startActivity(section);
    }

    public void multiplication(View view) {
        Intent section = new Intent(MainActivity.this, Multiplication.class);
        startActivity(section);
    }

    public void division(View view) {
        Intent section = new Intent(MainActivity.this, Division.class);
        startActivity(section);
    }
}
