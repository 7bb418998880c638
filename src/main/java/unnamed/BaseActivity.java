/*
 * The screens' base: an AppCompat activity (the theme and SwitchCompat need AppCompat), whose
 * back dispatcher and result registration the screens use as androidx gives them.
 */
package unnamed;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
}
