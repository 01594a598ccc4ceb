/*
 * Runs one round of a digit-memory game: jeu draws a random number with niveau digits and reveals
 * it in editTextDefilement, adding one leading digit every period ms; then tempsAffichageNombre
 * clears it, enables the MyKeyBoard keys and starts a 27-second countdown whose last second calls
 * gameOver. onCreate must run first. It creates the media players, binds views and animations into
 * static fields, and starts the round after a 6-second lead-in of beeps and a chrono animation.
 * Reveal ticks are timed on a Timer thread but change the text only on the main thread.
 */
package com.obdarex.digitmemory;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Vibrator;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Every field is static, so values outlive an instance and other classes can read them; onCreate
 * reassigns the views, players and timers each time it runs, while niveau, compteur, ctnSon and
 * the other counters keep whatever values they already hold.
 */
public class MainActivity extends AppCompatActivity{

    /**
     * initMediaPlayer creates these players from raw resources; in this class the code only starts
     * them, loops them or changes their volume, so a muted player keeps running in the background.
     */
    public static MediaPlayer mediaPlayerBip1seconde;
    public static MediaPlayer mediaPlayerBipFinalSeconde;
    public static MediaPlayer mediaPlayerBackground;
    public static MediaPlayer mediaPlayerChargement;
    public static MediaPlayer mediaPlayerBonneReponse;
    public static MediaPlayer mediaPlayerMauvaiseReponse;
    public static MediaPlayer mediaPlayerClick;
    public static MediaPlayer mediaPlayerCancel;
    public static MediaPlayer mediaPlayerDigitKeySong;
    public static MediaPlayer mediaPlayerDeleteLetter;
    public static MediaPlayer mediaPlayerSongDefileLetter;//defileletter
    public static MediaPlayer mediaPlayerSongTimerRunning;//timerrunning
    public static MediaPlayer mediaPlayerLevelPassed;
    public static MediaPlayer mediaPlayerGagneJeu;

    /**
     * editTextDefilement shows the number being revealed and is blanked when the answer phase
     * starts; editTextEcriture is the field whose InputConnection is handed to the on-screen
     * keyboard.
     */
    public static EditText editTextDefilement;
    public static EditText editTextEcriture;

    public static TextView txvLost;
    /**
     * Replaced by every countDownTimerStart call, so countDownTimerStop cancels only the countdown
     * created last.
     */
    static CountDownTimer countDownTimer;
    /**
     * Shows the remaining time as minutes, seconds and milliseconds, for example 00:12:345, and
     * stays hidden until the answer phase begins.
     */
    public static TextView countDown;

    public static ImageView imvExplosion, imvCheckCorrect, imvQuit, imvFleche, imvLoadCheck,
                            imvGameOver, imvGo, imvSablier, imvChrono;

    /**
     * Each drawable is the background of its ImageView, read in onCreate; animationGameOver
     * belongs to imvGo, not to imvGameOver, and animationChrono stays null until the lead-in
     * runnable assigns it.
     */
    public static AnimationDrawable animationExplosion, animationCheckCorrect,animationChrono ,
                                    animationFleche,animationLoadingandCheckanws, animationGameOver,
                                    animationSablier;

    /**
     * decompNombre declares a parameter with this same name, which hides the field, so splitting a
     * number into digits never changes this value.
     */
    public static long nombre = 0;
    /**
     * The number the player must remember, drawn by jeu; for niveau 1 to 15 it has exactly niveau
     * digits.
     */
    public static long nombreAffiche = 0;
    /**
     * Scratch slot for the digit that decompNombre has just split off; its last value is the most
     * significant digit.
     */
    public static long res = 0;

    /**
     * Written only by the countdown's onTick; the 00 literals are octal notation for plain zero,
     * and min is reset to 0 on every tick.
     */
    public static long mil = 00;
    public static long sec = 00;
    public static long min = 00;
    /**
     * Digits of nombreAffiche, least significant first: decompNombre on 4721 writes 1, 2, 7, 4
     * into indexes 0 to 3, and the reveal tasks read them back from the highest index down.
     */
    public static long[] tableau = new long[100]; //decomposition du nombre/ unites/dixaine, centaine....
    /**
     * Next free index in tableau; jeu resets it to 0 before each decompNombre so digits start at
     * index 0, and afterwards it equals the digit count, 4 for 4721.
     */
    public static int incNombre = 0; //compteur passage de la boucle decomposition nombre

    public static int incNiveau=1;

    /**
     * One tick counter per level: niveau n uses compteur[n - 2], so levels 2 to 15 use indexes 0
     * to 13. Slots start at 0 because Java zero-fills int arrays, and each tick increments its
     * slot; text is written only while the slot is below the digit count.
     */
    public static int [] compteur = new int[20];
    public static int delay = 100;// delai avant le premier affichage, en ms
    /**
     * With delay 100 and period 300, tick k of a reveal fires at 100 + 300 k ms after scheduling,
     * so the fifth digit of a 5-digit number appears at 1300 ms.
     */
    public static int period = 300;// repeat every 0.300 sec.

    /**
     * Chooses the branch in jeu and thus the digit count; for any value outside 1 to 15 jeu shows
     * nothing and leaves the keys as they are.
     */
    public static int niveau=1;

    public static int ctnMenu=0;
    /**
     * Sound-button press count: 1 means the background music is muted, and the next press restores
     * it and sets this back to 0.
     */
    public static int ctnSon=0;

    public static ImageView imvSon,imvStop, imvYes, imvNo, imvCadre;
    /**
     * Set to false by countDownTimerStart and to true by the first onTick whose seconds read 0, so
     * gameOver runs once per countdown.
     */
    public static boolean timeIsUp = false;
    public static Random random;
    /**
     * timer receives every reveal task jeu schedules, and timerChrono gets no task in this class;
     * onCreate builds both anew because onDestroy cancels them and a cancelled Timer throws
     * IllegalStateException on schedule.
     */
    public static Timer timer, timerChrono;

    /**
     * Obtained from the system service in onCreate; in this class only the No button uses it, for
     * 100 ms.
     */
    public static Vibrator vibrator;//petite vibration

