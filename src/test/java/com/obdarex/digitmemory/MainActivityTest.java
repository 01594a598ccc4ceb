/*
 * Drives the game screen by moving the main looper's clock with Hote.attendre and reads the
 * outcome through MainActivity's static fields. The sequence is an intro of about 6 s with beeps,
 * then the level's number for 2.5 s, then the answer phase with the keys enabled and a countdown.
 * The reveal of longer numbers comes through MainActivity's Timer, so that test waits on the wall
 * clock with attendreLeTimer. It also checks that every text change lands on the main thread.
 * decompNombre is called directly.
 */
package com.obdarex.digitmemory;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The game screen, MainActivity: its intro, levels, countdown and menu icons. */
public class MainActivityTest extends Hote {

    private static void assertVisibilite(int visibilite, View... vues) {
        for (View vue : vues) {
            assertEquals(visibilite, vue.getVisibility());
        }
    }

    @Test
    public void theIntroBeepsThenShowsALevelOneDigitThenOpensTheAnswerPhase() {
        Robolectric.buildActivity(MainActivity.class).setup();
        // Right after setup, during the intro, all 13 keys are disabled.
        for (Button touche : clavier()) {
            assertFalse(touche.isEnabled());
        }
        // At 1500 ms the one-second beep and the chronometer animation run; by 4600 ms the final
        // beep plays.
        attendre(1500);
        assertTrue(MainActivity.mediaPlayerBip1seconde.isPlaying());
        assertTrue(MainActivity.animationChrono.isRunning());
        attendre(3100);
        assertTrue(MainActivity.mediaPlayerBipFinalSeconde.isPlaying());

        // By 6100 ms level 1's number shows: one digit, between 1 and 8 as the test expects, equal
        // to nombreAffiche.
        attendre(1500);
        String chiffre = texte(MainActivity.editTextDefilement);
        assertTrue(chiffre, chiffre.matches("[1-8]"));
        assertEquals(chiffre, String.valueOf(MainActivity.nombreAffiche));
        assertTrue(MainActivity.mediaPlayerBackground.isPlaying());
        assertFalse(MainActivity.animationChrono.isRunning());
        assertFalse(MyKeyBoard.btnEnter.isEnabled());
        assertVisibilite(View.INVISIBLE, MainActivity.countDown);

        // After 2500 ms more the display is cleared and the answer phase opens: every key is
        // enabled, and the countdown and arrow show.
        attendre(2500);
        assertEquals("", texte(MainActivity.editTextDefilement));
        for (Button touche : clavier()) {
            assertTrue(touche.isEnabled());
        }
        assertVisibilite(View.VISIBLE, MainActivity.countDown, MainActivity.imvFleche);
        assertTrue(MainActivity.mediaPlayerSongTimerRunning.isPlaying());
    }

