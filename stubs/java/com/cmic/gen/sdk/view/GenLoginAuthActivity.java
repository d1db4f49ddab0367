// Stand-in for the China Mobile one-tap login SDK (com.cmic.gen), which no registry serves: its login
// page, named by the app's page tracking.
package com.cmic.gen.sdk.view;

import android.app.Activity;

public class GenLoginAuthActivity extends Activity {
}