    /**
     * Blanks the reveal field; tempsAffichageNombre calls it when the showing phase ends, so the
     * number cannot be copied while typing.
     */
    public static void effacerEditTextDefilement() {
        editTextDefilement.setText("");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflating the layout must come before every findViewById below; findViewById returns
        // null for views that are not in the inflated layout.
        setContentView(R.layout.activity_main);

        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        // Players are created first because the next statements and the delayed lead-in call start
        // and setVolume on them.
        initMediaPlayer();

        // Keeps the system soft keyboard hidden when the screen opens, leaving input to the
        // MyKeyBoard view from the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // Sets the loading sound to a tenth of full volume; nothing in this class starts it.
        mediaPlayerChargement.setVolume(0.1f, 0.1f);

        countDown=findViewById(R.id.countDown);
        // Hidden until tempsAffichageNombre shows it together with the running countdown.
        countDown.setVisibility(View.INVISIBLE);

        imvGameOver=findViewById(R.id.imvGameOver);
        imvGameOver.setVisibility(View.INVISIBLE);

        imvQuit=findViewById(R.id.imvQuit);
        imvQuit.setVisibility(View.INVISIBLE);

        imvSon=findViewById(R.id.imvSon);
        imvStop=findViewById(R.id.imvStop);

        txvLost=findViewById(R.id.txvLost);
        txvLost.setVisibility(View.INVISIBLE);

        imvYes=findViewById(R.id.imvYes);
        imvNo=findViewById(R.id.imvNo);
        imvCadre=findViewById(R.id.imvCadre);
        // The Yes/No confirmation box starts hidden; imvQuit shows it and the No button hides it
        // again.
        menuYesNOINVISIBLE();

        editTextDefilement = findViewById(R.id.editTextDefilement);
        editTextEcriture = findViewById(R.id.editTextEcriture);
        // Neither field can take focus, and TYPE_NULL below keeps the system keyboard from
        // treating them as text targets, so tapping them does not raise it.
        editTextDefilement.setFocusable(false);
        editTextEcriture.setFocusable(false);

        editTextDefilement.setInputType(InputType.TYPE_NULL);
        editTextEcriture.setInputType(InputType.TYPE_NULL);

        final MyKeyBoard keyboard = findViewById(R.id.keyboard);
        // setRawInputType changes only the content type to plain text, without modifying the other
        // input state that setInputType set.
        editTextEcriture.setRawInputType(InputType.TYPE_CLASS_TEXT);

        editTextEcriture.setTextIsSelectable(false);

        // An InputConnection on editTextEcriture lets the custom keyboard commit and delete text
        // in that field; it is handed to the keyboard further down.
        InputConnection ic = editTextEcriture.onCreateInputConnection(new EditorInfo());

        random = new Random();
        timer = new Timer();
        timerChrono=new Timer();

        imvExplosion = findViewById(R.id.imvExplosion);
        imvExplosion.setBackgroundResource(R.drawable.animationprogress1);
        // Each cast like this one works only because the drawable set as background is an
        // animation-list; any other drawable type would throw ClassCastException here.
        animationExplosion = (AnimationDrawable) imvExplosion.getBackground();
        imvExplosion.setVisibility(View.INVISIBLE);

        imvCheckCorrect = findViewById(R.id.imvCheckCorrect);
        imvCheckCorrect.setBackgroundResource(R.drawable.animationcheckcorrect);
        animationCheckCorrect = (AnimationDrawable) imvCheckCorrect.getBackground();
        imvCheckCorrect.setVisibility(View.INVISIBLE);

        imvFleche=findViewById(R.id.imvFleche);
        imvFleche.setBackgroundResource(R.drawable.animationfleche);
        animationFleche = (AnimationDrawable) imvFleche.getBackground();
        imvFleche.setVisibility(View.INVISIBLE);

        imvLoadCheck = findViewById(R.id.imvLoadCheck);
        imvLoadCheck.setBackgroundResource(R.drawable.animationloadandcheckanswer);
        animationLoadingandCheckanws = (AnimationDrawable) imvLoadCheck.getBackground();
        imvLoadCheck.setVisibility(View.INVISIBLE);

        imvGo = findViewById(R.id.imvGo);
        imvGo.setBackgroundResource(R.drawable.animationgo);
        animationGameOver = (AnimationDrawable) imvGo.getBackground();
        imvGo.setVisibility(View.INVISIBLE);

        imvSablier = findViewById(R.id.imvSablier);
        imvSablier.setBackgroundResource(R.drawable.animationsablier);
        animationSablier = (AnimationDrawable) imvSablier.getBackground();
        // The hourglass is the one image visible from the start; its animation is started by
        // tempsAffichageNombre and stopped in the countdown's last second.
        imvSablier.setVisibility(View.VISIBLE);


        // Tapping the game-over image ends the whole process with System.exit(0); the Yes button
        // reaches the same path through performClick.
        imvGameOver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                System.exit(0);
                startActivity(new Intent(getApplicationContext(),acceuil.class));
                finish();
            }
        });

        imvNo.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // No plays the cancel sound, vibrates for 100 ms and shows the pressed image; 50
                // ms later it restores the normal image and hides the whole Yes/No box.
                mediaPlayerCancel.start();
                vibrator.vibrate(100);
                imvNo.setImageResource(R.drawable.notouche);

                new Handler().postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        imvNo.setImageResource(R.drawable.no);
                        menuYesNOINVISIBLE();
                    }
                },50);

            }
        });

        imvQuit.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // imvQuit stays visible only for 3 seconds after the stop button is tapped, so the
                // Yes/No box can only be opened in that window.
                mediaPlayerClick.start();
                menuYesNOVISIBLE();
            }
        });

        // Yes leaves the game the way the game-over image does.
        imvYes.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                imvGameOver.performClick();
            }
        });

        // From here the keyboard writes into editTextEcriture, but its keys stay disabled until
        // the first number has been shown.
        keyboard.setInputConnection(ic);
        // Disables the keys for the lead-in so nothing can be typed before the first number
        // appears.
        desactiverClavier();
        // Lead-in: 1500 ms after onCreate the beeps and chrono animation start, and 4500 ms later,
        // 6000 ms after onCreate, the first round begins; the beeps land at 1500, 2500, 3500 and
        // 4500 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                debutChronoDepart();
                // imvChrono is looked up here rather than with the other views, so animationChrono
                // is null until this runnable runs.
                imvChrono=findViewById(R.id.imvChrono);
                imvChrono.setBackgroundResource(R.drawable.animation);
                animationChrono=(AnimationDrawable) imvChrono.getBackground();
                animationChrono.start();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        imvChrono.setVisibility(View.INVISIBLE);
                        animationChrono.stop();
                        // For niveau 1 to 15, jeu disables the keys again at once, so they really
                        // open only when tempsAffichageNombre ends the showing phase.
                        activerClavier();
                        jeu();
                        // The sound and stop buttons get their listeners only now, so taps on them
                        // during the lead-in do nothing.
                        boutonClickMenu();
                        // Background music starts at the first round and loops from then on; the
                        // sound button and the last second of the countdown only change its
                        // volume.
                        mediaPlayerBackground.start();
                        mediaPlayerBackground.setLooping(true);
                    }
                },4500);


            }}, 1500);

}
    /**
     * Starts one round for the current niveau: draws the number, disables the keys, reveals it and
     * calls tempsAffichageNombre, whose delay counts from this call. Level n scales nextDouble(),
     * which lies in [0, 1), by 9 * 10^(n-1) - 1, truncates to long and adds 10^(n-1), giving
     * 10^(n-1) to 10^n - 2; for level 2 that is 0 to 88 plus 10, so 10 to 98.
     */
    public static void jeu()
    {

        if(niveau==1) //un chiffre
        {
            // Level 1 draws 0 to 7 plus 1, so 1 to 8, and uses no Timer: the digit appears at once
            // with one scroll sound and stays for 2500 ms.
            nombreAffiche = ((long) (random.nextDouble() * 8) + 1);
            editTextDefilement.setText(String.valueOf(nombreAffiche));
            mediaPlayerSongDefileLetter.start();
            desactiverClavier();
            tempsAffichageNombre(2500);
        }
        else if (niveau == 2)// 2 chiffre
        {
            incNombre=0;
            // Level 2 gives 10 to 98; ticks at 100 and 400 ms show the tens digit and then both,
            // and the clear at 2500 ms leaves the full number up for 2100 ms.
            nombreAffiche = ((long) (random.nextDouble() * 89) + 10);
            desactiverClavier();
            decompNombre(nombreAffiche);
            // The Timer fires first after delay ms and then every period ms, and each tick runs on
            // the main thread. Each tick shows one more digit, starting from the most significant.
            timer.schedule(surLeThreadPrincipal(new TimerTask()
            {
                @Override
                public void run()
                {
                    if (compteur[0] == 0)
                    {
                        // tableau[1] is the tens digit: for 47 the array holds 7 then 4, so the
                        // ticks show 4 and then 47.
                        editTextDefilement.setText(String.valueOf(tableau[1]));
                        mediaPlayerSongDefileLetter.start();
                    }

                    else if (compteur[0] == 1)
                    {
                        // The leading empty string forces string concatenation; without it the two
                        // long digits would be added, so 4 and 7 would show as 11 instead of 47.
                        editTextDefilement.setText(String.valueOf("" + tableau[1] + tableau[0]));
                        mediaPlayerSongDefileLetter.start();
                    }
                    compteur[0]++;
                }
            }), delay, period);
            tempsAffichageNombre(2500);
        }
        else if (niveau == 3)// 3 chiffres
        {
            incNombre=0;
            // Level 3 gives 100 to 998; ticks at 100, 400 and 700 ms grow the display one digit at
            // a time from the hundreds digit down.
            nombreAffiche = ((long) (random.nextDouble() * 899) + 100);
            desactiverClavier();
            decompNombre(nombreAffiche);
            timer.schedule(surLeThreadPrincipal(new TimerTask()
            {
                @Override
                public void run()
                {
                    if (compteur[1] == 0)
                    {
                        editTextDefilement.setText(String.valueOf(tableau[2]));
                        mediaPlayerSongDefileLetter.start();
                    }
                    else if (compteur[1] == 1)
                    {
                        editTextDefilement.setText(String.valueOf("" + tableau[2] + tableau[1]));
                        mediaPlayerSongDefileLetter.start();
                    }
                    else if (compteur[1] == 2)
                    {
                        editTextDefilement.setText(String.valueOf("" + tableau[2] + tableau[1] + tableau[0]));
                        mediaPlayerSongDefileLetter.start();
                    }
                    compteur[1]++;
                }
            }), delay, period);
            // The last digit appears at 700 ms and the clear comes at 2500 ms, so the full number
            // stays up for 1800 ms.
            tempsAffichageNombre(2500);
        }
        else if (niveau == 4)// 4 chiffres
        {
            incNombre=0;
            // Level 4 gives 1000 to 9998; for 4721 the ticks show 4, 47, 472 and finally 4721 at
            // 1000 ms.
            nombreAffiche = ((long) (random.nextDouble() * 8999) + 1000);
            desactiverClavier();
            decompNombre(nombreAffiche);
            timer.schedule(surLeThreadPrincipal(new TimerTask()
            {
                @Override
                public void run()
                {
                    if (compteur[2] == 0)
                    {
                        editTextDefilement.setText(String.valueOf(tableau[3]));
                        mediaPlayerSongDefileLetter.start();
                    }
                    else if (compteur[2] == 1)
                    {
                        editTextDefilement.setText(String.valueOf("" + tableau[3] + tableau[2]));
                        mediaPlayerSongDefileLetter.start();
                    }
                    else if (compteur[2] == 2)
                    {
                        editTextDefilement.setText(String.valueOf("" + tableau[3] + tableau[2] + tableau[1]));
                        mediaPlayerSongDefileLetter.start();
                    }
                    else if (compteur[2] == 3)
                    {
                        editTextDefilement.setText(String.valueOf("" + tableau[3] + tableau[2] + tableau[1] + tableau[0]));
                        mediaPlayerSongDefileLetter.start();
                    }
                    compteur[2]++;
                }
            }), delay, period);
            // Cleared at 2500 ms, 1500 ms after the fourth digit appears.
            tempsAffichageNombre(2500);
        }
        else  if (niveau == 5)// 5 chiffres
        {
            incNombre=0;
            // Level 5 gives 10000 to 99998, revealed from tableau[4] down to tableau[0].
            nombreAffiche = ((long) (random.nextDouble() * 89999) + 10000);
            desactiverClavier();
            decompNombre(nombreAffiche);
            timer.schedule(surLeThreadPrincipal(new TimerTask()
            {
                @Override
                public void run()
                {
                    if (compteur[3] == 0)
                    {
                        editTextDefilement.setText(String.valueOf(tableau[4]));
                        mediaPlayerSongDefileLetter.start();
                    }
                    else if (compteur[3] == 1)
                    {
                        editTextDefilement.setText(String.valueOf("" + tableau[4] + tableau[3]));
                        mediaPlayerSongDefileLetter.start();
                    }
                    else if (compteur[3] == 2)
                    {
                        editTextDefilement.setText(String.valueOf("" + tableau[4] + tableau[3] + tableau[2]));
                        mediaPlayerSongDefileLetter.start();
                    }
                    else if (compteur[3] == 3)
                    {
                        editTextDefilement.setText(String.valueOf("" + tableau[4] + tableau[3] + tableau[2] + tableau[1]));
                        mediaPlayerSongDefileLetter.start();
                    }
                    else if (compteur[3] == 4)
                    {
                        editTextDefilement.setText(String.valueOf("" + tableau[4] + tableau[3] + tableau[2] + tableau[1] + tableau[0]));
                        mediaPlayerSongDefileLetter.start();
                    }
                    compteur[3]++;
                }
            }), delay, period);
            // Showing time rises to 4000 ms from this level on: the fifth digit appears at 1300
            // ms, so the full number stays up for 2700 ms.
            tempsAffichageNombre(4000);
        }
        else if (niveau == 6)// 6 chiffres
        {
            incNombre=0;
            // Level 6 gives 100000 to 999998; compteur[4] drives its six ticks.
            nombreAffiche = ((long) (random.nextDouble() * 899999) + 100000);
            desactiverClavier();
            decompNombre(nombreAffiche);
            timer.schedule(surLeThreadPrincipal(new TimerTask()
            {
                @Override
                public void run()
                {
                    if (compteur[4] == 0)
                    {
                        editTextDefilement.setText(String.valueOf(tableau[5]));
                        mediaPlayerSongDefileLetter.start();
                    }
                    else if (compteur[4] == 1)
                    {
                        editTextDefilement.setText(String.valueOf("" + tableau[5] + tableau[4]));
                        mediaPlayerSongDefileLetter.start();
                    }
                    else if (compteur[4] == 2)
                    {
                        editTextDefilement.setText(String.valueOf("" + tableau[5] + tableau[4] + tableau[3]));
                        mediaPlayerSongDefileLetter.start();
                    }
                    else if (compteur[4] == 3)
                    {
                        editTextDefilement.setText(String.valueOf("" + tableau[5] + tableau[4] + tableau[3] + tableau[2]));
                        mediaPlayerSongDefileLetter.start();
                    }
                    else if (compteur[4] == 4)
                    {
                        editTextDefilement.setText(String.valueOf("" + tableau[5] + tableau[4] + tableau[3] + tableau[2] + tableau[1]));
                        mediaPlayerSongDefileLetter.start();
                    }
                    else if (compteur[4] == 5)
                    {
                        editTextDefilement.setText(String.valueOf("" + tableau[5] + tableau[4] + tableau[3] + tableau[2] + tableau[1] + tableau[0]));
                        mediaPlayerSongDefileLetter.start();
                    }
                    compteur[4]++;
                }
            }), delay, period);
            // Last tick at 1600 ms against a clear at 4000 ms leaves the full number up for 2400
            // ms.
            tempsAffichageNombre(4000);
        }
        else if (niveau == 7)// 7 chiffres
        {
            incNombre=0;
            // Level 7 gives 1000000 to 9999998; decompNombre runs before the keys are disabled,
            // but both finish before any tick, so the order has no effect.
            nombreAffiche = ((long) (random.nextDouble() * 8999999) + 1000000);
            decompNombre(nombreAffiche);
            desactiverClavier();

            timer.schedule(surLeThreadPrincipal(new TimerTask()
            {
                @Override
                public void run()
                {
                    if (compteur[5] == 0)
                    {
                        editTextDefilement.setText(String.valueOf(tableau[6]));
                        mediaPlayerSongDefileLetter.start();
                    }
                    else if (compteur[5] == 1)
                    {
                        editTextDefilement.setText(String.valueOf("" + tableau[6] + tableau[5]));
                        mediaPlayerSongDefileLetter.start();
                    }
                    else if (compteur[5] == 2)
                    {
                        editTextDefilement.setText(String.valueOf("" + tableau[6] + tableau[5] + tableau[4]));
                        mediaPlayerSongDefileLetter.start();
                    }
                    else if (compteur[5] == 3)
                    {
                        editTextDefilement.setText(String.valueOf("" + tableau[6] + tableau[5] + tableau[4] + tableau[3]));
                        mediaPlayerSongDefileLetter.start();
                    }
                    else if (compteur[5] == 4)
                    {
                        editTextDefilement.setText(String.valueOf("" + tableau[6] + tableau[5] + tableau[4] + tableau[3] + tableau[2]));
                        mediaPlayerSongDefileLetter.start();
                    }
                    else if (compteur[5] == 5)
                    {
                        editTextDefilement.setText(String.valueOf("" + tableau[6] + tableau[5] + tableau[4] + tableau[3] + tableau[2] + tableau[1]));
                        mediaPlayerSongDefileLetter.start();
                    }
                    else if (compteur[5] == 6)
                    {
                        editTextDefilement.setText(String.valueOf("" + tableau[6] + tableau[5] + tableau[4] + tableau[3] + tableau[2] + tableau[1] + tableau[0]));
                        mediaPlayerSongDefileLetter.start();
                    }
                    compteur[5]++;
                }
            }), delay, period);
            // Seventh digit at 1900 ms, clear at 4000 ms, so the full number stays up for 2100 ms.
            tempsAffichageNombre(4000);
        }
        else if (niveau == 8)// 8 chiffres
        {
            incNombre=0;
            // Level 8 gives 10000000 to 99999998, using compteur[6] and tableau[7] down to
            // tableau[0].
            nombreAffiche = ((long) (random.nextDouble() * 89999999) + 10000000);
            decompNombre(nombreAffiche);
            desactiverClavier();

            timer.schedule(surLeThreadPrincipal(new TimerTask()
            {
                @Override
                public void run()
                {
                    if (compteur[6] == 0)
                    {
                        editTextDefilement.setText(String.valueOf(tableau[7]));
                        mediaPlayerSongDefileLetter.start();
                    }
                    else if (compteur[6] == 1)
                    {
                        editTextDefilement.setText(String.valueOf("" + tableau[7] + tableau[6]));
                        mediaPlayerSongDefileLetter.start();
                    }
                    else if (compteur[6] == 2)
                    {
                        editTextDefilement.setText(String.valueOf("" + tableau[7] + tableau[6] + tableau[5]));
                        mediaPlayerSongDefileLetter.start();
                    }
                    else if (compteur[6] == 3)
                    {
                        editTextDefilement.setText(String.valueOf("" + tableau[7] + tableau[6] + tableau[5] + tableau[4]));
                        mediaPlayerSongDefileLetter.start();
                    }
                    else if (compteur[6] == 4)
                    {
                        editTextDefilement.setText(String.valueOf("" + tableau[7] + tableau[6] + tableau[5] + tableau[4] + tableau[3]));
                        mediaPlayerSongDefileLetter.start();
                    }
                    else if (compteur[6] == 5)
                    {
                        editTextDefilement.setText(String.valueOf("" + tableau[7] + tableau[6] + tableau[5] + tableau[4] + tableau[3] + tableau[2]));
                        mediaPlayerSongDefileLetter.start();
                    }
                    else if (compteur[6] == 6)
                    {
                        editTextDefilement.setText(String.valueOf("" + tableau[7] + tableau[6] + tableau[5] + tableau[4] + tableau[3] + tableau[2] + tableau[1]));
                        mediaPlayerSongDefileLetter.start();
                    }
                    else if (compteur[6] == 7)
                    {
                        editTextDefilement.setText(String.valueOf("" + tableau[7] + tableau[6] + tableau[5] + tableau[4] + tableau[3] + tableau[2] + tableau[1] + tableau[0]));
                        mediaPlayerSongDefileLetter.start();
                    }
                    compteur[6]++;
                }
            }), delay, period);
            // Eighth digit at 2200 ms and clear at 4000 ms: 1800 ms with the full number shown.
            tempsAffichageNombre(4000);
        }
        else if (niveau == 9)// 9 chiffres
        {
            incNombre=0;
            // Level 9 gives 100000000 to 999999998, still inside int range, so the literals need
            // no l suffix.
            nombreAffiche = ((long) (random.nextDouble() * 899999999) + 100000000);
            decompNombre(nombreAffiche);
            desactiverClavier();
            timer.schedule(surLeThreadPrincipal(new TimerTask() {
                @Override
                public void run() {
                    if (compteur[7] == 0) {
                        editTextDefilement.setText(String.valueOf(tableau[8]));
                        mediaPlayerSongDefileLetter.start();
                    } else if (compteur[7] == 1) {
                        editTextDefilement.setText(String.valueOf("" + tableau[8] + tableau[7]));
                        mediaPlayerSongDefileLetter.start();
                    } else if (compteur[7] == 2) {
                        editTextDefilement.setText(String.valueOf("" + tableau[8] + tableau[7] + tableau[6]));
                        mediaPlayerSongDefileLetter.start();
                    } else if (compteur[7] == 3) {
                        editTextDefilement.setText(String.valueOf("" + tableau[8] + tableau[7] + tableau[6] + tableau[5]));
                        mediaPlayerSongDefileLetter.start();
                    } else if (compteur[7] == 4) {
                        editTextDefilement.setText(String.valueOf("" + tableau[8] + tableau[7] + tableau[6] + tableau[5] + tableau[4]));
                        mediaPlayerSongDefileLetter.start();
                    } else if (compteur[7] == 5) {
                        editTextDefilement.setText(String.valueOf("" + tableau[8] + tableau[7] + tableau[6] + tableau[5] + tableau[4] + tableau[3]));
                        mediaPlayerSongDefileLetter.start();
                    } else if (compteur[7] == 6) {
                        editTextDefilement.setText(String.valueOf("" + tableau[8] + tableau[7] + tableau[6] + tableau[5] + tableau[4] + tableau[3] + tableau[2]));
                        mediaPlayerSongDefileLetter.start();
                    } else if (compteur[7] == 7) {
                        editTextDefilement.setText(String.valueOf("" + tableau[8] + tableau[7] + tableau[6] + tableau[5] + tableau[4] + tableau[3] + tableau[2] + tableau[1]));
                        mediaPlayerSongDefileLetter.start();
                    } else if (compteur[7] == 8) {
                        editTextDefilement.setText(String.valueOf("" + tableau[8] + tableau[7] + tableau[6] + tableau[5] + tableau[4] + tableau[3] + tableau[2] + tableau[1] + tableau[0]));
                        mediaPlayerSongDefileLetter.start();
                    }
                    compteur[7]++;
                }
            }), delay, period);
            // Ninth digit at 2500 ms and clear at 4000 ms, leaving 1500 ms.
            tempsAffichageNombre(4000);
        }
        else if (niveau == 10)// 10 chiffres
        {
            incNombre = 0;
            // From level 10 the literals carry the l suffix because they exceed the int limit of
            // 2147483647 and would not compile as int literals.
            nombreAffiche = ((long) (random.nextDouble() * 8999999999l) + 1000000000l);
            decompNombre(nombreAffiche);
            desactiverClavier();
            timer.schedule(surLeThreadPrincipal(new TimerTask() {
                @Override
                public void run() {
                    if (compteur[8] == 0) {
                        editTextDefilement.setText(String.valueOf(tableau[9]));
                        mediaPlayerSongDefileLetter.start();
                    } else if (compteur[8] == 1) {
                        editTextDefilement.setText(String.valueOf("" + tableau[9] + tableau[8]));
                        mediaPlayerSongDefileLetter.start();
                    } else if (compteur[8] == 2) {
                        editTextDefilement.setText(String.valueOf("" + tableau[9] + tableau[8] + tableau[7]));
                        mediaPlayerSongDefileLetter.start();
                    } else if (compteur[8] == 3) {
                        editTextDefilement.setText(String.valueOf("" + tableau[9] + tableau[8] + tableau[7] + tableau[6]));
                        mediaPlayerSongDefileLetter.start();
                    } else if (compteur[8] == 4) {
                        editTextDefilement.setText(String.valueOf("" + tableau[9] + tableau[8] + tableau[7] + tableau[6] + tableau[5]));
                        mediaPlayerSongDefileLetter.start();
                    } else if (compteur[8] == 5) {
                        editTextDefilement.setText(String.valueOf("" + tableau[9] + tableau[8] + tableau[7] + tableau[6] + tableau[5] + tableau[4]));
                        mediaPlayerSongDefileLetter.start();
                    } else if (compteur[8] == 6) {
                        editTextDefilement.setText(String.valueOf("" + tableau[9] + tableau[8] + tableau[7] + tableau[6] + tableau[5] + tableau[4] + tableau[3]));
                        mediaPlayerSongDefileLetter.start();
                    } else if (compteur[8] == 7) {
                        editTextDefilement.setText(String.valueOf("" + tableau[9] + tableau[8] + tableau[7] + tableau[6] + tableau[5] + tableau[4] + tableau[3] + tableau[2]));
                        mediaPlayerSongDefileLetter.start();
                    } else if (compteur[8] == 8) {
                        editTextDefilement.setText(String.valueOf("" + tableau[9] + tableau[8] + tableau[7] + tableau[6] + tableau[5] + tableau[4] + tableau[3] + tableau[2] + tableau[1]));
                        mediaPlayerSongDefileLetter.start();
                    } else if (compteur[8] == 9) {
                        editTextDefilement.setText(String.valueOf("" + tableau[9] + tableau[8] + tableau[7] + tableau[6] + tableau[5] + tableau[4] + tableau[3] + tableau[2] + tableau[1] + tableau[0]));
                        mediaPlayerSongDefileLetter.start();
                    }
                    compteur[8]++;
                }
            }), delay, period);
            // Tenth digit at 2800 ms; from here each level adds 300 ms to both the last tick and
            // the clear time, so the full number always gets 1500 ms.
            tempsAffichageNombre(4300);
    }
        else if (niveau == 11)// 11 chiffres
    {
        incNombre = 0;
        // Level 11 gives 10000000000 to 99999999998; compteur[9] and tableau[10] down to
        // tableau[0] drive the reveal.
        nombreAffiche = ((long) (random.nextDouble() * 89999999999l) + 10000000000l);
        decompNombre(nombreAffiche);
        desactiverClavier();
        timer.schedule(surLeThreadPrincipal(new TimerTask() {
            @Override
            public void run() {
                if (compteur[9] == 0) {
                    editTextDefilement.setText(String.valueOf(tableau[10]));
                    mediaPlayerSongDefileLetter.start();
                } else if (compteur[9] == 1) {
                    editTextDefilement.setText(String.valueOf("" + tableau[10] + tableau[9]));
                    mediaPlayerSongDefileLetter.start();
                } else if (compteur[9] == 2) {
                    editTextDefilement.setText(String.valueOf("" + tableau[10] + tableau[9] + tableau[8]));
                    mediaPlayerSongDefileLetter.start();
                } else if (compteur[9] == 3) {
                    editTextDefilement.setText(String.valueOf("" + tableau[10] + tableau[9] + tableau[8] + tableau[7]));
                    mediaPlayerSongDefileLetter.start();
                } else if (compteur[9] == 4) {
                    editTextDefilement.setText(String.valueOf("" + tableau[10] + tableau[9] + tableau[8] + tableau[7] + tableau[6]));
                    mediaPlayerSongDefileLetter.start();
                } else if (compteur[9] == 5) {
                    editTextDefilement.setText(String.valueOf("" + tableau[10] + tableau[9] + tableau[8] + tableau[7] + tableau[6] + tableau[5]));
                    mediaPlayerSongDefileLetter.start();
                } else if (compteur[9] == 6) {
                    editTextDefilement.setText(String.valueOf("" + tableau[10] + tableau[9] + tableau[8] + tableau[7] + tableau[6] + tableau[5] + tableau[4]));
                    mediaPlayerSongDefileLetter.start();
                } else if (compteur[9] == 7) {
                    editTextDefilement.setText(String.valueOf("" + tableau[10] + tableau[9] + tableau[8] + tableau[7] + tableau[6] + tableau[5] + tableau[4] + tableau[3]));
                    mediaPlayerSongDefileLetter.start();
                } else if (compteur[9] == 8) {
                    editTextDefilement.setText(String.valueOf("" + tableau[10] + tableau[9] + tableau[8] + tableau[7] + tableau[6] + tableau[5] + tableau[4] + tableau[3] + tableau[2]));
                    mediaPlayerSongDefileLetter.start();
                } else if (compteur[9] == 9) {
                    editTextDefilement.setText(String.valueOf("" + tableau[10] + tableau[9] + tableau[8] + tableau[7] + tableau[6] + tableau[5] + tableau[4] + tableau[3] + tableau[2] + tableau[1]));
                    mediaPlayerSongDefileLetter.start();
                } else if (compteur[9] == 10) {
                    editTextDefilement.setText(String.valueOf("" + tableau[10] + tableau[9] + tableau[8] + tableau[7] + tableau[6] + tableau[5] + tableau[4] + tableau[3] + tableau[2] + tableau[1] + tableau[0]));
                    mediaPlayerSongDefileLetter.start();
                }
                compteur[9]++;

            }
        }), delay, period);
        // Eleventh digit at 3100 ms, cleared at 4600 ms.
        tempsAffichageNombre(4600);
    }
        else if (niveau == 12)// 12 chiffres
    {
        incNombre = 0;
        // Level 12 gives 100000000000 to 999999999998.
        nombreAffiche = ((long) (random.nextDouble() * 899999999999l) + 100000000000l);
        decompNombre(nombreAffiche);
        desactiverClavier();
        timer.schedule(surLeThreadPrincipal(new TimerTask() {
            @Override
            public void run() {

                if (compteur[10] == 0) {
                    editTextDefilement.setText(String.valueOf(tableau[11]));
                    mediaPlayerSongDefileLetter.start();
                } else if (compteur[10] == 1) {
                    editTextDefilement.setText(String.valueOf("" + tableau[11] + tableau[10]));
                    mediaPlayerSongDefileLetter.start();
                } else if (compteur[10] == 2) {
                    editTextDefilement.setText(String.valueOf("" + tableau[11] + tableau[10] + tableau[9]));
                    mediaPlayerSongDefileLetter.start();
                } else if (compteur[10] == 3) {
                    editTextDefilement.setText(String.valueOf("" + tableau[11] + tableau[10] + tableau[9] + tableau[8]));
                    mediaPlayerSongDefileLetter.start();
                } else if (compteur[10] == 4) {
                    editTextDefilement.setText(String.valueOf("" + tableau[11] + tableau[10] + tableau[9] + tableau[8] + tableau[7]));
                    mediaPlayerSongDefileLetter.start();
                } else if (compteur[10] == 5) {
                    editTextDefilement.setText(String.valueOf("" + tableau[11] + tableau[10] + tableau[9] + tableau[8] + tableau[7] + tableau[6]));
                    mediaPlayerSongDefileLetter.start();
                } else if (compteur[10] == 6) {
                    editTextDefilement.setText(String.valueOf("" + tableau[11] + tableau[10] + tableau[9] + tableau[8] + tableau[7] + tableau[6] + tableau[5]));
                    mediaPlayerSongDefileLetter.start();
                } else if (compteur[10] == 7) {
                    editTextDefilement.setText(String.valueOf("" + tableau[11] + tableau[10] + tableau[9] + tableau[8] + tableau[7] + tableau[6] + tableau[5] + tableau[4]));
                    mediaPlayerSongDefileLetter.start();
                } else if (compteur[10] == 8) {
                    editTextDefilement.setText(String.valueOf("" + tableau[11] + tableau[10] + tableau[9] + tableau[8] + tableau[7] + tableau[6] + tableau[5] + tableau[4] + tableau[3]));
                    mediaPlayerSongDefileLetter.start();
                } else if (compteur[10] == 9) {
                    editTextDefilement.setText(String.valueOf("" + tableau[11] + tableau[10] + tableau[9] + tableau[8] + tableau[7] + tableau[6] + tableau[5] + tableau[4] + tableau[3] + tableau[2]));
                    mediaPlayerSongDefileLetter.start();
                } else if (compteur[10] == 10) {
                    editTextDefilement.setText(String.valueOf("" + tableau[11] + tableau[10] + tableau[9] + tableau[8] + tableau[7] + tableau[6] + tableau[5] + tableau[4] + tableau[3] + tableau[2] + tableau[1]));
                    mediaPlayerSongDefileLetter.start();
                } else if (compteur[10] == 11) {
                    editTextDefilement.setText(String.valueOf("" + tableau[11] + tableau[10] + tableau[9] + tableau[8] + tableau[7] + tableau[6] + tableau[5] + tableau[4] + tableau[3] + tableau[2] + tableau[1] + tableau[0]));
                    mediaPlayerSongDefileLetter.start();
                }

                compteur[10]++;
            }
        }), delay, period);
        // Twelfth digit at 3400 ms, cleared at 4900 ms.
        tempsAffichageNombre(4900);
    }
        else if (niveau == 13)// 13 chiffres
    {
        incNombre = 0;
        // Level 13 gives 1000000000000 to 9999999999998, revealed by compteur[11].
        nombreAffiche = ((long) (random.nextDouble() * 8999999999999l) + 1000000000000l);
        decompNombre(nombreAffiche);
        desactiverClavier();
        timer.schedule(surLeThreadPrincipal(new TimerTask()
        {
            @Override
            public void run()
            {
                if (compteur[11] == 0)
                {
                    editTextDefilement.setText(String.valueOf(tableau[12]));
                    mediaPlayerSongDefileLetter.start();
                }
                else if (compteur[11] == 1)
                {
                    editTextDefilement.setText(String.valueOf("" + tableau[12] + tableau[11]));
                    mediaPlayerSongDefileLetter.start();
                }
                else if (compteur[11] == 2)
                {
                    editTextDefilement.setText(String.valueOf("" + tableau[12] + tableau[11] + tableau[10]));
                    mediaPlayerSongDefileLetter.start();
                }
                else if (compteur[11] == 3)
                {
                    editTextDefilement.setText(String.valueOf("" + tableau[12] + tableau[11] + tableau[10] + tableau[9]));
                    mediaPlayerSongDefileLetter.start();
                }
                else if (compteur[11] == 4)
                {
                    editTextDefilement.setText(String.valueOf("" + tableau[12] + tableau[11] + tableau[10] + tableau[9] + tableau[8]));
                    mediaPlayerSongDefileLetter.start();
                }
                else if (compteur[11] == 5)
                {
                    editTextDefilement.setText(String.valueOf("" + tableau[12] + tableau[11] + tableau[10] + tableau[9] + tableau[8] + tableau[7]));
                    mediaPlayerSongDefileLetter.start();
                }
                else if (compteur[11] == 6)
                {
                    editTextDefilement.setText(String.valueOf("" + tableau[12] + tableau[11] + tableau[10] + tableau[9] + tableau[8] + tableau[7] + tableau[6]));
                    mediaPlayerSongDefileLetter.start();
                }
                else if (compteur[11] == 7)
                {
                    editTextDefilement.setText(String.valueOf("" + tableau[12] + tableau[11] + tableau[10] + tableau[9] + tableau[8] + tableau[7] + tableau[6] + tableau[5]));
                    mediaPlayerSongDefileLetter.start();
                }
                else if (compteur[11] == 8)
                {
                    editTextDefilement.setText(String.valueOf("" + tableau[12] + tableau[11] + tableau[10] + tableau[9] + tableau[8] + tableau[7] + tableau[6] + tableau[5] + tableau[4]));
                    mediaPlayerSongDefileLetter.start();
                }
                else if (compteur[11] == 9)
                {
                    editTextDefilement.setText(String.valueOf("" + tableau[12] + tableau[11] + tableau[10] + tableau[9] + tableau[8] + tableau[7] + tableau[6] + tableau[5] + tableau[4] + tableau[3]));
                    mediaPlayerSongDefileLetter.start();
                }
                else if (compteur[11] == 10)
                {
                    editTextDefilement.setText(String.valueOf("" + tableau[12] + tableau[11] + tableau[10] + tableau[9] + tableau[8] + tableau[7] + tableau[6] + tableau[5] + tableau[4] + tableau[3] + tableau[2]));
                    mediaPlayerSongDefileLetter.start();
                }
                else if (compteur[11] == 11)
                {
                    editTextDefilement.setText(String.valueOf("" + tableau[12] + tableau[11] + tableau[10] + tableau[9] + tableau[8] + tableau[7] + tableau[6] + tableau[5] + tableau[4] + tableau[3] + tableau[2] + tableau[1]));
                    mediaPlayerSongDefileLetter.start();
                }
                else if (compteur[11] == 12)
                {
                    editTextDefilement.setText(String.valueOf("" + tableau[12] + tableau[11] + tableau[10] + tableau[9] + tableau[8] + tableau[7] + tableau[6] + tableau[5] + tableau[4] + tableau[3] + tableau[2] + tableau[1] + tableau[0]));
                    mediaPlayerSongDefileLetter.start();
                }

                compteur[11]++;

            }
        }), delay, period);
        // Thirteenth digit at 3700 ms, cleared at 5200 ms.
        tempsAffichageNombre(5200);
    }
        else if (niveau == 14)// 14 chiffres
    {
        incNombre = 0;
        // Level 14 gives 10000000000000 to 99999999999998.
        nombreAffiche = ((long) (random.nextDouble() * 89999999999999l) + 10000000000000l);
        decompNombre(nombreAffiche);
        desactiverClavier();
        timer.schedule(surLeThreadPrincipal(new TimerTask() {
            @Override
            public void run() {
                if (compteur[12] == 0) {
                    editTextDefilement.setText(String.valueOf(tableau[13]));
                    mediaPlayerSongDefileLetter.start();
                } else if (compteur[12] == 1) {
                    editTextDefilement.setText(String.valueOf("" + tableau[13] + tableau[12]));
                    mediaPlayerSongDefileLetter.start();
                } else if (compteur[12] == 2) {
                    editTextDefilement.setText(String.valueOf("" + tableau[13] + tableau[12] + tableau[11]));
                    mediaPlayerSongDefileLetter.start();
                } else if (compteur[12] == 3) {
                    editTextDefilement.setText(String.valueOf("" + tableau[13] + tableau[12] + tableau[11] + tableau[10]));
                    mediaPlayerSongDefileLetter.start();
                } else if (compteur[12] == 4) {
                    editTextDefilement.setText(String.valueOf("" + tableau[13] + tableau[12] + tableau[11] + tableau[10] + tableau[9]));
                    mediaPlayerSongDefileLetter.start();
                } else if (compteur[12] == 5) {
                    editTextDefilement.setText(String.valueOf("" + tableau[13] + tableau[12] + tableau[11] + tableau[10] + tableau[9] + tableau[8]));
                    mediaPlayerSongDefileLetter.start();
                } else if (compteur[12] == 6) {
                    editTextDefilement.setText(String.valueOf("" + tableau[13] + tableau[12] + tableau[11] + tableau[10] + tableau[9] + tableau[8] + tableau[7]));
                    mediaPlayerSongDefileLetter.start();
                } else if (compteur[12] == 7) {
                    editTextDefilement.setText(String.valueOf("" + tableau[13] + tableau[12] + tableau[11] + tableau[10] + tableau[9] + tableau[8] + tableau[7] + tableau[6]));
                    mediaPlayerSongDefileLetter.start();
                } else if (compteur[12] == 8) {
                    editTextDefilement.setText(String.valueOf("" + tableau[13] + tableau[12] + tableau[11] + tableau[10] + tableau[9] + tableau[8] + tableau[7] + tableau[6] + tableau[5]));
                    mediaPlayerSongDefileLetter.start();
                } else if (compteur[12] == 9) {
                    editTextDefilement.setText(String.valueOf("" + tableau[13] + tableau[12] + tableau[11] + tableau[10] + tableau[9] + tableau[8] + tableau[7] + tableau[6] + tableau[5] + tableau[4]));
                    mediaPlayerSongDefileLetter.start();
                } else if (compteur[12] == 10) {
                    editTextDefilement.setText(String.valueOf("" + tableau[13] + tableau[12] + tableau[11] + tableau[10] + tableau[9] + tableau[8] + tableau[7] + tableau[6] + tableau[5] + tableau[4] + tableau[3]));
                    mediaPlayerSongDefileLetter.start();
                } else if (compteur[12] == 11) {
                    editTextDefilement.setText(String.valueOf("" + tableau[13] + tableau[12] + tableau[11] + tableau[10] + tableau[9] + tableau[8] + tableau[7] + tableau[6] + tableau[5] + tableau[4] + tableau[3] + tableau[2]));
                    mediaPlayerSongDefileLetter.start();
                } else if (compteur[12] == 12) {
                    editTextDefilement.setText(String.valueOf("" + tableau[13] + tableau[12] + tableau[11] + tableau[10] + tableau[9] + tableau[8] + tableau[7] + tableau[6] + tableau[5] + tableau[4] + tableau[3] + tableau[2] + tableau[1]));
                    mediaPlayerSongDefileLetter.start();
                } else if (compteur[12] == 13) {
                    editTextDefilement.setText(String.valueOf("" + tableau[13] + tableau[12] + tableau[11] + tableau[10] + tableau[9] + tableau[8] + tableau[7] + tableau[6] + tableau[5] + tableau[4] + tableau[3] + tableau[2] + tableau[1] + tableau[0]));
                    mediaPlayerSongDefileLetter.start();
                }

                compteur[12]++;
            }
        }), delay, period);
        // Fourteenth digit at 4000 ms, cleared at 5500 ms.
        tempsAffichageNombre(5500);
    }
        else if (niveau == 15)// 15 chiffres
    {
        incNombre = 0;
        // Level 15 gives 100000000000000 to 999999999999998; its scale is below 2^53, so every
        // whole number in this range is representable as a double before the cast.
        nombreAffiche = ((long) (random.nextDouble() * 899999999999999l) + 100000000000000l);
        decompNombre(nombreAffiche);
        desactiverClavier();
        timer.schedule(surLeThreadPrincipal(new TimerTask() {
            @Override
            public void run() {
                if (compteur[13] == 0) {
                    editTextDefilement.setText(String.valueOf(tableau[14]));
                    mediaPlayerSongDefileLetter.start();
                } else if (compteur[13] == 1) {
                    editTextDefilement.setText(String.valueOf("" + tableau[14] + tableau[13]));
                    mediaPlayerSongDefileLetter.start();
                } else if (compteur[13] == 2) {
                    editTextDefilement.setText(String.valueOf("" + tableau[14] + tableau[13] + tableau[12]));
                    mediaPlayerSongDefileLetter.start();
                } else if (compteur[13] == 3) {
                    editTextDefilement.setText(String.valueOf("" + tableau[14] + tableau[13] + tableau[12] + tableau[11]));
                    mediaPlayerSongDefileLetter.start();
                } else if (compteur[13] == 4) {
                    editTextDefilement.setText(String.valueOf("" + tableau[14] + tableau[13] + tableau[12] + tableau[11] + tableau[10]));
                    mediaPlayerSongDefileLetter.start();
                } else if (compteur[13] == 5) {
                    editTextDefilement.setText(String.valueOf("" + tableau[14] + tableau[13] + tableau[12] + tableau[11] + tableau[10] + tableau[9]));
                    mediaPlayerSongDefileLetter.start();
                } else if (compteur[13] == 6) {
                    editTextDefilement.setText(String.valueOf("" + tableau[14] + tableau[13] + tableau[12] + tableau[11] + tableau[10] + tableau[9] + tableau[8]));
                    mediaPlayerSongDefileLetter.start();
                } else if (compteur[13] == 7) {
                    editTextDefilement.setText(String.valueOf("" + tableau[14] + tableau[13] + tableau[12] + tableau[11] + tableau[10] + tableau[9] + tableau[8] + tableau[7]));
                    mediaPlayerSongDefileLetter.start();
                } else if (compteur[13] == 8) {
                    editTextDefilement.setText(String.valueOf("" + tableau[14] + tableau[13] + tableau[12] + tableau[11] + tableau[10] + tableau[9] + tableau[8] + tableau[7] + tableau[6]));
                    mediaPlayerSongDefileLetter.start();
                } else if (compteur[13] == 9) {
                    editTextDefilement.setText(String.valueOf("" + tableau[14] + tableau[13] + tableau[12] + tableau[11] + tableau[10] + tableau[9] + tableau[8] + tableau[7] + tableau[6] + tableau[5]));
                    mediaPlayerSongDefileLetter.start();
                } else if (compteur[13] == 10) {
                    editTextDefilement.setText(String.valueOf("" + tableau[14] + tableau[13] + tableau[12] + tableau[11] + tableau[10] + tableau[9] + tableau[8] + tableau[7] + tableau[6] + tableau[5] + tableau[4]));
                    mediaPlayerSongDefileLetter.start();
                } else if (compteur[13] == 11) {
                    editTextDefilement.setText(String.valueOf("" + tableau[14] + tableau[13] + tableau[12] + tableau[11] + tableau[10] + tableau[9] + tableau[8] + tableau[7] + tableau[6] + tableau[5] + tableau[4] + tableau[3]));
                    mediaPlayerSongDefileLetter.start();
                } else if (compteur[13] == 12) {
                    editTextDefilement.setText(String.valueOf("" + tableau[14] + tableau[13] + tableau[12] + tableau[11] + tableau[10] + tableau[9] + tableau[8] + tableau[7] + tableau[6] + tableau[5] + tableau[4] + tableau[3] + tableau[2]));
                    mediaPlayerSongDefileLetter.start();
                } else if (compteur[13] == 13) {
                    editTextDefilement.setText(String.valueOf("" + tableau[14] + tableau[13] + tableau[12] + tableau[11] + tableau[10] + tableau[9] + tableau[8] + tableau[7] + tableau[6] + tableau[5] + tableau[4] + tableau[3] + tableau[2] + tableau[1]));
                    mediaPlayerSongDefileLetter.start();
                } else if (compteur[13] == 14) {
                    editTextDefilement.setText(String.valueOf("" + tableau[14] + tableau[13] + tableau[12] + tableau[11] + tableau[10] + tableau[9] + tableau[8] + tableau[7] + tableau[6] + tableau[5] + tableau[4] + tableau[3] + tableau[2] + tableau[1] + tableau[0]));
                    mediaPlayerSongDefileLetter.start();
                }
                compteur[13]++;
            }
        }), delay, period);
        // Fifteenth digit at 4300 ms, cleared at 5800 ms, the longest round in this class.
        tempsAffichageNombre(5800);
    }
}
    /**
     * Hands a reveal tick of jeu over to the main thread, the only one that may change
     * editTextDefilement: the Timer's own thread only keeps the rhythm.
     */
    static TimerTask surLeThreadPrincipal(final TimerTask tache)
    {
        // The Timer schedules this wrapper; tache itself is never scheduled, only posted as a
        // Runnable, so each wrapper tick queues exactly one run of tache.
        return new TimerTask()
        {
            @Override
            public void run()
            {
                // post queues tache behind other main-thread work, so the text can change a little
                // after the Timer's tick time.
                editTextDefilement.post(tache);
            }
        };
    }

    /**
     * Ends the showing phase time ms after the call: clears the field, enables the keys, starts
     * the arrow and hourglass animations and a fresh 27-second countdown with its ticking loop.
     * new Handler() binds to the looper of the calling thread, so the caller needs one; jeu, its
     * only caller here, runs on the main thread.
     */
    public static void tempsAffichageNombre(int time)//apres le clignotement
    {
        new Handler().postDelayed(new Runnable()//effacer la zone quand le nombre est affiche
        {
            @Override
            public void run()
            {
                effacerEditTextDefilement();
                activerClavier();
                imvFleche.setVisibility(View.VISIBLE);
                animationFleche.start();
                countDown.setVisibility(View.VISIBLE);
                countDownTimerStart();
                animationSablier.start();

                mediaPlayerSongTimerRunning.start();
                mediaPlayerSongTimerRunning.setLooping(true);
                // Full volume is set again because gameOver mutes this same player rather than
                // stopping it.
                mediaPlayerSongTimerRunning.setVolume(1,1);
            }
        }, time);
    }

    /**
     * Splits nombre into decimal digits by repeated % 10 and / 10, writing from tableau[incNombre]
     * upward, least significant first. The do-while stores at least one digit, so 0 gives
     * tableau[incNombre] = 0. Example: 305 writes 5, 0, 3, and incNombre ends at 3 when it started
     * at 0. A negative input would store negative digits, since Java's % keeps the sign.
     */
    public static void decompNombre(long nombre)// decomposition du nbr en unite/dizaine...
    {
        do
        {
            res = nombre % 10;
            nombre=nombre/10;
            tableau[incNombre] =res; //on remplit le tableau a l'inverse
            incNombre++;
        }

        while (nombre != 0);
    }

    /**
     * Disables the thirteen MyKeyBoard keys named here, digits 0 to 9, enter and both delete keys,
     * through the keyboard's static fields, which must already be set when this runs.
     */
    public static void desactiverClavier()
    {
        MyKeyBoard.button1.setEnabled(false);
        MyKeyBoard.button2.setEnabled(false);
        MyKeyBoard.button3.setEnabled(false);
        MyKeyBoard.button4.setEnabled(false);
        MyKeyBoard.button5.setEnabled(false);
        MyKeyBoard.button6.setEnabled(false);
        MyKeyBoard.button7.setEnabled(false);
        MyKeyBoard.button8.setEnabled(false);
        MyKeyBoard.button9.setEnabled(false);
        MyKeyBoard.button0.setEnabled(false);
        MyKeyBoard.btnEnter.setEnabled(false);
        MyKeyBoard.btnAllDelete.setEnabled(false);
        MyKeyBoard.btnOneDelete.setEnabled(false);
    }

    /**
     * Enables the same thirteen keys that desactiverClavier disables; tempsAffichageNombre calls
     * it once the number has been cleared.
     */
    public static void activerClavier()
    {
        MyKeyBoard.button1.setEnabled(true);
        MyKeyBoard.button2.setEnabled(true);
        MyKeyBoard.button3.setEnabled(true);
        MyKeyBoard.button4.setEnabled(true);
        MyKeyBoard.button5.setEnabled(true);
        MyKeyBoard.button6.setEnabled(true);
        MyKeyBoard.button7.setEnabled(true);
        MyKeyBoard.button8.setEnabled(true);
        MyKeyBoard.button9.setEnabled(true);
        MyKeyBoard.button0.setEnabled(true);
        MyKeyBoard.btnEnter.setEnabled(true);
        MyKeyBoard.btnAllDelete.setEnabled(true);
        MyKeyBoard.btnOneDelete.setEnabled(true);
    }

    /**
     * Hides the Yes and No buttons together with their frame, so they disappear as one box.
     */
    public static void menuYesNOINVISIBLE()
    {
        imvYes.setVisibility(View.INVISIBLE);
        imvNo.setVisibility(View.INVISIBLE);
        imvCadre.setVisibility(View.INVISIBLE);
    }

    /**
     * Shows the Yes and No buttons together with their frame; imvQuit calls it after its click
     * sound.
     */
    public static void menuYesNOVISIBLE()
    {
        imvYes.setVisibility(View.VISIBLE);
        imvNo.setVisibility(View.VISIBLE);
        imvCadre.setVisibility(View.VISIBLE);
    }

