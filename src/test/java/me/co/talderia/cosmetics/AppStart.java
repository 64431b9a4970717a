package me.co.talderia.cosmetics;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import me.co.talderia.cosmetics.ui.splash.StartActivity;

/**
 * The README's start command: starts the backend stand-in, launches the launcher screen under
 * Robolectric against it, and prints the screen reached after the splash and what it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() {
        System.out.println("backend stand-in: " + TestBackend.server().baseUrl());
        StartActivity splash = Robolectric.buildActivity(StartActivity.class).setup().get();
        TestBackend.idleFor(600);
        Activity screen = TestBackend.next(splash);
        TestBackend.idleFor(2000);
        TestBackend.waitUntil(() -> true);
        System.out.println("screen: " + screen.getClass().getSimpleName());
        for (String text : TestBackend.texts(screen)) {
            System.out.println("  " + text);
        }
    }
}
