package com.syrozo.lgbtlingo.view.widget;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.support.v7.app.ActionBar;

import java.util.Observable;

@Metadata(mv = {1, 1, 13}, d1 = "\0(\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0005\n\u0002\u0010\u000b\n\0\n\u0002\u0010\u0002\n\u0002\b\u0004\u0018\0 \u00112\u00020\u0001:\u0001\u0011B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\u0006\u0010\r\u001a\u00020\u000eJ\u0006\u0010\u000f\u001a\u00020\u000eJ\b\u0010\u0010\u001a\u00020\fH\u0002R\u000e\u0010\u0002\u001a\u00020\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0R\u001a\u0010\u0005\u001a\u00020\u0006X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0007\u0010\b\"\u0004\b\t\u0010\nR\u000e\u0010\u000b\u001a\u00020\fX\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u0012", d2 = {"Lcom/syrozo/lgbtlingo/view/widget/ColorInterpolator;", "Ljava/util/Observable;", "actionBar", "Landroid/support/v7/app/ActionBar;", "(Landroid/support/v7/app/ActionBar;)V", "color", "", "getColor", "()I", "setColor", "(I)V", "isRunning", "", "pause", "", "resume", "update", "Companion", "app_release"})
public final class ColorInterpolator
  extends Observable
{
  private int color;
  private boolean running;
  private final ActionBar actionBar;

  private static Runnable runnable;
  private static int frameAt;
  private static int frameStep;
  private static final Handler handler = new Handler();
  
  // Moves the colour one step (of 80) toward the next entry; returns true once that entry is reached
  private boolean update()
  {
    boolean reached = false;
    
    int[] prevColor = { ACTION_COLS[(frameAt + 0)], ACTION_COLS[(frameAt + 1)], ACTION_COLS[(frameAt + 2)] };
    
    int[] nextColor = new int[3];
    if (frameAt + 3 < ACTION_COLS.length)
    {
      nextColor[0] = ACTION_COLS[(frameAt + 3)];
      nextColor[1] = ACTION_COLS[(frameAt + 4)];
      nextColor[2] = ACTION_COLS[(frameAt + 5)];
    }
    else
    {
      nextColor[0] = ACTION_COLS[0];
      nextColor[1] = ACTION_COLS[1];
      nextColor[2] = ACTION_COLS[2];
    }
    prevColor[0] = (int) (prevColor[0] + (float) (nextColor[0] - prevColor[0]) * frameStep / 80);
    prevColor[1] = (int) (prevColor[1] + (float) (nextColor[1] - prevColor[1]) * frameStep / 80);
    prevColor[2] = (int) (prevColor[2] + (float) (nextColor[2] - prevColor[2]) * frameStep / 80);
    
    this.color = Color.rgb(prevColor[0], prevColor[1], prevColor[2]);
    this.actionBar.setBackgroundDrawable(new ColorDrawable(this.color));
    
    setChanged();
    notifyObservers();
    frameStep += 1;
    if (frameStep == 80)
    {
      frameStep = 0;
      frameAt += 3;
      if (frameAt + 3 > ACTION_COLS.length) {
        frameAt = 0;
      }
      reached = true;
    }
    return reached;
  }
  public static final Companion Companion = new Companion(null);
  
  // RGB triples the action bar cycles through
  private static final int[] ACTION_COLS = {
    
    255, 0, 0, 255, 134, 1, 250, 246, 
    1, 1, 136, 33, 70, 0, 255, 131, 
    1, 137 };
  
  public final int getColor() {
    return this.color;
  }
  
  public final void pause()
  {
    this.running = false;
    handler.removeCallbacks(runnable);
  }
  
  public final void resume()
  {
    this.running = true;
    handler.removeCallbacks(runnable);
    runnable = new Runnable()
    {
      @Override
      public void run() {
        // Holds longer once a colour is reached than between steps
        if (running && update()) {
          handler.postDelayed(this, 2000L);
        } else {
          handler.postDelayed(this, 100L);
        }
      }
    };
    handler.postDelayed(runnable, 0L);
  }

  public ColorInterpolator(ActionBar actionBar) {
	   super();
	   Intrinsics.checkParameterIsNotNull(actionBar, "actionBar");
	   this.actionBar = actionBar;
	   this.running = true;
	   resume();
}
  
  @Metadata(mv = {1, 1, 13}, d1 = "\0,\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u0015\n\0\n\u0002\u0010\b\n\0\n\u0002\u0010\t\n\u0002\b\u0004\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\bX\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010\t\u001a\u00020\bX\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010\n\u001a\u00020\u0006X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u000b\u001a\u00020\u0006X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\f\u001a\u00020\rX\u0082\u0004\u00a2\u0006\u0002\n\0R\u0010\u0010\u000e\u001a\u0004\u0018\u00010\u000fX\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u0010", d2 = {"Lcom/syrozo/lgbtlingo/view/widget/ColorInterpolator$Companion;", "", "()V", "ACTION_COLS", "", "STEPS_PER_FRAME", "", "TIME_HOLD", "", "TIME_STEP", "frameAt", "frameStep", "handler", "Landroid/os/Handler;", "runnable", "Ljava/lang/Runnable;", "app_release"})
  public static final class Companion
  {
    private Companion() {}

    public Companion(DefaultConstructorMarker marker)
    {
      this();
    }
  }
}