/**
 * Since super is not called, the back key does nothing here; the player leaves through stop, then
 * quit within 3 seconds, then Yes, or by tapping the game-over image.
 */
@Override
public void onBackPressed()
{
    //on desactive le bouton back
}

/**
 * The Timer threads would otherwise outlive this screen, with every level's reveal task still
 * running each period ms.
 */
@Override
protected void onDestroy()
{
    super.onDestroy();
    timer.cancel();
    timerChrono.cancel();
}

/**
 * Wires the sound and stop buttons; onCreate's delayed runnable calls it once per start sequence,
 * and each call replaces any earlier listeners on those views.
 */
public static void boutonClickMenu()
{
    imvSon.setOnClickListener(new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            mediaPlayerClick.start();
            ctnSon++;


            // Trace: the first press makes ctnSon 1 and mutes; the second makes it 2, restores
            // volume 0.75 and resets it to 0, although initMediaPlayer started the music at 0.5.
            if(ctnSon==1)
            {
                imvSon.setImageResource(R.drawable.soninactif);
                // Muting by volume keeps the track playing and looping, so unmuting resumes
                // wherever it has reached.
                mediaPlayerBackground.setVolume(0.0f,0.0f);
            }
            else if(ctnSon==2)
            {
                imvSon.setImageResource(R.drawable.sonactif);
                mediaPlayerBackground.setVolume(0.75f,0.75f);
                ctnSon=0;
            }

        }
    });

    imvStop.setOnClickListener(new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            mediaPlayerClick.start();
            // Each tap queues its own hide runnable, so after two taps 1 second apart the quit
            // button hides 3 seconds after the first tap, 2 seconds after the second.
            imvQuit.setVisibility(View.VISIBLE);

            imvStop.setImageResource(R.drawable.inftouche);
            new Handler().postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    imvStop.setImageResource(R.drawable.inf);
                }
            }, 500);

            new Handler().postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    imvQuit.setVisibility(View.INVISIBLE);
                }
            },3000);

        }
    });
}

