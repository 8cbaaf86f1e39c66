// Stand-in for MaterialEditText 2.1.4 (served, but built on the old support library's
// AppCompatEditText, which is not served): a plain AppCompat edit text.
package com.rengwuxian.materialedittext;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class MaterialEditText extends AppCompatEditText {
    public MaterialEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
