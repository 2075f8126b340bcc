package com.telvolor.sqdby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import com.telvolor.sqdby.utlis.BottomBar;
import com.telvolor.sqdby.view.activity.MainActivity;
import com.telvolor.sqdby.view.activity.SplashActivity;
import com.telvolor.sqdby.view.fragment.CassiFictionFragment;
import com.telvolor.sqdby.view.fragment.HomeFragment;
import com.telvolor.sqdby.view.fragment.IssueFragment;
import com.telvolor.sqdby.view.fragment.MeFragment;
import com.telvolor.sqdby.view.fragment.ShoppingCartFragment;

import org.junit.Test;

/** The launcher opens MainActivity, whose five tabs each show their page. */
public class AppStartTest extends AppTestBase {

    @Test
    public void launcherOpensMainWithUpdateExtrasForNewerVersion() {
        SplashActivity splash = open(SplashActivity.class);
        idleUntil(splash::isFinishing);
        Intent next = nextStarted(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("Versions", 0));
        assertEquals("1.1", next.getStringExtra("ver"));
        assertTrue(next.getStringExtra("http").startsWith("http://127.0.0.1:8765/files/"));
    }

    @Test
    public void launcherOpensMainPlainlyWhenServerIsDown() throws Exception {
        backend.stop();
        SplashActivity splash = open(SplashActivity.class);
        idleUntil(splash::isFinishing);
        Intent next = nextStarted(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertNull(next.getStringExtra("http"));
        backend = server.Backend.start(server.Backend.DEFAULT_PORT);
    }

    @Test
    public void eachBottomItemShowsItsTab() {
        MainActivity main = open(MainActivity.class);
        BottomBar bar = main.findViewById(R.id.bottom_bar);
        assertEquals(5, bar.getChildCount());
        Class<?>[] tabs = {HomeFragment.class, CassiFictionFragment.class, IssueFragment.class,
                ShoppingCartFragment.class, MeFragment.class};
        for (int i = tabs.length - 1; i >= 0; i--) {
            bar.getChildAt(i).performClick();
            idle();
            for (int j = 0; j < tabs.length; j++) {
                Fragment f = main.getSupportFragmentManager().findFragmentByTag(tabs[j].getName());
                boolean shown = f != null && f.isVisible();
                assertEquals(tabs[j].getSimpleName(), i == j, shown);
            }
        }
        assertFalse(((ViewGroup) main.findViewById(R.id.frame)).getChildCount() == 0);
    }
}
