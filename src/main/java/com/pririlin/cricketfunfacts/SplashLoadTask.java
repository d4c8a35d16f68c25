/*
 * Loads the app's data off the UI thread while the splash screen shows. It then either opens the
 * main activity or reports a failure. doInBackground calls loadData, which fills the static lists
 * on SplashScreen. onPostExecute, which runs on the UI thread, reads the returned status string
 * and screen.startupError to decide what to do next.
 */
package com.pririlin.cricketfunfacts;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

/**
 * 
 * Loads the facts and settings in the background, then opens the main screen.
 * 
 */
public final class SplashLoadTask extends AsyncTask
{

    /**
     * The splash screen supplies the database helper, the resources, the launch intent and the
     * startupError field that this task reads and writes.
     */
    private final SplashScreen screen;

    protected SplashLoadTask(SplashScreen splashscreen)
    {
        super();
        this.screen = splashscreen;
    }
    

    /**
     * Waits a short while, then loads the facts and settings into the static lists of SplashScreen.
     * 
     * @return status result :: rather "SUCCESS" or "ERROR" in string format
     */
    private String loadData(){    
        if (CricketFunFacts.DEBUG){
            Log.i("Splash Test", "******************** Do in background starts **********************");
        }
        // i counts only the sleeps that finish normally.
        int i = 0;
        if (CricketFunFacts.DEBUG) {
            System.out.println("started");
        }
        
        /* Waits about four seconds; an interrupted sleep is retried */
        while (i <= 50) {
            try {
                // The loop ends once i passes 50, so 51 completed sleeps of 80 ms are needed,
                // about 4080 ms before loading starts.
                Thread.sleep(80);
                i++;
            } catch (Exception ex) {
                if (CricketFunFacts.DEBUG) {
                    Log.i("CricketFunFacts", ex.getMessage());
                }
                // The interruption is kept in startupError. A later load failure overwrites it
                // with its own exception.
                screen.startupError = ex;
            }
        }
        String status;
        // Lists load in the order facts, settings, tag counts. If one throws, the later static
        // lists keep their previous values.
        try {
            SplashScreen.allFacts = screen.factsDbHelper.getAllFacts();
            SplashScreen.settingsList = screen.factsDbHelper.getSettings();
            SplashScreen.tagCounts = screen.factsDbHelper.getFactCounts();
            // The status is the text of a string resource. onPostExecute compares it with the
            // ERROR resource, so the two have to differ.
            status = screen.getResources()
                    .getString(R.string.SUCCESS);
            
        } catch (Exception ex) {
            ex.printStackTrace();
            screen.startupError = ex;
            
            status = screen.getResources()
                    .getString(R.string.ERROR);
            
        } finally {
            // The helper is cleared whether loading succeeded or failed. Any later code that reads
            // screen.factsDbHelper sees null.
            if (screen.factsDbHelper != null) {
                screen.factsDbHelper = null;
            }
        }
        if (CricketFunFacts.DEBUG) {
            Log.i("Splash Test", "******************** Do in backgrnd ends **********************");
        }
        return status;
    }

    @Override
    protected final void onPreExecute() {
        if (CricketFunFacts.DEBUG) {
            Log.i("CricketFunFacts", "onPreExecute()");
        }
        super.onPreExecute();
        
    }

    @Override
    protected final Object doInBackground(Object... voids)
    {
        // doInBackground runs on the worker thread, so the sleep and the database reads never
        // block the UI.
        return loadData();
    }

    /**
     * Shows the crash dialog on ERROR; otherwise starts the main activity,
     * passing on the widget's fact id, and closes the splash screen.
     * 
     */
    @Override
    protected final void onPostExecute(Object obj)
    {
        // The result is always one of the two status strings returned by loadData.
        String s = (String) obj;
        if (CricketFunFacts.DEBUG) {
            Log.i("Splash Test", "******************** onPostExecute starts **********************");

        }
        super.onPostExecute(s);
        if (CricketFunFacts.DEBUG) {
            System.out.println("ended 1");
        }
        if (CricketFunFacts.DEBUG) {
            Log.i("CricketFunFacts", "onPostExecute(): " + s);
        }
        // Only the ERROR status shows the crash dialog, using the exception that loadData stored.
        // Any other status goes on to open the main screen.
        if (s.equals(screen.getResources()
                .getString(R.string.ERROR)) && s != null) {
            (new CrashReporter(screen.context, screen.startupError)).showCrashDialog();
        } else {
            try {
                Intent intent = screen.getIntent();
                int factId = 0;
                // A widget launch passes ShowWidget as text. For example, the string true makes
                // parseBoolean return true and FactID is read. A missing extra is null, and
                // parseBoolean returns false for null.
                String appStatus = intent.getStringExtra("ShowWidget");
                if (Boolean.parseBoolean(appStatus)) {
                    Bundle extras = intent.getExtras();
                    // Bundle.getInt returns 0 when FactID is absent.
                    factId = extras.getInt("FactID");
                }
                Intent intent1 = new Intent(screen, CricketFunFacts.class);
                if (CricketFunFacts.DEBUG) {
                    System.out.println("Apps Status::ON");
                }
                // The widget extras are forwarded only on a widget launch, so a normal start
                // passes nothing about a fact.
                if (Boolean.parseBoolean(appStatus)) {
                    intent1.putExtra("ShowWidget", appStatus);
                    intent1.putExtra("FactID", factId);
                }
                if (CricketFunFacts.DEBUG) {
                    System.out.println("Version" + Build.VERSION.SDK_INT);
                }
                screen.startActivity(intent1);
                if (CricketFunFacts.DEBUG) {
                    Log.i("Splash Test", "******************** onPostExecute Ends **********************");
                }
                // Finishing the splash screen keeps back navigation from the main screen from
                // returning to it.
                screen.finish();
            } catch (Exception ex) {
                (new CrashReporter(screen.context, screen.startupError))
                        .showCrashDialog();
            }
        }
    }

    @Override
    protected final void onProgressUpdate(Object aobj[])
    {
        // Progress values are cast to Integer, and only the first one is logged.
        Integer ai[] = (Integer[]) aobj;
        super.onProgressUpdate(ai);
        if (CricketFunFacts.DEBUG) {
            Log.i("CricketFunFacts", "onProgressUpdate(): " + ai[0]);
        }
        
    }
}
