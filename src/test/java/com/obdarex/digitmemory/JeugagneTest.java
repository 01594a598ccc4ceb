/*
 * Checks the win screen, jeugagne, in one test. Konfetti, the winning sound and the animation
 * start on creation, and the timer-running sound is muted. Back and a star click are both ignored
 * while the animation runs. Once the animation is over, the star exits with status 1 and kills the
 * process.
 */
package com.obdarex.digitmemory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowProcess;

import nl.dionsegijn.konfetti.KonfettiView;

/** The win screen, jeugagne, as niveau opens it after level 15. */
public class JeugagneTest extends Hote {

    @Test
    public void itCelebratesIgnoresBackAndTheStarEndsTheProcessOnceItsAnimationIsOver() {
        // MainActivity is built first so that its static players exist; the last assertion below
        // reads one of them.
        Robolectric.buildActivity(MainActivity.class).setup();
        jeugagne ecran = Robolectric.buildActivity(jeugagne.class).setup().get();
        assertFalse(((KonfettiView) ecran.findViewById(R.id.viewKonfetti)).getActiveSystems().isEmpty());
        assertTrue(ecran.mediaPlayerWinning.isPlaying());
        assertTrue(ecran.animationGagne.isRunning());
        assertEquals(0f, shadowOf(MainActivity.mediaPlayerSongTimerRunning).getLeftVolume(), 0);

        ecran.onBackPressed();
        ecran.imvGagne.performClick();
        assertFalse(ecran.isFinishing());

        // 2875 ms in, the win animation has stopped, so the next star click counts.
        attendre(2875);
        assertFalse(ecran.animationGagne.isRunning());
        assertEquals(1, sortie(() -> ecran.imvGagne.performClick()));
        assertTrue(ecran.isFinishing());
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }
}
