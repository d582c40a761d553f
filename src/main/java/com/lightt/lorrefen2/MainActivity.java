package com.lightt.lorrefen2;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

/**
 * The app's one screen: every panel lives in activity_main and the handlers show and hide them.
 */
public class MainActivity extends FragmentActivity {
    public static View loginLayout;
    public static View registerLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        loginLayout = findViewById(R.id.loginLayout);
        registerLayout = findViewById(R.id.registerLayout);
        findViewById(R.id.showRegisterButton).setOnClickListener(v -> registerLayout.setVisibility(View.VISIBLE));
        loginLayout.setVisibility(View.VISIBLE);
    }
}