/**
 * Plays three one-second beeps and a final beep at 0, 1000, 2000 and 3000 ms by nesting
 * postDelayed calls, so each delay counts from the beep before; onCreate starts the first round
 * 4500 ms after calling this, 1500 ms after the final beep.
 */
public static void debutChronoDepart()
{

    mediaPlayerBip1seconde.start();

    new Handler().postDelayed(new Runnable() {
        @Override
        public void run() {
            mediaPlayerBip1seconde.start();

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mediaPlayerBip1seconde.start();

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mediaPlayerBipFinalSeconde.start();

                        }
                    }, 1000);

                }
            }, 1000);

        }
    }, 1000);



}

    public static void countDownTimerStart()
    {
        timeIsUp = false;
        // 27 * 1000 ms in total with a 1 ms interval, so onTick runs as often as the main looper
        // allows and the milliseconds display moves smoothly.
        countDownTimer = new CountDownTimer(27 * 1000, 1) {

            public void onTick(long millisUntilFinished)
            {
                // The "00" pattern pads to at least two digits but never truncates, so 5 shows as
                // 05 and 345 ms stays 345.
                NumberFormat f = new DecimalFormat("00");
                min = 0;
                // Example: 12345 ms left gives sec 12 and mil 345, shown as 00:12:345; since the
                // countdown is under a minute, % 60 never changes sec and min stays 0.
                sec = ((millisUntilFinished / 1000) % 60);
                mil=millisUntilFinished % 1000;


                // sec reaches 0 while up to 999 ms are still on the timer, so time runs out here
                // and not in onFinish. timeIsUp keeps it to the first tick of that last second.
                if(sec==0 && !timeIsUp)
                {
                    timeIsUp = true;
                    // imvGo plays its animation for 2000 ms, after which gameOver stops it and
                    // shows the game-over image.
                    imvGo.setVisibility(View.VISIBLE);
                    animationGameOver.start();
                    animationSablier.stop();
                    gameOver();

                    //  couper la musique de fond
                    mediaPlayerBackground.setVolume(0.0f,0.0f);
                }

                // The text keeps updating after time is up, counting down the final second until
                // onFinish.
                countDown.setText(f.format(min) + ":" + f.format(sec)+":" + f.format(mil));
            }

            public void onFinish() {
                // Forces the final display to zeros, since the last onTick can leave a few
                // milliseconds showing.
                countDown.setText("00:00:00");
            }
        }.start();
    }

    /**
     * Cancels the latest countdown; in this class countDownTimer is assigned only by
     * countDownTimerStart, so calling this before it throws NullPointerException.
     */
    public static void countDownTimerStop()
    {
        countDownTimer.cancel();
    }

    /**
     * Called in this class only from the countdown's last second: plays the wrong-answer sound,
     * mutes the ticking loop without stopping it, hides the arrow, and after 2000 ms replaces the
     * Go animation with the game-over image, whose tap exits the process.
     */
    public static void gameOver()
    {
        mediaPlayerMauvaiseReponse.start();

        mediaPlayerSongTimerRunning.setVolume(0.0f,0.0f);

        imvFleche.setVisibility(View.INVISIBLE);
        animationFleche.stop();

        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {

                animationGameOver.stop();

                imvGameOver.setVisibility(View.VISIBLE);
            }
        }, 2000);

    }

    /**
     * Creates the players from raw resources with the application context; MediaPlayer.create
     * returns a prepared player, or null when the resource cannot be opened, and every later
     * start() here relies on a non-null result.
     */
    public void initMediaPlayer()
    {
        mediaPlayerDigitKeySong=new MediaPlayer();
        mediaPlayerDigitKeySong= MediaPlayer.create(getApplicationContext(), R.raw.digitkeysong);

        mediaPlayerClick = new MediaPlayer();
        mediaPlayerClick = MediaPlayer.create(getApplicationContext(), R.raw.clickbutton2);

        mediaPlayerDeleteLetter = new MediaPlayer();
        mediaPlayerDeleteLetter = MediaPlayer.create(getApplicationContext(),R.raw.deleteletter);

        mediaPlayerLevelPassed = new MediaPlayer();
        mediaPlayerLevelPassed = MediaPlayer.create(getApplicationContext(),R.raw.levelpassed);

        mediaPlayerBonneReponse = new MediaPlayer();
        mediaPlayerBonneReponse = MediaPlayer.create(getApplicationContext(), R.raw.correct);

        mediaPlayerMauvaiseReponse = new MediaPlayer();
        mediaPlayerMauvaiseReponse = MediaPlayer.create(getApplicationContext(), R.raw.wronganswer);

        mediaPlayerCancel = new MediaPlayer();
        mediaPlayerCancel = MediaPlayer.create(getApplicationContext(), R.raw.nobutton);

        mediaPlayerBackground = new MediaPlayer();
        mediaPlayerBackground = MediaPlayer.create(getApplicationContext(), R.raw.maintheme);
        // Background music starts at half volume; the sound button's restore step later sets 0.75
        // instead.
        mediaPlayerBackground.setVolume(0.5f,0.5f);

        mediaPlayerChargement = new MediaPlayer();
        mediaPlayerChargement= MediaPlayer.create(getApplicationContext(),R.raw.chargement);

        mediaPlayerBip1seconde = new MediaPlayer();
        mediaPlayerBip1seconde= MediaPlayer.create(getApplicationContext(),R.raw.bip1);

        mediaPlayerBipFinalSeconde = new MediaPlayer();
        mediaPlayerBipFinalSeconde= MediaPlayer.create(getApplicationContext(),R.raw.bipfinal);

        mediaPlayerSongDefileLetter = new MediaPlayer();
        mediaPlayerSongDefileLetter= MediaPlayer.create(getApplicationContext(),R.raw.defilement);

        mediaPlayerSongTimerRunning = new MediaPlayer();
        mediaPlayerSongTimerRunning= MediaPlayer.create(getApplicationContext(),R.raw.timerrunning);


    }



}
