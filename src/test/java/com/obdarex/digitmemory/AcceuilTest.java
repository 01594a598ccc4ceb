/*
 * Checks the home screen, acceuil, under Robolectric. Most tests build it with ouvrir, click one
 * of its image views and read the result from Robolectric's shadows: the next started intent, a
 * media player's state, or a view's visibility after Hote.attendre moves the main looper's clock.
 * Hote.sortie traps the exit status. One test instead finds the launcher activity through the
 * package manager, as a device would, and renders its window to a PNG file.
 */
package com.obdarex.digitmemory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowProcess;

/** The home screen, acceuil. */
public class AcceuilTest extends Hote {

    /**
     * setup() runs the whole start-up lifecycle, so the click listeners are already set when a
     * test clicks.
     */
    private static acceuil ouvrir() {
        return Robolectric.buildActivity(acceuil.class).setup().get();
    }

    /**
     * Starts the launcher activity that the manifest names, as a device would, and writes a picture
     * of its screen to target/acceuil.png.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theManifestsLauncherStartsTheHomeScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage answers the intent for the manifest's launcher activity. If
        // the manifest declared none, lanceur is null and the test fails on the next line.
        Intent lanceur = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class is loaded by the name in the intent's component, so the test follows the
        // manifest instead of naming acceuil. asSubclass throws ClassCastException if that class
        // is not an Activity.
        Activity ecran = Robolectric.buildActivity(
                Class.forName(lanceur.getComponent().getClassName()).asSubclass(Activity.class), lanceur)
                .setup().get();

        assertTrue(ecran instanceof acceuil);
        assertEquals(View.VISIBLE, acceuil.imvStart.getVisibility());
        assertEquals(View.INVISIBLE, ecran.findViewById(R.id.imvAboutfiche).getVisibility());

        // The decor view is the window's root, so the picture holds the whole screen. setup() has
        // laid it out, which gives createBitmap a non-zero width and height. NATIVE graphics mode
        // makes the drawing real pixels.
        View racine = ecran.getWindow().getDecorView();
        Bitmap image = Bitmap.createBitmap(racine.getWidth(), racine.getHeight(), Bitmap.Config.ARGB_8888);
        racine.draw(new Canvas(image));
        // FileOutputStream does not create directories, so target must already exist under the
        // working directory. try-with-resources closes the stream even if compress throws.
        try (FileOutputStream png = new FileOutputStream(new File("target", "acceuil.png"))) {
            image.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
    }

    @Test
    public void startOpensTheGame() {
        acceuil ecran = ouvrir();
        acceuil.imvStart.performClick();
        // getNextStartedActivity pops the oldest intent that was recorded by startActivity, here
        // the one from the start click. It is null if nothing was started.
        Intent ouvert = shadowOf(ecran).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), ouvert.getComponent().getClassName());
    }

    @Test
    public void shareOffersTheStoreLinkAsPlainText() {
        acceuil ecran = ouvrir();
        ecran.findViewById(R.id.imvShare).performClick();

        // Share starts a chooser, and the real send intent travels inside it as EXTRA_INTENT.
        Intent choix = shadowOf(ecran).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, choix.getAction());
        Intent partage = choix.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, partage.getAction());
        assertEquals("text/plain", partage.getType());
        assertEquals("https://play.google.com/store/apps/details?id=com.obdarex.digitmemory",
                partage.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(acceuil.mediaPlayerClick.isPlaying());
    }

    @Test
    public void aboutShowsThePanelForThreeSeconds() {
        acceuil ecran = ouvrir();
        View fiche = ecran.findViewById(R.id.imvAboutfiche);
        ecran.findViewById(R.id.imvAbout).performClick();
        assertEquals(View.VISIBLE, fiche.getVisibility());
        // The panel is still visible at 2900 ms and hidden at 3000 ms, so it hides within that
        // last 100 ms.
        attendre(2900);
        assertEquals(View.VISIBLE, fiche.getVisibility());
        attendre(100);
        assertEquals(View.INVISIBLE, fiche.getVisibility());
    }

    @Test
    public void quitAndBackBothFinishAndEndTheProcess() {
        acceuil parQuit = ouvrir();
        // Hote's security manager turns System.exit into SortieDuProcessus, and sortie returns its
        // status, which is 1 here.
        assertEquals(1, sortie(() -> parQuit.findViewById(R.id.imvQuit).performClick()));
        assertTrue(parQuit.isFinishing());
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));

        // The kill record is cleared so that the back-press half proves its own kill.
        ShadowProcess.clearKilledProcesses();
        acceuil parBack = ouvrir();
        assertEquals(1, sortie(parBack::onBackPressed));
        assertTrue(parBack.isFinishing());
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }
}
