package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The activity that the app's list adapters take as their host.
 */
public abstract class BaseActivity extends AppCompatActivity {
}