    @Test
    public void eachLevelFromTwoToFifteenRevealsItsNumberFromTheLeftOnTheMainThread() throws Exception {
        jeuDemarre();
        // The set is concurrent because afterTextChanged runs on whatever thread changes the text.
        // It collects each thread that ever wrote editTextDefilement.
        Set<Thread> fils = ConcurrentHashMap.newKeySet();
        MainActivity.editTextDefilement.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                fils.add(Thread.currentThread());
            }
        });
        // Shrinking delay and period makes each reveal last milliseconds. Hote's @Before resets
        // them to 100 and 300 for the next test.
        MainActivity.delay = 1;
        MainActivity.period = 5;
        // For each level from 2 to 15, jeu must draw a number with exactly that many digits. The
        // loop then waits until the whole number is on screen before moving to the next level.
        for (int niveau = 2; niveau <= 15; niveau++) {
            MainActivity.niveau = niveau;
            MainActivity.jeu();
            String nombre = String.valueOf(MainActivity.nombreAffiche);
            assertEquals(niveau, nombre.length());
            attendreLeTimer(() -> texte(MainActivity.editTextDefilement).equals(nombre));
        }
        // A single entry, the main looper's thread, means no write came straight from the Timer
        // thread.
        assertEquals(Collections.singleton(Looper.getMainLooper().getThread()), fils);
    }

    @Test
    public void decompNombreSplitsTheDigitsUnitsFirst() {
        // incNombre is zeroed before each call. From zero, 4721 leaves incNombre at 4 and tableau
        // starting 1, 2, 7, 4, units first.
        MainActivity.incNombre = 0;
        MainActivity.decompNombre(4721);
        assertEquals(4, MainActivity.incNombre);
        assertArrayEquals(new long[]{1, 2, 7, 4}, java.util.Arrays.copyOf(MainActivity.tableau, 4));

        MainActivity.incNombre = 0;
        // Zero still yields one digit, 0, not an empty split.
        MainActivity.decompNombre(0);
        assertEquals(1, MainActivity.incNombre);
        assertEquals(0, MainActivity.tableau[0]);
    }

    @Test
    public void whenTheCountdownRunsOutTheGameIsOverOnce() {
        phaseDeReponse();
        // 26.1 s past the start of the answer phase, the countdown has run out. imvGo and the
        // game-over animation show, the wrong-answer sound plays and the music is muted.
        attendre(26_100);
        assertVisibilite(View.VISIBLE, MainActivity.imvGo);
        assertTrue(MainActivity.animationGameOver.isRunning());
        assertTrue(MainActivity.mediaPlayerMauvaiseReponse.isPlaying());
        assertEquals(0f, shadowOf(MainActivity.mediaPlayerBackground).getLeftVolume(), 0);
        assertVisibilite(View.INVISIBLE, MainActivity.imvGameOver, MainActivity.imvFleche);

        // The sound is paused by hand, so if it is still silent 2000 ms later, game over has not
        // run a second time. By then imvGameOver has appeared.
        MainActivity.mediaPlayerMauvaiseReponse.pause();
        attendre(2000);
        assertFalse(MainActivity.mediaPlayerMauvaiseReponse.isPlaying());
        assertVisibilite(View.VISIBLE, MainActivity.imvGameOver);
    }

    @Test
    public void tappingTheGameOverImageLeavesTheGame() {
        Robolectric.buildActivity(MainActivity.class).setup();
        // The game-over image exits with status 0 even straight after setup.
        assertEquals(0, sortie(() -> MainActivity.imvGameOver.performClick()));
    }

    @Test
    public void backIsIgnoredAndTheIconsWaitForTheIntrosEnd() {
        MainActivity jeu = Robolectric.buildActivity(MainActivity.class).setup().get();
        jeu.onBackPressed();
        assertFalse(jeu.isFinishing());
        // 5900 ms is still inside the intro. The sound and stop icons do nothing yet, so the
        // volume stays 0.5 and quit stays hidden.
        attendre(5900);
        MainActivity.imvSon.performClick();
        MainActivity.imvStop.performClick();
        assertEquals(0.5f, shadowOf(MainActivity.mediaPlayerBackground).getLeftVolume(), 0);
        assertVisibilite(View.INVISIBLE, MainActivity.imvQuit);
    }

    @Test
    public void theStopIconOffersQuitWhichOpensTheYesNoMenu() {
        MainActivity jeu = jeuDemarre();
        // Stop shows the quit icon for 3000 ms.
        MainActivity.imvStop.performClick();
        assertVisibilite(View.VISIBLE, MainActivity.imvQuit);
        attendre(3000);
        assertVisibilite(View.INVISIBLE, MainActivity.imvQuit);

        MainActivity.imvStop.performClick();
        // The click sound is paused first, so isPlaying proves that the quit click started it
        // again.
        MainActivity.mediaPlayerClick.pause();
        MainActivity.imvQuit.performClick();
        assertTrue(MainActivity.mediaPlayerClick.isPlaying());
        assertVisibilite(View.VISIBLE, MainActivity.imvYes, MainActivity.imvNo, MainActivity.imvCadre);

        // No plays the cancel sound, vibrates for 100 ms and hides the yes/no menu within 50 ms.
        MainActivity.imvNo.performClick();
        assertTrue(MainActivity.mediaPlayerCancel.isPlaying());
        assertEquals(100, shadowOf((Vibrator) jeu.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        attendre(50);
        assertVisibilite(View.INVISIBLE, MainActivity.imvYes, MainActivity.imvNo, MainActivity.imvCadre);

        MainActivity.imvQuit.performClick();
        assertEquals(0, sortie(() -> MainActivity.imvYes.performClick()));
    }

    @Test
    public void theSoundIconMutesTheMusicAndBringsItBackAtThreeQuarters() {
        jeuDemarre();
        ShadowMediaPlayer musique = shadowOf(MainActivity.mediaPlayerBackground);
        // The second click brings the music back at 0.75, not at the 0.5 it started from.
        MainActivity.imvSon.performClick();
        assertEquals(0f, musique.getLeftVolume(), 0);
        MainActivity.imvSon.performClick();
        assertEquals(0.75f, musique.getLeftVolume(), 0);
    }
}
