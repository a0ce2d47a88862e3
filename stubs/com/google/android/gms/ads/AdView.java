// Stand-in for the ads SDK's banner: with no ad network it draws a plain placeholder bar where
// the banner would be, and loading does nothing more.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(0xCF, 0xD8, 0xDC));
    }

    public void loadAd(AdRequest request) {
    }
}
