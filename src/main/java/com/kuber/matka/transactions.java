/*
 * Activity with no members of its own. All of its behaviour comes from ComponentActivity.
 */
package com.kuber.matka;

import androidx.activity.ComponentActivity;

public class transactions extends ComponentActivity {
}
