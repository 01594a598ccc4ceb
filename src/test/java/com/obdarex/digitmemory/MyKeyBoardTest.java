/*
 * Plays answers on MyKeyBoard inside a running MainActivity. entrer types through taper's key
 * clicks and presses Enter. The looper clock is then moved past validerReponse's 1500 ms check and
 * bonneReponse's 1000 ms and 3500 ms delays. Robolectric only records the intents, so the tests
 * build niveau themselves from the recorded intent. The cases are a right answer, a wrong or empty
 * answer, the delete keys, and level 15 reaching the win screen.
 */
package com.obdarex.digitmemory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Typing and checking an answer on MainActivity's own keyboard. */
public class MyKeyBoardTest extends Hote {

    /**
     * taper indexes clavier() by digit value, so reponse may hold only '0' to '9'.
     */
    private static void entrer(String reponse) {
        taper(reponse);
        MyKeyBoard.btnEnter.performClick();
    }

    @Test
    public void theRightDigitPassesTheLevelAndTheNextNumberHasTwoDigits() throws Exception {
        MainActivity jeu = phaseDeReponse();
        entrer(String.valueOf(MainActivity.nombreAffiche));
        // Enter disables all keys at once, before the answer is checked.
        for (Button touche : clavier()) {
            assertFalse(touche.isEnabled());
        }
        assertEquals(View.VISIBLE, MainActivity.imvLoadCheck.getVisibility());
        assertTrue(MainActivity.mediaPlayerChargement.isPlaying());
        assertFalse(MainActivity.mediaPlayerSongTimerRunning.isPlaying());

        // The check runs at 1500 ms: the right answer moves niveau from 1 to 2 and clears the
        // typed field.
        attendre(1500);
        assertEquals(View.VISIBLE, MainActivity.imvCheckCorrect.getVisibility());
        assertTrue(MainActivity.animationCheckCorrect.isRunning());
        assertTrue(MainActivity.mediaPlayerBonneReponse.isPlaying());
        assertEquals(2, MainActivity.niveau);
        assertEquals("", texte(MainActivity.editTextEcriture));

        // After another 1000 ms the niveau intent is recorded.
        attendre(1000);
        Intent ouvert = shadowOf(jeu).getNextStartedActivity();
        assertEquals(niveau.class.getName(), ouvert.getComponent().getClassName());
        niveau ecran = Robolectric.buildActivity(niveau.class, ouvert).setup().get();
        // At 3500 ms niveau has finished and MainActivity.jeu has run. The two-digit number
        // arrives through the Timer, so the test waits on the wall clock.
        attendre(3500);
        assertTrue(ecran.isFinishing());
        attendreLeTimer(() -> MainActivity.editTextDefilement.length() == 2);
        assertEquals(String.valueOf(MainActivity.nombreAffiche), texte(MainActivity.editTextDefilement));
    }

    @Test
    public void aWrongOrAnEmptyAnswerEndsInGameOver() {
        // Two rounds run, each on a new MainActivity. The timer is cancelled at the end of each
        // round so the first round's ticks cannot reach the second.
        for (boolean vide : new boolean[]{false, true}) {
            phaseDeReponse();
            // For a level-1 digit n from 1 to 8, n % 8 + 1 always differs from n: 3 gives 4, and 8
            // gives 1.
            entrer(vide ? "" : String.valueOf(MainActivity.nombreAffiche % 8 + 1));
            // The countdown text is read right after Enter. The same text 1500 ms later shows that
            // Enter stopped the countdown.
            String compteARebours = texte(MainActivity.countDown);

            attendre(1500);
            assertEquals(View.VISIBLE, MainActivity.imvExplosion.getVisibility());
            assertTrue(MainActivity.animationExplosion.isRunning());
            assertEquals(View.VISIBLE, MainActivity.txvLost.getVisibility());
            assertTrue(MainActivity.mediaPlayerMauvaiseReponse.isPlaying());
            assertEquals(0f, shadowOf(MainActivity.mediaPlayerBackground).getLeftVolume(), 0);
            assertEquals(1, MainActivity.niveau);
            assertEquals("Enter stops the countdown", compteARebours, texte(MainActivity.countDown));
            // imvGameOver is still hidden at the check and shows only 2000 ms later.
            assertEquals(View.INVISIBLE, MainActivity.imvGameOver.getVisibility());

            attendre(2000);
            assertEquals(View.VISIBLE, MainActivity.imvGameOver.getVisibility());
            MainActivity.timer.cancel();
        }
    }

    @Test
    public void deleteOneRemovesTheLastDigitAndDeleteAllClearsTheAnswer() {
        phaseDeReponse();
        // The cursor stays after the last digit, so one-delete removes the 3 and the next digit is
        // added at the end.
        taper("123");
        assertEquals("123", texte(MainActivity.editTextEcriture));
        assertTrue(MainActivity.mediaPlayerDigitKeySong.isPlaying());

        MyKeyBoard.btnOneDelete.performClick();
        assertEquals("12", texte(MainActivity.editTextEcriture));
        assertTrue(MainActivity.mediaPlayerDeleteLetter.isPlaying());
        taper("4");
        assertEquals("124", texte(MainActivity.editTextEcriture));

        MyKeyBoard.btnAllDelete.performClick();
        assertEquals("", texte(MainActivity.editTextEcriture));
        // One-delete on an empty field leaves it empty without error.
        MyKeyBoard.btnOneDelete.performClick();
        assertEquals("", texte(MainActivity.editTextEcriture));
    }

    @Test
    public void theRightNumberAtLevelFifteenReachesTheWinScreenThroughTheLevelScreen() {
        // niveau is set before the build, so the first number after the intro has 15 digits. The
        // test waits 5800 ms more before answering.
        MainActivity.niveau = 15;
        MainActivity jeu = jeuDemarre();
        attendre(5800);
        String nombre = String.valueOf(MainActivity.nombreAffiche);
        assertEquals(15, nombre.length());

        entrer(nombre);
        // 2500 ms covers the 1500 ms check and the 1000 ms check mark. niveau is now 16 and the
        // niveau screen has been requested.
        attendre(2500);
        assertEquals(16, MainActivity.niveau);
        niveau ecran = Robolectric.buildActivity(niveau.class, shadowOf(jeu).getNextStartedActivity())
                .setup().get();
        // Within 2850 ms, niveau opens jeugagne after level 15.
        attendre(2850);
        assertEquals(jeugagne.class.getName(),
                shadowOf(ecran).getNextStartedActivity().getComponent().getClassName());
    }
}
