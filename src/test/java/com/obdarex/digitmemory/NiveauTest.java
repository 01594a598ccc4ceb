/*
 * Checks niveau according to the level just passed. apresLeNiveau sets MainActivity.niveau one
 * past that level, as bonneReponse's increment leaves it, and then builds the screen. The tests
 * read which animation drawable the image view got as its background and when the screen finishes
 * as the looper clock moves.
 */
package com.obdarex.digitmemory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The level-passed screen, niveau, as MainActivity opens it after a right answer. */
public class NiveauTest extends Hote {

    /**
     * MainActivity is built before each test so that its static views and players, such as
     * countDown and mediaPlayerLevelPassed, exist for niveau.
     */
    @Before
    public void ouvrirLeJeu() {
        Robolectric.buildActivity(MainActivity.class).setup();
    }

    private static niveau apresLeNiveau(int passe) {
        MainActivity.niveau = passe + 1;
        return Robolectric.buildActivity(niveau.class).setup().get();
    }

    private static Drawable animation(niveau ecran) {
        return ((ImageView) ecran.findViewById(R.id.imageView)).getBackground();
    }

    @Test
    public void afterLevelOneItPlaysItsAnimationAndSoundThenCloses() {
        niveau ecran = apresLeNiveau(1);
        // getCreatedFromResId names the resource the background drawable was inflated from.
        assertEquals(R.drawable.animationniveau1, shadowOf(animation(ecran)).getCreatedFromResId());
        assertTrue(((AnimationDrawable) animation(ecran)).isRunning());
        assertEquals(View.INVISIBLE, MainActivity.countDown.getVisibility());

        // The level sound plays by 1050 ms, and the screen finishes between 2800 and 2850 ms,
        // stopping its animation.
        attendre(1050);
        assertTrue(MainActivity.mediaPlayerLevelPassed.isPlaying());
        attendre(1750);
        assertFalse(ecran.isFinishing());
        attendre(50);
        assertTrue(ecran.isFinishing());
        assertFalse(((AnimationDrawable) animation(ecran)).isRunning());
    }

    @Test
    public void afterLevelFifteenItOpensTheWinScreen() {
        niveau ecran = apresLeNiveau(15);
        assertEquals(R.drawable.animationniveau15, shadowOf(animation(ecran)).getCreatedFromResId());
        attendre(2850);
        assertEquals(jeugagne.class.getName(),
                shadowOf(ecran).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachLevelPlaysItsOwnAnimationAndClosesAfterItsDelay() {
        for (int passe = 2; passe <= 14; passe++) {
            niveau ecran = apresLeNiveau(passe);
            // getIdentifier finds animationniveauN by name, so each level from 2 to 14 gets its
            // own drawable.
            assertEquals(ecran.getResources().getIdentifier("animationniveau" + passe, "drawable",
                    ecran.getPackageName()), shadowOf(animation(ecran)).getCreatedFromResId());
            // Levels 5 and 14 close after 3000 ms; the others close after 2850 ms.
            int delai = passe == 5 || passe == 14 ? 3000 : 2850;
            attendre(delai - 50);
            assertFalse("level " + passe, ecran.isFinishing());
            attendre(50);
            assertTrue("level " + passe, ecran.isFinishing());
        }
    }

    @Test
    public void anyOtherLevelShowsAnEmptyScreenThatStays() {
        // passe 0 sets niveau to 1, which no level case covers: no background is set, the screen
        // never finishes and back is ignored.
        niveau ecran = apresLeNiveau(0);
        attendre(5000);
        assertNull(animation(ecran));
        assertFalse(ecran.isFinishing());
        ecran.onBackPressed();
        assertFalse(ecran.isFinishing());
    }
}
