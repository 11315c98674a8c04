/*
 * Hosts the app's single screen. It swaps fragments into the frag container and keeps a stack of
 * mode titles in step with the fragment back stack, setting the window title and Up arrow from the
 * top title. Menu picks, word selections and info-menu items each build a fragment and pass it
 * through switchFragment. onCreate must run first: it creates the color interpolator and
 * dictionary that the provider methods hand out, requests a banner ad and opens browse-words. Back
 * and Up pop both stacks together until browse-words is on top, then close the activity.
 */
package com.syrozo.lgbtlingo;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.syrozo.lgbtlingo.a.ILingoProvider;
import com.syrozo.lgbtlingo.a.ILingoSelectedListener;
import com.syrozo.lgbtlingo.b.LingoDictionary;
import com.syrozo.lgbtlingo.b.LingoWord;
import com.syrozo.lgbtlingo.view.BrowseWordsFragment;
import com.syrozo.lgbtlingo.view.DefinitionFragment;
import com.syrozo.lgbtlingo.view.MenuFragment;
import com.syrozo.lgbtlingo.view.TextFragment;
import com.syrozo.lgbtlingo.view.model.EasyMenuItem;
import com.syrozo.lgbtlingo.view.model.EasyMenuItemType;
import com.syrozo.lgbtlingo.view.widget.ColorInterpolator;

import java.util.Stack;

/**
 * Fragments call back into this activity both to report selections and to fetch the shared
 * interpolator and dictionary.
 */
public final class MainActivity extends AppCompatActivity implements SharedPreferences.OnSharedPreferenceChangeListener, ILingoSelectedListener, ILingoProvider, MenuFragment.OnEasyMenuItemSelectedListener {
   /**
    * Wraps the action bar; built in onCreate and paused and resumed with the activity.
    */
   private ColorInterpolator colorInterpolator;
   /**
    * Null until onCreate builds it; handed to fragments through getDictionary.
    */
   private LingoDictionary myDictionary;
   private SharedPreferences settings;
   // Titles of the shown modes, newest on top
   private final Stack<String> modeStack = new Stack<>();

   /**
    * Text screens become modes like any other, so Back can leave them.
    */
   private final void showTextAsFragment(int textId, String title) {
      this.switchFragment(TextFragment.Companion.newInstance(textId, title), title);
   }

   // Shows the fragment with a card flip and remembers its title for the back button
   private final void switchFragment(final Fragment f, final String title) {
      // Posting to the UI thread lets this be called from any thread; the push, commit and retitle
      // then run together as one task.
      this.runOnUiThread(new Runnable() {
         @Override
         public final void run() {
            modeStack.push(title);
            // The back-stack entry is named by the title, and the left-flip animations play when
            // it is popped.
            getSupportFragmentManager().beginTransaction().setCustomAnimations(R.animator.card_flip_right_in, R.animator.card_flip_right_out, R.animator.card_flip_left_in, R.animator.card_flip_left_out).replace(R.id.frag, f).addToBackStack(title).commit();
            setTitleFromMode(title);
         }
      });
   }

   private final void setTitleFromMode(String mode) {
      // Empty titles and "main" get no suffix and no Up arrow; for example "Credits" (7
      // characters) gives the app name plus " - Credits", while a 12-character word title is shown
      // alone.
      boolean showMode = mode.length() > 0 && !"main".equals(mode);
      // Short mode names follow the app name, longer ones stand alone
      this.setTitle(mode.length() < 10 ? (new StringBuilder()).append(this.getString(R.string.app_name)).append(showMode ? " - " + mode : "").toString() : mode);
      ActionBar actionBar = this.getSupportActionBar();
      if(actionBar != null) {
         actionBar.setDisplayHomeAsUpEnabled(showMode);
      }

   }

   /**
    * The mode's string resource doubles as its title. An unknown id throws
    * IllegalArgumentException before any fragment is shown.
    */
   private final void switchMode(int modeId) {
      Fragment switchFragTo;
      switch(modeId) {
      case R.string.MODE_BROWSE_WORDS:
         switchFragTo = new BrowseWordsFragment();
         break;
      case R.string.MODE_CREDITS:
         switchFragTo = TextFragment.Companion.newInstance(R.string.credits, "Credits");
         break;
      case R.string.MODE_INFO:
         switchFragTo = MenuFragment.Companion.newInstance();
         break;
      default:
         throw new IllegalArgumentException("No such mode " + modeId);
      }

      this.switchFragment(switchFragTo, this.getString(modeId));
   }

