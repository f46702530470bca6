package com.kuber.matka;

import androidx.activity.ComponentActivity;

/**
 * A funds screen with no content of its own; the manifest gives its title.
 */
public class ChatActivity extends ComponentActivity {
}
