/*
 * Stand-in for the entry activity of the app engine that runs this app's screens.
 * That engine is a whole host program that no registry serves; this plain activity
 * only lets the app start. Its title, theme and icon come from the manifest.
 */
package io.dcloud;

import android.app.Activity;

public class PandoraEntry extends Activity {
}
