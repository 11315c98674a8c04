/*
 * Lets a host supply the shared word dictionary and a color interpolator.
 */
package com.syrozo.lgbtlingo.a;

import com.syrozo.lgbtlingo.b.LingoDictionary;
import com.syrozo.lgbtlingo.view.widget.ColorInterpolator;

public interface ILingoProvider {
    LingoDictionary getDictionary();

    ColorInterpolator colorChanger();
}
