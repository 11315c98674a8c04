package com.syrozo.lgbtlingo;

import android.support.v7.app.AppCompatActivity;

/**
 * The settings screen. The app has no settings of its own yet, so it shows an empty screen under
 * its title.
 */
public final class SettingsActivity extends AppCompatActivity {
}
