/*
 * The fast scroller shows this indicator while dragging. It turns the section item it is given
 * into a one-letter title and, as an Observer of a ColorInterpolator, repaints its background with
 * each colour that interpolator announces.
 */
package com.syrozo.lgbtlingo.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.syrozo.lgbtlingo.b.LingoWord;

import java.util.Observable;
import java.util.Observer;

import xyz.danoz.recyclerviewfastscroller.sectionindicator.title.SectionTitleIndicator;

/**
 * The fast scroller's indicator: shows the letter of the section at the scroll position, in the
 * colour of the action bar.
 */
public final class LingoIndicator extends SectionTitleIndicator<LingoWord> implements Observer {
    public LingoIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * For example, the section word "nonbinary" gives the title "N"; an empty word would make
     * charAt(0) throw.
     */
    @Override
    public void setSection(LingoWord section) {
        // A section is its first word; LingoAdapter groups words by their upper-case initial.
        setTitleText(String.valueOf(Character.toUpperCase(section.getWord().charAt(0))));
    }

    @Override
    public void update(Observable o, Object arg) {
        // The cast throws ClassCastException if the indicator observes anything other than a
        // ColorInterpolator. arg is ignored, and the colour is read from the source.
        setIndicatorBackgroundColor(((ColorInterpolator) o).getColor());
    }
}
