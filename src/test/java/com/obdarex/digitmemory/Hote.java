package com.obdarex.digitmemory;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import static org.robolectric.Shadows.shadowOf;

/**
 * What every test needs of Robolectric, the app's host here: sounds that load, the game's static
 * state reset, System.exit trapped, and the Timer thread's exceptions kept.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class Hote {

    /** Thrown in place of System.exit, so that the test JVM goes on. */
    static class SortieDuProcessus extends SecurityException {
        final int status;

        SortieDuProcessus(int status) {
            super("System.exit(" + status + ")");
            this.status = status;
        }
    }

    private final List<Throwable> erreursDesThreads = new ArrayList<>();

    @Before
    public void preparer() {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
        MainActivity.niveau = 1;
        MainActivity.ctnSon = 0;
        MainActivity.delay = 100;
        MainActivity.period = 300;
        Arrays.fill(MainActivity.compteur, 0);
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> erreursDesThreads.add(e));
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkPermission(Permission perm, Object context) {
            }

            @Override
            public void checkExit(int status) {
                throw new SortieDuProcessus(status);
            }
        });
    }

    @After
    public void nettoyer() {
        System.setSecurityManager(null);
        if (MainActivity.timer != null) {
            MainActivity.timer.cancel();
            MainActivity.timerChrono.cancel();
        }
        assertTrue(erreursDesThreads.toString(), erreursDesThreads.isEmpty());
    }

    static void attendre(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Waits on the wall clock for MainActivity's Timer, running the main looper where its ticks go. */
    static void attendreLeTimer(BooleanSupplier condition) throws InterruptedException {
        long fin = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < fin) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("the Timer thread did not get there in 10 s", condition.getAsBoolean());
    }

    /** Runs the action and answers the status that it passed to System.exit. */
    static int sortie(Runnable action) {
        try {
            action.run();
        } catch (SortieDuProcessus e) {
            return e.status;
        }
        fail("System.exit was not called");
        return -1;
    }

    /** MainActivity as the home screen opens it, past its 6 s intro: the first number shows. */
    static MainActivity jeuDemarre() {
        MainActivity jeu = Robolectric.buildActivity(MainActivity.class).setup().get();
        attendre(6100);
        return jeu;
    }

    /** MainActivity past its intro and level 1's 2.5 s display: the answer phase is open. */
    static MainActivity phaseDeReponse() {
        MainActivity jeu = jeuDemarre();
        attendre(2500);
        return jeu;
    }

    /** MyKeyBoard's keys, the digits 0 to 9 first. */
    static Button[] clavier() {
        return new Button[]{MyKeyBoard.button0, MyKeyBoard.button1, MyKeyBoard.button2,
                MyKeyBoard.button3, MyKeyBoard.button4, MyKeyBoard.button5, MyKeyBoard.button6,
                MyKeyBoard.button7, MyKeyBoard.button8, MyKeyBoard.button9, MyKeyBoard.btnEnter,
                MyKeyBoard.btnAllDelete, MyKeyBoard.btnOneDelete};
    }

    /** Types the digits on MyKeyBoard's keys, as a player would. */
    static void taper(String chiffres) {
        for (char c : chiffres.toCharArray()) {
            clavier()[c - '0'].performClick();
        }
    }

    static String texte(TextView vue) {
        return vue.getText().toString();
    }
}
