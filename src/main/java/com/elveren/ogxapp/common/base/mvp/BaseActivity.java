package com.elveren.ogxapp.common.base.mvp;

import android.support.v7.app.AppCompatActivity;

/**
 * The activity that the MVP screens extend.
 */
public class BaseActivity extends AppCompatActivity {
}
