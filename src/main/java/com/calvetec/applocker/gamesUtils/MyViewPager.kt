package com.calvetec.applocker.gamesUtils

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

/**
 * The pager of the most played games at the top of the games screen.
 */
class MyViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs)
