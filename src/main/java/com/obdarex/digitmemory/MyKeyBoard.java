package com.obdarex.digitmemory;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputConnection;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * The game's own keyboard. Its keys write into MainActivity.editTextEcriture through the
 * InputConnection that MainActivity hands over, and Enter checks the answer against
 * MainActivity.nombreAffiche.
 */
public class MyKeyBoard extends LinearLayout implements View.OnClickListener
{
    /**
     * Static like MainActivity's views: activerClavier and desactiverClavier act on the keys of the
     * latest keyboard.
     */
    public static Button button0, button1, button2, button3, button4, button5, button6, button7,
                         button8, button9, btnEnter, btnAllDelete, btnOneDelete;

    private InputConnection inputConnection;

    public MyKeyBoard(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.keyboard, this, true);

        button0 = findViewById(R.id.button0);
        button1 = findViewById(R.id.button1);
        button2 = findViewById(R.id.button2);
        button3 = findViewById(R.id.button3);
        button4 = findViewById(R.id.button4);
        button5 = findViewById(R.id.button5);
        button6 = findViewById(R.id.button6);
        button7 = findViewById(R.id.button7);
        button8 = findViewById(R.id.button8);
        button9 = findViewById(R.id.button9);
        btnEnter = findViewById(R.id.btnEnter);
        btnAllDelete = findViewById(R.id.btnAllDelete);
        btnOneDelete = findViewById(R.id.btnOneDelete);

        for (Button touche : new Button[]{button0, button1, button2, button3, button4, button5,
                button6, button7, button8, button9, btnEnter, btnAllDelete, btnOneDelete})
        {
            touche.setOnClickListener(this);
        }
    }

    public void setInputConnection(InputConnection ic)
    {
        inputConnection = ic;
    }

    /**
     * A digit key writes its own label. The cursor always stays after the last digit typed, so the
     * delete keys remove the text before it.
     */
    @Override
    public void onClick(View v)
    {
        if (v == btnEnter)
        {
            validerReponse();
        }
        else if (v == btnOneDelete)
        {
            MainActivity.mediaPlayerDeleteLetter.start();
            inputConnection.deleteSurroundingText(1, 0);
        }
        else if (v == btnAllDelete)
        {
            MainActivity.mediaPlayerDeleteLetter.start();
            inputConnection.deleteSurroundingText(MainActivity.editTextEcriture.length(), 0);
        }
        else
        {
            MainActivity.mediaPlayerDigitKeySong.start();
            inputConnection.commitText(((Button) v).getText(), 1);
        }
    }

    /**
     * Ends the answer phase: the countdown, arrow, hourglass and timer loop stop and the keys are
     * disabled. The answer is checked once the loading animation has played for 1500 ms; a wrong
     * or empty one ends the game as a time-out does.
     */
    private void validerReponse()
    {
        MainActivity.countDownTimerStop();
        MainActivity.desactiverClavier();
        MainActivity.imvFleche.setVisibility(View.INVISIBLE);
        MainActivity.animationFleche.stop();
        MainActivity.animationSablier.stop();
        MainActivity.mediaPlayerSongTimerRunning.pause();

        MainActivity.imvLoadCheck.setVisibility(View.VISIBLE);
        MainActivity.animationLoadingandCheckanws.start();
        MainActivity.mediaPlayerChargement.start();

        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                MainActivity.animationLoadingandCheckanws.stop();
                MainActivity.imvLoadCheck.setVisibility(View.INVISIBLE);

                if (MainActivity.editTextEcriture.getText().toString().equals(String.valueOf(MainActivity.nombreAffiche)))
                {
                    bonneReponse();
                }
                else
                {
                    MainActivity.imvExplosion.setVisibility(View.VISIBLE);
                    MainActivity.animationExplosion.start();
                    MainActivity.txvLost.setVisibility(View.VISIBLE);
                    MainActivity.gameOver();
                    //  couper la musique de fond
                    MainActivity.mediaPlayerBackground.setVolume(0.0f, 0.0f);
                }
            }
        }, 1500);
    }

    /**
     * Passes the level: the check mark shows for 1000 ms, then the niveau screen opens. It closes
     * itself after at most 3000 ms, and the next level's number follows at 3500 ms. After level 15
     * niveau opens jeugagne instead, and jeu does nothing for niveau 16.
     */
    private void bonneReponse()
    {
        MainActivity.imvCheckCorrect.setVisibility(View.VISIBLE);
        MainActivity.animationCheckCorrect.start();
        MainActivity.mediaPlayerBonneReponse.start();
        MainActivity.niveau++;
        MainActivity.editTextEcriture.setText("");

        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                MainActivity.animationCheckCorrect.stop();
                MainActivity.imvCheckCorrect.setVisibility(View.INVISIBLE);
                getContext().startActivity(new Intent(getContext(), niveau.class));

                new Handler().postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        MainActivity.jeu();
                    }
                }, 3500);
            }
        }, 1000);
    }
}
