package compat;

import androidx.activity.ComponentActivity;

/** androidx.activity.ComponentActivity under a readable name. */
public abstract class HostActivity extends ComponentActivity {
}