   @Override
   public void onLingoSelected(LingoWord lingoWord) {
      // A definition screen is built from the word's id but titled with the word itself.
      this.switchFragment(DefinitionFragment.Companion.newInstance(lingoWord.getId()), lingoWord.getWord());
   }

   @Override
   public void onEasyMenuItemSelected(EasyMenuItem item) {
      // Only STRING items open a screen; other item types are ignored here.
      if(item.getType() == EasyMenuItemType.STRING) {
         this.showTextAsFragment(item.getTextId(), item.getTitle());
      }

   }

   @Override
   public ColorInterpolator colorChanger() {
      return this.colorInterpolator;
   }

   @Override
   public LingoDictionary getDictionary() {
      // Throws NullPointerException if called before onCreate has built the dictionary.
      if(this.myDictionary == null) {
         throw new NullPointerException();
      }

      return this.myDictionary;
   }

   @Override
   public void onBackPressed() {
      // Browse-words on top counts as the root, so Back then finishes the activity; an empty title
      // stack also finishes it.
      if(!modeStack.isEmpty() && !this.getString(R.string.MODE_BROWSE_WORDS).equals(modeStack.peek())) {
         this.getSupportFragmentManager().popBackStack();
         modeStack.pop();
         // After the pop, the title and Up arrow follow the mode now on top.
         this.setTitleFromMode(modeStack.peek());
      } else {
         this.finish();
      }

   }

   @Override
   public void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      this.setContentView(R.layout.main_activity);
      ActionBar actionBar = this.getSupportActionBar();
      // The color interpolator needs an action bar, so a theme without one fails here.
      if(actionBar == null) {
         throw new NullPointerException();
      }

      this.colorInterpolator = new ColorInterpolator(actionBar);
      this.myDictionary = new LingoDictionary(this);

      // Ad failures are caught so startup goes on; the error text stays in an indefinite Snackbar
      // on the root view.
      try {
         AdView adView = this.findViewById(R.id.adViewMain);
         AdRequest request = (new AdRequest.Builder()).addTestDevice("YOUR_TEST_DEVICE_ID").addTestDevice(this.getString(R.string.test_device_id)).build();
         adView.loadAd(request);
      } catch (Exception e) {
         View frag = this.findViewById(R.id.frag);
         String message = "Could not show ads: " + e.getMessage();
         Snackbar.make(frag.getRootView(), message, Snackbar.LENGTH_INDEFINITE).show();
      }

      // Browse-words becomes the first pushed title, which onBackPressed treats as the root.
      this.switchMode(R.string.MODE_BROWSE_WORDS);
      // Registered on the marker preferences file, though the callback does nothing.
      this.settings = this.getSharedPreferences(this.getString(R.string.pref_key_markers), MODE_PRIVATE);
      this.settings.registerOnSharedPreferenceChangeListener(this);
   }

   @Override
   public boolean onCreateOptionsMenu(Menu menu) {
      this.getMenuInflater().inflate(R.menu.menu, menu);
      return true;
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      switch(item.getItemId()) {
      case android.R.id.home:
         // Up behaves exactly like Back, including finishing at the root.
         this.onBackPressed();
         return true;
      case R.id.menu_bookmark:
         // The checkbox is toggled by hand, and its new state turns the dictionary's bookmark
         // filter on or off.
         item.setChecked(!item.isChecked());
         if(this.myDictionary != null) {
            this.myDictionary.filterByBookmarked(item.isChecked());
         }

         return true;
      case R.id.menu_credits:
         this.switchMode(R.string.MODE_CREDITS);
         return true;
      case R.id.menu_information:
         this.switchMode(R.string.MODE_INFO);
         return true;
      case R.id.menu_preferences:
         // Settings open as a separate activity, so the title stack is left untouched.
         this.startActivity(new Intent(this, SettingsActivity.class));
         return true;
      default:
         return super.onOptionsItemSelected(item);
      }
   }

   @Override
   protected void onPause() {
      // Paused before super and resumed after it, mirroring the lifecycle order.
      this.colorInterpolator.pause();
      super.onPause();
   }

   @Override
   protected void onResume() {
      super.onResume();
      this.colorInterpolator.resume();
   }

   @Override
   public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
      // Preference changes need no handling here
   }
}
