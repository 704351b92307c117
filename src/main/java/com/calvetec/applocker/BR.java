package com.calvetec.applocker;

/** Ids of the bindable variables of the app's data-bound layouts. */
public class BR {
  public static final int _all = 0;

  public static final int currentPlan = 3;

  public static final int isSelected = 7;

  public static final int planName = 12;

  public static final int selectedIndex = 13;
}
