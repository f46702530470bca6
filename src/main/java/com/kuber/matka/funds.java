/*
 * Funds menu screen. It builds one button for each string in the funds_buttons array and gives
 * each button a FundsClickListener that knows the button's position.
 */
package com.kuber.matka;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.activity.ComponentActivity;

import app.matka.FundsClickListener;

/**
 * One button per funds action, labelled by what it opens.
 */
public class funds extends ComponentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout buttons = new LinearLayout(this);
        buttons.setOrientation(LinearLayout.VERTICAL);
        // The array's length sets the number of buttons. An empty array leaves a blank scroll
        // view.
        String[] labels = getResources().getStringArray(R.array.funds_buttons);
        for (int i = 0; i < labels.length; i++) {
            Button button = new Button(this);
            button.setText(labels[i]);
            // The listener gets i, so reordering the array changes which action each label
            // triggers.
            button.setOnClickListener(new FundsClickListener(this, i));
            buttons.addView(button);
        }
        // The scroll view keeps long lists of buttons reachable on small screens.
        ScrollView scroll = new ScrollView(this);
        scroll.addView(buttons);
        setContentView(scroll);
    }
}
