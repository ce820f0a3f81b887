// Stand-in for the MultiWaveHeader wave view: a plain view keeping its running flag and start time.
package com.scwang.wave;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MultiWaveHeader extends View {
    /** running */
    public boolean x;
    /** start time in ms */
    public long B;

    public MultiWaveHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
