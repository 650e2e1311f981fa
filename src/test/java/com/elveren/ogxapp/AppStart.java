package com.elveren.ogxapp;

import android.app.Activity;
import android.content.Intent;

import com.elveren.ogxapp.features.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start, as a phone's launcher does it: the backend stand-in runs, SplashActivity is launched
 * with the launcher's intent, the clock runs, and each screen that opens is printed.
 * Run: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        System.out.println("backend stand-in: " + TestSupport.backend().baseUrl());
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.elveren.ogxapp", SplashActivity.class.getName());
        Activity screen = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        while (screen != null) {
            System.out.println("screen opened: " + screen.getClass().getSimpleName());
            Intent next = TestSupport.nextStarted();
            screen = next == null ? null : TestSupport.launch(next);
        }
    }
}
